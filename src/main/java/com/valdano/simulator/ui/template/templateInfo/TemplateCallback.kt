/*
 * Single submit hook shared by the submit button and MerchantIdEditorActionListener.
 */
package com.valdano.simulator.ui.template.templateInfo

/**
 * The template info screen's submit action, from its button or the keyboard.
 */
interface TemplateCallback {
    fun onSubmit()
}
