// Stand-in for the maker's rating dialog (com.brinedor.rate.RateUtils): the app's own layout with five stars
// (btn_rate1..5), a star description, a comment box, Submit and Later, reporting to the configured listener.
// Once submitted, showIfNeed() shows it no more and reports onRated() to the listener instead.
package com.brinedor.rate

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.brinedor.proxads.R
import com.google.rate.ProxRateConfig

object RateUtils {
    private const val TAG = "RateUtils"
    private const val PREFERENCES = "rate_utils"
    private const val KEY_RATED = "rated"
    private val STAR_IDS = intArrayOf(R.id.btn_rate1, R.id.btn_rate2, R.id.btn_rate3, R.id.btn_rate4, R.id.btn_rate5)
    private val STAR_DESCRIPTIONS = arrayOf("Terrible", "Bad", "Okay", "Good", "Excellent")

    private var layoutRes = 0
    private var config = ProxRateConfig()

    fun init(layoutRes: Int) {
        this.layoutRes = layoutRes
    }

    fun setConfig(config: ProxRateConfig) {
        this.config = config
    }

    fun showAlways(fragmentManager: FragmentManager) {
        if (fragmentManager.isStateSaved || fragmentManager.findFragmentByTag(TAG) != null) return
        RateDialog().show(fragmentManager, TAG)
    }

    fun showIfNeed(context: Context, fragmentManager: FragmentManager) {
        if (!context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(KEY_RATED, false)) {
            showAlways(fragmentManager)
        } else {
            config.uiListener.onRated()
        }
    }

    class RateDialog : DialogFragment() {
        private var rate = -1

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(layoutRes, container, false)

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            val listener = config.uiListener
            val submit = view.findViewById<View>(R.id.submit)
            submit?.isEnabled = false
            STAR_IDS.forEachIndexed { index, id ->
                view.findViewById<ImageView>(id)?.setOnClickListener {
                    rate = index
                    STAR_IDS.forEachIndexed { i, starId ->
                        view.findViewById<ImageView>(starId)?.setImageResource(
                            if (i <= index) R.drawable.ic_star_enable else R.drawable.ic_star_disable
                        )
                    }
                    view.findViewById<TextView>(R.id.star_des)?.text = STAR_DESCRIPTIONS[index]
                    submit?.isEnabled = true
                    listener.onChangeStar(index)
                }
            }
            submit?.setOnClickListener {
                listener.onSubmitButtonClicked(rate, view.findViewById<EditText>(R.id.comment)?.text?.toString().orEmpty())
                requireContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(KEY_RATED, true).apply()
                listener.onRated()
                dismiss()
                listener.onDone()
            }
            view.findViewById<View>(R.id.layout_later)?.setOnClickListener {
                listener.onLaterButtonClicked()
                dismiss()
            }
        }
    }
}
