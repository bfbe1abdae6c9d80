/*
 * Binds the account logout layout. bind looks up a ShapeCheckBox and a CountdownLogoutView by id
 * and stores them with the LinearLayout root. The inflate overloads create user_activity_logout
 * before calling bind. A lookup that returns null breaks out of the labeled block, and the saved
 * id is then turned into a resource name for the NullPointerException message.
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

import com.hjq.shape.view.ShapeCheckBox;
import com.rensato.com_res.weight.view.CountdownLogoutView;
import com.rensato.user.R;

public final class LogoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeCheckBox chooseCheckBox;

  @NonNull
  public final CountdownLogoutView logoutAccountView;

  public LogoutBinding(@NonNull LinearLayout rootView, @NonNull ShapeCheckBox chooseCheckBox,
      @NonNull CountdownLogoutView logoutAccountView) {
    this.rootView = rootView;
    this.chooseCheckBox = chooseCheckBox;
    this.logoutAccountView = logoutAccountView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true requires a non-null parent, because attaching is done by addView after
    // inflation.
    View root = inflater.inflate(R.layout.user_activity_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.logout_choose;
      ShapeCheckBox chooseCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (chooseCheckBox == null) {
        break missingId;
      }

      // Reached only if logout_choose was found; if this view is absent, id now names
      // user_logout_account for the error.
      id = R.id.user_logout_account;
      CountdownLogoutView logoutAccountView = ViewBindings.findChildViewById(rootView, id);
      if (logoutAccountView == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast needs the layout's root element to be a LinearLayout.
      return new LogoutBinding((LinearLayout) rootView, chooseCheckBox, logoutAccountView);
    }
    // Reached only through a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
