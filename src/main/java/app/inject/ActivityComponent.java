/*
 * Holds the activity-retained scope. It lazily creates one retained lifecycle object per instance
 * and hands out builders that pair the application component with this scope for each new
 * activity.
 */
package app.inject;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ActivityComponent extends ComponentBase {
  public final AppComponent appComponent;

  public final ActivityComponent self = this;

  public Provider provider;

  public ActivityComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
    // DoubleCheck makes the lifecycle object a singleton for this component: the first get()
    // creates it through BuilderProvider, and later calls return that same object.
    this.provider = DoubleCheck.provider(new BuilderProvider<>());

  }

  public static final class BuilderProvider<T> implements Provider<T> {
    @Override
    @SuppressWarnings("unchecked")
    public final T get() {
      return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
    }
  }

  @Override
  public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    // Throws ClassCastException if the provided object is not an ActivityRetainedLifecycle.
    return (ActivityRetainedLifecycle) provider.get();
  }

  @Override
  public final ScopeHolder activityComponentBuilder() {
    return new ScopeHolder(appComponent, self);
  }
}
