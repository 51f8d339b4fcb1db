/*
 * Carries the payment details the MPIN screen needs and writes them to and reads them back from a
 * Parcel so they can travel as navigation arguments.
 */
package com.valdano.simulator.ui.obdaTec.fragment.mpin

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.valdano.simulator.ui.common.enum_.PaymentUseCase

@Keep
data class MpinInitArgs(
    val bankName: String,
    val amount: String,
    val merchantName: String,
    val merchantId: String,
    val merchantTransactionId: String,
    val paymentUseCase: PaymentUseCase,
    val updatedMandateState: String? = null,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in a fixed order that createFromParcel must read back in the same order;
     * the use case goes in as its enum name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankName)
        parcel.writeString(amount)
        parcel.writeString(merchantName)
        parcel.writeString(merchantId)
        parcel.writeString(merchantTransactionId)
        parcel.writeString(paymentUseCase.name)
        parcel.writeString(updatedMandateState)
    }

    companion object CREATOR : Parcelable.Creator<MpinInitArgs> {
        override fun createFromParcel(parcel: Parcel): MpinInitArgs {
            // valueOf throws if the stored name matches no PaymentUseCase constant, and each !!
            // throws on a null string; only updatedMandateState may be null.
            return MpinInitArgs(
                bankName = parcel.readString()!!,
                amount = parcel.readString()!!,
                merchantName = parcel.readString()!!,
                merchantId = parcel.readString()!!,
                merchantTransactionId = parcel.readString()!!,
                paymentUseCase = PaymentUseCase.valueOf(parcel.readString()!!),
                updatedMandateState = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<MpinInitArgs?> {
            return arrayOfNulls(size)
        }
    }
}
