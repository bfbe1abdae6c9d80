/*
 * Maps dialog_episodes_unlocked_tips, whose root is itself a ShapeTextView with no bound children.
 * bind checks for null, casts the root, and stores the same object in both fields.
 */
package app.status2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.rensato.com_res.R;

public final class DialogEpisodesUnlockedTipsBinding implements ViewBinding {
    @NonNull
    public final ShapeTextView root;

    /**
     * Holds the same ShapeTextView as root, so changes through either field affect one view.
     */
    @NonNull
    public final ShapeTextView rootAlias;

    public DialogEpisodesUnlockedTipsBinding(@NonNull ShapeTextView root,
            @NonNull ShapeTextView rootAlias) {
        this.root = root;
        this.rootAlias = rootAlias;
    }

    @Override
    @NonNull
    public ShapeTextView getRoot() {
        return root;
    }

    @NonNull
    public static DialogEpisodesUnlockedTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEpisodesUnlockedTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_episodes_unlocked_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEpisodesUnlockedTipsBinding bind(@NonNull View rootView) {
        // A null rootView fails here with a NullPointerException whose message is rootView,
        // instead of failing later at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the inflated root is not a ShapeTextView.
        ShapeTextView rootAlias = (ShapeTextView) rootView;
        return new DialogEpisodesUnlockedTipsBinding(rootAlias, rootAlias);
    }
}
