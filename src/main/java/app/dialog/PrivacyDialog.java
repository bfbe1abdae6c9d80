/*
 * Builds a consent dialog that has a fixed width, cannot be cancelled, and shows the privacy
 * string with two tappable link ranges. The Builder constructor inflates the layout and looks up
 * the four text views. It then registers confirm and cancel as click targets and calls
 * setupPrivacyLinks, so the content already holds the spanned text before any setter runs. Either
 * button dismisses the dialog first and then reports to the optional Listener with the built
 * dialog. create refuses to build when the content text is empty.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.rensato.com_base.base.BaseDialog;
import com.rensato.com_res.R;

import router.DramaRouter;

public final class PrivacyDialog {

    public static final class Builder extends CommonDialog.Builder<Builder> {

        /**
         * Optional; when it is null, button taps still dismiss the dialog but report nothing.
         */
        @Nullable
        public Listener listener;
        public TextView titleView, contentView, confirmView, cancelView;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_privacy);
            // Back and outside taps cannot close it, so closing is left to the confirm and cancel
            // views.
            setCancelable(false);
            // getDimension returns pixels as a float; the cast drops any fraction.
            setWidth((int) getResources().getDimension(R.dimen.dp_272));
            titleView = findViewById(R.id.p_title);
            contentView = findViewById(R.id.p_content);
            confirmView = findViewById(R.id.p_confirm);
            cancelView = findViewById(R.id.p_cancel);
            setOnClickListener(confirmView, cancelView);
            // Runs last because it needs contentView already found; it replaces whatever text the
            // layout gave the content view.
            setupPrivacyLinks();
        }

        @Override
        public BaseDialog create() {
            // The constructor already filled the content with the privacy text, so this only fails
            // if setContent later sets empty text. The IllegalArgumentException then stops the
            // dialog from being built.
            if ("".equals(contentView.getText().toString())) {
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

        public Builder setContent(@StringRes int id) {
            return setContent(getString(id));
        }

        /**
         * Replaces the spanned privacy text, so links remain only if the given sequence carries
         * its own clickable spans.
         */
        public Builder setContent(CharSequence sequence) {
            contentView.setText(sequence);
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
            return this;
        }

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Matches the clicked view by reference. dismiss runs before the callback, so the listener
         * receives a dialog that is already dismissed.
         */
        @Override
        public void onClick(View v) {
            if (v == confirmView) {
                dismiss();
                if (listener == null) {
                    return;
                }
                listener.onConfirm(getDialog());
            } else if (v == cancelView) {
                dismiss();
                if (listener == null) {
                    return;
                }
                listener.onCancel(getDialog());
            }
        }

        /**
         * Span ends are exclusive, so 10 to 16 covers the six characters at indices 10 to 15, and
         * 17 to 23 covers indices 17 to 22. If R.string.privacy is shorter than 23 characters,
         * setSpan throws IndexOutOfBoundsException. Editing that string means moving these offsets
         * to match.
         */
        public final void setupPrivacyLinks() {
            String contentText = getString(R.string.privacy);
            SpannableString spannableString = new SpannableString(contentText);

            // The two links cover fixed character ranges of the privacy text
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    DramaRouter.openUserAgreement();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getColor(R.color.color_B07BF2));
                    ds.setUnderlineText(true);
                }
            };

            spannableString.setSpan(clickableSpan, 10, 16, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            BackgroundColorSpan backgroundColorSpan1 = new BackgroundColorSpan(Color.parseColor("#FFFFFFFF"));
            // Uses the same range as the first link, so the two spans must be changed together.
            spannableString.setSpan(backgroundColorSpan1, 10, 16, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            // Second link, opening the privacy policy; it is styled the same way as the first.
            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    DramaRouter.openPrivacyPolicy();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getColor(R.color.color_B07BF2));
                    ds.setUnderlineText(true);
                }
            };
            spannableString.setSpan(clickableSpan2, 17, 23, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            BackgroundColorSpan backgroundColorSpan2 = new BackgroundColorSpan(Color.parseColor("#FFFFFFFF"));
            spannableString.setSpan(backgroundColorSpan2, 17, 23, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            contentView.setText(spannableString);
            // Without LinkMovementMethod, taps on the text never reach the ClickableSpan onClick
            // methods.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());  // 使文本可点击
        }

    }

    /**
     * One callback for each button, each given the dialog the builder created.
     */
    public interface Listener {

        void onConfirm(BaseDialog dialog);

        void onCancel(BaseDialog dialog);

    }

}
