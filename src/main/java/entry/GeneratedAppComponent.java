/*
 * Declares one injection method for SettingsFragment.
 */
package entry;

import com.valdano.simulator.ui.SettingsFragment;

/**
 * Injector of SettingsFragment, implemented by the fragment component.
 */
public interface GeneratedAppComponent {
  void injectSettingsFragment(SettingsFragment fragment);
}
