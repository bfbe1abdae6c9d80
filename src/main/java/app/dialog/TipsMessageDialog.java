/*
 * Builds a general confirm-and-cancel message dialog that is 272dp wide and cannot be closed by
 * back or outside taps. Callers fill the title, message and button labels through chained setters
 * and then call create, which rejects an empty title. Tapping confirm or cancel dismisses the
 * dialog before notifying the optional Listener, whose cancel callback is onCancel2.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.rensato.com_base.base.BaseDialog;
import com.rensato.com_res.R;

import util.DensityUtil2;

public final class TipsMessageDialog {

    public static final class Builder extends CommonDialog.Builder<Builder> {

        @Nullable
        public Listener listener;
        public TextView titleView, contentView, confirmView, cancelView;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_tips_msg);
            setWidth(DensityUtil2.dp2px(272F));
            setCancelable(false);
            titleView = findViewById(R.id.tips_msg_title);
            contentView = findViewById(R.id.tips_msg_content);
            confirmView = findViewById(R.id.tips_msg_confirm);
            cancelView = findViewById(R.id.tips_msg_cancel);
            setOnClickListener(confirmView, cancelView);
        }

        @Override
        public BaseDialog create() {
            // Throws IllegalArgumentException when the title view holds no text, so set a title
            // before create unless the layout supplies one.
            if ("".equals(titleView.getText().toString())) {
                throw new IllegalArgumentException("Dialog title not null");
            }
            return super.create();
        }

        @Override
        public Builder setTitle(@StringRes int id) {
            return setTitle(getString(id));
        }

        @Override
        public Builder setTitle(CharSequence sequence) {
            titleView.setText(sequence);
            return this;
        }

        public Builder setMessageRes(@StringRes int id) {
            return setMessage(getString(id));
        }

        /**
         * Centers the message; setMessageStart shows the same kind of text aligned to the left
         * instead.
         */
        public Builder setMessage(CharSequence sequence) {
            contentView.setText(sequence);
            contentView.setGravity(Gravity.CENTER);
            return this;
        }

        public Builder setMessageStartRes(@StringRes int id) {
            return setMessageStart(getString(id));
        }

        public Builder setMessageStart(CharSequence sequence) {
            contentView.setText(sequence);
            contentView.setGravity(Gravity.LEFT);
            return this;
        }

        @Override
        public Builder setConfirm(@StringRes int id) {
            return setConfirm(getString(id));
        }

        @Override
        public Builder setConfirm(CharSequence sequence) {
            confirmView.setText(sequence);
            return this;
        }

        @Override
        public Builder setCancel(@StringRes int id) {
            return setCancel(getString(id));
        }

        @Override
        public Builder setCancel(CharSequence sequence) {
            cancelView.setText(sequence);
            // A null or empty label hides the button with GONE, so it takes no space. For example,
            // setCancel("") leaves only the confirm button, and a later non-empty label shows
            // cancel again.
            cancelView.setVisibility(sequence == null || "".equals(sequence.toString()) ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // Matches by view id. Both branches dismiss first, so the listener receives a dialog
            // that is already dismissed.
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
                listener.onCancel2(getDialog());
            }
        }

    }

    /**
     * Both callbacks are required; the cancel one is named onCancel2.
     */
    public interface Listener {

        void onConfirm(BaseDialog dialog);

        void onCancel2(BaseDialog dialog);

    }

}
