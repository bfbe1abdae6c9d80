/*
 * Binds the layout main_item_top_img_bottom_text: a LinearLayout root with seven required child
 * views of text, image, shape-text and layout types. inflate builds the tree and optionally
 * attaches it, then calls bind. bind resolves each child by id in a fixed order and returns one
 * holder with direct references, or throws naming the first id it could not find. Callers then
 * read the views as final fields, with no further lookups.
 */
package main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.rensato.com_res.weight.view.RoundImageView;
import com.rensato.main.R;

public final class TopImgBottomTextItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView category;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final AppCompatTextView indexStatus;

  @NonNull
  public final AppCompatImageView checkIcon;

  /**
   * Filled from R.id.top_tag_chase_dramas. As with image (top_img) and checkIcon (top_iv_check),
   * field names do not follow the ids, so match them by the lookups in bind when editing the
   * layout.
   */
  @NonNull
  public final ShapeTextView tagText;

  /**
   * The constructor stores the views as given and checks nothing, so calling it directly skips the
   * missing-view check that bind performs.
   */
  public TopImgBottomTextItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView category, @NonNull AppCompatTextView title,
      @NonNull LinearLayout checkLayout, @NonNull RoundImageView image,
      @NonNull AppCompatTextView indexStatus, @NonNull AppCompatImageView checkIcon,
      @NonNull ShapeTextView tagText) {
    this.rootView = rootView;
    this.category = category;
    this.title = title;
    this.checkLayout = checkLayout;
    this.image = image;
    this.indexStatus = indexStatus;
    this.checkIcon = checkIcon;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopImgBottomTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopImgBottomTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root's layout attributes resolve into the parent's
    // LayoutParams type; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.main_item_top_img_bottom_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopImgBottomTextItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id`, so the error names the first missing view.
    int id;
    // The seven lookups run in constructor-argument order. For example, with top_img and
    // top_iv_check both absent, id stops at R.id.top_img, and only that name is reported.
    missingId: {
      id = R.id.top_bottom_category;
      AppCompatTextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.top_bottom_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_check_layout;
      LinearLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.top_img;
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.top_index_status;
      AppCompatTextView indexStatus = ViewBindings.findChildViewById(rootView, id);
      if (indexStatus == null) {
        break missingId;
      }

      id = R.id.top_iv_check;
      AppCompatImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.top_tag_chase_dramas;
      ShapeTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException, even after all seven children were found.
      return new TopImgBottomTextItemBinding((LinearLayout) rootView, category, title, checkLayout,
          image, indexStatus, checkIcon, tagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
