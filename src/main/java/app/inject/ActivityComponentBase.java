/*
 * Declares no members; it only gathers the Hilt activity component, the activity and fragment
 * entry points, and the injector and lifecycle interfaces into one abstract type for
 * ActivityInjector to extend.
 */
package app.inject;

import activity.ActivityLifecycleComponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import entry.GeneratedActivityComponent;
import ui.base.Injector;

public abstract class ActivityComponentBase implements ActivityComponent, GeneratedActivityComponent, Injector, ActivityLifecycleComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}
