/*
 * Pairs a template flow with a template for it; the template may be null, and @JvmField exposes
 * both as plain fields.
 */
package app.ui.currenttemplate

import com.valdano.simulator.data.network.template.Template
import com.valdano.simulator.data.network.template.TemplateFlow

data class CurrentTemplateAdapterItem(
    @JvmField
    val templateFlow: TemplateFlow,
    @JvmField
    val template: Template?
)
