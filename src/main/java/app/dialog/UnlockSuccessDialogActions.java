/*
 * Static dismiss hook taking an unlock-success listener and its dialog.
 */
package app.dialog;

import com.rensato.com_base.base.BaseDialog;

public final class UnlockSuccessDialogActions {

    public static void notifyDismiss(UnlockSuccessDialog.Listener listener, BaseDialog dialog) {
    }
}
