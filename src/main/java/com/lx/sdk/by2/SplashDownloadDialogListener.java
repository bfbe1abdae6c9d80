/*
 * Receives the splash ad's download window, function page, permission page and privacy page open
 * and close notifications. It only logs each one. bindDownloadDialogListener attaches a new
 * instance each time a SplashAd is built, and no callback here changes ad state or sends an
 * AdEvent.
 */
package com.lx.sdk.by2;

public class SplashDownloadDialogListener implements DownloadDialogCallback {
    public final SplashAdImpl owner;

    public SplashDownloadDialogListener(SplashAdImpl owner) {
        this.owner = owner;
    }

    @Override
    public void adDownloadWindowClose() {
        AdLogger.log("#2 splash download window close---->");
    }

    @Override
    public void adDownloadWindowShow() {
        AdLogger.log("#2 splash download window show---->");
    }

    @Override
    public void onADFunctionLpClose() {
        AdLogger.log("#2 splash download function close---->");
    }

    @Override
    public void onADFunctionLpShow() {
        AdLogger.log("#2 splash download function show---->");
    }

    @Override
    public void onADPermissionClose() {
        AdLogger.log("#2 splash permission close---->");
    }

    @Override
    public void onADPermissionShow() {
        AdLogger.log("#2 splash permission show---->");
    }

    @Override
    public void onADPrivacyLpClose() {
        AdLogger.log("#2 splash privacy lp close---->");
    }

    @Override
    public void onADPrivacyLpShow() {
        AdLogger.log("#2 splash privacy lp show---->");
    }
}
