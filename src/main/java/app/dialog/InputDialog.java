/*
 * Builds a text-input dialog on the common builder, placing an input layout into the shared
 * content container. When the dialog shows, the keyboard is requested after a delay. The confirm
 * button, the keyboard's Done action and the cancel button all pass through one onClick, which
 * closes the dialog when autoDismiss is on and then reports the text or the cancel to the optional
 * OnInputListener.
 */
package app.dialog;

import android.content.Context;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.rensato.com_base.base.BaseDialog;
import com.rensato.com_res.R;
import com.rensato.com_res.weight.view.RegexEditText;

/**
 *    Desc   : 输入文本交互的对话框
 */
public final class InputDialog {



    public interface OnInputListener{

        /**
         * 确定按钮被点击
         */
        void onInputConfirm(BaseDialog dialog,String s);
        /**
         * 取消按钮被点击
         */
        default void onInputCancel(BaseDialog dialog) {
            InputDialogActions.cancelInput(this, dialog);
        }

    }

    public static final class InputDialogBuilder extends CommonDialog.Builder<InputDialogBuilder>
            implements BaseDialog.OnDialogShowListener,TextView.OnEditorActionListener{
        public final RegexEditText inputView;
        @Nullable public OnInputListener listener;

        public InputDialogBuilder(Context context) {
            super(context);
            setContentLayout(R.layout.dialog_input);
            inputView = findViewById(R.id.tv_input_message);
            inputView.setOnEditorActionListener(this);

            // Registers the show callback so the keyboard request waits until the dialog is
            // actually shown.
            addOnShowListener(this);
        }

        private void showKeyboard(){
            showKeyboard(inputView);
        }

        @Override
        public void onDialogShow(BaseDialog dialog) {
            // 延迟弹出软键盘
            postDelayed(() -> {
                showKeyboard();
            },500L);

        }

        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.tv_ui_confirm) {
                // Dismissal happens before the null check, so with autoDismiss on, a confirm
                // closes the dialog even when no listener is set.
                dismissIfAutoDismiss();
                if (listener == null) {
                    return;
                }
                Editable editText = inputView.getText();
                // A null Editable is reported as an empty string, so the listener never receives
                // null.
                listener.onInputConfirm(getDialog(), editText != null ? editText.toString() : "");
            } else if (viewId == R.id.tv_ui_cancel) {
                dismissIfAutoDismiss();
                if (listener == null) {
                    return;
                }
                listener.onInputCancel(getDialog());
            }
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE){
                // Done is handled exactly like a confirm tap by passing in the confirm view found
                // by id, and returning true consumes the action. Any other action returns false
                // and keeps its default handling.
                InputDialogBuilder.this.onClick(findViewById(R.id.tv_ui_confirm));
                return true;
            }
            return false;
        }

        /**
         * 设置输入的文本
         */
        public InputDialogBuilder setText(@StringRes int id) {
            return setText(getString(id));
        }

        /**
         * 设置输入的文本
         */
        public InputDialogBuilder setText(CharSequence text) {
            inputView.setText(text);
            Editable editText = inputView.getText();
            if (editText == null) {
                return this;
            }
            int length = editText.length();
            // Empty text returns here without taking focus. Otherwise the field takes focus and
            // the cursor moves to the end; for example, "abc" puts it at 3.
            if (length <= 0) {
                return this;
            }
            inputView.requestFocus();
            inputView.setSelection(length);
            return this;
        }

        /**
         * 设置输入框提示
         */
        public InputDialogBuilder setHint(@StringRes int id) {
            return setHint(getString(id));
        }

        public InputDialogBuilder setHint(CharSequence text) {
            inputView.setHint(text);
            return this;
        }

        /**
         * 设置输入规则
         */
        public InputDialogBuilder setInputRegex(String regex) {
            inputView.setInputRegex(regex);
            return this;
        }

        /**
         * 设置对话框的确定和取消监听器
         */
        public InputDialogBuilder setOnInputListener(OnInputListener listener) {
            this.listener = listener;
            return this;
        }
    }

}
