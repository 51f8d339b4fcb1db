/*
 * Navigation from template info to the template list of a single flow.
 */
package com.valdano.simulator.ui.template.templateInfo

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valdano.simulator.R
import com.valdano.simulator.data.network.template.Template

/**
 * Template info -> template list for one flow, with the flow's current template (null when none).
 * The keys are the ones TemplateListFragmentArgs reads.
 */
data class TemplateFlowAction(
        val flowKey: String,
        val selectedTemplate: Template?
) : NavDirections {
    /**
     * Each instance is a data class, so two actions with equal arguments compare equal.
     */
    override fun getActionId(): Int = R.id.action_templateInfoFragment_to_templateListFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // flowKey is non-null by type, while selectedTemplate may be null.
        result.putString("flowKey", this.flowKey)
        // A null template is still put under its key, so the key is always present in the bundle.
        result.putSerializable("selectedTemplate", this.selectedTemplate)
        return result
    }
}
