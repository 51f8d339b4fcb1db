/*
 * Tap callback for MandateListAdapter rows.
 */
package mandateitems

import dornebex.MandateListItem

/**
 * Receives the mandate of a tapped row.
 */
interface MandateListCallback {
    fun onMandateSelected(item: MandateListItem)
}
