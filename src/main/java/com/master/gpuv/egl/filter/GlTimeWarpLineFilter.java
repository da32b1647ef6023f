/*
 * Renders a two-pass scan effect. While scanning, each frame turns elapsed wall-clock time into a
 * 0–1 progress. It draws the time-warp pass into a private framebuffer, then draws the line pass
 * from that framebuffer's texture into the target, both using the same progress value.
 * setFrameSize only sizes the child passes once setup has created them. start, pause and stop
 * drive the clock, and callback events are posted to the main looper.
 */
package com.master.gpuv.egl.filter;

import android.os.Handler;
import android.os.Looper;

import com.master.gpuv.egl.GlFramebufferObject;

public class GlTimeWarpLineFilter extends GlFilter2 implements GlControlFilter {
    private GlLineFilter glLineFilter;
    private GlFramebufferObject glFramebufferObject;
    private GlTimeWarpFilter glTimeWarpFilter;
    /**
     * Scan type forwarded to both child passes; setup reapplies it, so a type set before setup
     * still reaches them.
     */
    private int type = 3;
    /**
     * Scan length in milliseconds; progress is elapsed time divided by this, e.g. 2500 ms into
     * 5000 gives 0.5.
     */
    private float timeSpace = 5000f;
    private boolean isScan = false;
    /**
     * -1 means the clock is unanchored since the last reset; otherwise it is the time progress
     * counts from.
     */
    private long lastTime = -1;
    private float progress = 0;

    /**
     * Keeps onEnd to one post per start.
     */
    private boolean isCallbackSuccess = true;

    public interface Callback {
        void onStart();

        void onUpdateProgress(float progress);

        void onEnd();
    }

    private Callback callback;
    /**
     * Callbacks run on the main thread whatever thread draws the frames.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void setup() {
        super.setup();
        glTimeWarpFilter = new GlTimeWarpFilter();
        glLineFilter = new GlLineFilter();
        glFramebufferObject = new GlFramebufferObject();
        glLineFilter.setup();
        glTimeWarpFilter.setup();
        setTypeScan(type);
    }

    @Override
    public void setFrameSize(int width, int height) {
        super.setFrameSize(width, height);
        if (glFramebufferObject != null)
            glFramebufferObject.setup(width, height);
        if (glTimeWarpFilter != null)
            glTimeWarpFilter.setFrameSize(width, height);
        if (glLineFilter != null)
            glLineFilter.setFrameSize(width, height);
    }

    @Override
    public void onDraw(final int cameraTexId, final GlFramebufferObject targetFbo) {
        // While paused or before start nothing is drawn into the target.
        if (glTimeWarpFilter != null && glLineFilter != null && glFramebufferObject != null && isScan) {
            updateProgressValue();
            final float value = getValueProgress(progress);
            glTimeWarpFilter.setProgress(value);
            glLineFilter.setProgress(value);

            // The time-warp output must land in the private framebuffer first, since its texture
            // is the line pass's input.
            glFramebufferObject.enable();
            glTimeWarpFilter.draw(cameraTexId, glFramebufferObject);

            targetFbo.enable();
            glLineFilter.draw(glFramebufferObject.getTexName(), targetFbo);

            // The callback gets the raw progress, not the value reversed for types 1 and 2.
            updateProgressCallback();
        }
    }

    private void updateProgressCallback() {
        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onUpdateProgress(progress);
                }
            });
            // Progress only reaches exactly 1 through the clamp below, so the exact float
            // comparison holds.
            if (progress == 1.0f && isCallbackSuccess) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onEnd();
                    }
                });
                isCallbackSuccess = false;
            }
        }
    }


    private void updateProgressValue() {
        if (isScan) {
            // The first frame after a reset anchors the clock, so progress starts at 0.
            if (lastTime == -1) {
                lastTime = System.currentTimeMillis();
                progress = 0;
            }
            // E.g. lastTime 1000, now 3500, timeSpace 5000 gives 0.5; anything above 1 is clamped.
            progress = (System.currentTimeMillis() - lastTime) / timeSpace;
            if (progress <= 1f)
                return;
            progress = 1;
        }
    }

    // Scan types 1 and 2 run the progress in reverse
    private float getValueProgress(float value) {
        if (type == 1 || type == 2)
            return 1f - value;
        return value;
    }

    public void setTypeScan(int type) {
        this.type = type;
        if (glLineFilter != null)
            glLineFilter.setTypeScan(type);
        if (glTimeWarpFilter != null)
            glTimeWarpFilter.setTypeScan(type);
    }

    public boolean isScan() {
        return isScan;
    }

    @Override
    public void release() {
        if (glTimeWarpFilter != null)
            glTimeWarpFilter.release();
        if (glLineFilter != null)
            glLineFilter.release();
        if (glFramebufferObject != null)
            glFramebufferObject.release();
        super.release();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Changing the duration mid-scan rescales progress for the time already elapsed. With 0, the
     * division gives Infinity or NaN, both fail the <= 1 test and clamp progress to 1.
     */
    public void setDuration(int duration) {
        timeSpace = duration;
    }

    /**
     * Resuming shifts lastTime back by the progress already made: paused at 0.4 of 5000 ms,
     * lastTime becomes now minus 2000, so the next frame continues at 0.4.
     */
    @Override
    public void start() {
        // Resuming after pause keeps the progress reached so far.
        if (!isScan && lastTime != -1)
            lastTime = System.currentTimeMillis() - (long) (progress * timeSpace);
        isScan = true;
        // Re-arms onEnd, so starting again after a finished scan posts onEnd once more.
        isCallbackSuccess = true;
        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onStart();
                }
            });

        }
    }

    @Override
    public void pause() {
        // lastTime and progress are kept so start can resume from them.
        isScan = false;
    }

    /**
     * Returns to the unstarted state; the next scan begins again from 0.
     */
    public void reset() {
        lastTime = -1;
        progress = 0;
        isScan = false;
    }

    @Override
    public void stop() {
        reset();
    }
}
