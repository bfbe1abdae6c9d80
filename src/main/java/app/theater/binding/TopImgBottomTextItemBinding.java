/*
 * Holds typed references to a list item layout with a LinearLayout root and six required children:
 * an image, two text views and three tag views. inflate creates the tree detached or attached,
 * then passes the root to bind. bind resolves the children in ID-name order, and any missing one
 * stops it with the resource name of that ID. Instances are immutable.
 */
package app.theater.binding;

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
import com.rensato.com_res.weight.view.RoundTextView;
import com.rensato.theater.R;

public final class TopImgBottomTextItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView category;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final RoundTextView rankingTag;

  @NonNull
  public final AppCompatImageView topImage;

  @NonNull
  public final ShapeTextView indexStatus;

  @NonNull
  public final ShapeTextView chaseDramasTag;

  /**
   * Stores the references without checks; bind is the path that ensures all six are non-null and
   * come from one root.
   */
  public TopImgBottomTextItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView category, @NonNull AppCompatTextView title,
      @NonNull RoundTextView rankingTag, @NonNull AppCompatImageView topImage,
      @NonNull ShapeTextView indexStatus, @NonNull ShapeTextView chaseDramasTag) {
    this.rootView = rootView;
    this.category = category;
    this.title = title;
    this.rankingTag = rankingTag;
    this.topImage = topImage;
    this.indexStatus = indexStatus;
    this.chaseDramasTag = chaseDramasTag;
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
    // Passing false keeps the return value the item's own root and still gives it layout params
    // typed for parent; attaching, if asked, happens below.
    View root = inflater.inflate(R.layout.theater_item_top_img_bottom_text, parent, false);
    // A null parent with attachToParent true throws a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopImgBottomTextItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // IDs are tried from item_bottom_category to item_top_tag_chase_dramas. With both title and
      // topImage missing, the exception names item_bottom_title, because it comes first.
      id = R.id.item_bottom_category;
      AppCompatTextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.item_bottom_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This ID is shared with LeftImgRightTextItemBinding; the lookup covers only this root's
      // descendants, so the match always comes from this layout.
      id = R.id.item_left_top_ranking_tag;
      RoundTextView rankingTag = ViewBindings.findChildViewById(rootView, id);
      if (rankingTag == null) {
        break missingId;
      }

      id = R.id.item_top_img;
      AppCompatImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.item_top_index_status;
      ShapeTextView indexStatus = ViewBindings.findChildViewById(rootView, id);
      if (indexStatus == null) {
        break missingId;
      }

      id = R.id.item_top_tag_chase_dramas;
      ShapeTextView chaseDramasTag = ViewBindings.findChildViewById(rootView, id);
      if (chaseDramasTag == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new TopImgBottomTextItemBinding((LinearLayout) rootView, category, title, rankingTag,
          topImage, indexStatus, chaseDramasTag);
    }
    // id holds the ID that failed, e.g. R.id.item_top_index_status, which getResourceName expands
    // to its package:id/item_top_index_status form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
