/*
 * Builds a confirm dialog on the common builder, then swaps in a favorites-cancel layout and turns
 * off cancelling. The think-again button dismisses the dialog. confirmView2 gets no listener here,
 * so callers wire it through the public field.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.rensato.com_res.R;

public final class ConfirmDialog {

    public static final class ConfirmDialogBuilder extends CommonDialog.Builder<ConfirmDialogBuilder> {
        public TextView confirmView2, thinkAgainView;
        public ConfirmDialogBuilder(Context context) {
            super(context);

            setContentView(R.layout.dialog_cancel_favorites);
            setCancelable(false);

            confirmView2 = findViewById(R.id.cancel_favorites_confirm);
            thinkAgainView = findViewById(R.id.cancel_favorites_confirm_think_again);
            thinkAgainView.setOnClickListener(v -> onThinkAgainClick(v));
        }

        private void onThinkAgainClick(View view) {
            dismiss();
        }
    }
}
