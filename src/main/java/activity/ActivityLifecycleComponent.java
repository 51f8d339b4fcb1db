/*
 * Declares the one pause callback that an activity-level component must answer.
 */
package activity;

/**
 * Implemented by the activity injector, which leaves onPause empty.
 */
public interface ActivityLifecycleComponent {
  void onPause();
}
