/*
 * Carries a splash failure message onto the UI thread. There it sends load failure 102, with error
 * 20008 and that message, to the owner's callback if one is set.
 */
package com.lx.sdk.by2;

public class SplashFailRunnable implements Runnable {
    public final String message;
    public final SplashAdImpl owner;

    public SplashFailRunnable(SplashAdImpl owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        if (this.owner.callback != null) {
            this.owner.callback.onEvent(new AdEvent.AdEventBuilder(102).withSettings(this.owner.settings).withError(20008, this.message).build());
        }
    }
}
