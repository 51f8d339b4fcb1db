/*
 * Groups a list of templates under one non-null flow name, and the list may be empty.
 */
package com.valdano.simulator.data.network.template

import androidx.annotation.Keep

@Keep
data class TemplateResponse(
    val flowName: String,
    val templates: List<Template>
)
