package com.master.timewarp.utils

import androidx.recyclerview.widget.DiffUtil

/**
 * Builds a DiffUtil callback from two lambdas; the cast lets callers with a nullable T use it.
 */
fun <T> createDiffUtilItemCallback(
    areItemsTheSame: (T, T) -> Boolean,
    areContentsTheSame: (T, T) -> Boolean
): DiffUtil.ItemCallback<T> = object : DiffUtil.ItemCallback<T & Any>() {
    override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any) = areItemsTheSame(oldItem, newItem)

    override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any) = areContentsTheSame(oldItem, newItem)
} as DiffUtil.ItemCallback<T>

/**
 * Runs [action] on the first [count] items (all of them when there are fewer).
 */
fun <T> List<T>.first(count: Int, action: (T) -> Unit) = take(count).forEach(action)
