/*
 * Static hook taking a plain-dialog listener and its dialog.
 */
package app.dialog;

import com.rensato.com_base.base.BaseDialog;

public final class PlainDialogActions {

    public static void notifyDismiss(PlainDialog.Listener listener, BaseDialog dialog) {
    }
}
