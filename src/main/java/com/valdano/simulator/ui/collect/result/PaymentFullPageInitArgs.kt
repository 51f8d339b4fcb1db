/*
 * Holds the amount, merchant id and merchant transaction id that open the full-page payment result
 * screen, and flattens them into a Parcel so they can travel inside a Bundle.
 */
package com.valdano.simulator.ui.collect.result

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PaymentFullPageInitArgs(
    val amount: String,
    val merchantId: String,
    val merchantTransactionId: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(amount)
        out.writeString(merchantId)
        out.writeString(merchantTransactionId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentFullPageInitArgs> = ArgsCreator()
    }

    class ArgsCreator : Parcelable.Creator<PaymentFullPageInitArgs> {
        /**
         * Reads the three strings in the same order that writeToParcel wrote them, so both methods
         * must change together; a null string read back throws at the !! check.
         */
        override fun createFromParcel(parcel: Parcel): PaymentFullPageInitArgs {
            return PaymentFullPageInitArgs(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<PaymentFullPageInitArgs?> {
            return arrayOfNulls(size)
        }

    }
}
