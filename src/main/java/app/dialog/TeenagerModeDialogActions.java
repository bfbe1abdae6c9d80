/*
 * Static hooks for the teenager-mode dialog; the listener's default onDismiss forwards to
 * notifyDismiss here.
 */
package app.dialog;

import com.rensato.com_base.base.BaseDialog;

public final class TeenagerModeDialogActions {

    public static void notifyConfirm(TeenagerModeDialog.Listener listener, BaseDialog dialog) {
    }

    public static void notifyDismiss(TeenagerModeDialog.Listener listener, BaseDialog dialog) {
    }

}
