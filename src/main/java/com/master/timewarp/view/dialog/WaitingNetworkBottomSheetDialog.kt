/*
 * A bottom sheet fragment that shows the waiting-network layout. onCreateDialog fixes it fully
 * expanded and not draggable, and it clears the sheet container's background when shown so only
 * the layout's own look is visible. The dialog's dismiss listener is set to call the constructor's
 * onDismiss.
 */
package com.master.timewarp.view.dialog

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
import com.master.timewarp.databinding.DialogWaitingNetworkBinding
import com.brinedor.proxads.R

class WaitingNetworkBottomSheetDialog(
    private val onDismiss: () -> Unit
) : BottomSheetDialogFragment() {


    private lateinit var binding: DialogWaitingNetworkBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The design_bottom_sheet container is looked up when the dialog is shown, once its
        // content exists; the !! throws if no view with that id is found.
        dialog.setOnShowListener { _ ->
            val bottomSheet =
                dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet);
            val bottomSheetColor = Color.TRANSPARENT
            bottomSheet!!.apply { this.setBackgroundColor(bottomSheetColor) }
        }
        val behavior = dialog.behavior
        // Together with the next line, this keeps the sheet open at full height and stops the user
        // from dragging it down.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isDraggable = false
        dialog.setOnDismissListener {
            onDismiss.invoke()
        }
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without a parent, and the binding field is lateinit, so reading
        // it before onCreateView throws.
        binding = DialogWaitingNetworkBinding.inflate(inflater)
        return binding.root
    }

}
