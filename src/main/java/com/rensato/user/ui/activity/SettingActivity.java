/*
 * Settings screen that shows cache size, app version, teen-mode state and two saved toggles, and
 * sends taps to cache clearing, update checking, logout and the teen-mode screen. initView binds
 * the view fields and listeners, and initData then fills them from CacheManager, AppContext,
 * KvUtils, ThemeHelper and LoginManager, so initView must have run first. Cache clearing crosses
 * threads: the memory cache is cleared on the click thread, disk clearing runs on TaskExecutor,
 * and the size label is refreshed through post once that work ends. The update path asks for the
 * install-packages permission and, only on grant, compares the stored versionInfo with the
 * installed version code.
 */
package com.rensato.user.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.rensato.cache.KvUtils;
import com.rensato.com_base.base.BaseDialog;
import com.rensato.com_res.base.BaseBindingActivity;
import com.rensato.com_res.weight.layout.SettingBar;
import com.rensato.com_res.weight.view.SwitchButton;
import com.rensato.image.glide.GlideApp;
import com.rensato.user.R;

import java.util.List;

import app.util.AppContext;
import user.ui.binding.ActivitySettingBinding;
import app.dialog.PlainDialog;
import account.LoginManager;
import episodemodel.VersionInfo;
import router.DramaRouter;
import util.CacheManager;
import app.support.ThemeHelper;
import app.support.TaskExecutor;

/**
 *  description: 设置相关界面
 */

@Route(path = "/user/setting_activity")
public class SettingActivity extends BaseBindingActivity<ActivitySettingBinding>
        implements SwitchButton.OnCheckedChangeListener {

    public SettingBar cacheBar;
    public SettingBar logoutBar;
    public SettingBar versionBar;
    public SettingBar teenagerBar;
    public SwitchButton programmaticSwitch;
    public SwitchButton personalizedSwitch;
    /**
     * Update metadata read in initData from the launch extras under the key version_update; it is
     * null when none was passed, which showUpdateDialog treats as already up to date.
     */
    public VersionInfo versionInfo;

    @Override
    public void initData() {
        cacheBar.setRightText(CacheManager.getCacheSize(this));
        versionBar.setRightText(String.format(getString(R.string.user_version_name), AppContext.getAppVersionName()));
        // Both switches default to on when nothing has been saved yet; onCheckedChanged writes the
        // same two keys back.
        programmaticSwitch.setChecked(KvUtils.get("KEY_PROGRAMMATIC", true));
        personalizedSwitch.setChecked(KvUtils.get("KEY_PERSONALIZED", true));
        versionInfo = (VersionInfo) getSerializable("version_update");
        teenagerBar.setRightText(ThemeHelper.getInstance().isTeenModeEnabled() ? "已开启" : "未开启");
        // The logout entry is shown only to a logged-in user, as checked each time initData runs.
        if (LoginManager.isLogin()) {
            logoutBar.setVisibility(View.VISIBLE);
        } else {
            logoutBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        cacheBar = getBinding().cleanCacheBar;
        teenagerBar = getBinding().teenagerModeBar;
        logoutBar = getBinding().logoutAccountBar;
        versionBar = getBinding().checkUpdatesBar;
        programmaticSwitch = getBinding().programmaticSwitch;
        personalizedSwitch = getBinding().personalizedSwitch;
        programmaticSwitch.setColors(Color.parseColor("#FFB07BF2"),Color.parseColor("#FFB07BF2"),
                Color.parseColor("#FF9092A5"),Color.parseColor("#FF9092A5"),Color.parseColor("#FF9092A5"));
        personalizedSwitch.setColors(Color.parseColor("#FFB07BF2"),Color.parseColor("#FFB07BF2"),
                Color.parseColor("#FF9092A5"),Color.parseColor("#FF9092A5"),Color.parseColor("#FF9092A5"));
        // Both switches share this activity as their listener, and onCheckedChanged tells them
        // apart by reference.
        programmaticSwitch.setOnCheckedChangeListener(this);
        personalizedSwitch.setOnCheckedChangeListener(this);
        setOnClickListener(cacheBar, logoutBar,versionBar,teenagerBar);
    }

    @Override
    public void onClickEvent(View view) {
        super.onClickEvent(view);

        // Glide's memory cache is cleared here on the main thread, while disk clearing goes to a
        // background task because Glide requires clearDiskCache off the main thread; the toast
        // appears before that task has finished.
        if (view == cacheBar) {
            GlideApp.get(getActivity()).clearMemory();
            TaskExecutor.getInstance().execute(this::clearCacheAndRefresh);
            toast("缓存清理完成");
        } else if (view == versionBar) {
            update();
        }
        if(logoutBar == view) {
            DramaRouter.startActivity("/user/logout_activity");
        }

        if(teenagerBar == view) {
            DramaRouter.startActivity("/user/act_t_t");
        }
    }


    @Override
    public void onCheckedChanged(SwitchButton button, boolean isChecked) {
        // Each toggle saves its new state at once under its own key; any other SwitchButton is
        // ignored.
        if (button == programmaticSwitch) {
            KvUtils.save("KEY_PROGRAMMATIC", isChecked);
        } else if (button == personalizedSwitch) {
            KvUtils.save("KEY_PERSONALIZED", isChecked);
        }
    }

    @NonNull
    @Override
    public ActivitySettingBinding createBinding(@NonNull LayoutInflater inflater) {
        return ActivitySettingBinding.inflate(inflater);
    }

    /**
     * Runs on the TaskExecutor thread; refreshCacheSize is handed to post so the label is updated
     * only after both caches are cleared.
     */
    private void clearCacheAndRefresh() {
        CacheManager.clearCache(this);
        GlideApp.get(getActivity()).clearDiskCache();
        post(
                this::refreshCacheSize
        );
    }

    @SuppressLint("InlinedApi")
    private void update() {
        // The update dialog is reached only through onGranted; no other permission callback is
        // overridden here.
        XXPermissions.with(this)
                .permission("android.permission.REQUEST_INSTALL_PACKAGES")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        showUpdateDialog();
                    }

                });
    }

    public final void showUpdateDialog() {
        // Example: with an installed version code of 12, a versionCode of 12 shows the up-to-date
        // toast and 13 opens the dialog.
        VersionInfo versionInfo = this.versionInfo;
        if (versionInfo == null) {
            toast( "已是最新版本");
            return;
        }
        if (versionInfo.versionCode <= AppContext.getAppVersionCode()) {
            toast( "已是最新版本");
            return;
        }
        new PlainDialog.Builder(this)
                .setTitle("发现新版本")
                .setContent(this.versionInfo.updateContent)
                .setVersion(this.versionInfo.versionName)
                .setDownloadUrl(this.versionInfo.downloadUrl)
                .setForceUpdate(this.versionInfo.forceUpdate)
                .setCancelText("取消")
                .setConfirmText("立即体验")
                .setListener(new PlainDialog.Listener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        toast("下载中...");
                    }
                })
                .show();
    }
    private void refreshCacheSize() {
        cacheBar.setRightText(CacheManager.getCacheSize(getActivity()));
    }

}
