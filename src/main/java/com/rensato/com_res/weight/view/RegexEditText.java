/*
 * EditText that rejects any edit whose result would not fully match a regular expression. The
 * pattern comes from the inputRegex attribute or from setInputRegex. It is enforced by a single
 * InputFilter that rebuilds the would-be text for each change.
 */
package com.rensato.com_res.weight.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.rensato.com_res.R;

import java.util.regex.Pattern;

/**
 * 按正则过滤输入的 EditText（inputRegex）
 */
public class RegexEditText extends AppCompatEditText {

    private Pattern mPattern;

    public RegexEditText(Context context) {
        this(context, null);
    }

    public RegexEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RegexEditText);
        String regex = array.getString(R.styleable.RegexEditText_inputRegex);
        array.recycle();
        // Without the attribute, no pattern is installed and the existing filters stay in place.
        if (regex != null) {
            setInputRegex(regex);
        }
    }

    /** 只接受整体符合正则的输入 */
    public void setInputRegex(String regex) {
        // An invalid expression makes Pattern.compile throw PatternSyntaxException.
        mPattern = Pattern.compile(regex);
        // setFilters replaces every existing filter, including any length limit from XML.
        setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            // Builds the text as it would be after the edit. For example, dest "12" with "a"
            // inserted at 2 gives "12a", which the pattern \d* rejects.
            String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length());
            // null accepts the change and "" drops it. Deletions are checked too, so a pattern
            // that rejects "" prevents emptying the field.
            return mPattern.matcher(result).matches() ? null : "";
        }});
    }
}
