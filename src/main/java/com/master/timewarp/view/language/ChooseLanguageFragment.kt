/*
 * Lists the selectable languages and lets the user pick and confirm one. A tap on a row passes
 * that row's code to the activity-scoped view model. The view model's list and current-locale
 * LiveData flow back to redraw the rows and to enable the Done button. A click on Done logs an
 * analytics event and asks the view model to save.
 */
package com.master.timewarp.view.language

import androidx.fragment.app.activityViewModels
import com.master.timewarp.R
import com.master.timewarp.base.BaseFragment
import com.master.timewarp.databinding.FragmentChooseLanguageBinding
import com.master.timewarp.utils.logFirebaseEvent

class ChooseLanguageFragment : BaseFragment<FragmentChooseLanguageBinding>() {

    private val chooseLanguageViewModel: ChooseLanguageViewModel by activityViewModels()

    private lateinit var languageAdapter: ChooseLanguageAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_choose_language
    }

    override fun initView() {
        // addObserver uses this lateinit adapter, so it must be created before the observers run.
        languageAdapter = ChooseLanguageAdapter(
            requireContext(),
            onClick = { languageWrapper ->
                chooseLanguageViewModel.onLanguageSelected(languageWrapper.countryCode)
            })
        binding.rvLanguage.adapter = languageAdapter
    }

    override fun addObserver() {
        super.addObserver()
        chooseLanguageViewModel.languageWrapper.observe(viewLifecycleOwner) {
            languageAdapter.submitList(it)
        }
        chooseLanguageViewModel.currentLanguage.observe(viewLifecycleOwner) {
            binding.btDone.isEnabled = it != null
            binding.btDone.isSelected = it != null
        }
    }

    override fun addAction() {
        binding.btDone.setOnClickListener {
            logFirebaseEvent("Language_Click_Done")
            chooseLanguageViewModel.onClickSave()
        }
    }

}
