/*
 * Holds typed references to the ten views of the theater_activity_search layout, rooted in a
 * LinearLayout: the back and search buttons, the edit field and its clear icon, a search icon, a
 * line, a title row, and separate views for having results and for no results. inflate builds the
 * layout and hands it to bind, which checks nine required children one by one. The first child it
 * cannot find stops binding with a NullPointerException naming that ID, so every field is non-null
 * in a binding that exists. getRoot returns the LinearLayout as the activity's content view.
 */
package app.theater.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeView;
import com.rensato.theater.R;
import com.rensato.theater.ui.view.SearchHasResultView;
import com.rensato.theater.ui.view.SearchNoResultView;

public final class SearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView searchBack;

  @NonNull
  public final AppCompatTextView searchBtn;

  @NonNull
  public final AppCompatEditText searchEdit;

  @NonNull
  public final AppCompatImageView searchEditClear;

  @NonNull
  public final SearchHasResultView searchHasResult;

  @NonNull
  public final AppCompatImageView searchIv;

  @NonNull
  public final ShapeView searchLine;

  @NonNull
  public final SearchNoResultView searchNoResult;

  @NonNull
  public final RelativeLayout searchTitle;

  public SearchBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView searchBack,
      @NonNull AppCompatTextView searchBtn, @NonNull AppCompatEditText searchEdit,
      @NonNull AppCompatImageView searchEditClear, @NonNull SearchHasResultView searchHasResult,
      @NonNull AppCompatImageView searchIv, @NonNull ShapeView searchLine,
      @NonNull SearchNoResultView searchNoResult, @NonNull RelativeLayout searchTitle) {
    this.rootView = rootView;
    this.searchBack = searchBack;
    this.searchBtn = searchBtn;
    this.searchEdit = searchEdit;
    this.searchEditClear = searchEditClear;
    this.searchHasResult = searchHasResult;
    this.searchIv = searchIv;
    this.searchLine = searchLine;
    this.searchNoResult = searchNoResult;
    this.searchTitle = searchTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the view is added only by addView below, and only when
    // attachToParent is true and a parent is given.
    View root = inflater.inflate(R.layout.theater_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup; breaking out keeps the last value, which is the ID of the
    // view that was not found.
    missingId: {
      id = R.id.search_back;
      // findChildViewById looks only among the root's descendants, so the root itself is never
      // returned.
      AppCompatImageView searchBack = ViewBindings.findChildViewById(rootView, id);
      if (searchBack == null) {
        break missingId;
      }

      id = R.id.search_btn;
      AppCompatTextView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_edit;
      // The found view is cast to AppCompatEditText on assignment, so a different view type under
      // this ID throws ClassCastException instead of taking the missing-view path.
      AppCompatEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_edit_clear;
      AppCompatImageView searchEditClear = ViewBindings.findChildViewById(rootView, id);
      if (searchEditClear == null) {
        break missingId;
      }

      id = R.id.search_has_result;
      // Both result views are required, so the layout must contain them even when only one is
      // shown.
      SearchHasResultView searchHasResult = ViewBindings.findChildViewById(rootView, id);
      if (searchHasResult == null) {
        break missingId;
      }

      id = R.id.search_iv;
      AppCompatImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.search_line;
      ShapeView searchLine = ViewBindings.findChildViewById(rootView, id);
      if (searchLine == null) {
        break missingId;
      }

      id = R.id.search_no_result;
      SearchNoResultView searchNoResult = ViewBindings.findChildViewById(rootView, id);
      if (searchNoResult == null) {
        break missingId;
      }

      id = R.id.search_title;
      RelativeLayout searchTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind must be given the root of this layout.
      return new SearchBinding((LinearLayout) rootView, searchBack, searchBtn, searchEdit,
          searchEditClear, searchHasResult, searchIv, searchLine, searchNoResult, searchTitle);
    }
    // The resource name is looked up only after a failure, so a successful bind never resolves
    // names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
