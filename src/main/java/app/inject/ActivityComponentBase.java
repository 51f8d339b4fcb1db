package app.inject;

import activity.ActivityLifecycleComponent;
import entry.GeneratedActivityComponent;
import injector.GeneratedInjector;

/**
 * Gathers the interfaces ActivityInjector implements and declares no members of its own.
 */
public abstract class ActivityComponentBase implements GeneratedActivityComponent, GeneratedInjector, ActivityLifecycleComponent, wa.a_2.a_3, dagger.hilt.android.internal.managers.f_2.a_2, ya.a_2 {
}
