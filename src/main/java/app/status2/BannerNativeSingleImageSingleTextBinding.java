/*
 * Maps the banner_native_single_image_single_text layout onto typed fields for its RelativeLayout
 * root, banner image, ShapeTextView label, title text, close icon and video container. The inflate
 * overloads build the view tree and pass it to bind, which resolves the five children in order. A
 * binding is returned only when every child is present; otherwise a NullPointerException names the
 * first missing ID.
 */
package app.status2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.rensato.com_res.R;

public final class BannerNativeSingleImageSingleTextBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final AppCompatImageView bannerImage;

    @NonNull
    public final ShapeTextView label;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatImageView closeView;

    @NonNull
    public final FrameLayout videoContainer;

    public BannerNativeSingleImageSingleTextBinding(@NonNull RelativeLayout root,
            @NonNull AppCompatImageView bannerImage, @NonNull ShapeTextView label,
            @NonNull AppCompatTextView title, @NonNull AppCompatImageView closeView,
            @NonNull FrameLayout videoContainer) {
        this.root = root;
        this.bannerImage = bannerImage;
        this.label = label;
        this.title = title;
        this.closeView = closeView;
        this.videoContainer = videoContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static BannerNativeSingleImageSingleTextBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent, the inflated root gets no layout parameters from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerNativeSingleImageSingleTextBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.banner_native_single_image_single_text, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerNativeSingleImageSingleTextBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run image, label, title, close, video container, and id is set before each one,
        // so if both banner_label and banner_title_single are absent, only banner_label is
        // reported because the block is left at the first failure.
        missingId: {
            id = R.id.banner_image_single;
            AppCompatImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.banner_label;
            ShapeTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.banner_title_single;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.close;
            AppCompatImageView closeView = ViewBindings.findChildViewById(rootView, id);
            if (closeView == null) {
                break missingId;
            }

            id = R.id.video_container;
            FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoContainer == null) {
                break missingId;
            }

            // Casting rootView to RelativeLayout throws ClassCastException if the layout's root is
            // some other class.
            return new BannerNativeSingleImageSingleTextBinding((RelativeLayout) rootView,
                    bannerImage, label, title, closeView, videoContainer);
        }
        // getResourceName turns the numeric ID into its resource name for the message; it throws
        // Resources.NotFoundException if the ID has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
