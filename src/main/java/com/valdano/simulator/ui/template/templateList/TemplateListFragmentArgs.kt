/*
 * Reads the list screen's navigation arguments from a Bundle into a data class. flowKey must be
 * present and non-null, and selectedTemplate must be present but may hold null; otherwise
 * fromBundle throws IllegalArgumentException.
 */
package com.valdano.simulator.ui.template.templateList

import android.os.Bundle
import android.os.Parcelable
import com.valdano.simulator.data.network.template.Template
import java.io.Serializable

data class TemplateListFragmentArgs(
    val flowKey: String,
    val selectedTemplate: Template?
) {
    companion object ArgsParser {
        fun fromBundle(bundle: Bundle): TemplateListFragmentArgs {
            // Sets the class loader so the Bundle can rebuild a parcelled Template.
            bundle.classLoader = TemplateListFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("flowKey")) throw IllegalArgumentException("Required argument \"flowKey\" is missing and does not have an android:defaultValue")

            val flowKey: String? = bundle.getString("flowKey")

            if (flowKey == null) throw IllegalArgumentException("Argument \"flowKey\" is marked as non-null but was passed a null value.")

            // The key must exist even when its value is null.
            if (!bundle.containsKey("selectedTemplate")) throw IllegalArgumentException("Required argument \"selectedTemplate\" is missing and does not have an android:defaultValue")
            // Checks at runtime that Template can be stored in a Bundle at all.
            if (!Parcelable::class.java.isAssignableFrom(Template::class.java) && !Serializable::class.java.isAssignableFrom(
                    Template::class.java
                )
            ) throw UnsupportedOperationException(Template::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")

            return TemplateListFragmentArgs(
                flowKey,
                bundle["selectedTemplate"] as Template?,
            )
        }
    }
}
