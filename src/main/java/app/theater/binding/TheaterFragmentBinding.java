/*
 * Holds typed references to the views of the theater_fragment_theater layout, rooted in a
 * LinearLayout: a search button with its layout and shadow, a MagicIndicator for tabs and a
 * NoScrollViewPager. inflate builds the layout and passes it to bind, which checks five required
 * children in order and wraps them in one binding. If any is missing, binding stops with a
 * NullPointerException naming the first absent ID, so no field in a built binding is null.
 */
package app.theater.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensato.com_res.weight.layout.NoScrollViewPager;
import com.rensato.theater.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class TheaterFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton theaterTopSearch;

  @NonNull
  public final RelativeLayout theaterTopSearchLayout;

  /**
   * Typed as plain View, so any view type with this ID is accepted.
   */
  @NonNull
  public final View theaterTopSearchShadow;

  @NonNull
  public final MagicIndicator theaterTopTabs;

  @NonNull
  public final NoScrollViewPager theaterVp;

  public TheaterFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton theaterTopSearch,
      @NonNull RelativeLayout theaterTopSearchLayout, @NonNull View theaterTopSearchShadow,
      @NonNull MagicIndicator theaterTopTabs, @NonNull NoScrollViewPager theaterVp) {
    this.rootView = rootView;
    this.theaterTopSearch = theaterTopSearch;
    this.theaterTopSearchLayout = theaterTopSearchLayout;
    this.theaterTopSearchShadow = theaterTopSearchShadow;
    this.theaterTopTabs = theaterTopTabs;
    this.theaterVp = theaterVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TheaterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TheaterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view itself when attachToParent is true, which needs a
    // parent.
    View root = inflater.inflate(R.layout.theater_fragment_theater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TheaterFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a break leaves the ID of the missing view for the
    // message below.
    missingId: {
      id = R.id.theater_top_search;
      // findChildViewById searches only below the root; the cast on assignment throws
      // ClassCastException if a view of another type holds this ID.
      AppCompatImageButton theaterTopSearch = ViewBindings.findChildViewById(rootView, id);
      if (theaterTopSearch == null) {
        break missingId;
      }

      id = R.id.theater_top_search_layout;
      RelativeLayout theaterTopSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (theaterTopSearchLayout == null) {
        break missingId;
      }

      id = R.id.theater_top_search_shadow;
      View theaterTopSearchShadow = ViewBindings.findChildViewById(rootView, id);
      if (theaterTopSearchShadow == null) {
        break missingId;
      }

      id = R.id.theater_top_tabs;
      MagicIndicator theaterTopTabs = ViewBindings.findChildViewById(rootView, id);
      if (theaterTopTabs == null) {
        break missingId;
      }

      id = R.id.theater_vp;
      NoScrollViewPager theaterVp = ViewBindings.findChildViewById(rootView, id);
      if (theaterVp == null) {
        break missingId;
      }

      // The root must be a LinearLayout, as the cast requires.
      return new TheaterFragmentBinding((LinearLayout) rootView, theaterTopSearch,
          theaterTopSearchLayout, theaterTopSearchShadow, theaterTopTabs, theaterVp);
    }
    // Turns the missing numeric ID into its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
