/*
 * Settings screen fragment: addAction wires each button to its action, and addObserver keeps the
 * premium button in step with the purchase state. Buttons open other activities through explicit
 * or chooser intents, navigate to the premium screen, show the rate dialog, or show a toast with
 * the app name. The close button and back presses both go through finish, which then pops the
 * navigation stack.
 */
package com.master.timewarp.view.activity

import android.content.Intent
import android.util.Log
import android.view.View

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.master.timewarp.R
import com.master.timewarp.ads.PurchaseHelper
import com.master.timewarp.base.BaseFragment
import com.master.timewarp.databinding.ActivitySettingBinding
import com.master.timewarp.rate.RateUtil
import com.master.timewarp.utils.repeatOnLifecycleStartState
import com.master.timewarp.utils.setOnClickListenerWithScaleAnimation
import com.master.timewarp.utils.showToast
import com.master.timewarp.view.language.ChooseLanguageActivity
import com.master.timewarp.view.premium.PremiumManager
import com.master.timewarp.view.webview.WebViewActivity
import com.master.timewarp.viewmodel.SettingViewModel

import kotlinx.coroutines.launch

class SettingFragment : BaseFragment<ActivitySettingBinding>(){
     /**
      * The viewModels delegate scopes this ViewModel to the fragment and creates it lazily on
      * first access.
      */
     private val settingVM: SettingViewModel by viewModels()


    override fun getLayoutId(): Int = R.layout.activity_setting

    override fun addAction() {

        binding.btClose.setOnClickListener { finish() }
        // The with block brings PremiumManager's navToPremium extension into scope so it can be
        // called on this fragment's NavController.
        binding.btPremium.setOnClickListener { with(PremiumManager) { findNavController().navToPremium() } }

        binding.btLanguage.setOnClickListener {
            val intent =
                Intent(requireContext(), ChooseLanguageActivity::class.java).apply {
                    // Tags the launch with an origin extra set to "setting".
                    putExtra(
                        "origin",
                        "setting"
                    )
                }
            startActivity(intent)
        }

        binding.btShareApp.setOnClickListener {
            // The store link is built at runtime from this app's own package name.
            val txtShare = "http://play.google.com/store/apps/details?id=${requireContext().packageName}"
            val share = Intent(Intent.ACTION_SEND)
            share.putExtra(Intent.EXTRA_TEXT, txtShare)
            share.type = "text/plain"
            // The chooser makes the system show an app picker rather than using a default target.
            startActivity(Intent.createChooser(share, getString(R.string.share_share_app)))
        }

        binding.btPolicy.setOnClickListener {

            val intent = Intent(requireContext(), WebViewActivity::class.java).apply {
                putExtra("URL_WEB_VIEW_KEY", "https://app-policy.example/music/privacy.html")
            }
            startActivity(intent)
        }

        binding.btRateApp.setOnClickListener {
            RateUtil.showRate(
                requireContext(),
                childFragmentManager,
                RateUtil.Position.ID_Setting
            )
        }

        binding.imgAboutUs.setOnClickListenerWithScaleAnimation {
            settingVM.endTrackingIp()
            requireContext().showToast("${getString(R.string.app_name)} - 1.4.1")

        }
    }

    override fun addObserver() {
        super.addObserver()

        repeatOnLifecycleStartState {
            launch {
                PurchaseHelper.isPurchased().collect {
                    Log.d("TAG", "addObserver: ----------------> $it")
                    // Example: when isPurchased emits true, the premium button becomes GONE; when
                    // it emits false, the button becomes VISIBLE.
                    binding.btPremium.visibility = if (it) View.GONE else View.VISIBLE
                    }
                }
            }

    }
    override fun onBackPressed(): Boolean {
        finish()
        return true
    }

    override fun finish() {
        super.finish()
        // Runs after BaseFragment's finish, so the close button and back presses both leave this
        // destination.
        findNavController().navigateUp()
    }



}
