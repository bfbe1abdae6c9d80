/*
 * Wraps the full-screen splash layout, whose inflated root is itself the only bound view, so
 * rootView and contentRoot refer to the same FrameLayout. The inflate overloads build the view
 * tree and pass it to bind, which casts and wraps it.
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

public final class FullScreenSplashBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentRoot;

  public FullScreenSplashBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentRoot) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach left false lets the root's layout attributes become LayoutParams
    // of the parent's type; attaching is done separately below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.main_splash_full_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenSplashBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here; the root itself must be a FrameLayout or this cast throws
    // ClassCastException.
    FrameLayout contentRoot = (FrameLayout) rootView;

    return new FullScreenSplashBinding((FrameLayout) rootView, contentRoot);
  }
}
