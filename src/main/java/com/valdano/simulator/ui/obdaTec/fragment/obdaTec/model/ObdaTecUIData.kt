package com.valdano.simulator.ui.obdaTec.fragment.obdaTec.model

import obdatec.adapter.AmountInfo

/**
 * What the pay sheet shows after a resolve: the flow to take and the accounts to pay from.
 */
data class ObdaTecUIData(
    val paymentType: PaymentType?,
    val bankAccountOptions: List<AmountInfo>?
)
