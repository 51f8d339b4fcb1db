/*
 * Declares six use-case constants, and @Keep stops code shrinking from removing or renaming them.
 */
package com.valdano.simulator.ui.common.enum_

import androidx.annotation.Keep

@Keep
enum class PaymentUseCase {
    UPI_INTENT,
    COLLECT,
    MANDATE_INTENT,
    UPDATE_MANDATE_STATE,
    UPI_QR,
    MANDATE_QR
}
