/*
 * Gives a component one entry point that fills the injected members of a ResultFragment.
 */
package upiresult;

import com.valdano.simulator.ui.obdaTec.fragment.result.ResultFragment;

/**
 * Injector of ResultFragment, implemented by the fragment component.
 */
public interface GeneratedUpiResultComponent {
  void injectResultFragment(ResultFragment fragment);
}
