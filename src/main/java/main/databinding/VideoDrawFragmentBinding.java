/*
 * Binds the video draw fragment layout: a FrameLayout root with one required FrameLayout child,
 * draw_container. inflate builds the tree and passes it to bind. bind returns both views, or
 * throws with that resource's name if the child is absent.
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

public final class VideoDrawFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout drawContainer;

  /**
   * The constructor stores the views as given without checks, so only bind guarantees that
   * drawContainer really came from the layout.
   */
  public VideoDrawFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout drawContainer) {
    this.rootView = rootView;
    this.drawContainer = drawContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDrawFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDrawFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the root's layout attributes become parent-typed LayoutParams; with
    // attachToParent true, parent must be non-null because addView is then called.
    View root = inflater.inflate(R.layout.main_fragment_video_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDrawFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id`, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.draw_container;
      FrameLayout drawContainer = ViewBindings.findChildViewById(rootView, id);
      if (drawContainer == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a FrameLayout throws
      // ClassCastException here.
      return new VideoDrawFragmentBinding((FrameLayout) rootView, drawContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
