/*
 * Binds the search-history section: a LinearLayout root holding a clear control and a RecyclerView
 * of past queries. bind resolves both by ID, the clear control first. It returns the holder or
 * throws naming the first missing ID. SearchNoResultsBinding also calls bind on an included copy
 * of this layout.
 */
package app.theater.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensato.com_res.weight.view.DrawableTextView;
import com.rensato.theater.R;

public final class SearchResultHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DrawableTextView historyClear;

  @NonNull
  public final RecyclerView historyTitleList;

  public SearchResultHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableTextView historyClear, @NonNull RecyclerView historyTitleList) {
    this.rootView = rootView;
    this.historyClear = historyClear;
    this.historyTitleList = historyTitleList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.theater_layout_search_result_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.history_clear;
      // Checked first, so if both views are absent the exception names history_clear.
      DrawableTextView historyClear = ViewBindings.findChildViewById(rootView, id);
      if (historyClear == null) {
        break missingId;
      }

      id = R.id.history_title_rv;
      RecyclerView historyTitleList = ViewBindings.findChildViewById(rootView, id);
      if (historyTitleList == null) {
        break missingId;
      }

      // Needs the top view to be a LinearLayout; a mismatch throws ClassCastException.
      return new SearchResultHistoryBinding((LinearLayout) rootView, historyClear, historyTitleList);
    }
    // For example, a missing list leaves id = R.id.history_title_rv, and getResourceName turns it
    // into the package:id/history_title_rv form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
