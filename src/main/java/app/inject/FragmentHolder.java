/*
 * Builder for fragment-level components. fragment() stores the fragment and returns this for
 * chaining. build() passes that fragment, with the application component and activity injector, to
 * a new FragmentComponentImpl, and passes null if fragment() was never called.
 */
package app.inject;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public final class FragmentHolder implements FragmentComponentBuilder {
  public final AppComponent appComponent;

  public final ActivityInjector activityInjector;

  public Fragment fragment;

  public FragmentHolder(AppComponent appComponent, ActivityComponent activityComponent,
      ActivityInjector activityInjector) {
    this.appComponent = appComponent;

    this.activityInjector = activityInjector;
  }

  @Override
  public final FragmentHolder fragment(Fragment fragment) {
    this.fragment = fragment;
    return this;
  }

  @Override
  public final FragmentComponentImpl build() {
    return new FragmentComponentImpl(appComponent, activityInjector, fragment);
  }
}
