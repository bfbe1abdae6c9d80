/*
 * Gives typed access to the user_activity_watch_history layout: a LinearLayout root plus a
 * RecyclerView, a SmartRefreshLayout, a StatusLayout and a TitleBar. inflate creates the tree and
 * bind finds the four views by id in a fixed order: recycler_view, refresh_layout, status_layout,
 * title_bar. bind stops at the first id that is missing and throws a NullPointerException naming
 * it. The finished binding exposes the views as final fields, and getRoot returns the
 * LinearLayout.
 */
package user.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensato.com_res.weight.layout.StatusLayout;
import com.rensato.titlebar.TitleBar;
import com.rensato.user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class WatchHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final TitleBar titleBar;

  public WatchHistoryBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StatusLayout statusLayout,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusLayout = statusLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater; parent, when given, only shapes the root's
    // layout params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.user_activity_watch_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after any attaching, so a failed bind can leave the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static WatchHistoryBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // For example, if recycler_view and refresh_layout are found but status_layout is not, id
      // ends as R.id.status_layout, title_bar is never searched, and the message names
      // status_layout.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Every lookup succeeded here; the cast throws a ClassCastException if the root is not a
      // LinearLayout.
      return new WatchHistoryBinding((LinearLayout) rootView, recyclerView, refreshLayout,
          statusLayout, titleBar);
    }
    // Resolves the id left by the failed lookup to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
