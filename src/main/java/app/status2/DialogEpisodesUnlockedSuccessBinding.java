/*
 * Maps the dialog_episodes_unlocked_success layout, a ScaleRelativeLayout root with a close icon,
 * a DrawableTextView for the unlocked count and a ShapeTextView button, onto typed fields. inflate
 * builds the view tree and hands it to bind, which resolves the three children in order. A binding
 * is returned only when all three are found; otherwise a NullPointerException names the first
 * missing ID.
 */
package app.status2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.rensato.com_res.R;
import com.rensato.com_res.weight.layout.ScaleRelativeLayout;
import com.rensato.com_res.weight.view.DrawableTextView;

public final class DialogEpisodesUnlockedSuccessBinding implements ViewBinding {
    @NonNull
    public final ScaleRelativeLayout root;

    @NonNull
    public final AppCompatImageView closeButton;

    /**
     * Bound from unlock_success_unlocked_num; any view there must be a DrawableTextView or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final DrawableTextView unlockedNumText;

    @NonNull
    public final ShapeTextView watchAdsAgainButton;

    public DialogEpisodesUnlockedSuccessBinding(@NonNull ScaleRelativeLayout root,
            @NonNull AppCompatImageView closeButton, @NonNull DrawableTextView unlockedNumText,
            @NonNull ShapeTextView watchAdsAgainButton) {
        this.root = root;
        this.closeButton = closeButton;
        this.unlockedNumText = unlockedNumText;
        this.watchAdsAgainButton = watchAdsAgainButton;
    }

    @Override
    @NonNull
    public ScaleRelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogEpisodesUnlockedSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEpisodesUnlockedSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView means attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_episodes_unlocked_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEpisodesUnlockedSuccessBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The close ID is searched first; if it is present but unlock_success_unlocked_num is
            // not, the block ends there with id holding unlock_success_unlocked_num, and the
            // button is never looked up.
            id = R.id.unlock_success_close;
            AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.unlock_success_unlocked_num;
            DrawableTextView unlockedNumText = ViewBindings.findChildViewById(rootView, id);
            if (unlockedNumText == null) {
                break missingId;
            }

            id = R.id.unlock_success_watch_ads_again_unlock_episodes;
            ShapeTextView watchAdsAgainButton = ViewBindings.findChildViewById(rootView, id);
            if (watchAdsAgainButton == null) {
                break missingId;
            }

            // The root must be a ScaleRelativeLayout, or this cast throws ClassCastException.
            return new DialogEpisodesUnlockedSuccessBinding((ScaleRelativeLayout) rootView,
                    closeButton, unlockedNumText, watchAdsAgainButton);
        }
        // getResourceName gives the readable name used in the message and throws
        // Resources.NotFoundException if the ID has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
