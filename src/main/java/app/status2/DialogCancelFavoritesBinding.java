/*
 * Maps the dialog_cancel_favorites layout, a ScaleLinearLayout root with two RoundTextView
 * buttons, onto the fields cancelButton and thinkAgainButton. inflate builds the view tree and
 * hands it to bind, which looks up both buttons and throws a NullPointerException naming the first
 * one that is missing.
 */
package app.status2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensato.com_res.R;
import com.rensato.com_res.weight.layout.ScaleLinearLayout;
import com.rensato.com_res.weight.view.RoundTextView;

public final class DialogCancelFavoritesBinding implements ViewBinding {
    @NonNull
    public final ScaleLinearLayout root;

    @NonNull
    public final RoundTextView cancelButton;

    @NonNull
    public final RoundTextView thinkAgainButton;

    public DialogCancelFavoritesBinding(@NonNull ScaleLinearLayout root,
            @NonNull RoundTextView cancelButton, @NonNull RoundTextView thinkAgainButton) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.thinkAgainButton = thinkAgainButton;
    }

    @Override
    @NonNull
    public ScaleLinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogCancelFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCancelFavoritesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached during inflation; attaching, when requested, happens through
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_cancel_favorites, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCancelFavoritesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The confirm ID is checked first, so if both buttons are missing the message names
            // cancel_favorites_confirm; if only the second is missing, id still holds
            // cancel_favorites_confirm_think_again at the break.
            id = R.id.cancel_favorites_confirm;
            RoundTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.cancel_favorites_confirm_think_again;
            RoundTextView thinkAgainButton = ViewBindings.findChildViewById(rootView, id);
            if (thinkAgainButton == null) {
                break missingId;
            }

            // The root must be a ScaleLinearLayout or this cast throws ClassCastException.
            return new DialogCancelFavoritesBinding((ScaleLinearLayout) rootView, cancelButton,
                    thinkAgainButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
