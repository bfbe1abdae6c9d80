/*
 * Enables a main view only while every registered text view holds text. Views are collected with
 * addView and the target set with setMain; build then attaches this watcher to each view and runs
 * one check at once so the initial state is right.
 */
package helper;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入联动：所有输入框都有内容时主按钮才可点击
 */
public final class KeyboardHelper implements TextWatcher {

    private final List<TextView> views = new ArrayList<>();
    private View main;

    public static KeyboardHelper with(Activity activity) {
        return new KeyboardHelper();
    }

    public KeyboardHelper addView(TextView view) {
        views.add(view);
        return this;
    }

    public KeyboardHelper setMain(View main) {
        this.main = main;
        return this;
    }

    public KeyboardHelper build() {
        for (TextView view : views) {
            view.addTextChangedListener(this);
        }
        // setMain must come before build, since this immediate check dereferences main.
        afterTextChanged(null);
        return this;
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean filled = true;
        for (TextView view : views) {
            // &= keeps false once any view is empty; with no views added the loop leaves true and
            // main is enabled.
            filled &= !TextUtils.isEmpty(view.getText());
        }
        main.setEnabled(filled);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
