/*
 * Shows a cancelable teenager-mode prompt anchored to the bottom of the screen. Its title, message
 * and both button labels are set once in the Builder constructor rather than through setters.
 * Tapping confirm or cancel dismisses the dialog and then calls the optional Listener. The
 * Listener only has to implement onConfirm: onCancel defaults to doing nothing, and onDismiss
 * defaults to forwarding to TeenagerModeDialogActions.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.rensato.com_base.base.BaseDialog;
import com.rensato.com_res.R;

import style.DialogStyles;

public final class TeenagerModeDialog {

    public static final class Builder extends CommonDialog.Builder<Builder> {

        @Nullable
        public Listener listener;
        public TextView titleView, contentView, confirmView, cancelView;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_teenager_mode);
            setAnimStyle(DialogStyles.ANIM_BOTTOM);
            // Cancelable, so a back or outside tap can close it without passing through onClick,
            // and therefore without onConfirm or onCancel.
            setCancelable(true);
            setGravity(Gravity.BOTTOM);
            titleView = findViewById(R.id.tips_msg_title);
            contentView = findViewById(R.id.tips_msg_content);
            confirmView = findViewById(R.id.tips_msg_confirm);
            cancelView = findViewById(R.id.tips_msg_cancel);
            titleView.setText("青少年模式");
            contentView.setText("示例应用与您共同呵护未成年人健康成长，该模式下部分功能无法正常使用。请监护人主动选择，并设置监护密码。");
            confirmView.setText("开启青少年模式");
            cancelView.setText("我知道了");
            setOnClickListener(confirmView, cancelView);
        }

        @Override
        public BaseDialog create() {
            return super.create();
        }

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // Matches by view id rather than by reference, so these ids must be the ones the
            // constructor looked up.
            int id = v.getId();
            if (id == R.id.tips_msg_confirm) {
                dismiss();
                if (listener == null) {
                    return;
                }
                listener.onConfirm(getDialog());
            } else if (id == R.id.tips_msg_cancel) {
                dismiss();
                if (listener == null) {
                    return;
                }
                listener.onCancel(getDialog());
            }
        }

    }

    /**
     * Implementers may override just onConfirm; the two default methods cover cancel and dismiss.
     */
    public interface Listener {

        void onConfirm(BaseDialog dialog);

        default void onCancel(BaseDialog dialog) {
        }

        default void onDismiss(BaseDialog dialog) {
            TeenagerModeDialogActions.notifyDismiss(this, dialog);
        }

    }

}
