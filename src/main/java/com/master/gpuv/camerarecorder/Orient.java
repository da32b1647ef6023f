/*
 * Maps vertical and horizontal orientation to the integer codes 0 and 1.
 */
package com.master.gpuv.camerarecorder;

public enum Orient {
    VERTICAL(0),
    HORIZONTAL(1);

    private final int orient;

    Orient(int orient) {
        this.orient = orient;
    }

    public int getOrient() {
        return orient;
    }
}
