/*
 * Turns the widget_status_layout layout into a holder for its NestedLinearLayout root and four
 * required views: an animation view, a button and two SmartTextView fields. inflate creates the
 * view tree from the layout in the imported R class and passes it to bind. bind locates each view
 * by ID in a fixed order and throws, naming the first missing ID, if any is absent.
 */
package app.status2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeButton;
import com.rensato.com_res.R;
import com.rensato.com_res.weight.layout.NestedLinearLayout;
import com.rensato.com_res.weight.view.SmartTextView;

public final class StatusLayoutBinding implements ViewBinding {
    /**
     * bind casts the root view to NestedLinearLayout, so any other root type fails with
     * ClassCastException.
     */
    @NonNull
    public final NestedLinearLayout root;

    @NonNull
    public final LottieAnimationView statusIcon;

    @NonNull
    public final ShapeButton retryButton;

    @NonNull
    public final SmartTextView statusText;

    @NonNull
    public final SmartTextView statusTextHint;

    /**
     * Takes the views as given; bind is the path that guarantees none of them is null.
     */
    public StatusLayoutBinding(@NonNull NestedLinearLayout root,
                                @NonNull LottieAnimationView statusIcon,
                                @NonNull ShapeButton retryButton,
                                @NonNull SmartTextView statusText,
                                @NonNull SmartTextView statusTextHint) {
        this.root = root;
        this.statusIcon = statusIcon;
        this.retryButton = retryButton;
        this.statusText = statusText;
        this.statusTextHint = statusTextHint;
    }

    @Override
    @NonNull
    public NestedLinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static StatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false here keeps inflation from attaching the root; the parent supplies layout params
        // only, and the addView below attaches when asked.
        View root = inflater.inflate(R.layout.widget_status_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatusLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks to the throw after this block, leaving id set to the ID that
        // could not be found.
        missingId: {
            id = R.id.iv_status_icon;
            LottieAnimationView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = R.id.iv_status_retry;
            ShapeButton retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            id = R.id.iv_status_text;
            SmartTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // Last lookup: if it succeeds, every local is filled and the constructor below is
            // reached with four non-null views.
            id = R.id.iv_status_text_hint;
            SmartTextView statusTextHint = ViewBindings.findChildViewById(rootView, id);
            if (statusTextHint == null) {
                break missingId;
            }

            return new StatusLayoutBinding((NestedLinearLayout) rootView, statusIcon, retryButton,
                    statusText, statusTextHint);
        }
        // Builds the message from the resource name of the missing ID, not the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
