/*
 * Colors parts of a string for display in two ways. The Spannable methods compile each given regex
 * and add a separate foreground-color span for every match, using either a color resource or a
 * fixed default color. appendHighlighted instead builds HTML text. It wraps literal keyword
 * occurrences in font tags and recurses over the rest of the string.
 */
package com.rensato.com_res.util;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextHighlightUtils {

    public static SpannableString highlightRegex(@NonNull Context context, @ColorRes int colorId, String text, String regex) {
        SpannableString spannableString = new SpannableString(text);
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);
        // A new span object is made for each match, because setting a span object that is already
        // attached only moves it.
        while (matcher.find()) {
            spannableString.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(context, colorId)),
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 高亮显示多个关键词：多个关键词跳跃 reg 为多个关键词的正则表达式
     * @param colorId 高亮颜色
     * @param content 目标内容
     * @param reg 关键词正则
     */
    public static SpannableString highlightKeywords(Context context, int colorId, String content, List<String> reg) {
        SpannableString spannableString = new SpannableString(content);
        // Each keyword regex runs over the whole content on its own, so overlapping matches get
        // stacked spans. An invalid pattern throws PatternSyntaxException.
        for (int i = 0; i<reg.size(); i++) {
            Pattern pattern = Pattern.compile(reg.get(i));
            Matcher matcher = pattern.matcher(content);

            while (matcher.find()) {
                spannableString.setSpan(
                        new ForegroundColorSpan(ContextCompat.getColor(context, colorId)),
                        matcher.start(),
                        matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
        }
        return spannableString;
    }

    /**
     * 高亮显示：默认颜色#07C8D3
     */
    public static SpannableString highlightKeywordsDefault(String content, List<String> reg) {
        SpannableString spannableString = new SpannableString(content);
        // Same loop as highlightKeywords, but with a fixed parsed color and INCLUSIVE_EXCLUSIVE
        // span flags.
        for (int i = 0; i<reg.size(); i++) {
            Pattern pattern = Pattern.compile(reg.get(i));
            Matcher matcher = pattern.matcher(content);

            while (matcher.find()) {
                spannableString.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#07C8D3")),
                        matcher.start(),
                        matcher.end(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                );
            }
        }
        return spannableString;
    }

    public static StringBuffer appendHighlighted(String str, List<String> keys, StringBuffer sb) {
        // pos starts at the string length as a not-found marker. keys is walked backward so
        // removing an entry does not skip the next one, and those removals also shrink the
        // caller's list.
        int pos = str.length();
        String minKey = "";
        for (int i = keys.size() - 1; i >= 0; i--) {
            String key = keys.get(i);
            int idx = str.indexOf(key);
            if (idx == -1) {
                keys.remove(i); // remove the keyword which is not found in current str. it will not even be search in following str.
            } else if (idx < pos) {
                pos = idx;
                minKey = key;
            }
        }
        // Example: for str "abcab" and keys [ab, c], ab at 0 is wrapped first. Then "cab" wraps c,
        // then "ab" wraps ab and drops c, giving three font tags with no plain text between them.
        if (pos == str.length()) {
            sb.append(str);
        } else {
            // Text before the earliest keyword is copied as is and the keyword is wrapped. The
            // rest then recurses with the pruned list. Keys must be non-empty, since an empty key
            // matches at 0 and never shortens str.
            sb.append(str.substring(0, pos));
            sb.append("<font color='#07C8D3'>"+str.substring(pos, pos+minKey.length())+"</font>");
            appendHighlighted(str.substring(pos+minKey.length(), str.length()), keys, sb);
        }
        return sb;
    }
}
