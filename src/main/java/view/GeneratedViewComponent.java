/*
 * Gives a component one entry point that fills HomeFragment's injected members.
 */
package view;

import com.valdano.simulator.ui.home.HomeFragment;

/**
 * Injector of HomeFragment, implemented by the fragment component.
 */
public interface GeneratedViewComponent {
  void injectHomeFragment(HomeFragment fragment);
}
