/*
 * Gives typed access to the views of the user_fragment_mine layout. inflate builds the view tree
 * and hands its root to bind, which looks up fifteen child views by id and passes them, with the
 * root, to the constructor. A finished binding holds only final fields, so callers read views from
 * it without further lookups. bind stops at the first id it cannot find and throws a
 * NullPointerException naming it, and the root must be a LinearLayout for the final cast to
 * succeed.
 */
package user.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.rensato.com_res.union.HorizontalPureImageBanner;
import com.rensato.com_res.weight.layout.SettingBar;
import com.rensato.user.R;

public final class MineFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HorizontalPureImageBanner adContainer;

  @NonNull
  public final SettingBar userAgreement;

  @NonNull
  public final AppCompatImageView userAvatar;

  @NonNull
  public final SettingBar userContactCustomerService;

  @NonNull
  public final SettingBar userFeedback;

  @NonNull
  public final AppCompatTextView userId;

  @NonNull
  public final ConstraintLayout userInfoLayout;

  @NonNull
  public final ShapeTextView userLoginOut;

  @NonNull
  public final AppCompatImageView userMsg;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final LinearLayout userNameId;

  @NonNull
  public final SettingBar userPrivacyPolicy;

  @NonNull
  public final AppCompatImageView userSetting;

  @NonNull
  public final SettingBar userVersionInfo;

  @NonNull
  public final SettingBar userWatchHistory;

  /**
   * Stores each view as given and checks nothing itself; bind only calls it after every lookup has
   * returned non-null.
   */
  public MineFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalPureImageBanner adContainer, @NonNull SettingBar userAgreement,
      @NonNull AppCompatImageView userAvatar, @NonNull SettingBar userContactCustomerService,
      @NonNull SettingBar userFeedback, @NonNull AppCompatTextView userId,
      @NonNull ConstraintLayout userInfoLayout, @NonNull ShapeTextView userLoginOut,
      @NonNull AppCompatImageView userMsg, @NonNull AppCompatTextView userName,
      @NonNull LinearLayout userNameId, @NonNull SettingBar userPrivacyPolicy,
      @NonNull AppCompatImageView userSetting, @NonNull SettingBar userVersionInfo,
      @NonNull SettingBar userWatchHistory) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.userAgreement = userAgreement;
    this.userAvatar = userAvatar;
    this.userContactCustomerService = userContactCustomerService;
    this.userFeedback = userFeedback;
    this.userId = userId;
    this.userInfoLayout = userInfoLayout;
    this.userLoginOut = userLoginOut;
    this.userMsg = userMsg;
    this.userName = userName;
    this.userNameId = userNameId;
    this.userPrivacyPolicy = userPrivacyPolicy;
    this.userSetting = userSetting;
    this.userVersionInfo = userVersionInfo;
    this.userWatchHistory = userWatchHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance on every call, which is the view tree bind was given.
    return rootView;
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater never attaches the view; a non-null parent is
    // used only to build layout params for the root. Any attaching happens in the next step
    // through addView.
    View root = inflater.inflate(R.layout.user_fragment_mine, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException, so
    // callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a child view is missing the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static MineFragmentBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // The lookups run in the order the fields are declared. For example, if ad_container is found
    // but user_agreement is not, id is left at R.id.user_agreement, the thirteen later lookups
    // never run, and the error names user_agreement.
    missingId: {
      id = R.id.ad_container;
      HorizontalPureImageBanner adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      SettingBar userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      AppCompatImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_contact_customer_service;
      SettingBar userContactCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (userContactCustomerService == null) {
        break missingId;
      }

      id = R.id.user_feedback;
      SettingBar userFeedback = ViewBindings.findChildViewById(rootView, id);
      if (userFeedback == null) {
        break missingId;
      }

      id = R.id.user_id;
      AppCompatTextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      ConstraintLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.user_login_out;
      ShapeTextView userLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (userLoginOut == null) {
        break missingId;
      }

      id = R.id.user_msg;
      AppCompatImageView userMsg = ViewBindings.findChildViewById(rootView, id);
      if (userMsg == null) {
        break missingId;
      }

      id = R.id.user_name;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_name_id;
      LinearLayout userNameId = ViewBindings.findChildViewById(rootView, id);
      if (userNameId == null) {
        break missingId;
      }

      id = R.id.user_privacy_policy;
      SettingBar userPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (userPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.user_setting;
      AppCompatImageView userSetting = ViewBindings.findChildViewById(rootView, id);
      if (userSetting == null) {
        break missingId;
      }

      id = R.id.user_version_info;
      SettingBar userVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (userVersionInfo == null) {
        break missingId;
      }

      id = R.id.user_watch_history;
      SettingBar userWatchHistory = ViewBindings.findChildViewById(rootView, id);
      if (userWatchHistory == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the cast throws a ClassCastException
      // if the root given to bind is not a LinearLayout.
      return new MineFragmentBinding((LinearLayout) rootView, adContainer, userAgreement,
          userAvatar, userContactCustomerService, userFeedback, userId, userInfoLayout, userLoginOut,
          userMsg, userName, userNameId, userPrivacyPolicy, userSetting, userVersionInfo,
          userWatchHistory);
    }
    // Turns the numeric id kept from the failed lookup into its full resource name, in
    // package:type/entry form, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it passes straight up through inflate to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
