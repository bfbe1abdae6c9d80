/*
 * Shows a notice that episodes were unlocked; it cannot be cancelled and sizes to its content. It
 * has a close icon and an offer to watch another ad for more episodes. Callers fill the two texts
 * with setUnlockedText and setWatchAdsText, which format resource strings with the given numbers.
 * Each of the two click targets dismisses the dialog and then, if a Listener is set, calls
 * onWatchAds or onClose with the built dialog.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.rensato.com_base.base.BaseDialog;
import com.rensato.com_res.R;

public final class UnlockSuccessDialog {

    public static final class Builder extends CommonDialog.Builder<Builder> {

        @Nullable
        public Listener listener;

        public ImageView closeView;

        public TextView unlockedCountView, watchAdsView;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_episodes_unlocked_success);
            // WRAP_CONTENT lets the layout's own size set the width instead of a fixed dp value.
            setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            setCancelable(false);
            closeView = findViewById(R.id.unlock_success_close);
            unlockedCountView = findViewById(R.id.unlock_success_unlocked_num);
            watchAdsView = findViewById(R.id.unlock_success_watch_ads_again_unlock_episodes);
            // Only these two views report clicks; unlockedCountView is display-only.
            setOnClickListener(closeView, watchAdsView);
        }


        @Override
        public BaseDialog create() {
            return super.create();
        }

        /**
         * The format string takes the unlocked episode range, for example (7, 9).
         */
        public Builder setUnlockedText(int unlocked, int all) {
            unlockedCountView.setText(String.format(getString(R.string.congratulations_episodes_have_been_unlocked), unlocked, all));
            return this;
        }

        public Builder setWatchAdsText(int unlock, int all) {
            // The first format argument is always 1 (one more ad), followed by the next range, for
            // example (10, 12) formats as 1, 10, 12.
            watchAdsView.setText(String.format(getString(R.string.watch_more_ads_to_unlock_episodes), 1, unlock, all));
            return this;
        }

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // The watch-ads view is matched by id and the close view by reference; both are the
            // views registered in the constructor.
            int id = v.getId();
            if (id == R.id.unlock_success_watch_ads_again_unlock_episodes) {
                dismiss();
                if (listener != null) {
                    listener.onWatchAds(getDialog());
                }

            } else if (v == closeView) {
                dismiss();
                if (listener != null) {
                    listener.onClose(getDialog());
                }
            }
        }

    }

    /**
     * Both callbacks are required; neither one runs when listener is null.
     */
    public interface Listener {

        void onClose(BaseDialog dialog);

        void onWatchAds(BaseDialog dialog);
    }

}
