/*
 * Answers every is-ready-to-pay query over binder with true, whatever the caller or app state. The
 * class is open, so a subclass can change the answer.
 */
package binder

import org.chromium.IsReadyToPayService
import org.chromium.IsReadyToPayServiceCallback

/**
 * The "is ready to pay" binder, on the stub that aidl generates from src/main/aidl: every caller
 * is told through its callback that the app is ready to pay.
 */
open class BinderStub : IsReadyToPayService.Stub() {

    override fun isReadyToPay(callback: IsReadyToPayServiceCallback) {
        callback.handleIsReadyToPay(true)
    }
}
