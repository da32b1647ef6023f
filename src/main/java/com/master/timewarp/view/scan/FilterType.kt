package com.master.timewarp.view.scan

/**
 * The kind of effect a scan uses: the time-warp line scan or the emoji filter.
 */
enum class FilterType {
    /**
     * Only these two kinds exist; a when over it needs no else.
     */
    SCAN, EMOJI
}
