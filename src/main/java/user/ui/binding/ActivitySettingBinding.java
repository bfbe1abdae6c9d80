/*
 * Binds the settings screen layout to typed fields. inflate builds user_activity_setting and hands
 * the root to bind, which looks up seven required child views by resource id. bind wraps those
 * views and the root in one object with final fields. The lookups run in a fixed order inside the
 * labeled block missingId, and the first view not found breaks out while id still holds that
 * view's id. The code after the block turns that id into its resource name and throws
 * NullPointerException, so a partly filled binding is never returned.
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

import com.rensato.com_res.weight.layout.SettingBar;
import com.rensato.com_res.weight.view.SwitchButton;
import com.rensato.titlebar.TitleBar;
import com.rensato.user.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * bind casts the inflated root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SettingBar cleanCacheBar;

  @NonNull
  public final SettingBar logoutAccountBar;

  @NonNull
  public final SwitchButton personalizedSwitch;

  @NonNull
  public final SwitchButton programmaticSwitch;

  @NonNull
  public final SettingBar teenagerModeBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final SettingBar checkUpdatesBar;

  public ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull SettingBar cleanCacheBar,
      @NonNull SettingBar logoutAccountBar, @NonNull SwitchButton personalizedSwitch,
      @NonNull SwitchButton programmaticSwitch, @NonNull SettingBar teenagerModeBar,
      @NonNull TitleBar titleBar, @NonNull SettingBar checkUpdatesBar) {
    this.rootView = rootView;
    this.cleanCacheBar = cleanCacheBar;
    this.logoutAccountBar = logoutAccountBar;
    this.personalizedSwitch = personalizedSwitch;
    this.programmaticSwitch = programmaticSwitch;
    this.teenagerModeBar = teenagerModeBar;
    this.titleBar = titleBar;
    this.checkUpdatesBar = checkUpdatesBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches with addView afterwards, so parent only supplies layout
    // params during inflation; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the failure path knows which view was absent.
    int id;
    missingId: {
      id = R.id.clean_cache;
      SettingBar cleanCacheBar = ViewBindings.findChildViewById(rootView, id);
      if (cleanCacheBar == null) {
        break missingId;
      }

      id = R.id.logout_account;
      SettingBar logoutAccountBar = ViewBindings.findChildViewById(rootView, id);
      if (logoutAccountBar == null) {
        break missingId;
      }

      id = R.id.switch_personalized_recommend;
      SwitchButton personalizedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (personalizedSwitch == null) {
        break missingId;
      }

      id = R.id.switch_programmatic_recommend;
      SwitchButton programmaticSwitch = ViewBindings.findChildViewById(rootView, id);
      if (programmaticSwitch == null) {
        break missingId;
      }

      id = R.id.teenager_mode;
      SettingBar teenagerModeBar = ViewBindings.findChildViewById(rootView, id);
      if (teenagerModeBar == null) {
        break missingId;
      }

      // If only title_bar is absent, the five lookups above have succeeded, id equals
      // R.id.title_bar when the break fires, and the exception names title_bar.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.version_check_updates;
      SettingBar checkUpdatesBar = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdatesBar == null) {
        break missingId;
      }

      // Reached only when all seven lookups found their views; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, cleanCacheBar, logoutAccountBar,
          personalizedSwitch, programmaticSwitch, teenagerModeBar, titleBar, checkUpdatesBar);
    }
    // getResourceName turns the numeric id into its package:type/entry form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
