/*
 * Describes a JSON object that holds a type string and a list of nested Option records, which Gson
 * maps field by field.
 */
package com.valdano.simulator.data.network.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class DebitOption(
    @field:b_2("options")
    val options: List<Option>,
    @field:b_2("type")
    val type: String
) {
    @Keep
    data class Option(
        @field:b_2("accountHolderName")
        val accountHolderName: String,
        @field:b_2("accountId")
        val accountId: String,
        @field:b_2("bankCode")
        val bankCode: String,
        @field:b_2("bankName")
        val bankName: String,
        @field:b_2("maskedAccountNo")
        val maskedAccountNo: String,
        @field:b_2("versionType")
        val versionType: String
    )
}
