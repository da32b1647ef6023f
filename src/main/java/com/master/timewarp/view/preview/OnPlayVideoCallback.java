/*
 * Callback pair for starting and pausing video playback, visible only inside this package.
 */
package com.master.timewarp.view.preview;

interface OnPlayVideoCallback {
    void play();

    void pause();
}
