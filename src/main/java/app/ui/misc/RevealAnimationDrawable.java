/*
 * Copies the frames of a given AnimationDrawable and calls back around its playback: start posts
 * onAnimationStart to the handler at once, and posts onAnimationEnd to run after the summed frame
 * durations.
 */
package app.ui.misc;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;

public abstract class RevealAnimationDrawable extends AnimationDrawable {

    public Handler handler;

    public RevealAnimationDrawable(final AnimationDrawable aniDrawable) {

        // Only frames and their durations are copied; one-shot and other settings stay at their
        // defaults on the copy.
        for (int i = 0; i < aniDrawable.getNumberOfFrames(); i++) {
            this.addFrame(aniDrawable.getFrame(i), aniDrawable.getDuration(i));
        }

    }

    @Override
    public void start() {
        super.start();

        // new Handler() binds to the calling thread's Looper, so start must be called on a thread
        // that has one.
        handler = new Handler();

        handler.post(new Runnable() {

            @Override
            public void run() {

                onAnimationStart();

            }

        });

        // Fires once all frames have been shown.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {

                onAnimationEnd();

            }

        }, getFramesDuration());

    }

    public abstract void onAnimationStart();

    public abstract void onAnimationEnd();

    /**
     * Adds getDuration for every frame; frames of 100, 100 and 200 ms give 400 ms.
     */
    private int getFramesDuration() {
        int iDuration = 0;

        for (int i = 0; i < getNumberOfFrames(); i++) {
            iDuration += getDuration(i);
        }
        return iDuration;
    }

}
