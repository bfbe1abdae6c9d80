/*
 * Binds the dialog_teenager_mode layout, a ScaleLinearLayout holding a title, a content text, and
 * cancel and confirm RoundTextViews. The inflate overloads inflate without attaching through the
 * inflater and then call bind, which resolves the four children in a fixed order. It looks up the
 * same four ids as TipsMsgDialogBinding, so the two classes expose the same set of fields over
 * different layout files.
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

public final class TeenagerModeDialogBinding implements ViewBinding {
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
   * Fields are assigned without checks; only bind verifies that each view exists before calling
   * this constructor.
   */
  public TeenagerModeDialogBinding(@NonNull ScaleLinearLayout rootView,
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
  public static TeenagerModeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeenagerModeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params here. Adding to it happens below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_teenager_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeenagerModeDialogBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // If tips_msg_cancel is absent the block exits at once and the error names it, even if later
      // ids are missing too.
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

      id = R.id.tips_msg_title;
      AppCompatTextView tipsMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipsMsgTitle == null) {
        break missingId;
      }

      // A root that is not a ScaleLinearLayout throws ClassCastException here, after all four
      // lookups have succeeded.
      return new TeenagerModeDialogBinding((ScaleLinearLayout) rootView, tipsMsgCancel,
          tipsMsgConfirm, tipsMsgContent, tipsMsgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
