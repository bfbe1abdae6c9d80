/*
 * Wraps the login_one_click_activity layout and exposes only its root LinearLayout; no child views
 * are looked up, so bind just checks the root and casts it.
 */
package app.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensato.login.R;

public final class LoginOneClickActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    public LoginOneClickActivityBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LoginOneClickActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginOneClickActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; the parent only contributes layout params, and
        // the addView below does any attaching.
        View root = inflater.inflate(R.layout.login_one_click_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginOneClickActivityBinding bind(@NonNull View rootView) {
        // Explicit check despite the @NonNull annotation, since annotations are not enforced at
        // run time; a root that is not a LinearLayout still fails at the cast with
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LoginOneClickActivityBinding((LinearLayout) rootView);
    }
}
