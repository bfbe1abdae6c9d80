/*
 * Handles the one-click login tips dialog: confirm hands the dialog to
 * OneClickLoginActivity.initPrivacyCallback, and the second cancel callback does nothing.
 */
package listener;

import com.rensato.com_base.base.BaseDialog;
import com.rensato.login.ui.OneClickLoginActivity;

/**
 * 一键登录未勾选协议时的二次确认：同意即勾选协议并继续登录，不同意只关闭弹窗
 */
public class AgreementListener implements app.dialog.TipsMessageDialog.Listener {

    @Override
    public void onConfirm(BaseDialog dialog) {
        OneClickLoginActivity.initPrivacyCallback(dialog);
    }

    @Override
    public void onCancel2(BaseDialog dialog) {
    }
}
