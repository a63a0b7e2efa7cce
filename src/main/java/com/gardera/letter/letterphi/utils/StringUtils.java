package com.gardera.letter.letterphi.utils;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 过滤表情符号. Removes supplementary characters (emoji are stored as surrogate pairs) and the
     * common symbol and dingbat blocks, variation selectors and the joiner used by emoji
     * sequences.
     *
     * @return the remaining text, "" for emoji-only text, null for null
     */
    public static String filterEmoji(String source) {
        if (source == null) {
            return null;
        }
        StringBuilder buf = new StringBuilder(source.length());
        int len = source.length();
        for (int i = 0; i < len; ) {
            int codePoint = source.codePointAt(i);
            if (!isEmojiCharacter(codePoint)) {
                buf.appendCodePoint(codePoint);
            }
            i += Character.charCount(codePoint);
        }
        return buf.toString();
    }

    private static boolean isEmojiCharacter(int codePoint) {
        return Character.isSupplementaryCodePoint(codePoint)
                || Character.isSurrogate((char) codePoint)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)   // 杂项符号, 装饰符号
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)   // 箭头等符号
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)   // variation selectors
                || codePoint == 0x200D                            // zero width joiner
                || codePoint == 0x20E3;                           // keycap
    }
}
