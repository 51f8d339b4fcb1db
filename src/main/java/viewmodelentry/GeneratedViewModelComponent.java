/*
 * Gives a component one entry point that fills the injected members of a MandateDetailFragment.
 */
package viewmodelentry;

import com.valdano.simulator.ui.mandate.fragment.mandateDetail.MandateDetailFragment;

/**
 * Injector of MandateDetailFragment, implemented by the fragment component.
 */
public interface GeneratedViewModelComponent {
  void injectMandateDetailFragment(MandateDetailFragment fragment);
}
