/*
 * Wraps the customer service layout, whose root is a ConstraintLayout holding the email-copy
 * SettingBar and its TitleBar. inflate creates user_activity_customer_service and passes it to
 * bind. bind finds the two children by id in order and either returns a complete binding or throws
 * NullPointerException naming the first child it could not find.
 */
package user.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensato.com_res.weight.layout.SettingBar;
import com.rensato.titlebar.TitleBar;
import com.rensato.user.R;

public final class CustomerServiceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SettingBar emailCopyBar;

  @NonNull
  public final TitleBar emailTitleBar;

  public CustomerServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingBar emailCopyBar, @NonNull TitleBar emailTitleBar) {
    this.rootView = rootView;
    this.emailCopyBar = emailCopyBar;
    this.emailTitleBar = emailTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is added with addView only
    // after inflation.
    View root = inflater.inflate(R.layout.user_activity_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.customer_service_email_copy;
      SettingBar emailCopyBar = ViewBindings.findChildViewById(rootView, id);
      if (emailCopyBar == null) {
        break missingId;
      }

      // If both children are absent, id still holds customer_service_email_copy, because the first
      // failed lookup breaks out before id changes.
      id = R.id.customer_service_email_title_bar;
      TitleBar emailTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (emailTitleBar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout depends on the layout's root element being one.
      return new CustomerServiceBinding((ConstraintLayout) rootView, emailCopyBar, emailTitleBar);
    }
    // Only reached through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
