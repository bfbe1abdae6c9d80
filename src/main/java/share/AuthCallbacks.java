/*
 * Static notify helpers that take an auth callback and a platform. Each body is empty, so a call
 * never reaches the callback.
 */
package share;

/**
 * 授权回调的空实现
 */
public final class AuthCallbacks {

    public static void notifySuccess(ShareAuth.AuthCallback callback, SharePlatform channel) {
    }

    public static void notifyError(ShareAuth.AuthCallback callback, SharePlatform channel, Throwable t) {
    }

    public static void notifyStart(ShareAuth.AuthCallback callback, SharePlatform channel) {
    }
}
