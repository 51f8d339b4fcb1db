/*
 * Shows a list of templates in a RecyclerView and sends the template of a tapped row to the
 * callback. ListAdapter diffs each submitted list against the old one with TemplateDiffCallback.
 * Rows are matched on the template key, so only rows whose template changed are rebound.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TemplateItemBinding
import com.valdano.simulator.data.network.template.Template

/**
 * The templates of one flow over item_template_list. A tap on a row goes to the callback.
 */
class TemplateAdapter(
    private val callback: TemplateCallback
) : ListAdapter<Template, TemplateAdapter.TemplateViewHolder>(TemplateDiffCallback) {

    /**
     * Holds the row's binding so onBindViewHolder can set its variables without looking the views
     * up again.
     */
    class TemplateViewHolder(val binding: TemplateItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder {
        /**
         * attachToRoot is false because RecyclerView attaches the row itself.
         */
        val binding = TemplateItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TemplateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        holder.binding.setTemplate(getItem(position))
        holder.binding.setHandler(callback)
        // Applies the new template and handler now rather than on the next frame, so a recycled
        // row does not first draw its previous template.
        holder.binding.executePendingBindings()
    }

    private object TemplateDiffCallback : DiffUtil.ItemCallback<Template>() {
        /**
         * Rows with the same key count as one item, so a change to any other field rebinds that
         * row in place.
         */
        override fun areItemsTheSame(oldItem: Template, newItem: Template): Boolean =
            oldItem.key == newItem.key

        /**
         * Uses Template's equals to decide whether a matched row must be redrawn.
         */
        override fun areContentsTheSame(oldItem: Template, newItem: Template): Boolean =
            oldItem == newItem
    }
}
