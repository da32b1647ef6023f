/*
 * Supplies ViewModel creation extras, using the given producer when present and otherwise the host
 * activity's defaults.
 */
package com.master.timewarp.view.scan

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class SecondActivityExtras(private val extrasProducer: (() -> CreationExtras)?,private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke() = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
