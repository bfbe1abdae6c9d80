/*
 * Holds typed references to the thirteen required child views of one list item layout, plus its
 * RelativeLayout root. inflate builds the view tree and bind resolves every child by ID before
 * anything is stored. bind either returns a fully populated holder or throws on the first ID it
 * cannot find. So code that receives an instance can use every field without null checks. Fields
 * never change after construction.
 */
package app.theater.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.rensato.com_res.weight.view.DrawableTextView;
import com.rensato.com_res.weight.view.RoundTextView;
import com.rensato.theater.R;

public final class LeftImgRightTextItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeTextView chasesAgain;

  @NonNull
  public final AppCompatImageView leftImage;

  @NonNull
  public final RoundTextView leftRankingTag;

  @NonNull
  public final AppCompatTextView leftTotal;

  @NonNull
  public final AppCompatTextView rightCategory;

  @NonNull
  public final ShapeTextView rightChaseDramas;

  @NonNull
  public final RoundTextView rightChaseDramasNum;

  @NonNull
  public final AppCompatTextView rightDesc;

  @NonNull
  public final LinearLayout rightDramaButtonLayout;

  @NonNull
  public final ShapeTextView rightDramaPlay;

  @NonNull
  public final DrawableTextView rightSearchNum;

  @NonNull
  public final RelativeLayout rightTextLayout;

  @NonNull
  public final AppCompatTextView rightTitle;

  /**
   * Only stores the references and checks nothing, so a direct caller must supply non-null views
   * from the same inflated layout; bind is the path that guarantees this.
   */
  public LeftImgRightTextItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeTextView chasesAgain, @NonNull AppCompatImageView leftImage,
      @NonNull RoundTextView leftRankingTag, @NonNull AppCompatTextView leftTotal,
      @NonNull AppCompatTextView rightCategory, @NonNull ShapeTextView rightChaseDramas,
      @NonNull RoundTextView rightChaseDramasNum, @NonNull AppCompatTextView rightDesc,
      @NonNull LinearLayout rightDramaButtonLayout, @NonNull ShapeTextView rightDramaPlay,
      @NonNull DrawableTextView rightSearchNum, @NonNull RelativeLayout rightTextLayout,
      @NonNull AppCompatTextView rightTitle) {
    this.rootView = rootView;
    this.chasesAgain = chasesAgain;
    this.leftImage = leftImage;
    this.leftRankingTag = leftRankingTag;
    this.leftTotal = leftTotal;
    this.rightCategory = rightCategory;
    this.rightChaseDramas = rightChaseDramas;
    this.rightChaseDramasNum = rightChaseDramasNum;
    this.rightDesc = rightDesc;
    this.rightDramaButtonLayout = rightDramaButtonLayout;
    this.rightDramaPlay = rightDramaPlay;
    this.rightSearchNum = rightSearchNum;
    this.rightTextLayout = rightTextLayout;
    this.rightTitle = rightTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating detached from any parent; the caller becomes responsible for adding
   * getRoot() to a container.
   */
  @NonNull
  public static LeftImgRightTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftImgRightTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view the item's own root; the parent only supplies layout
    // params, and attaching happens just below.
    View root = inflater.inflate(R.layout.theater_item_left_img_right_text, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftImgRightTextItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // Lookups run in ID-name order (item_left_chases_again, item_left_img, … item_right_title).
      // So when several views are missing, the exception names the one that sorts first, and later
      // ones are never checked.
      id = R.id.item_left_chases_again;
      ShapeTextView chasesAgain = ViewBindings.findChildViewById(rootView, id);
      if (chasesAgain == null) {
        break missingId;
      }

      id = R.id.item_left_img;
      AppCompatImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      // TopImgBottomTextItemBinding looks up this same ID; each lookup is limited to its own root,
      // so the two layouts do not clash.
      id = R.id.item_left_top_ranking_tag;
      RoundTextView leftRankingTag = ViewBindings.findChildViewById(rootView, id);
      if (leftRankingTag == null) {
        break missingId;
      }

      id = R.id.item_left_total;
      AppCompatTextView leftTotal = ViewBindings.findChildViewById(rootView, id);
      if (leftTotal == null) {
        break missingId;
      }

      id = R.id.item_right_category;
      AppCompatTextView rightCategory = ViewBindings.findChildViewById(rootView, id);
      if (rightCategory == null) {
        break missingId;
      }

      id = R.id.item_right_chase_dramas;
      ShapeTextView rightChaseDramas = ViewBindings.findChildViewById(rootView, id);
      if (rightChaseDramas == null) {
        break missingId;
      }

      id = R.id.item_right_chase_dramas_num;
      RoundTextView rightChaseDramasNum = ViewBindings.findChildViewById(rootView, id);
      if (rightChaseDramasNum == null) {
        break missingId;
      }

      id = R.id.item_right_desc;
      AppCompatTextView rightDesc = ViewBindings.findChildViewById(rootView, id);
      if (rightDesc == null) {
        break missingId;
      }

      // A container found among the descendants; its own children are not bound here unless they
      // carry one of the listed IDs.
      id = R.id.item_right_drama_btn_layout;
      LinearLayout rightDramaButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightDramaButtonLayout == null) {
        break missingId;
      }

      id = R.id.item_right_drama_play;
      ShapeTextView rightDramaPlay = ViewBindings.findChildViewById(rootView, id);
      if (rightDramaPlay == null) {
        break missingId;
      }

      id = R.id.item_right_search_num;
      DrawableTextView rightSearchNum = ViewBindings.findChildViewById(rootView, id);
      if (rightSearchNum == null) {
        break missingId;
      }

      // This RelativeLayout sits below the root, so it is a different object from rootView even
      // though both share a type.
      id = R.id.item_right_text_layout;
      RelativeLayout rightTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightTextLayout == null) {
        break missingId;
      }

      id = R.id.item_right_title;
      AppCompatTextView rightTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast then requires the layout's top
      // view to be a RelativeLayout, else ClassCastException.
      return new LeftImgRightTextItemBinding((RelativeLayout) rootView, chasesAgain, leftImage,
          leftRankingTag, leftTotal, rightCategory, rightChaseDramas, rightChaseDramasNum,
          rightDesc, rightDramaButtonLayout, rightDramaPlay, rightSearchNum, rightTextLayout,
          rightTitle);
    }
    // id holds the failed lookup's ID, e.g. R.id.item_right_desc if that view is absent.
    // getResourceName gives its full package:id/entry name, and the NullPointerException carries
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
