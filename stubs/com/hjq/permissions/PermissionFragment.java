/*
 * Replacement of XXPermissions' PermissionFragment (com.hjq.permissions, not served): a headless
 * fragment that asks the system for the permissions and hands the answer to the interceptor.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {

    private static final int REQUEST_CODE = 1024;

    private ArrayList<String> mPermissions;
    private IPermissionInterceptor mInterceptor;
    private OnPermissionCallback mCallback;

    public static void launch(Activity activity, ArrayList<String> permissions, IPermissionInterceptor interceptor,
                              OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.mPermissions = permissions;
        fragment.mInterceptor = interceptor;
        fragment.mCallback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermissions(mPermissions.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] results) {
        Activity activity = requireActivity();
        List<String> denied = XXPermissions.getDenied(activity, mPermissions);
        List<String> granted = new ArrayList<>(mPermissions);
        granted.removeAll(denied);
        if (denied.isEmpty()) {
            mInterceptor.grantedPermissionRequest(activity, mPermissions, granted, true, mCallback);
        } else {
            if (!granted.isEmpty()) {
                mInterceptor.grantedPermissionRequest(activity, mPermissions, granted, false, mCallback);
            }
            // doNotAskAgain is always false in this stub, unlike XXPermissions, which reports true
            // for permissions the user has denied permanently.
            mInterceptor.deniedPermissionRequest(activity, mPermissions, denied, false, mCallback);
        }
        mInterceptor.finishPermissionRequest(activity, mPermissions, false, mCallback);
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
