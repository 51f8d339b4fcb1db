/*
 * Receives approve or reject for a single collect request row.
 */
package app.collect

interface CollectRequestListener {
    fun onApprove(item: CollectRequestAdapterItem)

    fun onReject(item: CollectRequestAdapterItem)
}
