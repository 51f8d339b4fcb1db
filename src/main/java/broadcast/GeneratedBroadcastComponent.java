/*
 * Declares one injection method, which the fragment component implements to fill
 * PaymentInstrumentDialogFragment's injected members.
 */
package broadcast;

import com.valdano.simulator.ui.collect.paymentInstrumentDialogFragment.PaymentInstrumentDialogFragment;

/**
 * Injector of PaymentInstrumentDialogFragment, implemented by the fragment component.
 */
public interface GeneratedBroadcastComponent {
  void injectPaymentInstrumentDialogFragment(PaymentInstrumentDialogFragment fragment);
}
