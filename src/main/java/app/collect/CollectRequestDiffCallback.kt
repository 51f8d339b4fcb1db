package app.collect

import androidx.recyclerview.widget.DiffUtil

/**
 * Items match by merchantTransactionId. Contents are then compared field by field.
 */
class CollectRequestDiffCallback : DiffUtil.ItemCallback<CollectRequestAdapterItem>() {
    override fun areItemsTheSame(oldItem: CollectRequestAdapterItem, newItem: CollectRequestAdapterItem): Boolean {
        return oldItem.merchantTransactionId == newItem.merchantTransactionId
    }

    override fun areContentsTheSame(oldItem: CollectRequestAdapterItem, newItem: CollectRequestAdapterItem): Boolean {
        return oldItem == newItem
    }
}
