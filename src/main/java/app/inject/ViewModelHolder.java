package app.inject;

/**
 * Carries both components into the factory built in ActivityInjector.a().
 */
public final class ViewModelHolder implements va.a_2 {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  public ViewModelHolder(AppComponent appComponent, ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }
}
