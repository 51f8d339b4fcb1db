/*
 * Groups bank choices, each a code and name, under one type string.
 */
package dornebex

data class DebitOption(
    val options: List<Option>,
    val type: String
) {
    data class Option(
        val bankCode: String,
        val bankName: String,
    )
}
