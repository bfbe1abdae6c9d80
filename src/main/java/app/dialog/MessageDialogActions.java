/*
 * Holds the cancel hook that OnMessageListener's default onMessageCancel calls; its body does
 * nothing.
 */
package app.dialog;

import com.rensato.com_base.base.BaseDialog;

public final class MessageDialogActions {

    public static void cancelMessage(MessageDialog.OnMessageListener listener, BaseDialog dialog) {
    }

}
