/*
 * Carries one mandate's details as ten strings that can travel in a Bundle through Android's
 * Parcelable mechanism. The fields are the amounts, date, frequency, merchant and bank data, and
 * state. writeToParcel writes the fields in a fixed order, and ArgsCreator reads them back in that
 * same order. Adding, removing or reordering a field must therefore change both places together.
 */
package com.valdano.simulator.ui.mandate.fragment.mandateDetail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MandateDetailArgs( val amount: String, val date: String, val frequency: String, val merchantId: String, val merchantTransactionId: String, val state: String,
                          val bankCode:String, val bankName:String, val maskedAccountNo: String, val maxAmount:String):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(amount)
        out.writeString(date)
        out.writeString(frequency)
        out.writeString(merchantId)
        out.writeString(merchantTransactionId)
        out.writeString(state)
        out.writeString(bankCode)
        out.writeString(bankName)
        out.writeString(maskedAccountNo)
        out.writeString(maxAmount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MandateDetailArgs> = ArgsCreator()
    }

    class ArgsCreator : Parcelable.Creator<MandateDetailArgs>{
        override fun createFromParcel(parcel: Parcel): MandateDetailArgs {
            // Each readString is asserted non-null with !!, so a null read here throws
            // NullPointerException. The non-null constructor types keep writeToParcel from writing
            // nulls.
            return MandateDetailArgs(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MandateDetailArgs?> {
            return arrayOfNulls(size)
        }
    }

}
