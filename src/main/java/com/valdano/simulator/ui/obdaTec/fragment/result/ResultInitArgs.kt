/*
 * Carries the values a result screen is opened with, as a Parcelable that can be passed between
 * Android components, with UiConfig holding the heading texts for each stage.
 */
package com.valdano.simulator.ui.obdaTec.fragment.result

import android.os.Parcelable
import androidx.annotation.Keep
import com.valdano.simulator.ui.common.enum_.PaymentUseCase
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ResultInitArgs(
    val merchantName: String,
    val merchantId: String,
    val merchantTransactionId: String,
    val paymentUseCase: PaymentUseCase,
    val uiConfig: UiConfig,
    val mandateNewState: String? = null,
    val navigateBackToHome: Boolean = false
) : Parcelable {

    /**
     * progressHeading defaults to initialHeading's value, so overriding only initialHeading
     * changes both.
     */
    @Keep
    @Parcelize
    data class UiConfig(
        val initialHeading: String = "Connecting Securely",
        val progressHeading: String = initialHeading,
        val pendingHeading: String,
        val pendingMessage: String? = null,
        val successHeading: String,
        val failureHeading: String
    ) : Parcelable
}
