/*
 * Binds the ad item layout's views to typed final fields, so a caller looks each one up only once.
 * Both inflate overloads end in bind. bind finds five required children below the root by ID, in a
 * fixed order, and builds the holder. The first missing child stops binding with an exception that
 * names its resource. getRoot returns the layout's top RelativeLayout.
 */
package app.theater.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.rensato.com_res.union.SingleImageSingleTextBanner;
import com.rensato.theater.R;

public final class AdItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout bannerBottom;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ShapeTextView bannerLabel;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final SingleImageSingleTextBanner container;

  public AdItemBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout bannerBottom,
      @NonNull ImageView bannerImage, @NonNull ShapeTextView bannerLabel,
      @NonNull TextView bannerTitle, @NonNull SingleImageSingleTextBanner container) {
    this.rootView = rootView;
    this.bannerBottom = bannerBottom;
    this.bannerImage = bannerImage;
    this.bannerLabel = bannerLabel;
    this.bannerTitle = bannerTitle;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from XML are not turned into layout params until
   * some container adds the view.
   */
  @NonNull
  public static AdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of the right type for the
    // root. Passing false keeps the return value the inflated view rather than the parent, so bind
    // always gets the layout's own root.
    View root = inflater.inflate(R.layout.theater_item_ad, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.banner_bottom;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches.
      ConstraintLayout bannerBottom = ViewBindings.findChildViewById(rootView, id);
      if (bannerBottom == null) {
        break missingId;
      }

      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.banner_label;
      ShapeTextView bannerLabel = ViewBindings.findChildViewById(rootView, id);
      if (bannerLabel == null) {
        break missingId;
      }

      id = R.id.banner_title;
      TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.container;
      SingleImageSingleTextBanner container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a RelativeLayout; any other type throws
      // ClassCastException here, after all children were found.
      return new AdItemBinding((RelativeLayout) rootView, bannerBottom, bannerImage, bannerLabel,
          bannerTitle, container);
    }
    // id still holds the ID whose lookup failed. For example, if banner_image is absent the block
    // exits with id = R.id.banner_image, and getResourceName turns it into a
    // package:id/banner_image string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
