/*
 * Callback for taps on home grid tiles.
 */
package homemenu

import com.valdano.simulator.ui.home.adapter.HomeAdapterItem

/**
 * Receives the tile that was tapped on the home grid.
 */
interface HomeItemClickListener {
    fun onItemClick(item: HomeAdapterItem)
}
