/*
 * Listens for confirmation on the update dialog and passes the stored MainActivity with the dialog
 * to MainActivity.showDownloading.
 */
package listener;

import com.rensato.com_base.base.BaseDialog;
import com.rensato.main.ui.activity.MainActivity;

import app.dialog.PlainDialog;

/**
 * 更新弹窗确认：开始下载
 */
public class UpdateDownloadListener implements PlainDialog.Listener {

    /**
     * Holds the activity for as long as this listener lives.
     */
    private final MainActivity mActivity;

    public UpdateDownloadListener(MainActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onConfirm(BaseDialog dialog) {
        MainActivity.showDownloading(mActivity, dialog);
    }
}
