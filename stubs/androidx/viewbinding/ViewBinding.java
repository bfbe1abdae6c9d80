/*
 * Replacement of androidx.viewbinding (the Android Gradle plugin's runtime, not served on Maven
 * Central): the type the generated binding classes implement.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {

    @NonNull
    View getRoot();
}
