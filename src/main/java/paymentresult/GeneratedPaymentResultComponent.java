/*
 * Gives a component one entry point that fills the injected members of a
 * PaymentFullPageResultFragment.
 */
package paymentresult;

import com.valdano.simulator.ui.collect.result.PaymentFullPageResultFragment;

/**
 * Injector of PaymentFullPageResultFragment, implemented by the fragment component.
 */
public interface GeneratedPaymentResultComponent {
  void injectPaymentFullPageResultFragment(PaymentFullPageResultFragment fragment);
}
