/*
 * Logs each stage of a native express ad's app download at debug level and does nothing more. No
 * AdEvent reaches the wrapper's listener for download states, unlike the feed ad item, which
 * tracks status and progress.
 */
package com.lx.sdk.ads;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

public class ExpressDownloadListener implements TTAppDownloadListener {
    public final ExpressAdWrapper wrapper;

    public ExpressDownloadListener(ExpressAdWrapper adWrapper) {
        wrapper = adWrapper;
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // The byte counts and names are joined with no separator, so totals of 2048 and 512 appear
        // in the log as 2048512.
        AdLogger.debug("#3 native express downloading, click pause-->" + totalBytes + currBytes + fileName + appName);
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        AdLogger.debug("#3 native express download paused, click to continue-->" + totalBytes + currBytes + fileName + appName);
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        AdLogger.debug("#3 native express download failed, download again-->" + totalBytes + currBytes + fileName + appName);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        AdLogger.debug("#3 native express after the download is complete, click Install-->" + totalBytes + fileName + appName);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        AdLogger.debug("#3 native express the installation is complete, click to open-->" + fileName + appName);
    }

    @Override
    public void onIdle() {
        AdLogger.debug("#3 native express not downloaded, click to start downloading-->");
    }
}
