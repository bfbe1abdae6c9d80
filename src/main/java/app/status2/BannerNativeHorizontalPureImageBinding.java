/*
 * Maps the banner_native_horizontal_pure_image layout onto typed fields for its RelativeLayout
 * root, close icon, image and video container. Both inflate overloads end in bind, and bind can
 * also be called on a view inflated elsewhere. bind looks up each child once, in a fixed order,
 * and throws a NullPointerException naming the first ID it cannot find, so a returned binding
 * holds all three child views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensato.com_res.R;

public final class BannerNativeHorizontalPureImageBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final AppCompatImageView closeView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final FrameLayout videoContainer;

    public BannerNativeHorizontalPureImageBinding(@NonNull RelativeLayout root,
            @NonNull AppCompatImageView closeView, @NonNull AppCompatImageView imageView,
            @NonNull FrameLayout videoContainer) {
        this.root = root;
        this.closeView = closeView;
        this.imageView = imageView;
        this.videoContainer = videoContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static BannerNativeHorizontalPureImageBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerNativeHorizontalPureImageBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets layout parameters from it, but attaching is done
        // by addView below instead; with attachToParent true the parent must be non-null, or
        // addView throws.
        View root = inflater.inflate(R.layout.banner_native_horizontal_pure_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerNativeHorizontalPureImageBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its ID into id before searching, so leaving this block early keeps the
        // missing one; for example, if close is found but img is not, id holds R.id.img and the
        // message names img.
        missingId: {
            id = R.id.close;
            AppCompatImageView closeView = ViewBindings.findChildViewById(rootView, id);
            if (closeView == null) {
                break missingId;
            }

            id = R.id.img;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.video_container;
            FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoContainer == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
            return new BannerNativeHorizontalPureImageBinding((RelativeLayout) rootView, closeView,
                    imageView, videoContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
