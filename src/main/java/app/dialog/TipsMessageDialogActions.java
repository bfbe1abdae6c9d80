/*
 * Static dismiss hook taking a tips-message listener and its dialog.
 */
package app.dialog;

import com.rensato.com_base.base.BaseDialog;

public final class TipsMessageDialogActions {

    public static void notifyDismiss(TipsMessageDialog.Listener listener, BaseDialog dialog) {
    }

}
