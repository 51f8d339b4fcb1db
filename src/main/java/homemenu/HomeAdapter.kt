/*
 * Binds HomeAdapterItem tiles through data binding. When a new list is submitted, the diff
 * callback decides which tiles change.
 */
package homemenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HomeItemBinding
import com.valdano.simulator.R
import com.valdano.simulator.ui.home.adapter.HomeAdapterItem
import com.valdano.simulator.ui.home.adapter.HomeAdapterItemDiffCallback

/**
 * The home grid's tiles over item_home. A tap on a tile goes to the listener.
 */
class HomeAdapter(
    private val listener: HomeItemClickListener
) : ListAdapter<HomeAdapterItem, HomeAdapter.HomeViewHolder>(HomeAdapterItemDiffCallback()) {

    /**
     * Holds the binding, so bind calls reach its variables without looking up views.
     */
    class HomeViewHolder(val binding: HomeItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeViewHolder {
        /**
         * attachToRoot is false because the RecyclerView adds the view itself.
         */
        val binding = DataBindingUtil.inflate<HomeItemBinding>(
            LayoutInflater.from(parent.context), R.layout.item_home, parent, false
        )
        return HomeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HomeViewHolder, position: Int) {
        holder.binding.setItem(getItem(position))
        // Every tile gets the same listener; the item variable tells it which tile was tapped.
        holder.binding.setListener(listener)
        // Runs the bindings now, so a recycled tile does not show its previous item for a frame.
        holder.binding.executePendingBindings()
    }
}
