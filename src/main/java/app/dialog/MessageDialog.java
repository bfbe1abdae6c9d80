/*
 * Builds a message dialog on the common builder, inserting a message layout into the shared
 * content container. The message must be set through setMessageText before create, which rejects
 * an empty message. Confirm and cancel taps share one onClick that closes the dialog when
 * autoDismiss is on and then calls the optional OnMessageListener.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.rensato.com_base.base.BaseDialog;
import com.rensato.com_res.R;

public final class MessageDialog {
    

    /**
     * 这个Dialog有标题，有内容，有确定和取消
     */
    public interface OnMessageListener {

        /**
         * 确定按钮被点击
         */
        void onMessageConfirm(BaseDialog dialog);
        /**
         * 取消按钮被点击
         */
        default void onMessageCancel(BaseDialog dialog) {
            MessageDialogActions.cancelMessage(this, dialog);
        }
    }

    public static final class MessageDialogBuilder extends CommonDialog.Builder<MessageDialogBuilder> {

        public final TextView messageView;
        @Nullable
        public OnMessageListener listener;
        public MessageDialogBuilder(Context context) {
            super(context);

            setContentLayout(R.layout.message_dialog);

            messageView = findViewById(R.id.tv_message_message);
        }

        @Override
        public BaseDialog create() {
            // Throws IllegalArgumentException when the message view holds empty text, so
            // setMessageText with non-empty text must be called before create.
            if ("".equals(messageView.getText().toString())) {
                throw new IllegalArgumentException("Dialog message not null");
            }
            return super.create();
        }

        /**
         * 设置对话框的确定和取消监听器
         */
        public MessageDialogBuilder setOnMessageListener(OnMessageListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 设置消息内容
         */
        public MessageDialogBuilder setMessageText(@StringRes int id) {
            return setMessageText(getString(id));
        }
        /**
         * 设置消息内容
         */
        public MessageDialogBuilder setMessageText(CharSequence text) {
            messageView.setText(text);
            return this;
        }


        @Override
        public void onClick(View view) {

            int viewId = view.getId();

            if (viewId == R.id.tv_ui_confirm) {
                // As in the input dialog, dismissal comes before the listener check. With
                // autoDismiss on, a tap closes the dialog whether or not a listener is set.
                dismissIfAutoDismiss();
                if (listener == null) {
                    return;
                }
                listener.onMessageConfirm(getDialog());
            } else if (viewId == R.id.tv_ui_cancel) {
                dismissIfAutoDismiss();
                if (listener == null) {
                    return;
                }
                listener.onMessageCancel(getDialog());
            }
        }
    }
}
