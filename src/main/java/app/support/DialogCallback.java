/*
 * Listener for the teen-mode dialog. Confirming opens the teen page through ThemeHelper, while
 * dismiss and cancel fall through to the interface's default methods.
 */
package app.support;

import com.rensato.com_base.base.BaseDialog;

import app.dialog.TeenagerModeDialog;

public final class DialogCallback implements TeenagerModeDialog.Listener {

    @Override
    public void onDismiss(BaseDialog dialog) {
        TeenagerModeDialog.Listener.super.onDismiss(dialog);
    }

    @Override
    public final void onConfirm(BaseDialog dialog) {
        ThemeHelper.showTeenPage(dialog);
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        TeenagerModeDialog.Listener.super.onCancel(dialog);
    }
}
