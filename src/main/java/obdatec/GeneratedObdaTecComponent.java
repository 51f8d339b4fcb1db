/*
 * Gives a component one entry point that fills the injected members of an ObdaTecFragment.
 */
package obdatec;

import com.valdano.simulator.ui.obdaTec.fragment.obdaTec.ObdaTecFragment;

/**
 * Injector of ObdaTecFragment, implemented by the fragment component.
 */
public interface GeneratedObdaTecComponent {
  void injectObdaTecFragment(ObdaTecFragment fragment);
}
