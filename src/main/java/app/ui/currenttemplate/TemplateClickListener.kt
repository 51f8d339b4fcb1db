/*
 * Receives the item of a tapped row; the adapter gives every row the same listener instance.
 */
package app.ui.currenttemplate

interface TemplateClickListener {
    fun onTemplateClick(item: CurrentTemplateAdapterItem)
}
