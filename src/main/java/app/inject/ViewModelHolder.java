package app.inject;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Carries both components into the factory built in ActivityInjector.getHiltInternalFactoryFactory().
 */
public final class ViewModelHolder implements ViewModelComponentBuilder {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  public ViewModelHolder(AppComponent appComponent, ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public final ViewModelHolder savedStateHandle(SavedStateHandle handle) {
    // No view model in the factory takes a SavedStateHandle.
    return this;
  }

  @Override
  public final ViewModelMapFactory build() {
    return new ViewModelMapFactory(appComponent, activityComponent);
  }
}
