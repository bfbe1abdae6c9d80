/*
 * Puts an explanatory dialog in front of each XXPermissions request and relays the results to the
 * caller's callback. launchPermissionRequest finds which requested permissions are still denied
 * and builds a message from their labels. If the user confirms, the system request starts through
 * PermissionFragment with this interceptor attached. If the user cancels, the denied list goes
 * straight to the callback. The granted and denied hooks forward results unchanged. The
 * mRequesting flag is raised when the request is launched and lowered in finishPermissionRequest.
 */
package app.permission;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.PermissionFragment;
import com.hjq.permissions.XXPermissions;
import com.rensato.com_base.base.BaseDialog;
import com.rensato.com_res.R;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import app.dialog.TipsMessageDialog;

public class PermissionInterceptor implements IPermissionInterceptor {


    /**
     * 是否正在请求权限
     */
    public boolean mRequesting;

    @Override
    public void launchPermissionRequest(@NonNull Activity activity, @NonNull List<String> permissions, @Nullable OnPermissionCallback callback) {
        mRequesting = true;
        Logger.d(permissions);
        // Only the permissions not yet granted feed the dialog text and the cancel report, so
        // permissions that are already granted are never named.
        List<String> denied = XXPermissions.getDenied(activity, permissions);
        String permissionText;
        String permissionText2 = PermissionLabels.getPermissionText(activity, denied);
        // The generic message wraps the joined labels. For example, storage plus phone gives the
        // two labels joined by "、".
        permissionText = activity.getString(R.string.common_permission_message, permissionText2);
        String permissionText3 = PermissionLabels.getPermissionText(activity, denied);

        // This matches only when the denied permissions collapse to exactly one label.
        // READ_PHONE_STATE alone picks the phone-specific message. Phone plus storage joins two
        // labels, matches nothing and keeps the generic message.
        if (activity.getString(R.string.common_permission_phone).equals(permissionText3)) {
            permissionText = activity.getString(R.string.common_permission_phone_message,
                    PermissionLabels.getPermissionText(activity, denied));
        }
        // The image-and-video label shares the storage message. At most one of these two checks
        // can match, because each compares against a single label.
        if (activity.getString(R.string.common_permission_storage).equals(permissionText3) ||
                activity.getString(R.string.common_permission_image_and_video).equals(permissionText3)) {
            permissionText = activity.getString(R.string.common_permission_storage_message,
                    PermissionLabels.getPermissionText(activity,
                            denied));
        }

        TipsMessageDialog.Builder builder = new TipsMessageDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage(permissionText)
                .setCancel("以后再说")
                .setConfirm("允许")
                .setListener(new TipsMessageDialog.Listener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // The permission list is passed as a fresh ArrayList, and this interceptor
                        // is passed along so the request's outcome is reported back through the
                        // hooks below.
                        PermissionFragment.launch(activity, new ArrayList<>(permissions),
                                PermissionInterceptor.this, callback);
                    }

                    @Override
                    public void onCancel2(BaseDialog dialog) {
                        dialog.dismiss();
                        if (callback == null) {
                            return;
                        }
                        // Reports the denied set with doNotAskAgain false, because the system
                        // prompt never ran. The callback is optional, so a null callback just
                        // dismisses the dialog.
                        callback.onDenied(denied, false);
                    }
                });
        builder.show();
    }

    @Override
    public void grantedPermissionRequest(@NonNull Activity activity, @NonNull List<String> allPermissions, @NonNull List<String> grantedPermissions, boolean allGranted, @Nullable OnPermissionCallback callback) {
        if (callback == null) {
            return;
        }
        // Passes the granted subset and the allGranted flag through unchanged, and only when a
        // callback was supplied.
        callback.onGranted(grantedPermissions, allGranted);
    }

    @Override
    public void deniedPermissionRequest(@NonNull Activity activity, @NonNull List<String> allPermissions, @NonNull List<String> deniedPermissions, boolean doNotAskAgain, @Nullable OnPermissionCallback callback) {
        if (callback != null) {
            callback.onDenied(deniedPermissions, doNotAskAgain);
        }
    }

    @Override
    public void finishPermissionRequest(@NonNull Activity activity, @NonNull List<String> allPermissions, boolean skipRequest, @Nullable OnPermissionCallback callback) {
        // Marks the request as over whether it was granted, denied or skipped.
        mRequesting = false;
    }
}
