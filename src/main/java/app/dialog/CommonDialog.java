/*
 * Builds a centered dialog from a shared layout that holds a title, a content container, and
 * cancel and confirm buttons; subclasses add their own content and click handling. The nested
 * Builder takes its own subclass as B, so every setter returns the concrete builder and calls can
 * be chained. Its constructor loads the layout, finds the shared views and makes the builder the
 * click listener for both buttons. dismissIfAutoDismiss lets a subclass click handler close the
 * dialog only while autoDismiss is still true.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.rensato.com_base.base.BaseDialog;
import com.rensato.com_res.R;

import style.DialogStyles;

public final class CommonDialog {

    /**
     * Setters cast this to B without a check, so a subclass must pass itself as B, as
     * ConfirmDialogBuilder does, for the chained return types to hold.
     */
    public static class Builder<B extends Builder<?>> extends BaseDialog.Builder<B>{
        public boolean autoDismiss = true;
        public final ViewGroup contentContainer;
        public final TextView titleView;
        public final TextView cancelView;
        public final View dividerView;
        public final TextView confirmView;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_common_ui);

            // 设置 Dialog 动画效果
            setAnimStyle(DialogStyles.ANIM_CENTER);

            setGravity(Gravity.CENTER);

            contentContainer = findViewById(R.id.ll_ui_container);

            titleView = findViewById(R.id.tv_ui_title);

            cancelView = findViewById(R.id.tv_ui_cancel);
            dividerView = findViewById(R.id.v_ui_line);
            confirmView = findViewById(R.id.tv_ui_confirm);

            // Sends clicks on both buttons to this builder's onClick. The input and message
            // builders override onClick and tell confirm from cancel by view id.
            setOnClickListener(cancelView, confirmView);
        }

        /**
         * 根据条件关闭dialog对话框
         * */
        public void dismissIfAutoDismiss(){
            if (autoDismiss){
                dismiss();
            }
        }

        /**
         * 是否点击后自动关闭Dialog
         * @param autoDismiss 默认true
         * */
        public B setAutoDismiss(boolean autoDismiss){
            this.autoDismiss = autoDismiss;
            return (B) this;
        }

        /**
         * 设置取消按钮文本
         */
        public B setCancel(@StringRes int id) {
            return setCancel(getString(id));
        }

        /**
         * 设置取消按钮文本
         */
        public B setCancel(CharSequence text) {
            cancelView.setText(text);
            // The cancel text is always set, but only the divider's visibility changes: null or
            // empty text hides the divider, and any other text shows it.
            dividerView.setVisibility(text == null || "".equals(text.toString()) ? View.GONE : View.VISIBLE);
            return (B) this;
        }

        /**
         * 设置确定按钮文本
         */
        public B setConfirm(@StringRes int id) {
            return setConfirm(getString(id));
        }

        /**
         * 设置确定按钮文本
         */
        public B setConfirm(CharSequence text) {
            confirmView.setText(text);
            return (B) this;
        }

        /**
         * 设置 Dialog 内容
         */
        public B setContentLayout(@LayoutRes int layoutId) {
            return addContentView(LayoutInflater.from(getContext())
                    .inflate(layoutId, contentContainer, false));
        }
        /**
         * Each view is inserted at index 1, so the container must already hold at least one child.
         * A later call also places its view before views added earlier.
         */
        public B addContentView(View view){
            contentContainer.addView(view,1);
            return (B)this;
        }

        /**
         * 设置标题
         */
        public B setTitle(@StringRes int id) {
            return setTitle(getString(id));
        }

        /**
         * 设置标题
         */
        public B setTitle(CharSequence text) {
            titleView.setText(text);
            return (B) this;
        }
    }
}
