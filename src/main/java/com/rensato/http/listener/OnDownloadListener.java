/*
 * Receives the file once a download succeeds.
 */
package com.rensato.http.listener;

import java.io.File;

/**
 * 下载监听
 */
public interface OnDownloadListener {

    void onDownloadSuccess(File file);
}
