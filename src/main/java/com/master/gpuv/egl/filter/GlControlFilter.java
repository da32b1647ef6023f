/*
 * Declares the start, pause and stop controls that a filter implements.
 */
package com.master.gpuv.egl.filter;

public interface GlControlFilter {
    void start();

    void pause();

    void stop();
}
