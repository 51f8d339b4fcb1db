/*
 * Shows mandate rows, setting binding fields by hand. DiffUtil, keyed on merchantTransactionId,
 * updates rows in place when a new list is submitted.
 */
package mandateitems

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindingAdapters
import app.ui.binding.ListItemBinding
import com.valdano.simulator.R
import dornebex.MandateListItem

/**
 * The device's mandates over item_mandate_list: merchant, amount and state. A tap on a row goes
 * to the callback.
 */
class MandateListAdapter(
    private val callback: MandateListCallback
) : ListAdapter<MandateListItem, MandateListAdapter.ViewHolder>(object : DiffUtil.ItemCallback<MandateListItem>() {
    /**
     * Rows with the same merchantTransactionId count as one mandate, so a changed state rebinds
     * that row instead of replacing it.
     */
    override fun areItemsTheSame(oldItem: MandateListItem, newItem: MandateListItem) =
        oldItem.merchantTransactionId == newItem.merchantTransactionId

    /**
     * MandateListItem's equals decides whether a row must be rebound.
     */
    override fun areContentsTheSame(oldItem: MandateListItem, newItem: MandateListItem) = oldItem == newItem
}) {

    class ViewHolder(val binding: ListItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ListItemBinding>(
            LayoutInflater.from(parent.context), R.layout.item_mandate_list, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // The name field shows the merchant id.
        holder.binding.nameText.text = item.merchantId
        // Amounts come in paise, shown in rupees as on the detail screen.
        val rupees = item.amount.toFloatOrNull()?.let { String.format("%.2f", it / 100.0F) }
        BindingAdapters.setFormattedText(holder.binding.amountText, rupees, "₹", null)
        BindingAdapters.setStatus(holder.binding.statusText, item.state)
        // The listener is set on every bind, so a recycled row reports its current item.
        holder.itemView.setOnClickListener { callback.onMandateSelected(item) }
    }
}
