/*
 * Shows a swipeable gallery of saved media of one type, starting from the item passed in the
 * navigation arguments, and lets the user share or delete the item on screen or open the premium
 * screen. The activity-scoped view model's media list is filtered to the current item's type,
 * reversed, and copied into the local list that feeds the pager adapter. The page callback, the
 * observer and deletion all update index and currentMediaItem together so they keep pointing at
 * the same entry. Leaving removes the pager's child fragments and the collapsible banner before
 * navigating up.
 */
package com.master.timewarp.view.preview

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.master.timewarp.R
import com.master.timewarp.ads.detachCollapsible
import com.master.timewarp.ads.showCollapsibleAds
import com.master.timewarp.base.BaseFragment
import com.master.timewarp.databinding.FragmentAllGalleryBinding
import com.master.timewarp.model.MediaItem
import com.master.timewarp.utils.logFirebaseEvent
import com.master.timewarp.utils.repeatOnLifecycleStartState
import com.master.timewarp.view.adapter.SlidePagerAdapter
import com.master.timewarp.view.dialog.DeleteFileDialog
import com.master.timewarp.view.premium.PremiumManager
import com.master.timewarp.ads.PurchaseHelper
import com.master.timewarp.viewmodel.LocalMediaItemViewModel
import java.io.File
import kotlinx.coroutines.launch

class AllGalleryFragment : BaseFragment<FragmentAllGalleryBinding>() {
    /**
     * Position in list of the page on screen; deletion and the observer pull it back inside the
     * list when the list shrinks.
     */
    private var index = 0

    private val localMediaItemViewModel: LocalMediaItemViewModel by activityViewModels()

    private lateinit var slideAdapter: SlidePagerAdapter

    /**
     * Local copy in display order; its positions match the adapter's, so every lookup by index
     * depends on it being refreshed before the adapter is.
     */
    private val list: MutableList<MediaItem> = mutableListOf()

    private var defaultItem: MediaItem? = null

    private val args: AllGalleryFragmentArgs by navArgs()

