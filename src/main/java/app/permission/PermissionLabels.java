/*
 * Turns Android permission strings into localized group labels and joins them into one display
 * string for permission prompts. toPermissionLabels maps and de-duplicates, joinLabels
 * concatenates with "、" or falls back to an "unknown" resource, and getPermissionText chains the
 * two.
 */
package app.permission;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.rensato.com_res.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PermissionLabels {

    /**
     * Returns an empty list on a null context or null list. Labels keep the order in which they
     * were first seen, and each appears once. READ and WRITE_EXTERNAL_STORAGE together yield a
     * single storage label. Permissions outside the listed cases add nothing.
     */
    @NonNull
    public static List<String> toPermissionLabels(Context context, List<String> permissions) {
        List<String> result = new ArrayList<>();
        if (context == null) {
            return result;
        }
        if (permissions == null) {
            return result;
        }
        Iterator<String> it = permissions.iterator();
        while (it.hasNext()) {
            String permission = it.next();
            switch (permission) {
                case "android.permission.READ_EXTERNAL_STORAGE":
                case "android.permission.WRITE_EXTERNAL_STORAGE": {
                    String title = context.getString(R.string.common_permission_storage);
                    if (!result.contains(title)) {
                        result.add(title);
                    }
                    break;
                }
                case "android.permission.READ_PHONE_STATE": {

                    String title = context.getString(R.string.common_permission_phone);
                    if (!result.contains(title)) {
                        result.add(title);
                    }
                    break;
                }
                case "android.permission.READ_MEDIA_IMAGES":
                case "android.permission.READ_MEDIA_VISUAL_USER_SELECTED":
                case "android.permission.READ_MEDIA_VIDEO": {
                    // The media permissions produce a label only on API 33 (TIRAMISU) or higher.
                    // On older devices a list holding only these maps to no labels, and
                    // getPermissionText then returns the unknown text.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        String title = context.getString(R.string.common_permission_image_and_video);
                        if (!result.contains(title)) {
                            result.add(title);
                        }
                    }
                    break;
                }
            }
        }
        return result;
    }

    /**
     * A null or empty list yields the common_permission_unknown string. Otherwise the labels are
     * joined without a leading separator, so [A, B, C] becomes "A、B、C".
     */
    public static String joinLabels(Context context, List<String> labels) {
        if (labels == null || labels.isEmpty()) {
            return context.getString(R.string.common_permission_unknown);
        }
        StringBuilder sb = new StringBuilder();
        Iterator<String> it = labels.iterator();
        while (it.hasNext()) {
            String label = it.next();
            // An empty builder means this is the first label, so no separator goes in front of it.
            if (sb.length() == 0) {
                sb.append(label);
            } else {
                sb.append("、");
                sb.append(label);
            }
        }
        return sb.toString();
    }

    /**
     * Used by PermissionInterceptor to build the dialog text and to match it against single
     * labels.
     */
    public static String getPermissionText(Context context, List<String> permissions) {
        return joinLabels(context, toPermissionLabels(context, permissions));
    }
}
