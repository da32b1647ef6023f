/*
 * Supplies the host activity's default ViewModel factory, so fragment-requested ViewModels are
 * built at activity scope.
 */
package com.master.timewarp.view.scan

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactory(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
