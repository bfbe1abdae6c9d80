/*
 * Static dismiss hook that UnlockTipsDialog.Listener's default onDismiss forwards to.
 */
package app.dialog;

import com.rensato.com_base.base.BaseDialog;

public final class UnlockTipsDialogActions {

    public static void notifyDismiss(UnlockTipsDialog.Listener listener, BaseDialog dialog) {
    }
}
