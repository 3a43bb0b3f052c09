/*
 * Background loop, run on a new thread by the main fragment's startAnimation, that advances the
 * progress wheel one unit every 3 ms up to the share of the goal reached, flagging the fragment as
 * animating so MainHandler leaves the wheel alone meanwhile.
 */
package com.ralrerel.healthpedometer.activity;

class AnimationRunnable implements Runnable {

    final PedometerMainFragment fragment;

    AnimationRunnable(PedometerMainFragment mainFragment) {
        fragment = mainFragment;
    }

    @Override
    public void run() {
        fragment.animating = true;
        int desiredProgress;
        // Past the goal the target is 361; otherwise 500 of 1000 steps gives 500*360/1000+1 = 181.
        if (((float) fragment.stepCount / fragment.goalSteps) > 1) {
            desiredProgress = 361;
        } else {
            desiredProgress = ((fragment.stepCount * 360) / fragment.goalSteps) + 1;
        }
        while (fragment.animationProgress < desiredProgress) {
            fragment.progressWheel.incrementProgress();
            fragment.animationProgress++;
            try {
                Thread.sleep(3);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        fragment.animating = false;
    }
}
