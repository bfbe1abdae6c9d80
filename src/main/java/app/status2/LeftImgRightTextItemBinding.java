/*
 * Binds the item_left_img_right_text layout to eleven final fields. Its ConstraintLayout root
 * holds a left image with a total label and a video icon, next to a column of right-side text
 * views. Both inflate overloads inflate without attaching through the inflater and then pass the
 * root to bind, which can also be called on its own for a view inflated elsewhere. bind checks the
 * ten children in a fixed order and constructs the binding only after all of them are found, so it
 * never returns a partly bound object.
 */
package app.status2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensato.com_res.R;

public final class LeftImgRightTextItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView leftImage;

  @NonNull
  public final AppCompatTextView leftTotal;

  @NonNull
  public final AppCompatImageView leftVideoIcon;

  @NonNull
  public final AppCompatTextView rightCategory;

  @NonNull
  public final AppCompatTextView rightChaseDramas;

  @NonNull
  public final AppCompatTextView rightDesc;

  @NonNull
  public final AppCompatTextView rightDramaPlay;

  @NonNull
  public final AppCompatTextView rightTagChaseDramas;

  @NonNull
  public final LinearLayout rightTextLayout;

  @NonNull
  public final AppCompatTextView rightTitle;

  /**
   * Stores the views as given, without checking them; bind is the path that ensures each one is
   * non-null and was found under the same root.
   */
  public LeftImgRightTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView leftImage, @NonNull AppCompatTextView leftTotal,
      @NonNull AppCompatImageView leftVideoIcon, @NonNull AppCompatTextView rightCategory,
      @NonNull AppCompatTextView rightChaseDramas, @NonNull AppCompatTextView rightDesc,
      @NonNull AppCompatTextView rightDramaPlay, @NonNull AppCompatTextView rightTagChaseDramas,
      @NonNull LinearLayout rightTextLayout, @NonNull AppCompatTextView rightTitle) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.leftTotal = leftTotal;
    this.leftVideoIcon = leftVideoIcon;
    this.rightCategory = rightCategory;
    this.rightChaseDramas = rightChaseDramas;
    this.rightDesc = rightDesc;
    this.rightDramaPlay = rightDramaPlay;
    this.rightTagChaseDramas = rightTagChaseDramas;
    this.rightTextLayout = rightTextLayout;
    this.rightTitle = rightTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftImgRightTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes are dropped until a container assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftImgRightTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the item root itself. Attaching is done
    // by hand below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_left_img_right_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftImgRightTextItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run in this order and id is updated before each one, so when several children are
      // absent the error names the first of them, for example item_left_img before
      // item_right_title.
      id = R.id.item_left_img;
      AppCompatImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.item_left_total;
      AppCompatTextView leftTotal = ViewBindings.findChildViewById(rootView, id);
      if (leftTotal == null) {
        break missingId;
      }

      id = R.id.item_left_video_icon;
      AppCompatImageView leftVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftVideoIcon == null) {
        break missingId;
      }

      id = R.id.item_right_category;
      AppCompatTextView rightCategory = ViewBindings.findChildViewById(rootView, id);
      if (rightCategory == null) {
        break missingId;
      }

      id = R.id.item_right_chase_dramas;
      AppCompatTextView rightChaseDramas = ViewBindings.findChildViewById(rootView, id);
      if (rightChaseDramas == null) {
        break missingId;
      }

      id = R.id.item_right_desc;
      AppCompatTextView rightDesc = ViewBindings.findChildViewById(rootView, id);
      if (rightDesc == null) {
        break missingId;
      }

      id = R.id.item_right_drama_play;
      AppCompatTextView rightDramaPlay = ViewBindings.findChildViewById(rootView, id);
      if (rightDramaPlay == null) {
        break missingId;
      }

      id = R.id.item_right_tag_chase_dramas;
      AppCompatTextView rightTagChaseDramas = ViewBindings.findChildViewById(rootView, id);
      if (rightTagChaseDramas == null) {
        break missingId;
      }

      // rightTextLayout is a LinearLayout container, unlike the text and image views around it, so
      // a view with this id of another type fails with ClassCastException at this assignment.
      id = R.id.item_right_text_layout;
      LinearLayout rightTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightTextLayout == null) {
        break missingId;
      }

      id = R.id.item_right_title;
      AppCompatTextView rightTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view with a different root type throws
      // ClassCastException, but only after all ten lookups succeed.
      return new LeftImgRightTextItemBinding((ConstraintLayout) rootView, leftImage, leftTotal,
          leftVideoIcon, rightCategory, rightChaseDramas, rightDesc, rightDramaPlay,
          rightTagChaseDramas, rightTextLayout, rightTitle);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
