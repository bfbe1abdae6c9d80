/*
 * Holds typed references to the nine views of the theater_activity_drama_detail layout, with a
 * FrameLayout as root. inflate builds the layout and hands it to bind, which checks eight required
 * children in a fixed order and fails on the first one it cannot find. The exception names that
 * child's resource ID, so a layout change that drops or renames one of these views shows up when
 * binding, not when the field is later used. getRoot gives the FrameLayout for use as the
 * activity's content view.
 */
package app.theater.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.rensato.com_res.weight.layout.DramaBottomView;
import com.rensato.theater.R;
import com.rensato.titlebar.TitleBar;

public final class DramaDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as plain View, so any kind of view with this ID is accepted.
   */
  @NonNull
  public final View blockView;

  @NonNull
  public final DramaBottomView bottomContainer;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final AppCompatImageView iconMoreArrow;

  @NonNull
  public final AppCompatImageView iconPlay;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView unlockEpisodes;

  @NonNull
  public final ShapeRelativeLayout unlockEpisodesRl;

  public DramaDetailBinding(@NonNull FrameLayout rootView, @NonNull View blockView,
      @NonNull DramaBottomView bottomContainer, @NonNull FrameLayout flContainer,
      @NonNull AppCompatImageView iconMoreArrow, @NonNull AppCompatImageView iconPlay,
      @NonNull TitleBar titleBar, @NonNull AppCompatTextView unlockEpisodes,
      @NonNull ShapeRelativeLayout unlockEpisodesRl) {
    this.rootView = rootView;
    this.blockView = blockView;
    this.bottomContainer = bottomContainer;
    this.flContainer = flContainer;
    this.iconMoreArrow = iconMoreArrow;
    this.iconPlay = iconPlay;
    this.titleBar = titleBar;
    this.unlockEpisodes = unlockEpisodes;
    this.unlockEpisodesRl = unlockEpisodesRl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DramaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DramaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view itself when attachToParent is true, which needs a
    // parent.
    View root = inflater.inflate(R.layout.theater_activity_drama_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DramaDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each first stores its ID in id, so the error always names the
    // earliest missing view; if both the title bar and the unlock text were missing, the title bar
    // would be reported.
    missingId: {
      id = R.id.blockView;
      // findChildViewById searches only below the root, so the root's own ID is not a match.
      View blockView = ViewBindings.findChildViewById(rootView, id);
      if (blockView == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      // Assigning to a specific type casts the found view, so a view of the wrong type under this
      // ID throws ClassCastException instead of breaking out.
      DramaBottomView bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.icon_more_arrow;
      AppCompatImageView iconMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconMoreArrow == null) {
        break missingId;
      }

      id = R.id.icon_play;
      AppCompatImageView iconPlay = ViewBindings.findChildViewById(rootView, id);
      if (iconPlay == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.unlock_episodes;
      AppCompatTextView unlockEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (unlockEpisodes == null) {
        break missingId;
      }

      id = R.id.unlock_episodes_rl;
      ShapeRelativeLayout unlockEpisodesRl = ViewBindings.findChildViewById(rootView, id);
      if (unlockEpisodesRl == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind must be given the root of this layout.
      return new DramaDetailBinding((FrameLayout) rootView, blockView, bottomContainer,
          flContainer, iconMoreArrow, iconPlay, titleBar, unlockEpisodes, unlockEpisodesRl);
    }
    // Converts the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
