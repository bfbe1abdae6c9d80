/*
 * Static notify helpers for share callbacks. Each body is empty, so a call neither reaches the
 * callback nor does anything else.
 */
package share;

/**
 * 分享回调的空实现
 */
public final class ShareCallbacks {

    public static void notifySuccess(ShareAuthListeners.ShareCallback callback, SharePlatform channel) {
    }

    public static void notifyError(ShareAuthListeners.ShareCallback callback, SharePlatform channel, Throwable t) {
    }

    public static void notifyStart(ShareAuthListeners.ShareCallback callback, SharePlatform channel) {
    }
}
