/*
 * Binds the half-screen splash layout: a LinearLayout root holding a FrameLayout container and a
 * logo image. inflate builds the tree from the layout resource and optionally attaches it. bind
 * then finds both children by id and returns them together in one object, failing at once if
 * either is absent.
 */
package main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensato.main.R;

public final class HalfScreenSplashBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView logo;

  public HalfScreenSplashBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull AppCompatImageView logo) {
    this.rootView = rootView;
    this.container = container;
    this.logo = logo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HalfScreenSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HalfScreenSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root's layout attributes resolve against its LayoutParams type;
    // with attachToParent true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.main_splash_half_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HalfScreenSplashBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id`, so the error names the first missing view.
    int id;
    // Falling off the end of this labeled block never happens, because success returns inside it;
    // every break goes to the error path with id still holding the lookup that failed.
    missingId: {
      id = R.id.half_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.half_logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new HalfScreenSplashBinding((LinearLayout) rootView, container, logo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
