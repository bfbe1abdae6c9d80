/*
 * Maps the dialog_common_ui layout, a CardView root with a LinearLayout container, title, cancel
 * and confirm texts and a divider, onto typed fields. inflate passes the new view tree to bind,
 * which checks five IDs in a fixed order. The first ID not found is turned into its resource name
 * and thrown in a NullPointerException, so a returned binding never has a null child.
 */
package app.status2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensato.com_res.R;
import com.rensato.com_res.weight.view.SmartTextView;

public final class DialogCommonUiBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final LinearLayout uiContainer;

    @NonNull
    public final SmartTextView cancelText;

    /**
     * confirmText is an AppCompatTextView while the other two texts are SmartTextView; a view of
     * another class under tv_ui_confirm fails with ClassCastException when the lookup result is
     * assigned.
     */
    @NonNull
    public final AppCompatTextView confirmText;

    @NonNull
    public final SmartTextView titleText;

    /**
     * Typed as plain View, so any view class carrying v_ui_line is accepted without a cast
     * failure.
     */
    @NonNull
    public final View line;

    public DialogCommonUiBinding(@NonNull CardView root, @NonNull LinearLayout uiContainer,
            @NonNull SmartTextView cancelText, @NonNull AppCompatTextView confirmText,
            @NonNull SmartTextView titleText, @NonNull View line) {
        this.root = root;
        this.uiContainer = uiContainer;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.titleText = titleText;
        this.line = line;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static DialogCommonUiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonUiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate with attachToRoot false lets the parent supply layout parameters while the
        // attach step stays under this method's control.
        View root = inflater.inflate(R.layout.dialog_common_ui, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonUiBinding bind(@NonNull View rootView) {
        int id;
        // For example, if ll_ui_container and tv_ui_cancel are found but tv_ui_confirm is not, the
        // block is left with id equal to tv_ui_confirm and the remaining two IDs are never
        // searched.
        missingId: {
            id = R.id.ll_ui_container;
            LinearLayout uiContainer = ViewBindings.findChildViewById(rootView, id);
            if (uiContainer == null) {
                break missingId;
            }

            id = R.id.tv_ui_cancel;
            SmartTextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.tv_ui_confirm;
            AppCompatTextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            id = R.id.tv_ui_title;
            SmartTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.v_ui_line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            // The root must be a CardView, or this cast throws ClassCastException.
            return new DialogCommonUiBinding((CardView) rootView, uiContainer, cancelText,
                    confirmText, titleText, line);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
