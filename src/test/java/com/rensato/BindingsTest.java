/*
 * Resolves every name in BINDINGS with Class.forName and calls that class's static
 * inflate(LayoutInflater) by reflection, using an inflater from a fully set-up plain Activity. It
 * then asserts that each binding returns a root view. Classes are found only at run time, so a
 * name that no longer exists fails with ClassNotFoundException when the test runs rather than at
 * compile time. The loop stops at the first failing binding.
 */
package com.rensato;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every binding class in the build inflates its layout and finds each view it binds. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    /**
     * Entries are fully qualified. Some simple names repeat across packages;
     * TopImgBottomTextItemBinding, for example, appears under app.theater.binding, app.status2 and
     * main.databinding, and each entry is a separate class. Nothing discovers bindings
     * automatically, so a new layout's binding is covered only once its name is added here.
     */
    static final String[] BINDINGS = {
            "app.status2.DialogCancelFavoritesBinding",
            "app.status2.DialogCommonUiBinding",
            "app.status2.DialogEpisodesBinding",
            "app.status2.DialogEpisodesUnlockedSuccessBinding",
            "app.status2.DialogEpisodesUnlockedTipsBinding",
            "app.status2.DialogInputBinding",
            "app.status2.DialogPrivacyBinding",
            "app.status2.MessageDialogBinding",
            "app.status2.TeenagerModeDialogBinding",
            "app.status2.TipsMsgDialogBinding",
            "app.status2.StatusLayoutBinding",
            "app.status2.MainSplashLogoBinding",
            "main.databinding.MainActivitySplashBinding",
            "main.databinding.MainActivitySplashHotStartUpBinding",
            "main.databinding.MainActivityBrowserBinding",
            "main.databinding.VideoDrawFragmentBinding",
            "user.ui.binding.MineFragmentBinding",
            "app.status2.BannerNativeHorizontalPureImageBinding",
            "app.status2.BannerNativeSingleImageSingleTextBinding",
            "app.theater.binding.TheaterFragmentBinding",
            "app.theater.binding.CategoryFragmentBinding",
            "app.theater.binding.AdItemBinding",
            "app.theater.binding.BannerItemBinding",
            "app.theater.binding.LeftImgRightTextItemBinding",
            "app.theater.binding.TopImgBottomTextItemBinding",
            "app.status2.TopImgBottomTextItemBinding",
            "app.status2.DramaFloatLayerBinding",
            "main.databinding.MainActivityMainBinding",
            "main.databinding.NavigationLayoutBinding",
            "main.databinding.HomeFragmentBinding",
            "main.databinding.MainFragmentChasingBinding",
            "main.databinding.MainChasingNoneLayoutBinding",
            "main.databinding.TopImgBottomTextItemBinding",
            "main.databinding.RecommendFragmentBinding",
            "user.ui.binding.ActivitySettingBinding",
            "user.ui.binding.CustomerServiceBinding",
            "user.ui.binding.LogoutBinding",
            "user.ui.binding.UploadDramaBinding",
            "user.ui.binding.WatchHistoryBinding",
            "user.ui.binding.WatchHistoryItemBinding",
            "app.theater.binding.SearchHistoryItemBinding",
            "user.ui.binding.TeenagerFragmentBinding",
            "user.ui.binding.TeenagerTipsBinding",
            "user.ui.binding.TeenagerModePwBinding",
            "user.ui.binding.ActivityTeenagerModeAntiBinding",
            "app.theater.binding.DramaDetailBinding",
            "app.status2.SeasonEpisodeItemBinding",
            "app.status2.SeasonItemBinding",
            "app.login.LoginActivityBinding",
            "app.login.LoginOauthRootViewBinding",
            "app.login.LoginOneClickActivityBinding",
            "app.login.LoginVerifyCodeActivityBinding",
            "user.ui.binding.FeedbackBinding",
            "app.status2.FilterImageItemBinding",
            "app.status2.OauthPrivacyTitleBinding",
            "app.status2.TipsDialogBinding",
            "app.theater.binding.SearchHasResultsBinding",
            "app.theater.binding.SearchNoResultsBinding",
            "app.theater.binding.SearchResultEmptyBinding",
            "app.theater.binding.SearchResultHistoryBinding",
    };

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // setup() takes the activity through create, start and resume, so its themed context is
        // ready for inflating every layout.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (String name : BINDINGS) {
            // The null receiver works only because inflate is static. An exception thrown inside
            // inflate reaches the test wrapped in InvocationTargetException.
            ViewBinding binding = (ViewBinding) Class.forName(name)
                    .getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            // The class name is the assertion message, so a failure names the binding that lost
            // its root.
            assertNotNull(name, binding.getRoot());
        }
    }
}
