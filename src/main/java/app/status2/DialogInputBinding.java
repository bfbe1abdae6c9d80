/*
 * Maps dialog_input, whose root is a single RegexEditText with no bound children. bind rejects
 * null, casts the root and stores that one object as both root and textAlias.
 */
package app.status2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensato.com_res.R;
import com.rensato.com_res.weight.view.RegexEditText;

public final class DialogInputBinding implements ViewBinding {
    @NonNull
    public final RegexEditText root;

    /**
     * Refers to the same RegexEditText as root, not a second view.
     */
    @NonNull
    public final RegexEditText textAlias;

    public DialogInputBinding(@NonNull RegexEditText root, @NonNull RegexEditText textAlias) {
        this.root = root;
        this.textAlias = textAlias;
    }

    @Override
    @NonNull
    public RegexEditText getRoot() {
        return root;
    }

    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, since addView is called on it after
        // inflation.
        View root = inflater.inflate(R.layout.dialog_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInputBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is not a RegexEditText.
        RegexEditText rootAlias = (RegexEditText) rootView;
        return new DialogInputBinding(rootAlias, rootAlias);
    }
}
