/*
 * Wraps the splash logo layout, whose only bound view is its RelativeLayout root. The inflate
 * overloads create the layout and pass the root to bind, which does no child lookups: it only
 * checks for null and casts.
 */
package app.status2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensato.com_res.R;

public final class MainSplashLogoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public MainSplashLogoBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSplashLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSplashLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_splash_logo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSplashLogoBinding bind(@NonNull View rootView) {
    // With no children to find, this null check is the only guard in bind; a root that is not a
    // RelativeLayout fails with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MainSplashLogoBinding((RelativeLayout) rootView);
  }
}
