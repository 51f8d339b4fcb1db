/*
 * Holds one non-null template name, with value equality from the data class.
 */
package com.valdano.simulator.data.network.template

import androidx.annotation.Keep

@Keep
data class ConfigureTemplateRequest(
    val templateName: String,
)