    /**
     * Its type decides which media are listed and its path is used to find the same page again
     * after a reload; the actions read it with !!, so it must be set first.
     */
    private var currentMediaItem: MediaItem? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_all_gallery
    }

    override fun getName(): String {
        return "AllGalleryScreen"
    }

    override fun initView() {
        defaultItem = args.defaultItem
        currentMediaItem = defaultItem
        // Starts with no pages; they arrive only when the observer passes the filtered list to the
        // adapter.
        slideAdapter = SlidePagerAdapter(emptyList(), false, this) { _, _, _, _ -> }

        binding.viewPager.adapter = slideAdapter
        // With saving off, the pager keeps no position of its own; the observer restores it from
        // index instead.
        binding.viewPager.isSaveEnabled = false

        binding.wormDotIndicator.attachTo(binding.viewPager)
        showCollapsibleAds(requireActivity(), binding.bannerAds, "ID_Collap_Gallery")
    }


    override fun addAction() {
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentMediaItem = list[position]
                index = position
                // The selected page is matched through its ViewPager2 tag; it plays and every
                // other child pauses, and a child that is not an OnPlayVideoCallback throws a
                // ClassCastException that is caught and printed.
                childFragmentManager.fragments.forEach {
                    if (it == getFragmentInViewPager2(position)) {
                        try {
                            (it as OnPlayVideoCallback).play()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        try {
                            (it as OnPlayVideoCallback).pause()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        binding.btBack.setOnClickListener {
            finish()
        }
        binding.btDelete.setOnClickListener {
            // Type 0 is logged as a photo deletion and any other type as a video deletion.
            if (currentMediaItem!!.type == 0) {
                logFirebaseEvent("Photo_Click_Delete")
            } else {
                logFirebaseEvent("Video_Click_Delete")
            }
            showDialogDelete()
        }
        binding.btShare.setOnClickListener {
            shareFile(File(currentMediaItem!!.path))
        }

        binding.btPremium.setOnClickListener {

            // Page fragments and the banner are detached before leaving, the same steps finish
            // performs.
            detachViewPager()
            detachCollapsible("ID_Collap_Gallery")
            with(PremiumManager) { findNavController().navToPremium() }
        }
    }

    private fun shareFile(file: File?) {
        logFirebaseEvent("Preview_click_share")
        try {
            // The authority is the package name plus ".provider"; if no URI can be built, the
            // outer catch prints the error and nothing is shared.
            val fileUri: Uri = FileProvider.getUriForFile(
                requireContext(), requireContext().packageName + ".provider", file!!
            )
            try {
                val intent = ShareCompat.IntentBuilder.from(requireActivity())
                    .setType(requireContext().contentResolver.getType(fileUri))
                    .setStream(fileUri)
                    .intent
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                val openInChooser = Intent.createChooser(intent, "Share File")
                openInChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The chooser starts only when some activity can handle it; otherwise the click
                // does nothing.
                if (openInChooser.resolveActivity(requireContext().packageManager) != null) {
                    startActivity(openInChooser)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showDialogDelete() {
        val dialog = DeleteFileDialog.newInstance(currentMediaItem!!.type)
        dialog.setCallback(object : DeleteFileDialog.ICallback {
            override fun onDelete() {
                Log.d("preview", "ondeteleitem: $index")
                // deleteMedia has already moved index if needed, so this picks the page that now
                // fills the slot. For example, deleting position 2 of 3 leaves 2 items and index
                // 1. If the list emptied, the lookup throws and is caught.
                deleteMedia(index)
                try {
                    currentMediaItem = list[index]
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onCancel() {
                dialog.dismiss()
            }
        })
        dialog.show(childFragmentManager, "")
    }

    private fun deleteMedia(position: Int) {

        // The item is removed from the local list first and then from the view model, which can
        // trigger the observer to rebuild the list.
        val item = list[position]
        list.removeAt(position)
        localMediaItemViewModel.delete(item)
        if (list.isEmpty()) {
            finish()
            return
        }
        slideAdapter.updateList(list)
        // Only removing the last entry moves index back one; otherwise the next item slides into
        // the same position.
        if (index == list.size) {
            index--
        }
        binding.wormDotIndicator.refreshDots()
    }

    override fun finish() {
        super.finish()
        detachViewPager()
        detachCollapsible("ID_Collap_Gallery")
        findNavController().navigateUp()
    }

    override fun addObserver() {
        super.addObserver()
        localMediaItemViewModel.mediaLocal.observe(viewLifecycleOwner) {
            // Only items of the current type are kept, in reverse order. For example, [A, B, C]
            // becomes [C, B, A].
            val listAll = it.filter { it.type == currentMediaItem!!.type }.reversed()
            list.clear()
            list.addAll(listAll)

            if (list.isEmpty()) {
                requireActivity().finish()
                return@observe
            }

            slideAdapter.updateList(list)

            // The page is found again by path, so a reload keeps the same item on screen even if
            // its position has changed.
            val last = listAll.firstOrNull {
                it.path == currentMediaItem!!.path
            }
            if (last != null) {
                index = listAll.indexOf(last)
            } else {
                // If the item is gone and index is past the end, it moves to the last entry.
                if (index >= listAll.size) {
                    index = listAll.size - 1
                }
            }
            currentMediaItem = listAll[index]

            // Jumps straight to the page with no scroll animation.
            binding.viewPager.setCurrentItem(index, false)
        }

        repeatOnLifecycleStartState {
            launch {
                // Collected only while the view is started; the premium button is hidden once a
                // purchase is recorded.
                PurchaseHelper.isPurchased.collect { isPurchased ->
                    binding.btPremium.isGone = isPurchased
                }
            }
        }

    }

    // ViewPager2 tags its page fragments as "f" + item id
    private fun getFragmentInViewPager2(position: Int): Fragment? {
        return childFragmentManager.findFragmentByTag("f" + slideAdapter.getItemId(position))
    }

    private fun detachViewPager() {
        try {
            val transaction = childFragmentManager.beginTransaction()
            // Every child fragment is removed in one transaction, not only the pager pages.
            childFragmentManager.fragments.forEach {
                transaction.remove(it)
            }
            transaction.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Back always runs finish and reports the press as handled.
     */
    override fun onBackPressed(): Boolean {
        finish()
        return true
    }
}
