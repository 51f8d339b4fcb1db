/*
 * Builder for the activity-retained scope: each build() creates a new ActivityComponent, with its
 * own retained lifecycle, over the shared AppComponent.
 */
package app.inject;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

public final class ServiceModule implements ActivityRetainedComponentBuilder {
  public final AppComponent appComponent;

  public ServiceModule(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final ActivityComponent build() {
    return new ActivityComponent(appComponent);
  }
}
