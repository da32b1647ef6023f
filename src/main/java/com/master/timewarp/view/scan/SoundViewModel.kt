/*
 * Builds a ten-item sound list from bundled mp3 assets and copies each one into a cache subfolder,
 * so every Sound carries a file path. It publishes the list state, the saved choice and side
 * effects through LiveData. The pending pick lives in _chosenSound: onChosenSound changes it,
 * saveChosenSound stores and publishes it, and resetChosenSound reverts it. Each list update is
 * rebuilt from allSong, so any flag not passed in goes back to false.
 */
package com.master.timewarp.view.scan

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.master.timewarp.R
import com.master.timewarp.utils.Event
import com.master.timewarp.utils.SharePreferenceExt
import com.master.timewarp.utils.eventOf
import com.master.timewarp.utils.mutableLiveDataOf
import com.master.timewarp.view.scan.sound.Sound
import com.master.timewarp.view.scan.sound.SoundItemUiState
import java.io.File
import java.io.FileOutputStream

class SoundViewModel(application: Application) : AndroidViewModel(application) {
    val chosenSound = MutableLiveData<Sound>()
    val soundState = mutableLiveDataOf<List<SoundItemUiState>>()
    val soundSideEffect = mutableLiveDataOf<Event<ChooseSoundSideEffect>>()
    /**
     * Runs during construction, before init. Indexes 1 to 10 give ids "1" to "10", and each index
     * copies a fresh asset file.
     */
    private var allSong: List<Sound> = (1..10).map {
        // create temp file
        val id = it.toString()
        val tempPath = createTempAudioFile(it)
        val thumb = createThumbSound(it)
        val nameSound = createNameSound(it)
        return@map Sound(
            id = id,
            thumb = thumb,
            pathSound = tempPath,
            name = nameSound,
        )
    }

    /**
     * Pending choice, seeded from the stored id; it stays null when nothing is stored or no id
     * matches.
     */
    private var _chosenSound: Sound? = allSong.find { it.id == SharePreferenceExt.chosenSoundId }

    /**
     * The allSong initializer always sets this first, since it copies ten files through
     * createTempAudioFile.
     */
    private lateinit var cacheDirAudioFile: File

    private fun createSoundStateList(): List<SoundItemUiState> {
        if (!::cacheDirAudioFile.isInitialized) {
            cacheDirAudioFile = File(getApplication<Application>().cacheDir, "audio_temp").apply {
                if (!exists()) mkdirs()
            }
        }
        // Only the item whose id equals the pending choice is marked chosen; the playing and
        // preview flags start false.
        return allSong.map {
            it.toSoundItemUiState(isChosen = it.id == _chosenSound?.id)
        }
    }

    private fun Sound.toSoundItemUiState(
        isPlaying: Boolean = false,
        isChosenForPreviewAudio: Boolean = false,
        isChosen: Boolean = false
    ) = SoundItemUiState(
        sound = this,
        isPlaying = isPlaying,
        isChosenForPreviewAudio = isChosenForPreviewAudio,
        isChosen = isChosen,
    )

    /**
     * Copies asset sound_<index>.mp3 into the cache folder and returns the copy's absolute path;
     * for example, index 4 reads sound_4.mp3.
     */
    private fun createTempAudioFile(index: Int): String {
        if (!::cacheDirAudioFile.isInitialized) {
            cacheDirAudioFile = File(getApplication<Application>().cacheDir, "audio_temp").apply {
                if (!exists()) mkdirs()
            }
        }
        // copy asset to cache
        val assetName = "sound_${index}.mp3"
        // The file name is the current time in milliseconds and the sound's index, so the copies
        // made in one millisecond stay apart and old copies are not reused.
        val nameFile = "${cacheDirAudioFile.absolutePath}/${System.currentTimeMillis()}_$index.mp3"
        val file = File(
            nameFile
        )
        getApplication<Application>().assets.open(assetName).use { input ->
            FileOutputStream(file).use { output -> input.copyTo(output) }
        }
        return file.absolutePath
    }

