/*
 * Holds typed references to the views of the theater_fragment_category layout: a StatusLayout root
 * holding a Banner, a RecyclerView and a SmartRefreshLayout. inflate builds the layout and passes
 * it to bind, which checks that each required child exists and then wraps them in one binding. A
 * missing child ends binding with a NullPointerException naming the first absent ID, so the three
 * fields are never null once a binding exists.
 */
package app.theater.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensato.com_res.weight.layout.StatusLayout;
import com.rensato.theater.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class CategoryFragmentBinding implements ViewBinding {
  @NonNull
  public final StatusLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView theaterRecyclerView;

  @NonNull
  public final SmartRefreshLayout theaterRefreshLayout;

  public CategoryFragmentBinding(@NonNull StatusLayout rootView, @NonNull Banner banner,
      @NonNull RecyclerView theaterRecyclerView,
      @NonNull SmartRefreshLayout theaterRefreshLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.theaterRecyclerView = theaterRecyclerView;
    this.theaterRefreshLayout = theaterRefreshLayout;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view itself when attachToParent is true, which needs a
    // parent.
    View root = inflater.inflate(R.layout.theater_fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break here carries the ID of the missing view to the
    // error below.
    missingId: {
      id = R.id.banner;
      // The result is cast to Banner on assignment, so a view of another type under this ID throws
      // ClassCastException rather than reaching the missing-view path.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.theater_recycler_view;
      RecyclerView theaterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (theaterRecyclerView == null) {
        break missingId;
      }

      id = R.id.theater_refresh_layout;
      SmartRefreshLayout theaterRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (theaterRefreshLayout == null) {
        break missingId;
      }

      // The root must be a StatusLayout, as the cast requires.
      return new CategoryFragmentBinding((StatusLayout) rootView, banner, theaterRecyclerView,
          theaterRefreshLayout);
    }
    // Looks up the resource name of the missing ID to make the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
