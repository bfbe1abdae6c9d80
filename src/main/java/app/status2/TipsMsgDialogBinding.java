/*
 * Binds the dialog_tips_msg layout to final fields: a ScaleLinearLayout holding a title, a content
 * text, and cancel and confirm RoundTextViews. Both inflate methods route through bind, and bind
 * accepts a view only when all four ids resolve within it. Its ids and field types match
 * TeenagerModeDialogBinding, so the two classes differ only in the layout they inflate.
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

public final class TipsMsgDialogBinding implements ViewBinding {
  @NonNull
  public final ScaleLinearLayout rootView;

  @NonNull
  public final RoundTextView tipsMsgCancel;

  @NonNull
  public final RoundTextView tipsMsgConfirm;

  @NonNull
  public final AppCompatTextView tipsMsgContent;

  @NonNull
  public final AppCompatTextView tipsMsgTitle;

  /**
   * No check is done here. Values that come from bind are known to be non-null, while direct
   * callers must supply each view themselves.
   */
  public TipsMsgDialogBinding(@NonNull ScaleLinearLayout rootView,
      @NonNull RoundTextView tipsMsgCancel, @NonNull RoundTextView tipsMsgConfirm,
      @NonNull AppCompatTextView tipsMsgContent, @NonNull AppCompatTextView tipsMsgTitle) {
    this.rootView = rootView;
    this.tipsMsgCancel = tipsMsgCancel;
    this.tipsMsgConfirm = tipsMsgConfirm;
    this.tipsMsgContent = tipsMsgContent;
    this.tipsMsgTitle = tipsMsgTitle;
  }

  @Override
  @NonNull
  public ScaleLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsMsgDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the root's layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipsMsgDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_tips_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipsMsgDialogBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.tips_msg_cancel;
      RoundTextView tipsMsgCancel = ViewBindings.findChildViewById(rootView, id);
      if (tipsMsgCancel == null) {
        break missingId;
      }

      id = R.id.tips_msg_confirm;
      RoundTextView tipsMsgConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tipsMsgConfirm == null) {
        break missingId;
      }

      id = R.id.tips_msg_content;
      AppCompatTextView tipsMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tipsMsgContent == null) {
        break missingId;
      }

      // This last lookup runs only after the other three succeed; if tips_msg_title is missing,
      // the error names tips_msg_title.
      id = R.id.tips_msg_title;
      AppCompatTextView tipsMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipsMsgTitle == null) {
        break missingId;
      }

      return new TipsMsgDialogBinding((ScaleLinearLayout) rootView, tipsMsgCancel, tipsMsgConfirm,
          tipsMsgContent, tipsMsgTitle);
    }
    // getResourceName gives the full resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
