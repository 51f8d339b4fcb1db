/*
 * Models a mandate-list reply as a JSON array whose items each pair debit options, grouped by
 * type, with the mandate's metadata. Gson fills the nested data classes by the b_2 names, and only
 * MandateMetadata derives a value, a display date.
 */
package com.valdano.simulator.data.network.mandate.list

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Subclassing ArrayList lets a top-level JSON array deserialize straight into this type, one
 * element per mandate.
 */
@Keep
class MandateListResponse : ArrayList<MandateListResponse.MandateResponseItem>(){
    @Keep
    data class MandateResponseItem(
        @b_2("debitOptions")
        val debitOptions: List<DebitOption>,
        @b_2("mandateMetadata")
        val mandateMetadata: MandateMetadata
    ) {
        /**
         * Each debit option groups its accounts in options under one type string.
         */
        @Keep
        data class DebitOption(
            @b_2("options")
            val options: List<Option>,
            @b_2("type")
            val type: String
        ) {
            @Keep
            data class Option(
                @b_2("accountHolderName")
                val accountHolderName: String,
                @b_2("accountId")
                val accountId: String,
                @b_2("bankCode")
                val bankCode: String,
                @b_2("bankName")
                val bankName: String,
                @b_2("maskedAccountNo")
                val maskedAccountNo: String,
                @b_2("versionType")
                val versionType: String
            )
        }

        /**
         * All fields, amounts included, stay raw strings; only date is parsed, on each read.
         */
        @Keep
        data class MandateMetadata(
            @b_2("amount")
            val amount: String,
            @b_2("date")
            val date: String,
            @b_2("frequency")
            val frequency: String,
            @b_2("merchantId")
            val merchantId: String,
            @b_2("merchantTransactionId")
            val merchantTransactionId: String,
            @b_2("state")
            val state: String,
            @b_2("maxAmount")
            val maxAmount: String
        ) {
            // Formats the epoch-millis date; empty when it cannot be parsed.
            val timeStampAsString: String
                get() = try {
                    // Uses the default time zone, so date "0" gives "01 Jan 1970" under UTC but
                    // "31 Dec 1969" west of it; a non-numeric date fails in toLong and lands in
                    // the catch.
                    SimpleDateFormat("dd MMM yyyy", Locale.US).format(
                        Date(date.toLong())
                    )
                } catch (e: Exception) {
                    ""
                }
        }
    }
}
