/*
 * Offers three static methods that accept a RewardVideoListener and do nothing with it, so calling
 * them has no effect.
 */
package app.ads2;

public final class RewardVideoCallbacks {

    public static void attachListener(RewardVideoAd2.RewardVideoListener listener) {
        // 空实现
    }

    public static void detachListener(RewardVideoAd2.RewardVideoListener listener) {
        // 空实现
    }

    public static void clearListener(RewardVideoAd2.RewardVideoListener listener) {
        // 空实现
    }
}
