/*
 * One-off actions the sound chooser's screen is told to perform: show a toast, show an unlock
 * dialog for a sound, pause or play a track, or confirm a save.
 */
package com.master.timewarp.view.scan

import com.master.timewarp.view.scan.sound.Sound
import com.master.timewarp.view.scan.sound.SoundItemUiState

sealed class ChooseSoundSideEffect {
    data class Toast(val message: String) : ChooseSoundSideEffect()
    class ShowUnlockSoundDialog(val sound: Sound) : ChooseSoundSideEffect()
    class PauseTrack(val track: SoundItemUiState) : ChooseSoundSideEffect()
    class PlayTrack(val track: SoundItemUiState) : ChooseSoundSideEffect()
    object SavedSound : ChooseSoundSideEffect()
}
