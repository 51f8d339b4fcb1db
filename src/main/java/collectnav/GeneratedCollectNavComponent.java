/*
 * Declares one injection method, which the fragment component implements for PaymentInfoFragment.
 */
package collectnav;

import com.valdano.simulator.ui.collect.paymentInfo.PaymentInfoFragment;

/**
 * Injector of PaymentInfoFragment, implemented by the fragment component.
 */
public interface GeneratedCollectNavComponent {
  void injectPaymentInfoFragment(PaymentInfoFragment fragment);
}
