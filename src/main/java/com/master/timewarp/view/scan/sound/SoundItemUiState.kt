/*
 * Wraps a Sound with mutable flags for playback, preview and selection.
 */
package com.master.timewarp.view.scan.sound

data class SoundItemUiState(
    val sound: Sound,
    var isPlaying: Boolean = false,
    var isChosenForPreviewAudio: Boolean = false,
    var isChosen: Boolean = false,
)
