/*
 * Holds what the template list screen shows, built from one flow's entry in the repository
 * response.
 */
package app.ui.templatelist

import com.valdano.simulator.data.network.template.Template

data class ListTemplateScreenData(
    val flowName: String,
    val templates: List<Template>
)
