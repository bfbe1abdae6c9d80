/*
 * Runnable that, when run, starts the update check on the stored PermissionCallback through the
 * static triggerUpdateCheck.
 */
package listener;

import com.rensato.main.ui.activity.PermissionCallback;

/**
 * 广告初始化完成后的回调：进入权限回调的后续流程
 */
public class AdCallback implements Runnable {

    private final PermissionCallback mCallback;

    public AdCallback(PermissionCallback callback) {
        mCallback = callback;
    }

    @Override
    public void run() {
        PermissionCallback.triggerUpdateCheck(mCallback);
    }
}
