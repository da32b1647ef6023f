/*
 * Maps photo and video capture to the integer codes 0 and 1.
 */
package com.master.gpuv.camerarecorder;

public enum CaptureMode {
    PHOTO(0),
    VIDEO(1);

    private final int mode;

    CaptureMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
