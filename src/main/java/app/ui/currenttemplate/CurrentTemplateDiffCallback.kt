/*
 * Tells DiffUtil whether two list rows are the same entry and whether that entry's data has
 * changed.
 */
package app.ui.currenttemplate

import androidx.recyclerview.widget.DiffUtil

class CurrentTemplateDiffCallback : DiffUtil.ItemCallback<CurrentTemplateAdapterItem>() {
    override fun areItemsTheSame(oldItem: CurrentTemplateAdapterItem, newItem: CurrentTemplateAdapterItem): Boolean {
        // A row's identity is its flow key plus its template key, so two rows with a null template
        // count as the same entry when their flows match.
        return oldItem.templateFlow.flowKey == newItem.templateFlow.flowKey && oldItem.template?.key == newItem.template?.key
    }

    override fun areContentsTheSame(oldItem: CurrentTemplateAdapterItem, newItem: CurrentTemplateAdapterItem): Boolean =
        oldItem == newItem
}
