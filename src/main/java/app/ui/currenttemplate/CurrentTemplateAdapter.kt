/*
 * Shows CurrentTemplateAdapterItem rows in a RecyclerView using a data-binding layout. ListAdapter
 * compares each list passed to submitList with CurrentTemplateDiffCallback and updates only the
 * rows that changed. When a row is bound, its item and the one shared TemplateClickListener are
 * set as binding variables, so the layout can report taps back through the listener.
 */
package app.ui.currenttemplate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TemplateFlowBinding

class CurrentTemplateAdapter(
    private val callback: TemplateClickListener
) : ListAdapter<CurrentTemplateAdapterItem, CurrentTemplateAdapter.CurrentTemplateViewHolder>(
    CurrentTemplateDiffCallback()
) {

    class CurrentTemplateViewHolder(
        val binding: TemplateFlowBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: CurrentTemplateViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        binding.templateSelection = item
        binding.templateListener = callback
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CurrentTemplateViewHolder {
        // Passing false leaves the view unattached, because RecyclerView adds and removes row
        // views itself.
        val binding = TemplateFlowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CurrentTemplateViewHolder(binding)
    }

}
