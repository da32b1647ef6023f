package com.master.timewarp.base;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A row holding its binding; {@link #loadData(Object)} shows one item.
 */
public abstract class BaseViewHolder<B extends ViewBinding> extends RecyclerView.ViewHolder {
    protected B binding;

    public BaseViewHolder(B binding) {
        // The binding's root becomes the row's item view.
        super(binding.getRoot());
        this.binding = binding;
    }

    public abstract void loadData(Object data);
}
