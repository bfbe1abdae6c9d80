/*
 * Shows a 260dp prompt with a single button, offering to unlock episodes by watching ads; it
 * cannot be cancelled. setUnlockText fills the button label from a format resource with the two
 * given numbers. Tapping the button dismisses the dialog and then calls the optional Listener's
 * onConfirm. The Listener's default onDismiss forwards to UnlockTipsDialogActions.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.rensato.com_base.base.BaseDialog;
import com.rensato.com_res.R;

import util.DensityUtil2;

public final class UnlockTipsDialog {

    public static final class Builder extends CommonDialog.Builder<Builder> {

        @Nullable
        public Listener listener;

        public TextView unlockView;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_episodes_unlocked_tips);
            setWidth(DensityUtil2.dp2px(260F));
            setCancelable(false);
            unlockView = findViewById(R.id.unlock_episodes);
            setOnClickListener(unlockView);
        }

        @Override
        public BaseDialog create() {
            return super.create();
        }

        public Builder setUnlockText(int unlock, int all) {
            // For example, setUnlockText(4, 6) passes 4 and then 6 as the format's two arguments.
            unlockView.setText(String.format(getString(R.string.watch_ads_to_unlock_episodes), unlock, all));
            return this;
        }

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // Only unlockView is registered for clicks, so the other branch cases seen in the
            // sibling builders do not arise here.
            if (v == unlockView) {
                dismiss();
                if (listener != null) {
                    listener.onConfirm(getDialog());
                }
            }
        }

    }

    public interface Listener {

        void onConfirm(BaseDialog dialog);

        default void onDismiss(BaseDialog dialog) {
            UnlockTipsDialogActions.notifyDismiss(this, dialog);
        }

    }

}
