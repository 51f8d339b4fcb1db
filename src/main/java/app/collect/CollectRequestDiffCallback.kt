package app.collect

import androidx.recyclerview.widget.DiffUtil

/**
 * Items match only when every field is equal. Contents are then compared by merchantTransactionId
 * alone.
 */
class CollectRequestDiffCallback : DiffUtil.ItemCallback<CollectRequestAdapterItem>() {
    override fun areItemsTheSame(oldItem: CollectRequestAdapterItem, newItem: CollectRequestAdapterItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: CollectRequestAdapterItem, newItem: CollectRequestAdapterItem): Boolean {
        return oldItem.merchantTransactionId == newItem.merchantTransactionId
    }
}
