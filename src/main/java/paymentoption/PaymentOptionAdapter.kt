/*
 * Shows AmountInfo rows in a RecyclerView through a ListAdapter, which diffs each submitted list.
 * A row counts as the same item when its bank code matches, and as unchanged only when every field
 * matches, so a new amount for the same bank rebinds that row in place. Binding sets the row's
 * item, flushes the binding and attaches a click listener that hands that item back.
 */
package paymentoption

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AmountItemBinding
import com.valdano.simulator.R
import obdatec.adapter.AmountInfo

/**
 * The accounts a payment can be made from, over upi_list_item. A tap on a row goes to
 * onItemClicked.
 */
class PaymentOptionAdapter(
    private val onItemClicked: (AmountInfo) -> Unit
) : ListAdapter<AmountInfo, PaymentOptionAdapter.ViewHolder>(object : DiffUtil.ItemCallback<AmountInfo>() {
    override fun areItemsTheSame(oldItem: AmountInfo, newItem: AmountInfo) = oldItem.bankCode == newItem.bankCode

    override fun areContentsTheSame(oldItem: AmountInfo, newItem: AmountInfo) = oldItem == newItem
}) {

    class ViewHolder(val binding: AmountItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<AmountItemBinding>(
            LayoutInflater.from(parent.context), R.layout.upi_list_item, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.setAmountInfo(item)
        // Runs the pending bindings now, so the row shows its values before it is measured rather
        // than a frame later.
        holder.binding.executePendingBindings()
        holder.itemView.setOnClickListener { onItemClicked(item) }
    }
}
