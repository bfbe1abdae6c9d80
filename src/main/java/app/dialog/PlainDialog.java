/*
 * Builds the update prompt on top of CommonDialog.Builder: a padded TextView for the version and
 * release notes, plus cancel and confirm buttons preset with update strings. Force-update mode
 * makes the dialog non-cancelable and hides the cancel button. A click first dismisses the dialog
 * when auto-dismiss applies, then goes to the Listener: the confirm button goes to onConfirm and
 * any other clicked view to onDismiss.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.rensato.com_base.base.BaseDialog;
import com.rensato.com_res.R;

/**
 * 更新弹窗：标题、版本、更新内容，强制更新时不能取消
 */
public final class PlainDialog {

    public static final class Builder extends CommonDialog.Builder<Builder> {

        private final TextView mContentView;
        private String mVersion = "";
        private String mDownloadUrl;
        private Listener mListener;

        public Builder(Context context) {
            super(context);
            mContentView = new TextView(context);
            // 20dp converted to pixels; for example, at density 3.0 this is 60px, applied left,
            // right and bottom but not top.
            int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
            mContentView.setPadding(padding, 0, padding, padding);
            addContentView(mContentView);
            setTitle(R.string.update_title);
            setCancel(R.string.update_no);
            setConfirm(R.string.update_yes);
        }

        public Builder setContent(String content) {
            // Reads mVersion at call time, so setVersion must come before setContent. For example,
            // version "2.1" with content "Fixes" shows "v2.1" and then "Fixes" on the next line.
            mContentView.setText(mVersion.isEmpty() ? content : "v" + mVersion + "\n" + content);
            return this;
        }

        public Builder setVersion(String version) {
            // Null becomes empty, so setContent treats it as having no version.
            mVersion = version == null ? "" : version;
            return this;
        }

        public Builder setDownloadUrl(String url) {
            mDownloadUrl = url;
            return this;
        }

        public Builder setForceUpdate(boolean force) {
            setCancelable(!force);
            // Hiding the button as well keeps a forced update from offering any way out besides
            // confirm.
            cancelView.setVisibility(force ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setCancelText(String text) {
            return setCancel(text);
        }

        public Builder setConfirmText(String text) {
            return setConfirm(text);
        }

        public Builder setListener(Listener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            // Dismissal comes before the listener, so the listener may receive a dialog that is
            // already dismissed.
            dismissIfAutoDismiss();
            if (mListener == null) {
                return;
            }
            if (view == confirmView) {
                mListener.onConfirm(getDialog());
            } else {
                mListener.onDismiss(getDialog());
            }
        }
    }

    public interface Listener {

        void onConfirm(BaseDialog dialog);

        default void onDismiss(BaseDialog dialog) {
            // Default cancel handling is delegated to PlainDialogActions; implementers override
            // this method to react to cancel themselves.
            PlainDialogActions.notifyDismiss(this, dialog);
        }
    }
}
