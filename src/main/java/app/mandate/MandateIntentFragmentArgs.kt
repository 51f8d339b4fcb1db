/*
 * Plain holder for a mandate intent URL plus a flag marking the intent flow.
 */
package app.mandate

data class MandateIntentFragmentArgs(
    val intentUrl: String,
    val isIntentFlow: Boolean,

)
