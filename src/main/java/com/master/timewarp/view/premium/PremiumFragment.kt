/*
 * Shows a subscription paywall where the user picks a yearly, monthly or weekly plan and starts a
 * purchase. initView reads plan prices from PurchaseUtils into the three price strings and starts
 * a looping shine animation. addAction wires the plan buttons to doOnSelectedPackage, which
 * restyles the buttons, rewrites the terms text and stores the chosen index in packageSelected.
 * Continue turns that index into a plan id through getPackageSub and passes it to
 * PurchaseHelper.buy. Leaving the screen waits on PremiumManager, then pops the back stack or
 * falls back to the home destination.
 */
package com.master.timewarp.view.premium

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.github.florent37.viewanimator.ViewAnimator
import com.master.timewarp.R
import com.master.timewarp.ads.PurchaseHelper
import com.master.timewarp.base.BaseFragment
import com.master.timewarp.databinding.FragmentPremiumBinding
import com.master.timewarp.utils.logFirebaseEvent
import com.master.timewarp.utils.logd
import com.master.timewarp.utils.repeatOnLifecycleStartState
import com.master.timewarp.utils.startActivity
import com.master.timewarp.view.webview.WebViewActivity
import com.brinedor.purchase.PurchaseUtils

import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PremiumFragment: BaseFragment<FragmentPremiumBinding>() {

    /**
     * Filled once in initView and reused by doOnSelectedPackage, so the terms text shows the same
     * price as the plan labels.
     */
    private var priceMonthStr = ""
    private var priceWeekStr = ""
    private var priceYearStr = ""

    override fun getLayoutId(): Int = R.layout.fragment_premium
    override fun getName(): String = "PremiumScreen"

    // 0 year - 1 month - 2 week
    private var packageSelected = 0

    override fun initView() {
        super.initView()

        // Each label is the store price plus a period suffix; if getPrice returned "$4.99" for the
        // monthly plan, the label would read "$4.99/month".
        priceMonthStr = "${PurchaseUtils.getPrice(MONTHLY_BASE_PLAN)}/month"
        priceWeekStr = "${PurchaseUtils.getPrice(WEEKLY_BASE_PLAN)}/week"
        priceYearStr = "${PurchaseUtils.getPrice(YEARLY_BASE_PLAN)}/year"

        binding.tvPriceWeek.text = priceWeekStr
        binding.tvPriceMonth.text = priceMonthStr
        binding.tvYearlyPrice.text = priceYearStr

        binding.btYearly.clipToOutline = true

        // Posting defers the animation until after layout, so bgBtnContinue.width is measured
        // rather than 0; with a 300px button on a 1080px screen the image slides from -300 to 1080
        // over 4.5 seconds, and repeatCount(-1) keeps it looping.
        binding.imageView7.post {
            try {
                ViewAnimator.animate(binding.imageView7)
                    .translationX(-binding.bgBtnContinue.width.toFloat(), resources.displayMetrics.widthPixels.toFloat()).duration(4500L)
                    .repeatCount(-1)
                    .start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The trial button is shown only when the weekly offer reports a non-blank price, the same
        // test getPackageSub uses to pick the offer id.
        binding.btFreeTrial.isVisible = isFreeTrialAvailable()
        logFirebaseEvent("IAP_Activity")
    }

    /**
     * Resets all three plan buttons and every plan label to the unselected look, so
     * doOnSelectedPackage can then highlight just one.
     */
    private fun disableAllPackage() {
        binding.btYearly.deActiveButton()
        binding.btMonthly.deActiveButton()
        binding.btWeekly.deActiveButton()

        setTextColorDisable(
            binding.textView17, binding.tvYearlyPrice,
            binding.tvMonthly, binding.tvPriceMonth,
            binding.tvPriceWeek, binding.btFreeTrial, binding.tvWeekly
        )
    }

    /**
     * Maps packageSelected to the id passed to PurchaseHelper.buy: 0 gives the annual plan, 1 the
     * monthly plan, and 2 the free-trial offer when it has a price or the plain weekly plan
     * otherwise; any other value keeps the annual default.
     */
    private fun getPackageSub(): String {
        var sub = YEARLY_BASE_PLAN
        when (packageSelected) {
            0 -> sub = YEARLY_BASE_PLAN
            1 -> sub = MONTHLY_BASE_PLAN
            2 -> sub = if(isFreeTrialAvailable()) {
                WEEKLY_OFFER
            } else {
                WEEKLY_BASE_PLAN
            }
        }
        return sub
    }

    /**
     * Highlights one plan and returns the index to store, so an unknown index is styled and
     * recorded as yearly (0). The reminder day count differs: index 2 writes "reminded 3 days
     * before" with the weekly price, while 0 and 1 write 7 days.
     */
    private fun doOnSelectedPackage(index: Int): Int {
        disableAllPackage()
        var id = 0
        when (index) {
            0 -> {
                binding.btYearly.activeButton()
                setTextColorEnable(binding.textView17, binding.tvYearlyPrice)
                id = 0

                binding.tvTermAndConditionWrapper.applyBoldText(priceYearStr, 7) {
                    openPolicy()
                }
            }
            1 -> {
                binding.btMonthly.activeButton()
                setTextColorEnable(binding.tvMonthly, binding.tvPriceMonth)
                id = 1
                binding.tvTermAndConditionWrapper.applyBoldText(priceMonthStr, 7) {
                    openPolicy()
                }
            }
            2 -> {
                binding.btWeekly.activeButton()
                setTextColorEnable(binding.tvPriceWeek, binding.tvWeekly, binding.btFreeTrial)
                id = 2
                binding.tvTermAndConditionWrapper.applyBoldText(priceWeekStr, 3) {
                    openPolicy()
                }
            }
            else -> {
                binding.btYearly.activeButton()
                setTextColorEnable(binding.textView17, binding.tvYearlyPrice)
                id = 0
                binding.tvTermAndConditionWrapper.applyBoldText(priceYearStr, 7) {
                    openPolicy()
                }
            }
        }
        return id
    }

    override fun addObserver() {
        super.addObserver()
        // While the fragment is at least started, logs the label of every back stack entry the nav
        // controller emits.
        repeatOnLifecycleStartState {
            findNavController().currentBackStackEntryFlow.collect { entry ->
                entry.destination.label?.logd("checkDestination")
            }
        }
    }

    override fun addAction() {
        super.addAction()

        binding.btMonthly.setOnClickListener {
            packageSelected = doOnSelectedPackage(1)
        }

        binding.btWeekly.setOnClickListener {
            packageSelected = doOnSelectedPackage(2)
        }

        binding.btYearly.setOnClickListener {
            packageSelected = doOnSelectedPackage(0)
        }

        // The loading indicator stays up until one of the three callbacks fires; each dismisses
        // it, and only the third also leaves the screen.
        binding.btnContinue.setOnClickListener {
            showLoading()
            PurchaseHelper.buy(
                requireActivity(),
                getPackageSub(),
                {
                    dismissLoading()
                },
                { _, _ ->
                    dismissLoading()
                },
                {
                    dismissLoading()
                    // popBackStack returns false when nothing is left to pop, so the screen then
                    // navigates to homeFragment instead.
                    if(!findNavController().popBackStack()) {
                        findNavController().navigate(R.id.homeFragment)
                    }
                }
            )
        }

        binding.btClose.setOnClickListener {
            logFirebaseEvent("IAP_Click_Close")
            onBackPressed()
        }

        // Sets the initial terms text for the yearly plan, matching packageSelected's starting
        // value of 0; it carries a price only if initView has already filled priceYearStr.
        binding.tvTermAndConditionWrapper.applyBoldText(priceYearStr, 7) {
            openPolicy()
        }
    }

    private fun openPolicy() {
        startActivity(WebViewActivity::class.java) {
            putExtra("URL_WEB_VIEW_KEY", "https://sites.example/terms-of-use")
        }
    }

    /**
     * Navigation waits until PremiumManager resumes the continuation; if it is never resumed, the
     * coroutine stays suspended and the screen stays open. The method returns true in every case,
     * even though the pop happens later.
     */
    override fun onBackPressed(): Boolean {
        try {
            lifecycleScope.launch(Dispatchers.Main) {
                suspendCoroutine<Any> { continuation ->
                    PremiumManager.onBeforePremiumExit(continuation)
                }
                try {
                    if(!findNavController().popBackStack()) {
                        findNavController().navigate(R.id.homeFragment)
                    }
                } catch (ignore: Exception) {
                    ignore.printStackTrace()
                }
                // Runs after the pop or navigate attempt, and also after that attempt fails, since
                // its exception is caught just above.
                PremiumManager.runTaskAfterPremiumExit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    /**
     * A blank price from PurchaseUtils is treated as the trial offer being unavailable.
     */
    private fun isFreeTrialAvailable() = PurchaseUtils.getPrice(WEEKLY_OFFER).isNotBlank()

    /**
     * Bolds and makes clickable only the first occurrence of substring in the view's current text.
     * If the substring is absent, the text is left unchanged.
     */
    private fun TextView.makeSubstringBoldAndClickable(substring: String, onClick: () -> Unit) {
        val spannableString = SpannableString(text)
        val start = text.indexOf(substring)
        val end = start + substring.length

        // Nếu chuỗi con không tồn tại, bỏ qua xử lý
        if (start == -1) return

        // Set chữ in đậm
        spannableString.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Thêm sự kiện click cho chuỗi con
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick.invoke()
            }

            // Replaces the default link styling so the span shows as bold black text with no
            // underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false // Không gạch chân
                ds.linkColor = Color.BLACK // Màu chữ
                ds.typeface = Typeface.create(ds.typeface, Typeface.BOLD) // Giữ nguyên in đậm
            }
        }

        spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Gán chuỗi đã xử lý cho TextView
        text = spannableString

        // Cho phép TextView nhận sự kiện click
        movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Rebuilds the whole terms paragraph with the given price and day count, bolds the price and
     * "Terms and Conditions", and makes only the latter clickable. Both spans are placed at the
     * first indexOf match within fullText.
     */
    fun TextView.applyBoldText(
        priceText: String,
        day: Int = 7,
        onClick: () -> Unit = {}
    ) {
        val fullText =
            "Auto-renews at $priceText. You will be reminded $day days before your intro price ends. By subscribing you agree to Terms and Conditions. Subscriptions will be auto renew. Cancel anytime. Restore purchase."

        // Tạo SpannableStringBuilder từ văn bản gốc
        val spannable = SpannableStringBuilder(fullText)

        // Vị trí bắt đầu và kết thúc của từng đoạn in đậm
        val priceStart = fullText.indexOf(priceText)
        // With priceText "$4.99/year", priceStart is 15, the length of "Auto-renews at ", and
        // priceEnd is 25.
        val priceEnd = priceStart + priceText.length
        val termsStart = fullText.indexOf("Terms and Conditions")
        val termsEnd = termsStart + "Terms and Conditions".length

        // In đậm đoạn price
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            priceStart,
            priceEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // In đậm đoạn "Terms and Conditions"
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            termsStart,
            termsEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Thêm clickable cho đoạn "Terms and Conditions"
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onClick.invoke()
                }

                // Same styling as the other clickable span: bold black text with no underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false // Không gạch chân
                    ds.linkColor = Color.BLACK // Màu chữ
                    ds.typeface = Typeface.create(
                        ds.typeface,
                        Typeface.BOLD
                    ) // Bảo trì chữ đậm
                }
            },
            termsStart,
            termsEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Gán chuỗi đã xử lý vào TextView
        text = spannable

        // Cho phép nhận sự kiện click
        movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Unselected style: wider 32sdp side margins and 7% of the parent height make the button look
     * smaller than a selected one. The cast requires the view to sit directly in a
     * ConstraintLayout.
     */
    private fun View.deActiveButton() {
        val params = this.layoutParams as ConstraintLayout.LayoutParams
        params.marginStart = requireContext().resources.getDimension(com.intuit.sdp.R.dimen._32sdp).toInt()
        params.marginEnd = requireContext().resources.getDimension(com.intuit.sdp.R.dimen._32sdp).toInt()
        params.matchConstraintPercentHeight = 0.07F
        // Reassigning layoutParams is what makes the changed margins and height take effect on the
        // next layout.
        this.layoutParams = params
        this.setBackgroundResource(R.drawable.bg_btn_premium_unselected)
    }

    /**
     * Selected style: 18sdp margins and 8% height make the chosen button wider and taller than the
     * 32sdp, 7% unselected ones.
     */
    private fun View.activeButton() {
        val params = this.layoutParams as ConstraintLayout.LayoutParams
        params.marginStart = requireContext().resources.getDimension(com.intuit.sdp.R.dimen._18sdp).toInt()
        params.marginEnd = requireContext().resources.getDimension(com.intuit.sdp.R.dimen._18sdp).toInt()
        params.matchConstraintPercentHeight = 0.08F
        this.layoutParams = params
        this.setBackgroundResource(R.drawable.bg_btn_yearly)
    }

    /**
     * Gives every passed label the muted colour used for unselected plans.
     */
    private fun setTextColorDisable(vararg textView: TextView) {
        for(view in textView) {
            view.setTextColor(requireContext().getColor(R.color.color_text_iap))
        }
    }

    /**
     * Turns every passed label white to mark it as belonging to the selected plan.
     */
    private fun setTextColorEnable(vararg textView: TextView) {
        for(view in textView) {
            view.setTextColor(requireContext().getColor(R.color.white))
        }
    }

    companion object {
        /**
         * Plan and offer ids passed to PurchaseUtils.getPrice and PurchaseHelper.buy;
         * getPackageSub chooses among them.
         */
        const val MONTHLY_BASE_PLAN = "premium-monthly"
        const val WEEKLY_BASE_PLAN = "premium-weekly"
        const val YEARLY_BASE_PLAN = "premium-annual"
        const val WEEKLY_OFFER = "weekly-free-trial"

        const val SUBSCRIPTION_ID = "timewarp_premium"
    }
}
