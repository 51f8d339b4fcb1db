/*
 * Payment flow kinds in a resolve response; @Keep keeps the constant names through shrinking.
 */
package com.valdano.simulator.ui.obdaTec.fragment.obdaTec.model

import androidx.annotation.Keep

/**
 * The resolve response's paymentType: OCP opens one-click payment, FF goes straight to MPIN. Any
 * other value reads as null.
 */
@Keep
enum class PaymentType {
    OCP,
    FF
}
