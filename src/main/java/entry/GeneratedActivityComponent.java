/*
 * Declares one injection method for MainActivity.
 */
package entry;

import com.valdano.simulator.ui.MainActivity;

/**
 * Injector of MainActivity, implemented by the activity injector.
 */
public interface GeneratedActivityComponent {
  void injectMainActivity(MainActivity activity);
}
