/*
 * Binds the screen shown when a search finds nothing: a NestedScrollView root with a hot-search
 * title and list, and two included sub-layouts. Each included sub-layout is found as a plain View
 * and handed to its own binding class. The result nests those bindings as fields, not raw views.
 * Lookups run in a fixed order, and the first failure ends binding.
 */
package app.theater.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensato.com_res.weight.view.NoScrollRecycleView;
import com.rensato.theater.R;

public final class SearchNoResultsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final SearchResultEmptyBinding emptyResult;

  @NonNull
  public final NoScrollRecycleView hotSearchList;

  @NonNull
  public final AppCompatTextView hotSearchTitle;

  @NonNull
  public final SearchResultHistoryBinding searchHistory;

  public SearchNoResultsBinding(@NonNull NestedScrollView rootView,
      @NonNull SearchResultEmptyBinding emptyResult,
      @NonNull NoScrollRecycleView hotSearchList, @NonNull AppCompatTextView hotSearchTitle,
      @NonNull SearchResultHistoryBinding searchHistory) {
    this.rootView = rootView;
    this.emptyResult = emptyResult;
    this.hotSearchList = hotSearchList;
    this.hotSearchTitle = hotSearchTitle;
    this.searchHistory = searchHistory;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchNoResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchNoResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.theater_layout_search_no_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchNoResultsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.empty_result;
      // Looked up as a plain View because its typed fields come from the included layout's own
      // binding, built next.
      View emptyResult = ViewBindings.findChildViewById(rootView, id);
      if (emptyResult == null) {
        break missingId;
      }
      // SearchResultEmptyBinding.bind only casts, so the included root must be a LinearLayout or
      // this throws ClassCastException.
      SearchResultEmptyBinding binding_emptyResult = SearchResultEmptyBinding.bind(emptyResult);

      id = R.id.hot_search_rv;
      NoScrollRecycleView hotSearchList = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchList == null) {
        break missingId;
      }

      id = R.id.hot_search_tv;
      AppCompatTextView hotSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchTitle == null) {
        break missingId;
      }

      id = R.id.search_history;
      View searchHistory = ViewBindings.findChildViewById(rootView, id);
      if (searchHistory == null) {
        break missingId;
      }
      // This nested bind can throw on its own. If the included layout lacks history_clear or
      // history_title_rv, the message names that inner ID, not search_history.
      SearchResultHistoryBinding binding_searchHistory = SearchResultHistoryBinding.bind(searchHistory);

      // The cast requires a NestedScrollView as the layout's top view.
      return new SearchNoResultsBinding((NestedScrollView) rootView, binding_emptyResult,
          hotSearchList, hotSearchTitle, binding_searchHistory);
    }
    // id holds the last ID tried at this level, e.g. R.id.hot_search_tv when the title is absent;
    // failures inside the nested binds never reach here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
