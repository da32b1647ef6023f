/*
 * Shows the language list in a RecyclerView, one card per LanguageWrapper. It builds on
 * BaseAdapter with a diff callback: viewHolder inflates a row and onBindView hands the item to the
 * holder. The holder styles the row by isSelected. A tap on the card or on its radio button passes
 * the item to onClick, and the adapter never changes selection itself.
 */
package com.master.timewarp.view.language

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.master.timewarp.R
import com.master.timewarp.base.BaseAdapter
import com.master.timewarp.base.BaseViewHolder
import com.master.timewarp.databinding.LayoutItemLanguageBinding
import com.master.timewarp.utils.createDiffUtilItemCallback

class ChooseLanguageAdapter(
    context: Context,
    private val onClick: (LanguageWrapper) -> Unit
) : BaseAdapter<LanguageWrapper>(DIFF_UTIL, emptyList(), context) {

    companion object {
        /**
         * Rows match by countryCode, and their contents count as equal when isSelected matches. A
         * new name or flag with the same selection is therefore not rebound.
         */
        val DIFF_UTIL: DiffUtil.ItemCallback<LanguageWrapper> =
            createDiffUtilItemCallback<LanguageWrapper>(areItemsTheSame = { old, new -> old.countryCode == new.countryCode },
                areContentsTheSame = { old, new -> old.isSelected == new.isSelected })
    }

    override fun viewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChooseLanguageViewHolder(binding)
    }

    override fun onBindView(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        (viewHolder as ChooseLanguageViewHolder).loadData(data)
    }

    inner class ChooseLanguageViewHolder(binding: LayoutItemLanguageBinding) :
        BaseViewHolder<LayoutItemLanguageBinding>(binding) {
        override fun loadData(data: Any?) {
            val countryObject = data as LanguageWrapper
            binding.apply {
                ivNationalFlag.setImageResource(countryObject.flag)
                tvCountryName.text = countryObject.countryName
                rbSelected.isChecked = countryObject.isSelected
                // Fetched on every bind, although only the unselected branch uses it.
                val mTypeFace = ResourcesCompat.getFont(context, R.font.poppins_regular)
                if (countryObject.isSelected) {
                    root.strokeColor = Color.parseColor("#3168C9")
                    tvCountryName.setTextColor(Color.parseColor("#3168C9"))
                    // Bold is applied on top of the current typeface. The else branch resets it to
                    // the regular font, so a recycled holder does not stay bold.
                    binding.tvCountryName.setTypeface(binding.tvCountryName.typeface, Typeface.BOLD)
                } else {
                    root.strokeColor = Color.TRANSPARENT
                    tvCountryName.setTextColor(Color.parseColor("#20293C"))
                    tvCountryName.typeface = mTypeFace
                }
                // Both listeners send the same item, so the caller decides the new selection and
                // submits an updated list.
                root.setOnClickListener { onClick(countryObject) }
                rbSelected.setOnClickListener { onClick(countryObject) }
            }
        }
    }
}
