/*
 * Pairs a flow key with its flow name, and both fields are non-null.
 */
package com.valdano.simulator.data.network.template

import androidx.annotation.Keep

@Keep
data class TemplateFlow(
    val flowKey: String,
    val flowName: String
)
