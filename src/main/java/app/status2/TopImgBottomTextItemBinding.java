/*
 * Binds the item_top_img_bottom_text layout to final fields: a ConstraintLayout root with an
 * image, an index label, a title, a category text and a ShapeTextView tag. Callers use inflate to
 * create and bind in one step, or bind for an existing view, and each inflate call ends in bind.
 * bind resolves the five children in a fixed order and builds the object only when all are found,
 * so no field is null in a binding it returns.
 */
package app.status2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.rensato.com_res.R;

public final class TopImgBottomTextItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView topBottomCategory;

  @NonNull
  public final AppCompatTextView topBottomTitle;

  @NonNull
  public final AppCompatImageView topImg;

  @NonNull
  public final AppCompatTextView topIndex;

  @NonNull
  public final ShapeTextView topTagChaseDramas;

  /**
   * Stores the given views unchecked; the non-null guarantee comes from bind.
   */
  public TopImgBottomTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView topBottomCategory, @NonNull AppCompatTextView topBottomTitle,
      @NonNull AppCompatImageView topImg, @NonNull AppCompatTextView topIndex,
      @NonNull ShapeTextView topTagChaseDramas) {
    this.rootView = rootView;
    this.topBottomCategory = topBottomCategory;
    this.topBottomTitle = topBottomTitle;
    this.topImg = topImg;
    this.topIndex = topIndex;
    this.topTagChaseDramas = topTagChaseDramas;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopImgBottomTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopImgBottomTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment is done by hand below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_top_img_bottom_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopImgBottomTextItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // id is set before each lookup so that on failure it names the child just searched, for
      // example top_img when the category and title were found.
      id = R.id.top_bottom_category;
      AppCompatTextView topBottomCategory = ViewBindings.findChildViewById(rootView, id);
      if (topBottomCategory == null) {
        break missingId;
      }

      id = R.id.top_bottom_title;
      AppCompatTextView topBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (topBottomTitle == null) {
        break missingId;
      }

      id = R.id.top_img;
      AppCompatImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.top_index;
      AppCompatTextView topIndex = ViewBindings.findChildViewById(rootView, id);
      if (topIndex == null) {
        break missingId;
      }

      id = R.id.top_tag_chase_dramas;
      // The tag is a ShapeTextView rather than an AppCompatTextView, so a view with this id of
      // another text type fails at this assignment.
      ShapeTextView topTagChaseDramas = ViewBindings.findChildViewById(rootView, id);
      if (topTagChaseDramas == null) {
        break missingId;
      }

      // This cast enforces the root type; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new TopImgBottomTextItemBinding((ConstraintLayout) rootView, topBottomCategory,
          topBottomTitle, topImg, topIndex, topTagChaseDramas);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
