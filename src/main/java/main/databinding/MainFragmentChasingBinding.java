/*
 * Typed references for main_fragment_chasing: a RelativeLayout root and nine required descendants.
 * Among them are a SmartRefreshLayout, a RecyclerView, edit and delete controls, a plain View and
 * a NoneChasingView. inflate creates the layout and forwards to bind, which resolves the nine IDs
 * in order and returns a binding only when every one is present. Otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensato.com_res.union.HorizontalPureImageBanner;
import com.rensato.main.R;
import com.rensato.main.view.NoneChasingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 追剧页面
 */
public final class MainFragmentChasingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final HorizontalPureImageBanner adContainer;

  @NonNull
  public final AppCompatTextView allButton;

  @NonNull
  public final AppCompatTextView deleteButton;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Typed as plain View, so a view of any class with the top_view ID satisfies the lookup.
   */
  @NonNull
  public final View topView;

  /**
   * findChildViewById's generic result is cast when it is assigned, so a view of another class
   * under view_stub_none_chasing throws ClassCastException in bind. The same holds for every typed
   * lookup here.
   */
  @NonNull
  public final NoneChasingView noneChasingView;

  /**
   * allButton and deleteButton share a type, so swapping them in a direct call would compile;
   * arguments must follow the order bind uses.
   */
  public MainFragmentChasingBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalPureImageBanner adContainer, @NonNull AppCompatTextView allButton,
      @NonNull AppCompatTextView deleteButton, @NonNull LinearLayout deleteLayout,
      @NonNull ConstraintLayout editLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull View topView,
      @NonNull NoneChasingView noneChasingView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.allButton = allButton;
    this.deleteButton = deleteButton;
    this.deleteLayout = deleteLayout;
    this.editLayout = editLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topView = topView;
    this.noneChasingView = noneChasingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentChasingBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached because no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentChasingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_fragment_chasing, parent, false);
    // The root is attached only after inflation, so the returned root is the layout's own root. A
    // true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentChasingBinding bind(@NonNull View rootView) {
    int id;
    // The block exits at the first null, so a layout missing both chasing_del_btn and top_view
    // reports only chasing_del_btn.
    missingId: {
      id = R.id.ad_container;
      HorizontalPureImageBanner adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.chasing_all_btn;
      AppCompatTextView allButton = ViewBindings.findChildViewById(rootView, id);
      if (allButton == null) {
        break missingId;
      }

      id = R.id.chasing_del_btn;
      AppCompatTextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.chasing_del_layout;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.chasing_edit_layout;
      ConstraintLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.chasing_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.chasing_refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.view_stub_none_chasing;
      NoneChasingView noneChasingView = ViewBindings.findChildViewById(rootView, id);
      if (noneChasingView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws.
      return new MainFragmentChasingBinding((RelativeLayout) rootView, adContainer, allButton,
          deleteButton, deleteLayout, editLayout, recyclerView, refreshLayout, topView,
          noneChasingView);
    }
    // id still holds the ID whose lookup broke out of the block, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
