/*
 * Shows an animated no-connection screen whose back handling the host can replace through
 * setOnBackPress. By default it calls finish.
 */
package com.master.timewarp.view.fragment

import android.net.Uri
import androidx.activity.addCallback
import com.bumptech.glide.Glide
import com.master.timewarp.R
import com.master.timewarp.base.BaseFragment
import com.master.timewarp.databinding.FragmentNoConnectionBinding

class NoConnectionFragment : BaseFragment<FragmentNoConnectionBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_no_connection
    }

    override fun initView() {
        // Glide decodes the raw GIF resource, addressed by an android.resource URI built from the
        // app's package name.
        Glide.with(this)
            .asGif()
            .load(
                Uri.parse(
                    "android.resource://${requireContext().packageName}/raw/no_connection"
                )
            )
            .into(binding.ivNoConnection)
    }

    override fun addAction() {
        with(binding) {
            // onBackPressed is routed through the dispatcher, so this button reaches
            // onBackPressCallback too.
            btBack.setOnClickListener {
                requireActivity().onBackPressed()
            }
        }

        // The callback is tied to viewLifecycleOwner and is dropped when the view is destroyed.
        // While it is active, it intercepts the system back press.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            onBackPressCallback.invoke(this@NoConnectionFragment)
        }
    }

    /**
     * The field is read only when back is pressed, so setOnBackPress takes effect at any time,
     * even after the view exists.
     */
    private var onBackPressCallback: (NoConnectionFragment) -> Unit = {
        it.finish()
    }

    fun setOnBackPress(callback: (NoConnectionFragment) -> Unit) {
        onBackPressCallback = callback
    }
}
