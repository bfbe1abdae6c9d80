/*
 * Gives typed access to the user_activity_teenager_mode_tips layout: a LinearLayout root with one
 * RoundTextView under the id teenager_btn. TeenagerFragmentBinding looks up the same id. bind
 * searches whatever root it is given, so either class accepts any tree with a LinearLayout root
 * and a RoundTextView under that id.
 */
package user.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensato.com_res.weight.view.RoundTextView;
import com.rensato.user.R;

public final class TeenagerTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundTextView teenagerBtn;

  public TeenagerTipsBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView teenagerBtn) {
    this.rootView = rootView;
    this.teenagerBtn = teenagerBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeenagerTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeenagerTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_teenager_mode_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeenagerTipsBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.teenager_btn;
      RoundTextView teenagerBtn = ViewBindings.findChildViewById(rootView, id);
      if (teenagerBtn == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout.
      return new TeenagerTipsBinding((LinearLayout) rootView, teenagerBtn);
    }
    // The name is resolved from the id left by the failed lookup, which here can only be
    // teenager_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
