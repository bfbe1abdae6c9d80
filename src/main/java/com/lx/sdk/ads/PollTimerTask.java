/*
 * TimerTask that, on each run on the Timer's thread, calls SimulatedRewardController.onTick with
 * the controller it was created for.
 */
package com.lx.sdk.ads;

import java.util.TimerTask;

public class PollTimerTask extends TimerTask {
    public final SimulatedRewardController simulatedRewardController;

    public PollTimerTask(SimulatedRewardController rewardController) {
        this.simulatedRewardController = rewardController;
    }

    @Override
    public void run() {
        SimulatedRewardController.onTick(this.simulatedRewardController);
    }
}
