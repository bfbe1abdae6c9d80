/*
 * Starts a BackendServer per test and reaches login by tapping the mine tab's sign-in entry. The
 * SIM operator and line number are set through the telephony shadow first. One-click login needs a
 * second consent dialog before the server's account id is saved. A social login is refused until
 * the agreement checkbox is ticked. SMS login rejects a ten-digit number and a wrong code, then
 * succeeds with a code resent after the countdown. Each success must start MainActivity with INDEX
 * 3.
 */
package com.rensato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import com.rensato.cache.KvUtils;
import com.rensato.com_res.weight.view.CodeEditText;
import com.rensato.login.R;
import com.rensato.login.ui.OneClickLoginActivity;
import com.rensato.login.ui.PhoneLoginActivity;
import com.rensato.login.ui.VerifyCodeActivity;
import com.rensato.user.ui.fragment.MineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import router.DramaRouter;

/** One-click, social and SMS login, from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start();
        System.setProperty("server.host", server.url());
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Must run before the login screens are built, so they read these operator and number values.
     */
    private void sim(String operator, String number) {
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimOperator(operator);
        shadowOf(telephony).setLine1Number(number);
    }

    /** Taps the mine tab's sign-in entry and opens the screen it routes to. */
    private <T extends Activity> T loginFromMine(Class<T> screen) {
        // A fresh host is built on each call, which lets a test reopen the mine tab later with new
        // state.
        FragmentHost host = Robolectric.buildActivity(FragmentHost.class).setup().get();
        MineFragment mine = DramaRouter.getFragment("/user/mine_fragment");
        host.show(mine);
        shadowOf(Looper.getMainLooper()).idle();
        mine.loginLayout.performClick();
        // The started intent is handed to Robolectric, so the screen receives the extras the app
        // actually sent.
        return Robolectric.buildActivity(screen, Await.nextStarted()).setup().get();
    }

    private Intent mainScreen() {
        Intent main = Await.nextStarted();
        assertEquals("com.rensato.main.ui.activity.MainActivity", main.getComponent().getClassName());
        // If the INDEX extra is missing, getIntExtra returns its default 0 and the check fails.
        assertEquals(3, main.getIntExtra("INDEX", 0));
        return main;
    }

    /**
     * Depth-first search that includes the root and follows child order, so get(0) is the first
     * match in layout order.
     */
    private static <V extends View> List<V> views(View view, Class<V> type) {
        List<V> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    private static View button(Dialog page, String text) {
        // Returns the first Button whose text equals the given text exactly, and throws if none
        // matches.
        for (Button button : views(page.getWindow().getDecorView(), Button.class)) {
            if (text.contentEquals(button.getText())) {
                return button;
            }
        }
        throw new AssertionError("no button " + text);
    }

    @Test
    public void oneClickTokenLogsInAfterTheSecondConsent() {
        sim("46000", "13800001111");
        loginFromMine(OneClickLoginActivity.class);
        // The one-click page is a dialog rather than an activity, so the test reads it through
        // ShadowDialog.
        Dialog page = ShadowDialog.getLatestDialog();
        button(page, "本机号码一键登录").performClick();
        Dialog consent = ShadowDialog.getLatestDialog();
        // The second consent must be a new dialog. Getting the page itself back would mean nothing
        // new opened.
        assertTrue(consent != page && consent.isShowing());
        consent.findViewById(com.rensato.com_res.R.id.tips_msg_confirm).performClick();
        mainScreen();
        // The user_id saved on the device must equal the id the server created under the key
        // phone:13800001111.
        assertEquals(Long.valueOf(server.accounts.get("phone:13800001111")), Long.valueOf(KvUtils.get("user_id", 0L)));

        FragmentHost host = Robolectric.buildActivity(FragmentHost.class).setup().get();
        MineFragment mine = DramaRouter.getFragment("/user/mine_fragment");
        host.show(mine);
        shadowOf(Looper.getMainLooper()).idle();
        // The name shows 13800001111 with its middle four digits masked: 138 + **** + 1111.
        assertEquals("138****1111", mine.nameText.getText().toString());
    }

    @Test
    public void wechatLoginNeedsTheAgreementTick() {
        sim("46001", "13800002222");
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registers a package of that name with the shadow package manager, so installation checks
        // by package name succeed.
        shadowOf(app.getPackageManager()).installPackage(wechat);
        loginFromMine(OneClickLoginActivity.class);
        Dialog page = ShadowDialog.getLatestDialog();
        View wechatIcon = page.findViewById(R.id.iv_login_wechat);
        wechatIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请勾选同意服务条款", ShadowToast.getTextOfLatestToast());
        // An empty account map shows that the refused tap never reached the server's login.
        assertTrue(server.accounts.isEmpty());

        // The first CheckBox in the page's view tree is taken as the agreement tick.
        views(page.getWindow().getDecorView(), CheckBox.class).get(0).performClick();
        wechatIcon.performClick();
        mainScreen();
        // Accounts from this login are keyed with the prefix 1:, unlike the phone: keys from
        // one-click login.
        assertTrue(server.accounts.keySet().stream().anyMatch(account -> account.startsWith("1:")));
        // The one-click page must close once login succeeds.
        assertFalse(page.isShowing());
    }

    @Test
    public void smsLoginRefusesShortNumbersAndWrongCodes() throws Exception {
        // With an empty operator and no number, the one-click screen is expected to start
        // PhoneLoginActivity next.
        sim("", null);
        loginFromMine(OneClickLoginActivity.class);
        PhoneLoginActivity phone = Robolectric.buildActivity(PhoneLoginActivity.class, Await.nextStarted()).setup().get();
        phone.getBinding().loginChoose.performClick();
        // Ten digits, one short of the eleven-digit number accepted below.
        phone.getBinding().phoneEdit.setText("1380000333");
        phone.getBinding().commitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // A refused number must not start any screen.
        assertNull(shadowOf(app).getNextStartedActivity());

        phone.getBinding().phoneEdit.setText("13800003333");
        phone.getBinding().commitButton.performClick();
        VerifyCodeActivity verify = Robolectric.buildActivity(VerifyCodeActivity.class, Await.nextStarted()).setup().get();
        // The code request reaches the server asynchronously, so the test waits before reading the
        // issued code.
        Await.until(() -> server.codes.containsKey("13800003333"));
        String code = server.codes.get("13800003333");
        CodeEditText input = verify.findViewById(R.id.verify_code);
        // Always enters a wrong code: 111111 when the real code is 000000, otherwise 000000.
        input.setText(code.equals("000000") ? "111111" : "000000");
        shadowOf(Looper.getMainLooper()).idle();
        Await.until(() -> {
            // server.requests is read under its lock, because the server thread may still be
            // appending to it during the scan.
            synchronized (server.requests) {
                return server.requests.stream().anyMatch(r -> r[0].equals("api/login/phone"));
            }
        });
        // The wait above only proves the login request arrived. The sleep gives the failed
        // response time to return before the looper runs its callbacks.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(verify.isFinishing());
        assertEquals("登录失败，请重新输入验证码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        View resend = verify.findViewById(R.id.count_down);
        assertFalse(resend.isEnabled());
        // Advancing looper time by 61 seconds runs out the countdown, after which resend must be
        // enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(resend.isEnabled());
        // Clearing the codes makes the next wait see only the newly sent code.
        server.codes.clear();
        resend.performClick();
        Await.until(() -> server.codes.containsKey("13800003333"));
        // The correct code logs in. The verify screen must be finishing once the main screen has
        // started.
        input.setText(server.codes.get("13800003333"));
        mainScreen();
        assertTrue(verify.isFinishing());
    }
}
