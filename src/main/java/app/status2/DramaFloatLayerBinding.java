/*
 * Binds the drama float layer layout to typed fields, so callers reach its twenty child views
 * without repeated lookups. Both inflate overloads create the layout, optionally attach it to a
 * parent, and hand the new root to bind. bind looks up each child by ID in a fixed order and stops
 * at the first one absent. The constructor is called only after every lookup succeeds, so an
 * instance built by bind holds no null view.
 */
package app.status2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.rensato.com_res.R;
import com.rensato.com_res.weight.layout.SettingBar;

public final class DramaFloatLayerBinding implements ViewBinding {
  /**
   * The RelativeLayout that getRoot returns; every other field is a view that bind found beneath
   * it.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView currentIndex;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView title;

  /**
   * Typed as SettingBar, so the view at drama_detail_next_btn must be that class or a subclass. A
   * mismatch surfaces as ClassCastException at the assignment in bind, because findChildViewById
   * returns an unchecked generic type.
   */
  @NonNull
  public final SettingBar detailNextBtn;

  @NonNull
  public final ImageView favoritesIv;

  @NonNull
  public final LinearLayout favoritesLayout;

  @NonNull
  public final TextView favoritesNum;

  @NonNull
  public final ImageView likeIv;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final TextView likeNum;

  @NonNull
  public final RelativeLayout nextBottomLayout;

  /**
   * Typed as ShapeTextView rather than TextView, so bind expects that class or a subclass at
   * drama_recomm_next_btn.
   */
  @NonNull
  public final ShapeTextView recommNextBtn;

  @NonNull
  public final ImageView recommNextLeftIcon;

  @NonNull
  public final ImageView recommNextRightIcon;

  @NonNull
  public final TextView recommNextTotal;

  @NonNull
  public final LinearLayout recommNextTotalLayout;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView shareNum;

  public DramaFloatLayerBinding(@NonNull RelativeLayout root, @NonNull TextView currentIndex,
      @NonNull ConstraintLayout infoLayout, @NonNull TextView title,
      @NonNull SettingBar detailNextBtn, @NonNull ImageView favoritesIv,
      @NonNull LinearLayout favoritesLayout, @NonNull TextView favoritesNum,
      @NonNull ImageView likeIv, @NonNull LinearLayout likeLayout, @NonNull TextView likeNum,
      @NonNull RelativeLayout nextBottomLayout, @NonNull ShapeTextView recommNextBtn,
      @NonNull ImageView recommNextLeftIcon, @NonNull ImageView recommNextRightIcon,
      @NonNull TextView recommNextTotal, @NonNull LinearLayout recommNextTotalLayout,
      @NonNull ConstraintLayout rightLayout, @NonNull ImageView shareIv,
      @NonNull LinearLayout shareLayout, @NonNull TextView shareNum) {
    this.root = root;
    this.currentIndex = currentIndex;
    this.infoLayout = infoLayout;
    this.title = title;
    this.detailNextBtn = detailNextBtn;
    this.favoritesIv = favoritesIv;
    this.favoritesLayout = favoritesLayout;
    this.favoritesNum = favoritesNum;
    this.likeIv = likeIv;
    this.likeLayout = likeLayout;
    this.likeNum = likeNum;
    this.nextBottomLayout = nextBottomLayout;
    this.recommNextBtn = recommNextBtn;
    this.recommNextLeftIcon = recommNextLeftIcon;
    this.recommNextRightIcon = recommNextRightIcon;
    this.recommNextTotal = recommNextTotal;
    this.recommNextTotalLayout = recommNextTotalLayout;
    this.rightLayout = rightLayout;
    this.shareIv = shareIv;
    this.shareLayout = shareLayout;
    this.shareNum = shareNum;
  }

  /**
   * Returns the view bind received, so adding or removing it acts on the whole inflated tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add getRoot() itself.
   */
  @NonNull
  public static DramaFloatLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls addView on it.
   * Inflating with attachToRoot false still lets a non-null parent supply layout params for the
   * root. Attaching separately through addView keeps the returned root as the inflated view rather
   * than the parent.
   */
  @NonNull
  public static DramaFloatLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_drama_float_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches beneath rootView. Any failed
   * lookup breaks out of the labeled block, skipping the constructor call and falling through to
   * the throw.
   */
  @NonNull
  public static DramaFloatLayerBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names exactly the missing view. For
    // example, if drama_like_iv is absent, the seven checks before it pass and id is left at
    // R.id.drama_like_iv.
    int id;
    missingId: {
      id = R.id.drama_common_current_index;
      TextView currentIndex = ViewBindings.findChildViewById(rootView, id);
      if (currentIndex == null) {
        break missingId;
      }

      id = R.id.drama_common_info_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.drama_common_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.drama_detail_next_btn;
      SettingBar detailNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailNextBtn == null) {
        break missingId;
      }

      id = R.id.drama_favorites_iv;
      ImageView favoritesIv = ViewBindings.findChildViewById(rootView, id);
      if (favoritesIv == null) {
        break missingId;
      }

      id = R.id.drama_favorites_layout;
      LinearLayout favoritesLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoritesLayout == null) {
        break missingId;
      }

      id = R.id.drama_favorites_num;
      TextView favoritesNum = ViewBindings.findChildViewById(rootView, id);
      if (favoritesNum == null) {
        break missingId;
      }

      id = R.id.drama_like_iv;
      ImageView likeIv = ViewBindings.findChildViewById(rootView, id);
      if (likeIv == null) {
        break missingId;
      }

      id = R.id.drama_like_layout;
      LinearLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.drama_like_num;
      TextView likeNum = ViewBindings.findChildViewById(rootView, id);
      if (likeNum == null) {
        break missingId;
      }

      id = R.id.drama_next_bottom_layout;
      RelativeLayout nextBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextBottomLayout == null) {
        break missingId;
      }

      id = R.id.drama_recomm_next_btn;
      ShapeTextView recommNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (recommNextBtn == null) {
        break missingId;
      }

      id = R.id.drama_recomm_next_left_icon;
      ImageView recommNextLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (recommNextLeftIcon == null) {
        break missingId;
      }

      id = R.id.drama_recomm_next_right_icon;
      ImageView recommNextRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (recommNextRightIcon == null) {
        break missingId;
      }

      id = R.id.drama_recomm_next_total;
      TextView recommNextTotal = ViewBindings.findChildViewById(rootView, id);
      if (recommNextTotal == null) {
        break missingId;
      }

      id = R.id.drama_recomm_next_total_layout;
      LinearLayout recommNextTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommNextTotalLayout == null) {
        break missingId;
      }

      id = R.id.drama_right_layout;
      ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.drama_share_iv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.drama_share_layout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.drama_share_num;
      TextView shareNum = ViewBindings.findChildViewById(rootView, id);
      if (shareNum == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here even when all children were found.
      return new DramaFloatLayerBinding((RelativeLayout) rootView, currentIndex, infoLayout, title,
          detailNextBtn, favoritesIv, favoritesLayout, favoritesNum, likeIv, likeLayout, likeNum,
          nextBottomLayout, recommNextBtn, recommNextLeftIcon, recommNextRightIcon,
          recommNextTotal, recommNextTotalLayout, rightLayout, shareIv, shareLayout, shareNum);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
