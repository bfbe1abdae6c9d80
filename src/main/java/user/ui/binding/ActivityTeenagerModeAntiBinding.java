/*
 * Gives typed access to the teenager-mode screen layout. bind resolves the two RoundTextView
 * buttons and the title bar by id and returns them together with the LinearLayout root. The
 * inflate overloads first create user_activity_teenager_mode_anti and then call bind. A child that
 * cannot be found ends the labeled block early and becomes a NullPointerException naming that
 * child's resource; otherwise every field of the binding is non-null.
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
import com.rensato.titlebar.TitleBar;
import com.rensato.user.R;

public final class ActivityTeenagerModeAntiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundTextView antiExitButton;

  @NonNull
  public final RoundTextView antiUsageButton;

  @NonNull
  public final TitleBar titleBar;

  public ActivityTeenagerModeAntiBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView antiExitButton, @NonNull RoundTextView antiUsageButton,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.antiExitButton = antiExitButton;
    this.antiUsageButton = antiUsageButton;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeenagerModeAntiBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root view comes back detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeenagerModeAntiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment happens through addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_teenager_mode_anti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeenagerModeAntiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported when several views are absent: the earliest one
      // wins.
      id = R.id.btn_anti_exit;
      RoundTextView antiExitButton = ViewBindings.findChildViewById(rootView, id);
      if (antiExitButton == null) {
        break missingId;
      }

      id = R.id.btn_anti_usage;
      RoundTextView antiUsageButton = ViewBindings.findChildViewById(rootView, id);
      if (antiUsageButton == null) {
        break missingId;
      }

      // Checked last; if only this view is absent, both buttons were found and the exception names
      // title_bar.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityTeenagerModeAntiBinding((LinearLayout) rootView, antiExitButton,
          antiUsageButton, titleBar);
    }
    // Runs only after a break; the successful path has already returned inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
