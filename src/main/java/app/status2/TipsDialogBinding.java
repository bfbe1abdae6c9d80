/*
 * Binds the dialog_tips layout, a CardView root holding an icon image and a message text. Both
 * inflate overloads pass the inflated root to bind, which finds the two children in order and
 * throws a NullPointerException naming the first id it cannot find.
 */
package app.status2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensato.com_res.R;

public final class TipsDialogBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView tipsIcon;

  @NonNull
  public final AppCompatTextView tipsMessage;

  public TipsDialogBinding(@NonNull CardView rootView, @NonNull AppCompatImageView tipsIcon,
      @NonNull AppCompatTextView tipsMessage) {
    this.rootView = rootView;
    this.tipsIcon = tipsIcon;
    this.tipsMessage = tipsMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself. When attachToParent
    // is true, the root is attached to a non-null parent by hand.
    View root = inflater.inflate(R.layout.dialog_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipsDialogBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.iv_tips_icon;
      AppCompatImageView tipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipsIcon == null) {
        break missingId;
      }

      id = R.id.tv_tips_message;
      AppCompatTextView tipsMessage = ViewBindings.findChildViewById(rootView, id);
      if (tipsMessage == null) {
        break missingId;
      }

      // The root is cast to CardView, so a layout whose root has another type fails here with
      // ClassCastException.
      return new TipsDialogBinding((CardView) rootView, tipsIcon, tipsMessage);
    }
    // id still holds the value set just before the failed lookup, for example tv_tips_message when
    // only the icon was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
