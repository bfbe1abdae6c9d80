/*
 * Gives typed access to the user_fragment_teenager layout: a LinearLayout root that must contain a
 * RoundTextView with id teenager_btn. inflate builds the tree and bind looks up that one view,
 * then wraps the root and the button in final fields. If teenager_btn is absent, bind throws a
 * NullPointerException that carries its resource name.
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

public final class TeenagerFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundTextView teenagerBtn;

  public TeenagerFragmentBinding(@NonNull LinearLayout rootView,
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
  public static TeenagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeenagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached at this step; parent only lets the inflater build the root's
    // layout params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.user_fragment_teenager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeenagerFragmentBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.teenager_btn;
      RoundTextView teenagerBtn = ViewBindings.findChildViewById(rootView, id);
      if (teenagerBtn == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout.
      return new TeenagerFragmentBinding((LinearLayout) rootView, teenagerBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
