/*
 * Holds typed references to the views of the theater_banner_image layout: a RelativeLayout root
 * holding an image, a label and a title. inflate builds the layout and passes it to bind, which
 * looks up each required child by ID and either returns a binding or throws, naming the first
 * child it could not find. getRoot returns the root so it can serve as the item's view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.rensato.theater.R;

public final class BannerItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ShapeTextView bannerLabel;

  @NonNull
  public final TextView bannerTitle;

  public BannerItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bannerImage,
      @NonNull ShapeTextView bannerLabel, @NonNull TextView bannerTitle) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.bannerLabel = bannerLabel;
    this.bannerTitle = bannerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the view is added, when asked, by addView just below; this
    // works only when a parent is given.
    View root = inflater.inflate(R.layout.theater_banner_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of the block leaves id set
    // to the missing view for the error below.
    missingId: {
      id = R.id.banner_image;
      // ViewBindings.findChildViewById searches only below the root, so the root's own ID is never
      // matched.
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

      // The root is cast to RelativeLayout, so bind must receive the root of this layout.
      return new BannerItemBinding((RelativeLayout) rootView, bannerImage, bannerLabel,
          bannerTitle);
    }
    // Turns the numeric ID into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
