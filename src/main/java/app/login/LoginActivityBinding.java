/*
 * Turns the login_activity layout into an object holding direct references to its root
 * LinearLayout and nine required descendant views. Both inflate methods create the view tree and
 * end in bind, which can also be called on a tree that already exists. bind looks each view up by
 * resource ID in a fixed order. It either returns a holder with all of them set or throws naming
 * the first ID it could not find, so a holder returned by bind never contains a missing view.
 */
package app.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensato.com_res.weight.view.ClearEditText;
import com.rensato.com_res.weight.view.ScaleImageView;
import com.rensato.login.R;
import com.rensato.titlebar.TitleBar;

public final class LoginActivityBinding implements ViewBinding {
    /**
     * Top of the layout. bind casts the given root to LinearLayout, so the layout's root element
     * has to be one or a ClassCastException is thrown.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatButton commitButton;

    @NonNull
    public final ClearEditText phoneEdit;

    @NonNull
    public final ScaleImageView douyinIcon;

    @NonNull
    public final ScaleImageView qqIcon;

    @NonNull
    public final ScaleImageView wechatIcon;

    @NonNull
    public final LinearLayout otherLoginLayout;

    @NonNull
    public final AppCompatImageView loginChoose;

    @NonNull
    public final AppCompatTextView readAgree;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Stores the views exactly as passed, with no checks; only bind verifies that each lookup
     * succeeded before calling this.
     */
    public LoginActivityBinding(@NonNull LinearLayout root, @NonNull AppCompatButton commitButton,
            @NonNull ClearEditText phoneEdit, @NonNull ScaleImageView douyinIcon, @NonNull ScaleImageView qqIcon,
            @NonNull ScaleImageView wechatIcon, @NonNull LinearLayout otherLoginLayout,
            @NonNull AppCompatImageView loginChoose, @NonNull AppCompatTextView readAgree,
            @NonNull TitleBar titleBar) {
        this.root = root;
        this.commitButton = commitButton;
        this.phoneEdit = phoneEdit;
        this.douyinIcon = douyinIcon;
        this.qqIcon = qqIcon;
        this.wechatIcon = wechatIcon;
        this.otherLoginLayout = otherLoginLayout;
        this.loginChoose = loginChoose;
        this.readAgree = readAgree;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false to the inflater, so the parent only supplies layout params for the
        // root; the attach, when requested, is done by the explicit addView just below.
        View root = inflater.inflate(R.layout.login_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginActivityBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives failures a single exit: any failed lookup breaks out past the
        // return and lands on the throw below.
        missingId: {
            // id is reassigned before every lookup, so after a break it still holds the ID that
            // was not found; when several views are missing, only the first in this order is
            // reported.
            id = R.id.btn_login_commit;
            AppCompatButton commitButton = ViewBindings.findChildViewById(rootView, id);
            if (commitButton == null) {
                break missingId;
            }

            id = R.id.et_login_phone;
            ClearEditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
            if (phoneEdit == null) {
                break missingId;
            }

            id = R.id.iv_login_douyin;
            ScaleImageView douyinIcon = ViewBindings.findChildViewById(rootView, id);
            if (douyinIcon == null) {
                break missingId;
            }

            id = R.id.iv_login_qq;
            ScaleImageView qqIcon = ViewBindings.findChildViewById(rootView, id);
            if (qqIcon == null) {
                break missingId;
            }

            id = R.id.iv_login_wechat;
            ScaleImageView wechatIcon = ViewBindings.findChildViewById(rootView, id);
            if (wechatIcon == null) {
                break missingId;
            }

            id = R.id.ll_login_other;
            LinearLayout otherLoginLayout = ViewBindings.findChildViewById(rootView, id);
            if (otherLoginLayout == null) {
                break missingId;
            }

            id = R.id.login_choose;
            AppCompatImageView loginChoose = ViewBindings.findChildViewById(rootView, id);
            if (loginChoose == null) {
                break missingId;
            }

            id = R.id.login_read_agree;
            AppCompatTextView readAgree = ViewBindings.findChildViewById(rootView, id);
            if (readAgree == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null views.
            return new LoginActivityBinding((LinearLayout) rootView, commitButton, phoneEdit,
                    douyinIcon, qqIcon, wechatIcon, otherLoginLayout, loginChoose, readAgree,
                    titleBar);
        }
        // Turns the numeric ID into its full resource name, of the form package:id/entry, so the
        // error message names the view instead of showing a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
