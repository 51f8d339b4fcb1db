/*
 * Describes one template where only key is non-null; Serializable lets instances go through Java
 * serialization.
 */
package com.valdano.simulator.data.network.template

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Template(
    val key: String,
    val name: String?,
    val description: String?,
    val flowName: String?
) : Serializable
