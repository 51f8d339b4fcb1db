/*
 * Carries the amount, merchant details and payment use case into the one-click payment screen as a
 * Parcelable that is written and read back field by field in one fixed order.
 */
package com.valdano.simulator.ui.obdaTec.fragment.oneClickPayment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.valdano.simulator.ui.common.enum_.PaymentUseCase

@Keep
data class OneClickPaymentArgs(
    val amount: String,
    val merchantName: String,
    val merchantId: String,
    val merchantTransactionId: String,
    val paymentUseCase: PaymentUseCase
) : Parcelable {

    /**
     * Reads the five strings in the same order that writeToParcel writes them. A null string
     * throws at the !!, and a name with no matching PaymentUseCase constant makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        PaymentUseCase.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeString(merchantName)
        parcel.writeString(merchantId)
        parcel.writeString(merchantTransactionId)
        // The enum is sent as its name so that the constructor can restore it with valueOf.
        parcel.writeString(paymentUseCase.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OneClickPaymentArgs> {
        override fun createFromParcel(parcel: Parcel): OneClickPaymentArgs {
            return OneClickPaymentArgs(parcel)
        }

        override fun newArray(size: Int): Array<OneClickPaymentArgs?> {
            return arrayOfNulls(size)
        }
    }
}
