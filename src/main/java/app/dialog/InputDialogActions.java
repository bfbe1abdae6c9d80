/*
 * Holds the cancel hook that OnInputListener's default onInputCancel calls; its body does nothing.
 */
package app.dialog;

import com.rensato.com_base.base.BaseDialog;

public final class InputDialogActions {

    public static void cancelInput(InputDialog.OnInputListener listener, BaseDialog dialog) {
    }

}
