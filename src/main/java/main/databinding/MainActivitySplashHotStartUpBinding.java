/*
 * Binds main_activity_splash_hot_start_up, whose FrameLayout root has no children looked up by ID.
 * bind casts the root and stores it twice, so rootView and rootAlias are the same object.
 */
package main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensato.main.R;

public final class MainActivitySplashHotStartUpBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * root
   */
  @NonNull
  public final FrameLayout rootAlias;

  public MainActivitySplashHotStartUpBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootAlias) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivitySplashHotStartUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivitySplashHotStartUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity_splash_hot_start_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivitySplashHotStartUpBinding bind(@NonNull View rootView) {
    // Without this check, casting null would succeed and a binding holding null views would be
    // returned. The exception message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout view = (FrameLayout) rootView;
    return new MainActivitySplashHotStartUpBinding(view, view);
  }
}
