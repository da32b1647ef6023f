/*
 * One-off view model signals: a save with its code, or a first pick.
 */
package com.master.timewarp.view.language

sealed class ChooseLanguageSideEffect {
    class ChooseLanguage(val code: String?) : ChooseLanguageSideEffect()
    object SelectLanguageFirstTime : ChooseLanguageSideEffect()
}
