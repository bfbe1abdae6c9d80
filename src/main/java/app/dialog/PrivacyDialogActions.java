/*
 * Static dismiss hook taking a privacy-dialog listener and its dialog.
 */
package app.dialog;

import com.rensato.com_base.base.BaseDialog;

public final class PrivacyDialogActions {

    public static void notifyDismiss(PrivacyDialog.Listener listener, BaseDialog dialog) {
    }
}
