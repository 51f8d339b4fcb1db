/*
 * Holds the seven strings of a collect request and makes them Parcelable, so an instance can be
 * written to a Parcel and rebuilt field by field.
 */
package com.valdano.simulator.ui.collect

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CollectReqInitArgs(
    val amount: String,
    val merchantName: String,
    val merchantId: String,
    val message: String,
    val transactionId: String,
    val merchantTransactionId: String,
    val loginId: String,
) : Parcelable {
    /**
     * Writes the seven strings in constructor order, and createFromParcel reads them back in that
     * same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeString(merchantName)
        parcel.writeString(merchantId)
        parcel.writeString(message)
        parcel.writeString(transactionId)
        parcel.writeString(merchantTransactionId)
        parcel.writeString(loginId)
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CollectReqInitArgs> {
        override fun createFromParcel(parcel: Parcel): CollectReqInitArgs {
            // Every field is read with !!, so a parcel whose next string is null throws
            // NullPointerException instead of producing a partly filled object.
            return CollectReqInitArgs(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        /**
         * Gives a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<CollectReqInitArgs?> {
            return arrayOfNulls(size)
        }
    }
}
