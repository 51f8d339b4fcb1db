/*
 * Lists available DebitOption groups with a success flag, type string and optional PaymentType.
 */
package dornebex

import com.valdano.simulator.ui.obdaTec.fragment.obdaTec.model.PaymentType

data class ResolveIntent(
    val debitOptions: List<DebitOption>,
    val success: Boolean,
    val type: String,
    val paymentType: PaymentType?
)
