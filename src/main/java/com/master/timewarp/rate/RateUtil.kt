/*
 * Decides whether to show a rating dialog for a named position by counting calls per config and
 * persisting each counter in preferences. On first use of the object, init loads every config's
 * stored count into an in-memory map. It also registers a listener that reloads the counts after
 * each remote fetch. The position overload bumps the counter, shows the dialog once it reaches the
 * config's frequency and resets the counter to zero; otherwise it runs onLater. The force overload
 * skips counting entirely, and both overloads install a fresh dialog listener before anything is
 * shown.
 */
package com.master.timewarp.rate

import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentManager
import com.google.rate.ProxRateConfig
import com.google.rate.RatingDialogListener
import com.master.timewarp.R
import com.master.timewarp.remoteconfig.manager.RemoteConfigManager
import com.master.timewarp.utils.ProxPreferences
import com.master.timewarp.utils.SharePreferenceExt
import com.master.timewarp.utils.logFirebaseEvent
import com.brinedor.rate.RateUtils

object RateUtil {
    /**
     * Keyed by the whole config, so equal data-class values share one entry; holds each config's
     * calls since the dialog last showed.
     */
    private val configSharePrefMap = HashMap<RateConfig, Int>()

    init {
        initRate()
    }

    private fun initRate() {
        RateUtils.init(R.layout.dialog_custom_rating_app)

        SharePreferenceExt.configRating.forEach {
            configSharePrefMap[it] = ProxPreferences[it.keyInProxSharePref, 0]
        }

        // Reloads counts after a remote fetch so new or changed configs pick up their persisted
        // counter, default 0, then drops the configs the fetch replaced.
        RemoteConfigManager.addOnFetchSuccessListener {
            val configs = SharePreferenceExt.configRating
            configs.forEach {
                configSharePrefMap[it] = ProxPreferences[it.keyInProxSharePref, 0]
            }
            configSharePrefMap.keys.retainAll(configs)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun showRate(
        context: Context,
        fragmentManager: FragmentManager,
        position: String,
        onLater: () -> Unit = {}
    ) {
        RateUtils.setConfig(
            ProxRateConfig(
                uiListener = object : RatingDialogListener() {
                    override fun onSubmitButtonClicked(rate: Int, comment: String) {
                        super.onSubmitButtonClicked(rate, comment)

                        logFirebaseEvent("prox_rating_layout") {
                            // Adds 1 to rate before logging, so a rate of 0 is logged as "1 star".
                            param("star", "${rate + 1} star")
                            param("comment", comment)
                        }
                    }

                    override fun onRated() {
                        super.onRated()

                        // onLater also runs after rating, so callers continue the same way as
                        // after Later.
                        onLater()
                    }

                    override fun onLaterButtonClicked() {
                        onLater()
                    }

                    override fun onDone() {
                        super.onDone()
                    }

                    override fun onChangeStar(rate: Int) {
                        super.onChangeStar(rate)
                    }
                })
        )
        // Takes the first config with a matching position; an unknown position falls to the else
        // branch and only runs onLater.
        val config = configSharePrefMap.keys.find { it.position == position }
        if (config != null && config.shouldShow) {
            // Example: frequency 3 and stored count 1 gives 2, below 3, so onLater runs and 2 is
            // saved; the next call reaches 3, shows the dialog and saves 0.
            var count = configSharePrefMap[config]!! + 1
            // A frequency of 0 or below never shows the dialog.
            if (config.frequency > 0 && count >= config.frequency) {
                if (config.force) {
                    RateUtils.showAlways(fragmentManager)
                } else {
                    RateUtils.showIfNeed(context, fragmentManager)
                }
                count = 0
            } else {
                onLater()
            }
            Log.d("RateUtil", "showRate: ${config.position}  $count")
            // Writing the same value to preferences and to the map keeps the two in step across
            // restarts.
            ProxPreferences[config.keyInProxSharePref] = count
            configSharePrefMap[config] = count
        } else {
            onLater()
        }
    }

    @JvmStatic
    @JvmOverloads
    fun showRate(
        context: Context,
        fragmentManager: FragmentManager,
        force: Boolean,
        onLater: () -> Unit = {}
    ) {
        RateUtils.setConfig(
            ProxRateConfig(
                uiListener = object : RatingDialogListener() {
                    override fun onLaterButtonClicked() {
                        onLater()
                    }
                })
        )
        if (force) {
            RateUtils.showAlways(fragmentManager)
        } else {
            RateUtils.showIfNeed(context, fragmentManager)
        }
    }

    class Position {
        companion object {
            @JvmStatic
            val ID_Camera_Scan = "ID_Camera_Scan"
            @JvmStatic
            val ID_Save = "ID_Save"
            @JvmStatic
            val ID_Open_App = "ID_Open_App"
            @JvmStatic
            val ID_Exit = "ID_Exit"
            @JvmStatic
            val ID_Setting = "ID_Setting"
        }
    }

}
