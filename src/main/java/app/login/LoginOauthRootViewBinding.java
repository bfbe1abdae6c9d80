/*
 * Turns the login_oauth_root_view layout into an object holding its root LinearLayout and eight
 * required descendant views, among them a logo image, a state text, four icon views and a title
 * bar. The inflate methods create the view tree and pass it to bind, which can also be used on an
 * existing tree. bind resolves each view by resource ID in a fixed order and throws, naming the
 * first ID not found, instead of returning a partly filled holder.
 */
package app.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensato.com_res.weight.view.ScaleImageView;
import com.rensato.login.R;
import com.rensato.titlebar.TitleBar;

public final class LoginOauthRootViewBinding implements ViewBinding {
    /**
     * bind casts the root view to LinearLayout, so the layout must use one as its top element.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView stateText;

    @NonNull
    public final ScaleImageView douyinIcon;

    @NonNull
    public final ScaleImageView phoneIcon;

    @NonNull
    public final ScaleImageView qqIcon;

    @NonNull
    public final ScaleImageView wechatIcon;

    @NonNull
    public final LinearLayout otherLoginLayout;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Assigns the views unchecked; bind is what ensures each argument is a view that was actually
     * found.
     */
    public LoginOauthRootViewBinding(@NonNull LinearLayout root, @NonNull ImageView logoImage,
            @NonNull TextView stateText, @NonNull ScaleImageView douyinIcon,
            @NonNull ScaleImageView phoneIcon, @NonNull ScaleImageView qqIcon,
            @NonNull ScaleImageView wechatIcon, @NonNull LinearLayout otherLoginLayout,
            @NonNull TitleBar titleBar) {
        this.root = root;
        this.logoImage = logoImage;
        this.stateText = stateText;
        this.douyinIcon = douyinIcon;
        this.phoneIcon = phoneIcon;
        this.qqIcon = qqIcon;
        this.wechatIcon = wechatIcon;
        this.otherLoginLayout = otherLoginLayout;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LoginOauthRootViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is neither attached nor given a container's
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginOauthRootViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only provides layout params here; attaching is left to the
        // addView below, so it happens after inflation.
        View root = inflater.inflate(R.layout.login_oauth_root_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginOauthRootViewBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block, skipping the return and falling through to
        // the throw.
        missingId: {
            // The lookup order decides which ID is reported when more than one view is missing,
            // because id keeps the value set just before the failing lookup.
            id = R.id.cmcc_ouath_image_logo;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.cmcc_ouath_state_text;
            TextView stateText = ViewBindings.findChildViewById(rootView, id);
            if (stateText == null) {
                break missingId;
            }

            id = R.id.iv_login_douyin;
            ScaleImageView douyinIcon = ViewBindings.findChildViewById(rootView, id);
            if (douyinIcon == null) {
                break missingId;
            }

            id = R.id.iv_login_phone;
            ScaleImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
            if (phoneIcon == null) {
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

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            return new LoginOauthRootViewBinding((LinearLayout) rootView, logoImage, stateText,
                    douyinIcon, phoneIcon, qqIcon, wechatIcon, otherLoginLayout, titleBar);
        }
        // Converts the failed ID to its readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
