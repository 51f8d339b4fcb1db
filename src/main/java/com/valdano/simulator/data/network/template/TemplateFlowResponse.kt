/*
 * Holds TemplateFlow entries as an ArrayList, keeping the order they were added.
 */
package com.valdano.simulator.data.network.template

import androidx.annotation.Keep

@Keep
class TemplateFlowResponse : ArrayList<TemplateFlow>()
