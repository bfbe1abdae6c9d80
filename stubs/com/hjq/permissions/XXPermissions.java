/*
 * Replacement of XXPermissions (com.hjq.permissions, not served): the members the app calls. A
 * request whose permissions are all granted reports so at once; otherwise the interceptor launches
 * the system request through PermissionFragment.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {

    private final Activity mActivity;
    private final List<String> mPermissions = new ArrayList<>();
    private IPermissionInterceptor mInterceptor = new IPermissionInterceptor() {};

    private XXPermissions(Activity activity) {
        mActivity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static List<String> getDenied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    public XXPermissions permission(String... permissions) {
        mPermissions.addAll(java.util.Arrays.asList(permissions));
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        mInterceptor = interceptor;
        return this;
    }

    /**
     * This stub checks neither the arguments nor the manifest, unlike XXPermissions, which in
     * debug mode throws when a requested permission is not declared in the manifest.
     */
    public void request(OnPermissionCallback callback) {
        if (getDenied(mActivity, mPermissions).isEmpty()) {
            mInterceptor.grantedPermissionRequest(mActivity, mPermissions, mPermissions, true, callback);
            mInterceptor.finishPermissionRequest(mActivity, mPermissions, true, callback);
            return;
        }
        mInterceptor.launchPermissionRequest(mActivity, mPermissions, callback);
    }
}
