/*
 * Turns the login_verify_code_activity layout into a holder for its root LinearLayout and four
 * required views: a countdown view, a text view, a title bar and a code entry field. inflate
 * builds the view tree and hands it to bind. bind finds each view by ID in order and throws naming
 * the first one missing, so a holder from bind always has all four.
 */
package app.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensato.com_res.weight.view.CodeEditText;
import com.rensato.com_res.weight.view.CountdownView;
import com.rensato.login.R;
import com.rensato.titlebar.TitleBar;

public final class LoginVerifyCodeActivityBinding implements ViewBinding {
    /**
     * Must be a LinearLayout, because bind casts the root view to that type.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CountdownView countDown;

    @NonNull
    public final AppCompatTextView sentToPhone;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final CodeEditText verifyCode;

    public LoginVerifyCodeActivityBinding(@NonNull LinearLayout root,
            @NonNull CountdownView countDown, @NonNull AppCompatTextView sentToPhone,
            @NonNull TitleBar titleBar, @NonNull CodeEditText verifyCode) {
        this.root = root;
        this.countDown = countDown;
        this.sentToPhone = sentToPhone;
        this.titleBar = titleBar;
        this.verifyCode = verifyCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LoginVerifyCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is not attached and receives no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginVerifyCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, so attaching stays under the attachToParent flag handled below.
        View root = inflater.inflate(R.layout.login_verify_code_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginVerifyCodeActivityBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the return and reaches the throw, with id still
        // holding the ID of the failed lookup.
        missingId: {
            // Lookups run in this order, so if both count_down and verify_code were missing,
            // count_down is the one reported.
            id = R.id.count_down;
            CountdownView countDown = ViewBindings.findChildViewById(rootView, id);
            if (countDown == null) {
                break missingId;
            }

            id = R.id.sent_to_phone;
            AppCompatTextView sentToPhone = ViewBindings.findChildViewById(rootView, id);
            if (sentToPhone == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.verify_code;
            CodeEditText verifyCode = ViewBindings.findChildViewById(rootView, id);
            if (verifyCode == null) {
                break missingId;
            }

            return new LoginVerifyCodeActivityBinding((LinearLayout) rootView, countDown,
                    sentToPhone, titleBar, verifyCode);
        }
        // Reports the missing view by its resource name rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
