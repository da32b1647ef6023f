/*
 * Shows a bottom sheet that offers three download qualities. Each quality button runs its own
 * callback from the caller and then closes the sheet. In fragment lifecycle order, onCreateDialog
 * prepares the sheet container, onCreateView inflates the layout and onViewCreated wires the
 * buttons. Callbacks that are not given do nothing.
 */
package com.master.timewarp.view.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brinedor.proxads.R

class ChooseQualityDownloadBottomSheetDialog @JvmOverloads constructor(
    private val onBestQualityChoice: () -> Unit = {},
    private val onHighQualityChoice: () -> Unit = {},
    private val onStandardQualityChoice: () -> Unit = {},
) : BottomSheetDialogFragment() {

    @Suppress("DEPRECATION")
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The container is looked up after the dialog is shown and made transparent, so only the
        // inflated layout's own background is drawn.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            bottomSheet.setBackgroundColor(Color.TRANSPARENT)
        }
        // This is set before the dialog is shown, so the sheet opens fully expanded instead of at
        // its peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(com.master.timewarp.R.layout.bottom_sheet_download_quality, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.apply {
            findViewById<View>(com.master.timewarp.R.id.bt_best_quality_media_save).setOnClickListener {
                onBestQualityChoice.invoke()
                dismiss()
            }
            findViewById<View>(com.master.timewarp.R.id.bt_high_quality_media_save).setOnClickListener {
                onHighQualityChoice.invoke()
                dismiss()
            }
            findViewById<View>(com.master.timewarp.R.id.bt_standard_quality_media_save).setOnClickListener {
                onStandardQualityChoice.invoke()
                dismiss()
            }
            // The close icon dismisses the sheet without calling any quality callback.
            findViewById<View>(com.master.timewarp.R.id.iv_close_dialog).setOnClickListener {
                dismiss()
            }
        }
    }
}
