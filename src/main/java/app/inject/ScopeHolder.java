/*
 * Builder for one activity's injector: activity() records the activity and returns this. build()
 * then creates a new ActivityInjector over the shared application and retained components.
 */
package app.inject;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Carries the application and activity components together, with the activity being injected.
 */
public final class ScopeHolder implements ActivityComponentBuilder {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  public Activity activity;

  public ScopeHolder(AppComponent appComponent, ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public final ScopeHolder activity(Activity activity) {
    this.activity = activity;
    return this;
  }

  @Override
  public final ActivityInjector build() {
    // Without a prior activity() call the injector gets null, and its inject() then fills nothing.
    return new ActivityInjector(appComponent, activityComponent, activity);
  }
}
