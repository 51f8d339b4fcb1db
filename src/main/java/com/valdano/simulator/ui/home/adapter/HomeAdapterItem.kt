/*
 * Holds one home tile: its menu id, drawable icon and label. The diff callback treats tiles with
 * an equal id as the same item.
 */
package com.valdano.simulator.ui.home.adapter

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

@Keep
data class HomeAdapterItem(
    val id: HomeMenu, @DrawableRes val icon: Int, val text: String
) {
    @Keep
    enum class HomeMenu {
        COLLECT_REQUEST, SETTINGS, MANDATE, TEMPLATE, QR_SCANNER
    }
}
