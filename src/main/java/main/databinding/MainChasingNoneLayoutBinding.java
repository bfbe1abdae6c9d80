/*
 * Typed references for main_chasing_none_layout: a NestedScrollView root with six required
 * descendants. They are a banner, a ShapeTextView, a DrawableTextView, an AppCompatTextView, a
 * RecyclerView and a ConstraintLayout. inflate creates the layout and forwards to bind, which
 * looks each one up by ID in a fixed order and builds the binding only if all six are found. The
 * first missing ID is turned into its resource name and thrown as a NullPointerException.
 */
package main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.rensato.com_res.union.HorizontalPureImageBanner;
import com.rensato.com_res.weight.view.DrawableTextView;
import com.rensato.main.R;

public final class MainChasingNoneLayoutBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Uses the same ad_container ID as MainFragmentChasingBinding; each bind searches only beneath
   * the root it is given.
   */
  @NonNull
  public final HorizontalPureImageBanner adContainer;

  @NonNull
  public final ShapeTextView theaterButton;

  @NonNull
  public final DrawableTextView changeItButton;

  @NonNull
  public final AppCompatTextView notChasingDramasText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout viewLayout;

  /**
   * Only assigns fields, in the order bind collects the views; nothing checks that they come from
   * one hierarchy.
   */
  public MainChasingNoneLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull HorizontalPureImageBanner adContainer, @NonNull ShapeTextView theaterButton,
      @NonNull DrawableTextView changeItButton, @NonNull AppCompatTextView notChasingDramasText,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout viewLayout) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.theaterButton = theaterButton;
    this.changeItButton = changeItButton;
    this.notChasingDramasText = notChasingDramasText;
    this.recyclerView = recyclerView;
    this.viewLayout = viewLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainChasingNoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view tree, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainChasingNoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's root is returned and then added by hand.
    // That addView call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.main_chasing_none_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainChasingNoneLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so at a break id names exactly the view that was not
    // found. For example, a layout lacking chasing_none_recycler_view fails at the fifth step
    // after the first four succeed.
    missingId: {
      id = R.id.ad_container;
      HorizontalPureImageBanner adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.chasing_none_btn_to_theater;
      ShapeTextView theaterButton = ViewBindings.findChildViewById(rootView, id);
      if (theaterButton == null) {
        break missingId;
      }

      id = R.id.chasing_none_change_it;
      DrawableTextView changeItButton = ViewBindings.findChildViewById(rootView, id);
      if (changeItButton == null) {
        break missingId;
      }

      id = R.id.chasing_none_not_chasing_dramas;
      AppCompatTextView notChasingDramasText = ViewBindings.findChildViewById(rootView, id);
      if (notChasingDramasText == null) {
        break missingId;
      }

      id = R.id.chasing_none_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.chasing_none_view_layout;
      ConstraintLayout viewLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewLayout == null) {
        break missingId;
      }

      // The root must be a NestedScrollView. A different root type throws ClassCastException even
      // when all six children exist.
      return new MainChasingNoneLayoutBinding((NestedScrollView) rootView, adContainer,
          theaterButton, changeItButton, notChasingDramasText, recyclerView, viewLayout);
    }
    // Reached only through a break, with id set to one of the R.id constants above, so the name
    // lookup has a defined resource to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
