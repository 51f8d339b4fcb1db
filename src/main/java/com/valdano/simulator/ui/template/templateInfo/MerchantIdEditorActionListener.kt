/*
 * Editor action listener on the merchant id field that submits through TemplateCallback.
 */
package com.valdano.simulator.ui.template.templateInfo

import android.view.KeyEvent
import android.widget.TextView
import android.view.inputmethod.EditorInfo

/**
 * The keyboard's Done action on the merchant id submits it, like the submit button.
 */
class MerchantIdEditorActionListener(
    private val callback: TemplateCallback
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Any other action id, such as Next, does nothing here.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            callback.onSubmit()
        }
        // false lets the text view close the keyboard as it does for Done.
        return false
    }
}
