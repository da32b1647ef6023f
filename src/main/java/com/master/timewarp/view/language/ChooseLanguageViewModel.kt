/*
 * Holds the fixed language list and the current locale for the language picker. Construction reads
 * the saved code, preselects it when one exists and marks the matching row. Each selection
 * replaces the locale, re-marks the list and emits a first-time signal once, and saving emits the
 * chosen language code through sideEffect.
 */
package com.master.timewarp.view.language

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.master.timewarp.R
import com.master.timewarp.TimeWarpApplication
import com.master.timewarp.utils.Event
import com.master.timewarp.utils.SharePrefUtil
import com.master.timewarp.utils.asLiveData
import com.master.timewarp.utils.eventOf
import com.master.timewarp.utils.mutableLiveDataOf
import java.util.Locale

class ChooseLanguageViewModel : ViewModel() {

    private val application: TimeWarpApplication
        get() {
            return TimeWarpApplication.getInstance()
        }
    /**
     * Set after the first selection, so SelectLanguageFirstTime is posted only once per view model
     * instance.
     */
    private var selectedLanguageBefore: Boolean = false
    private val _currentLanguage: MutableLiveData<Locale?> = MutableLiveData()
    var currentLanguage: LiveData<Locale?> = _currentLanguage.asLiveData()
    private val _languageWrappers: MutableLiveData<List<LanguageWrapper>>
    val languageWrapper: LiveData<List<LanguageWrapper>>

    init {
        val currentCode =
            SharePrefUtil.getInstance().getCurrentCode()

        // No saved language yet means nothing is preselected
        _currentLanguage.value =
            if (currentCode.isBlank()) null
            else getCurrentDeviceLanguage()
        val hindi = application.getString(R.string.hindi)
        val portuguese = application.getString(R.string.portugese_br)
        val spanish = application.getString(R.string.spainsh)
        val indonesian = application.getString(R.string.indonesian)
        val turkish = application.getString(R.string.turkish)
        val romanian = application.getString(R.string.romanian)
        val vietnamese = application.getString(R.string.vietnamese)

        // The order here is the display order, and each code is compared with Locale.language to
        // mark the selected row.
        _languageWrappers = MutableLiveData(
            listOf(
                LanguageWrapper(
                    R.drawable.img_hindi_flag, hindi, "hi"
                ),
                LanguageWrapper(
                    R.drawable.img_england_flag,
                    "English",
                    "en",
                ),
                LanguageWrapper(
                    R.drawable.img_brazil_flag,
                    portuguese,
                    "pt",
                ),
                LanguageWrapper(
                    R.drawable.img_spainish_flag,
                    spanish,
                    "es",
                ),
                LanguageWrapper(
                    R.drawable.img_indonesian_flag,
                    indonesian,
                    "in",
                ),
                LanguageWrapper(
                    R.drawable.img_flag_turkish,
                    turkish,
                    "tr",
                ),
                LanguageWrapper(
                    R.drawable.img_flag_romanian,
                    romanian,
                    "ro",
                ),
                LanguageWrapper(
                    R.drawable.img_flag_vietnamese,
                    vietnamese,
                    "vi",
                )
            )
        )
        languageWrapper = _languageWrappers

        // This runs inside init, so it must not touch sideEffect, which is initialized only after
        // this block.
        updateListLanguage()
    }

    var sideEffect: MutableLiveData<Event<ChooseLanguageSideEffect>> = mutableLiveDataOf(null)

    fun onLanguageSelected(code: String) {
        // For example, "vi" gives language "vi", so updateListLanguage marks only the Vietnamese
        // row.
        _currentLanguage.value = Locale(code)
        if (!selectedLanguageBefore) {
            sideEffect.postValue(eventOf(ChooseLanguageSideEffect.SelectLanguageFirstTime))
            selectedLanguageBefore = true
        }
        updateListLanguage()
    }

    /**
     * Returns the saved code as a Locale, falling back to the first system locale when nothing is
     * saved.
     */
    private fun getCurrentDeviceLanguage(): Locale {
        val currentCode =
            SharePrefUtil.getInstance().getCurrentCode()
        return when {
            currentCode.isBlank() -> Resources.getSystem().configuration.locales.get(0)
            else -> Locale(currentCode)
        }
    }

    fun onClickSave() {
        // The code is null when nothing is selected, and the fragment disables Done in that case.
        sideEffect.postValue(eventOf(ChooseLanguageSideEffect.ChooseLanguage(_currentLanguage.value?.language)))
    }

    private fun updateListLanguage() {
        val listLanguageWrapper = mutableListOf<LanguageWrapper>()
        // Every copy overwrites isSelected, so a list value not yet replaced by an earlier
        // postValue still gives correct flags.
        _languageWrappers.value?.forEach {
            listLanguageWrapper.add(it.copy(isSelected = it.countryCode == _currentLanguage.value?.language))
        }
        // postValue delivers on the main thread later, so reading value right afterwards still
        // returns the old list.
        _languageWrappers.postValue(listLanguageWrapper)
    }
}
