/*
 * Maps the dialog_privacy layout, a ScaleLinearLayout root with cancel and confirm RoundTextView
 * buttons and content and title texts, onto typed fields. Both inflate overloads end in bind,
 * which looks up the four children in a fixed order. A binding is returned only when every child
 * is found; otherwise a NullPointerException names the first missing ID.
 */
package app.status2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensato.com_res.R;
import com.rensato.com_res.weight.layout.ScaleLinearLayout;
import com.rensato.com_res.weight.view.RoundTextView;

public final class DialogPrivacyBinding implements ViewBinding {
    @NonNull
    public final ScaleLinearLayout root;

    @NonNull
    public final RoundTextView cancelButton;

    @NonNull
    public final RoundTextView confirmButton;

    @NonNull
    public final AppCompatTextView contentText;

    @NonNull
    public final AppCompatTextView titleText;

    public DialogPrivacyBinding(@NonNull ScaleLinearLayout root,
            @NonNull RoundTextView cancelButton, @NonNull RoundTextView confirmButton,
            @NonNull AppCompatTextView contentText, @NonNull AppCompatTextView titleText) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ScaleLinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; when attachToParent is true, the root is
        // added by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPrivacyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run p_cancel, p_confirm, p_content, p_title, with id set before each one;
            // for example, if p_content is missing, the block is left with id equal to p_content
            // and p_title is never searched.
            id = R.id.p_cancel;
            RoundTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.p_confirm;
            RoundTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.p_content;
            AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.p_title;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ScaleLinearLayout.
            return new DialogPrivacyBinding((ScaleLinearLayout) rootView, cancelButton,
                    confirmButton, contentText, titleText);
        }
        // getResourceName turns the stored ID into the name shown in the message and throws
        // Resources.NotFoundException if the ID has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
