/*
 * Gives a component one entry point that fills the injected members of a MandateListFragment.
 */
package worker;

import com.valdano.simulator.ui.mandate.fragment.mandateList.MandateListFragment;

/**
 * Injector of MandateListFragment, implemented by the fragment component.
 */
public interface GeneratedWorkerComponent {
  void injectMandateListFragment(MandateListFragment fragment);
}
