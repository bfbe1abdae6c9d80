/*
 * Gives typed access to the user_activity_teenager_mode_pw layout: a LinearLayout root that holds
 * one CodeEditText with id ta_code. inflate creates the tree, adds it to parent if asked, and then
 * bind finds ta_code and stores it with the root. A missing ta_code ends in a NullPointerException
 * that carries its resource name.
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

import com.rensato.com_res.weight.view.CodeEditText;
import com.rensato.user.R;

public final class TeenagerModePwBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CodeEditText taCode;

  public TeenagerModePwBinding(@NonNull LinearLayout rootView, @NonNull CodeEditText taCode) {
    this.rootView = rootView;
    this.taCode = taCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeenagerModePwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeenagerModePwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, and the explicit addView below
    // does it instead. A true attachToParent requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.user_activity_teenager_mode_pw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeenagerModePwBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.ta_code;
      CodeEditText taCode = ViewBindings.findChildViewById(rootView, id);
      if (taCode == null) {
        break missingId;
      }

      // Only reached when ta_code was found; the cast fails with a ClassCastException for a root
      // that is not a LinearLayout.
      return new TeenagerModePwBinding((LinearLayout) rootView, taCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
