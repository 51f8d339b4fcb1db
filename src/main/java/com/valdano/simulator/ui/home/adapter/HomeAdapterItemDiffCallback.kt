package com.valdano.simulator.ui.home.adapter

import androidx.recyclerview.widget.DiffUtil

// Implementation of the DiffUtil.ItemCallback abstract class for
// efficiently dispatching atomic update events to the adapter
class HomeAdapterItemDiffCallback : DiffUtil.ItemCallback<HomeAdapterItem>() {

    // Allows the adapter to determine how to efficiently update the list when the underlying data changes
    override fun areItemsTheSame(
        oldItem: HomeAdapterItem,
        newItem: HomeAdapterItem
    ): Boolean {
        // The same tile is the same id, whatever its icon or text.
        return oldItem.id == newItem.id
    }

    // Allows the adapter to determine when two items' data representations are equal
    override fun areContentsTheSame(
        oldItem: HomeAdapterItem,
        newItem: HomeAdapterItem
    ): Boolean {
        // Data-class equality, so id, icon and text must all match.
        return oldItem == newItem
    }
}
