/*
 * Shows ItemLanguage rows through BaseAdapter with a DiffUtil callback. Each row takes its flag,
 * name and radio drawable from the item. A tap on the row or on its radio sends the item to the
 * callback set with setLanguageCallback.
 */
package com.master.timewarp.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.master.timewarp.base.BaseAdapter;
import com.master.timewarp.base.BaseViewHolder;
import com.master.timewarp.databinding.LayoutItemLanguageBinding;
import com.master.timewarp.model.ItemLanguage;

import java.util.List;

/**
 * Language rows with their selection mark; a tap goes to the language callback.
 */
public class LanguageAdapter extends BaseAdapter<ItemLanguage> {
    private ILanguageCallback languageCallback;

    public LanguageAdapter(List<ItemLanguage> mList, Context context) {
        super(new DiffUtil.ItemCallback<ItemLanguage>() {
            @Override
            public boolean areItemsTheSame(@NonNull ItemLanguage oldItem, @NonNull ItemLanguage newItem) {
                // Identity, not equality: a row counts as the same only if the very same object is
                // in the new list, so copies are diffed as removals and inserts.
                return oldItem == newItem;
            }

            @Override
            public boolean areContentsTheSame(@NonNull ItemLanguage oldItem, @NonNull ItemLanguage newItem) {
                // Only the selection drawable is compared, so a change limited to the name or flag
                // is not seen as changed content.
                return oldItem.getImgSelect() == newItem.getImgSelect();
            }
        }, mList, context);
    }

    public void setLanguageCallback(ILanguageCallback languageCallback) {
        this.languageCallback = languageCallback;
    }

    @Override
    protected RecyclerView.ViewHolder viewHolder(ViewGroup parent, int viewType) {
        return new LanguageViewHolder(LayoutItemLanguageBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        ((LanguageViewHolder) holder).loadData(getItem(position));
    }

    /**
     * Non-static so its listeners read the adapter's languageCallback at click time. A callback
     * set after binding still gets the taps, and a null one makes taps do nothing.
     */
    class LanguageViewHolder extends BaseViewHolder<LayoutItemLanguageBinding> {

        LanguageViewHolder(LayoutItemLanguageBinding binding) {
            super(binding);
        }

        @Override
        public void loadData(Object data) {
            ItemLanguage item = (ItemLanguage) data;
            binding.ivNationalFlag.setImageResource(item.getImage());
            binding.tvCountryName.setText(item.getName());
            binding.rbSelected.setButtonDrawable(item.getImgSelect());
            binding.getRoot().setOnClickListener(v -> {
                if (languageCallback != null) languageCallback.onClick(item);
            });
            // Sends the radio's click through the row, so both paths reach the one callback.
            binding.rbSelected.setOnClickListener(v -> binding.getRoot().performClick());
        }
    }

    public interface ILanguageCallback {
        void onClick(ItemLanguage item);
    }
}
