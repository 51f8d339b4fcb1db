/*
 * Declares one injection method, which the fragment component implements for
 * MandateIntentFragment.
 */
package mandate;

import com.valdano.simulator.ui.mandate.intent.MandateIntentFragment;

/**
 * Injector of MandateIntentFragment, implemented by the fragment component.
 */
public interface GeneratedMandateComponent {
  void injectMandateIntentFragment(MandateIntentFragment fragment);
}
