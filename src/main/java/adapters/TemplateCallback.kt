/*
 * Lets the template list report which template row was tapped.
 */
package adapters

import com.valdano.simulator.data.network.template.Template

/**
 * Receives the template row that was tapped in the template list.
 */
interface TemplateCallback {
    fun onTemplateClick(template: Template)
}
