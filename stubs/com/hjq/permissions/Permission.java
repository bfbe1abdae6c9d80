/* Replacement of XXPermissions' permission names (com.hjq.permissions, not served). */
package com.hjq.permissions;

public final class Permission {

    public static final String READ_PHONE_STATE = android.Manifest.permission.READ_PHONE_STATE;
}
