/*
 * Carries the alert state, an optional message and the closeApp flag to AlertFragment, with
 * defaults of FAILURE, no message and closing the app.
 */
package com.valdano.simulator.ui.alert.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import state.AlertState

@Keep
data class AlertInitArgs(
    val alertState: AlertState = AlertState.FAILURE,
    val message: String? = null,
    val closeApp: Boolean = true
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads the fields back in this same order, with the enum sent as its
        // name and closeApp as 1 or 0.
        parcel.writeString(alertState.name)
        parcel.writeString(message)
        parcel.writeInt(if (closeApp) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlertInitArgs> {
        override fun createFromParcel(parcel: Parcel): AlertInitArgs {
            return AlertInitArgs(
                AlertState.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AlertInitArgs?> {
            return arrayOfNulls(size)
        }
    }
}
