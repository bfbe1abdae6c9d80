/*
 * Static hooks that pass download events to an OnDownloadListener. Only notifySuccess reaches the
 * listener, handing it the result file. The start, end and progress hooks return without acting.
 */
package app.http;

import com.rensato.http.listener.OnDownloadListener;

import java.io.File;

/**
 * 在线下载文件或者获取文件流抽离界面通知
 */
public final class DownloadNotifier {

    public static void notifyProgress(OnDownloadListener listener, File file, long total, long current) {
    }

    public static void notifyStart(OnDownloadListener listener, File file) {
    }

    public static void notifyEnd(OnDownloadListener listener, File file) {
    }

    /**
     * The cache flag is not passed on, so the listener cannot tell a cached result from a fresh
     * one.
     */
    public static void notifySuccess(OnDownloadListener listener, File result, boolean cache) {
        listener.onDownloadSuccess(result);
    }
}
