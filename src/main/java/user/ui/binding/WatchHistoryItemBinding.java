/*
 * Gives typed access to the user_item_w_h layout, whose root is a RelativeLayout rather than the
 * LinearLayout used by the other bindings shown. The layout holds six views: two RoundTextViews,
 * three AppCompatTextViews and one AppCompatImageView. bind looks them up in the order
 * w_h_favorites_status, w_h_index, w_h_iv_rounded, w_h_play, w_h_tag, w_h_title. Each inflate call
 * builds a new tree, so each call yields its own binding over its own views, and bind can also
 * wrap a tree that is already inflated.
 */
package user.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensato.com_res.weight.view.RoundTextView;
import com.rensato.user.R;

public final class WatchHistoryItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundTextView wHFavoritesStatus;

  @NonNull
  public final AppCompatTextView wHIndex;

  @NonNull
  public final AppCompatImageView wHIvRounded;

  @NonNull
  public final RoundTextView wHPlay;

  @NonNull
  public final AppCompatTextView wHTag;

  @NonNull
  public final AppCompatTextView wHTitle;

  public WatchHistoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView wHFavoritesStatus, @NonNull AppCompatTextView wHIndex,
      @NonNull AppCompatImageView wHIvRounded, @NonNull RoundTextView wHPlay,
      @NonNull AppCompatTextView wHTag, @NonNull AppCompatTextView wHTitle) {
    this.rootView = rootView;
    this.wHFavoritesStatus = wHFavoritesStatus;
    this.wHIndex = wHIndex;
    this.wHIvRounded = wHIvRounded;
    this.wHPlay = wHPlay;
    this.wHTag = wHTag;
    this.wHTitle = wHTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater; a non-null parent only supplies layout params.
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.user_item_w_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child throws after the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static WatchHistoryItemBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // For example, if w_h_favorites_status, w_h_index and w_h_iv_rounded are found but w_h_play
      // is not, id is left at R.id.w_h_play, w_h_tag and w_h_title are skipped, and the message
      // names w_h_play.
      id = R.id.w_h_favorites_status;
      RoundTextView wHFavoritesStatus = ViewBindings.findChildViewById(rootView, id);
      if (wHFavoritesStatus == null) {
        break missingId;
      }

      id = R.id.w_h_index;
      AppCompatTextView wHIndex = ViewBindings.findChildViewById(rootView, id);
      if (wHIndex == null) {
        break missingId;
      }

      id = R.id.w_h_iv_rounded;
      AppCompatImageView wHIvRounded = ViewBindings.findChildViewById(rootView, id);
      if (wHIvRounded == null) {
        break missingId;
      }

      id = R.id.w_h_play;
      RoundTextView wHPlay = ViewBindings.findChildViewById(rootView, id);
      if (wHPlay == null) {
        break missingId;
      }

      id = R.id.w_h_tag;
      AppCompatTextView wHTag = ViewBindings.findChildViewById(rootView, id);
      if (wHTag == null) {
        break missingId;
      }

      id = R.id.w_h_title;
      AppCompatTextView wHTitle = ViewBindings.findChildViewById(rootView, id);
      if (wHTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the cast throws a ClassCastException if
      // the root is not a RelativeLayout.
      return new WatchHistoryItemBinding((RelativeLayout) rootView, wHFavoritesStatus, wHIndex,
          wHIvRounded, wHPlay, wHTag, wHTitle);
    }
    // The id kept from the failed lookup becomes its full resource name, so the message says which
    // of the six views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
