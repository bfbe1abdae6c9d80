/*
 * Binds the item_season_episode layout, whose ScaleRelativeLayout root holds an index label, a
 * Lottie play-status animation and an unlocked-status image. Both inflate overloads end in bind,
 * which checks the three children in order and throws an exception naming the first missing id.
 * The root is exposed twice, as rootView and as layout, and both fields refer to the same view
 * object.
 */
package app.status2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.rensato.com_res.R;
import com.rensato.com_res.weight.layout.ScaleRelativeLayout;
import com.rensato.com_res.weight.view.RoundTextView;

public final class SeasonEpisodeItemBinding implements ViewBinding {
  @NonNull
  public final ScaleRelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself into this field instead of looking up a
   * child.
   */
  @NonNull
  public final ScaleRelativeLayout layout;

  @NonNull
  public final RoundTextView index;

  @NonNull
  public final LottieAnimationView playStatus;

  @NonNull
  public final AppCompatImageView unlockedStatus;

  public SeasonEpisodeItemBinding(@NonNull ScaleRelativeLayout rootView,
      @NonNull ScaleRelativeLayout layout, @NonNull RoundTextView index,
      @NonNull LottieAnimationView playStatus, @NonNull AppCompatImageView unlockedStatus) {
    this.rootView = rootView;
    this.layout = layout;
    this.index = index;
    this.playStatus = playStatus;
    this.unlockedStatus = unlockedStatus;
  }

  @Override
  @NonNull
  public ScaleRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeasonEpisodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeasonEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches through the inflater. When attachToParent is true the root is added
    // by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_season_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeasonEpisodeItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // This cast happens before any lookup, so a root that is not a ScaleRelativeLayout throws
      // ClassCastException even when every child is present.
      ScaleRelativeLayout layout = (ScaleRelativeLayout) rootView;

      id = R.id.item_index;
      RoundTextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.item_play_status;
      LottieAnimationView playStatus = ViewBindings.findChildViewById(rootView, id);
      if (playStatus == null) {
        break missingId;
      }

      id = R.id.item_unlocked_status;
      AppCompatImageView unlockedStatus = ViewBindings.findChildViewById(rootView, id);
      if (unlockedStatus == null) {
        break missingId;
      }

      return new SeasonEpisodeItemBinding((ScaleRelativeLayout) rootView, layout, index, playStatus,
          unlockedStatus);
    }
    // Reached only through a break; id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
