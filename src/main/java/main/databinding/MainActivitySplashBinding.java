/*
 * Binds main_activity_splash, a FrameLayout root holding three included sub-layouts. bind finds
 * each include's root view by ID and wraps it in that layout's own binding class, so callers reach
 * the inner views through fullScreenLayout, halfScreenLayout and logoLayout. inflate creates the
 * layout and forwards to bind. A missing include raises a NullPointerException naming its ID.
 */
package main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensato.main.R;

import app.status2.MainSplashLogoBinding;

/**
 * 启动页
 */
public final class MainActivitySplashBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * These fields are nested bindings rather than views, so each sub-layout's children are reached
   * one level down, through the binding.
   */
  @NonNull
  public final FullScreenSplashBinding fullScreenLayout;

  @NonNull
  public final HalfScreenSplashBinding halfScreenLayout;

  @NonNull
  public final MainSplashLogoBinding logoLayout;

  public MainActivitySplashBinding(@NonNull FrameLayout rootView,
      @NonNull FullScreenSplashBinding fullScreenLayout,
      @NonNull HalfScreenSplashBinding halfScreenLayout,
      @NonNull MainSplashLogoBinding logoLayout) {
    this.rootView = rootView;
    this.fullScreenLayout = fullScreenLayout;
    this.halfScreenLayout = halfScreenLayout;
    this.logoLayout = logoLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.splash_full_screen_layout;
      // Fetched as a plain View because only the include's root is needed here; the nested binding
      // resolves that root's children.
      View fullScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the next lookup. Any
      // exception it raises propagates as it is, not through the missing-ID path below.
      FullScreenSplashBinding binding_fullScreenLayout = FullScreenSplashBinding.bind(fullScreenLayout);

      id = R.id.splash_half_screen_layout;
      View halfScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (halfScreenLayout == null) {
        break missingId;
      }
      HalfScreenSplashBinding binding_halfScreenLayout = HalfScreenSplashBinding.bind(halfScreenLayout);

      id = R.id.splash_logo_layout;
      View logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }
      MainSplashLogoBinding binding_logoLayout = MainSplashLogoBinding.bind(logoLayout);

      // Only the outer root is cast; the three nested bindings are passed whole.
      return new MainActivitySplashBinding((FrameLayout) rootView, binding_fullScreenLayout,
          binding_halfScreenLayout, binding_logoLayout);
    }
    // id holds whichever of the three include lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
