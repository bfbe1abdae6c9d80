/*
 * Binds an empty-result layout that has no named children, exposing only its LinearLayout root.
 * bind casts the given view, and both inflate overloads end there.
 */
package app.theater.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensato.theater.R;

public final class SearchResultEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public SearchResultEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.theater_layout_search_result_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultEmptyBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException tagged "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookups are needed, so any view works as long as it is a LinearLayout; any other type
    // throws ClassCastException.
    return new SearchResultEmptyBinding((LinearLayout) rootView);
  }
}
