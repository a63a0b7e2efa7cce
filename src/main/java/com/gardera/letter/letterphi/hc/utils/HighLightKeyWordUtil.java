/*
 * Colors every regex match of each keyword in a text by adding foreground color spans to a
 * SpannableString.
 */
package com.gardera.letter.letterphi.hc.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 关键字高亮工具类
 */
public class HighLightKeyWordUtil {

    /**
     * 把文本中每个关键字的所有匹配都设为指定颜色。关键字按正则匹配，调用前先用
     * ProcessingString.replaceSpecStr 去掉特殊字符。
     *
     * @param color    高亮颜色
     * @param text     文本
     * @param keywords 关键字数组，空的关键字跳过
     * @return SpannableString
     */
    public static SpannableString getHighLightKeyWord(int color, String text, String[] keywords) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        if (keywords == null) {
            return s;
        }
        for (String keyword : keywords) {
            if (TextUtils.isEmpty(keyword)) {
                continue;
            }
            // Each keyword is compiled as is, so an invalid pattern throws PatternSyntaxException,
            // which is not caught here.
            Matcher m = Pattern.compile(keyword).matcher(s);
            while (m.find()) {
                // Zero-length matches, such as those from a pattern like "a*", are skipped and get
                // no span.
                if (m.end() > m.start()) {
                    s.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return s;
    }
}
