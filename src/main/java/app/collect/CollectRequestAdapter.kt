/*
 * Shows CollectRequestAdapterItem rows in a RecyclerView, each inflated from
 * VerifiedRequestBinding; ListAdapter diffs submitted lists with CollectRequestDiffCallback, and
 * every row gets both its item and the shared listener.
 */
package app.collect

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.VerifiedRequestBinding
import com.valdano.simulator.ui.collect.collectRequests.CollectRequestFragment

class CollectRequestAdapter(
    listener: CollectRequestListener
) : ListAdapter<CollectRequestAdapterItem, CollectRequestAdapter.ViewHolder>(CollectRequestDiffCallback()) {

    val listener: CollectRequestListener = listener

    /**
     * Both binding variables are set on every bind, so a recycled holder never keeps the previous
     * row's item.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.verifiedRequest = item
        holder.binding.requestActions = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding =
            VerifiedRequestBinding.inflate(layoutInflater)
        // The root is inflated without a parent, so it gets explicit params that fill the parent
        // both ways.
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return ViewHolder(binding)
    }

    class ViewHolder(
        val binding: VerifiedRequestBinding
    ) : RecyclerView.ViewHolder(binding.root)

}
