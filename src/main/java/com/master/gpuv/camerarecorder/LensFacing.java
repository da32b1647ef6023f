/*
 * Maps the front and back lenses to CameraX's CameraSelector lens-facing constants, which
 * getFacing returns unchanged.
 */
package com.master.gpuv.camerarecorder;

import androidx.camera.core.CameraSelector;

public enum LensFacing {
    FRONT(CameraSelector.LENS_FACING_FRONT),
    BACK(CameraSelector.LENS_FACING_BACK);

    private final int facing;

    LensFacing(int facing) {
        this.facing = facing;
    }

    public int getFacing() {
        return facing;
    }
}