    init {
        val chosenSoundId = SharePreferenceExt.chosenSoundId
        // A stored id gets its own newly copied file and a separate Sound object, not the allSong
        // entry.
        if (chosenSoundId.isNotBlank()) {
            val tempPath = createTempAudioFile(chosenSoundId.toInt())
            val thumb = createThumbSound(chosenSoundId.toInt())
            val nameSound = createNameSound(chosenSoundId.toInt())
            chosenSound.postValue(
                Sound(
                    id = chosenSoundId,
                    thumb = thumb,
                    pathSound = tempPath,
                    name = nameSound
                )
            )
        }
        soundState.postValue(createSoundStateList())
    }

    /**
     * Rebuilds the list and marks one item as playing only if its id matches and the given state
     * is playing. Passing id "3" with isPlaying true leaves item 3 playing and the others stopped;
     * passing null stops all.
     */
    fun onSoundStateChanged(soundItemUiState: SoundItemUiState? = null) {
        soundState.postValue(
            createSoundStateList().map {
                it.copy(
                    isPlaying = soundItemUiState?.sound?.id == it.sound.id && soundItemUiState.isPlaying
                )
            }
        )
    }

    /**
     * Changes only the pending choice; nothing is stored until saveChosenSound runs.
     */
    fun onChosenSound(sound: Sound) {
        _chosenSound = sound
        soundState.postValue(createSoundStateList())
    }

    fun onPauseTrack(soundItemUiState: SoundItemUiState) {
        soundSideEffect.postValue(ChooseSoundSideEffect.PauseTrack(soundItemUiState).eventOf())
    }

    fun onPlayTrack(soundItemUiState: SoundItemUiState) {
        soundSideEffect.postValue(ChooseSoundSideEffect.PlayTrack(soundItemUiState).eventOf())
    }

    fun saveChosenSound() {
        // With no pending choice, nothing is saved, published or signalled.
        _chosenSound?.let {
            SharePreferenceExt.chosenSoundId = it.id
            chosenSound.postValue(it)
            soundSideEffect.postValue(ChooseSoundSideEffect.SavedSound.eventOf())
        }
    }

    fun resetChosenSound() {
        // Drops an unsaved pick by reloading the choice from the stored id.
        _chosenSound = allSong.find { it.id == SharePreferenceExt.chosenSoundId }
        soundState.postValue(createSoundStateList())
    }

    override fun onCleared() {
        super.onCleared()
        try {
            // Removes the whole cache folder, including the files whose paths allSong and the
            // chosen sound hold.
            cacheDirAudioFile.deleteRecursively()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun createNameSound(it: Int): String {
        // Any index outside 1 to 9, including 10, falls to the last name.
        return when (it) {
            1 -> "Brazil"
            2 -> "Cheerful"
            3 -> "Documentary"
            4 -> "Dramatic Emotion"
            5 -> "France"
            6 -> "Indie Rock"
            7 -> "Pop Music"
            8 -> "Romantic French Waltz"
            9 -> "Sad Music"
            else -> "Sad Piano Background"
        }
    }

    private fun createThumbSound(it: Int): Int {
        // Matches createNameSound: any index outside 1 to 9 gets the tenth thumb.
        return when (it) {
            1 -> R.drawable.thumb_sound_1
            2 -> R.drawable.thumb_sound_2
            3 -> R.drawable.thumb_sound_3
            4 -> R.drawable.thumb_sound_4
            5 -> R.drawable.thumb_sound_5
            6 -> R.drawable.thumb_sound_6
            7 -> R.drawable.thumb_sound_7
            8 -> R.drawable.thumb_sound_8
            9 -> R.drawable.thumb_sound_9
            else -> R.drawable.thumb_sound_10
        }
    }
}
