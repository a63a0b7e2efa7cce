/*
 * A TextView that colors a whole string in one base color and then adds a color span on each regex
 * match of each key. The four-argument setPartText quotes its part so it matches literally, and
 * then delegates to the map version.
 */
package com.gardera.letter.letterphi.hc.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 部分文字变色的 TextView
 */
public class PartColorTextView extends TextView {

    public PartColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 整段文字用 baseColor 显示，每个 key（正则，例如 "\\."）的所有匹配用它对应的颜色显示
     *
     * @param text      文字
     * @param keyColors key 与颜色
     * @param baseColor 其余文字的颜色
     */
    public void setPartText(String text, Map<String, Integer> keyColors, int baseColor) {
        if (text == null) {
            text = "";
        }
        SpannableString s = new SpannableString(text);
        s.setSpan(new ForegroundColorSpan(baseColor), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (keyColors != null) {
            for (Map.Entry<String, Integer> entry : keyColors.entrySet()) {
                String key = entry.getKey();
                // Empty keys are skipped because they would match at every position. Null colors
                // are skipped because unboxing them would throw.
                if (TextUtils.isEmpty(key) || entry.getValue() == null) {
                    continue;
                }
                Pattern pattern;
                try {
                    pattern = Pattern.compile(key);
                } catch (PatternSyntaxException e) {
                    // 用户输入的关键字不是合法正则时按原文匹配
                    pattern = Pattern.compile(Pattern.quote(key));
                }
                // Matching runs on the plain string, so the match offsets line up with the
                // spannable built from it.
                Matcher m = pattern.matcher(text);
                while (m.find()) {
                    // A pattern such as "x*" yields zero-length matches at many positions, and
                    // those get no span.
                    if (m.end() > m.start()) {
                        s.setSpan(new ForegroundColorSpan(entry.getValue()), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        setText(s);
    }

    /**
     * 整段文字用 normalColor 显示，其中 part 的所有出现（按原文匹配）用 partColor 显示
     */
    public void setPartText(String text, String part, int normalColor, int partColor) {
        Map<String, Integer> keyColors = new HashMap<>();
        if (!TextUtils.isEmpty(part)) {
            // Quoting makes a part like "1.5" match only that literal text, not "125".
            keyColors.put(Pattern.quote(part), partColor);
        }
        // An empty part leaves the map empty, so the whole text is shown in normalColor.
        setPartText(text, keyColors, normalColor);
    }
}
