package app.inject;

/**
 * Gives fragments the application component and the injector that created them.
 */
public final class FragmentHolder {
  public final AppComponent appComponent;

  public final ActivityInjector activityInjector;

  public FragmentHolder(AppComponent appComponent, ActivityComponent activityComponent,
      ActivityInjector activityInjector) {
    this.appComponent = appComponent;

    this.activityInjector = activityInjector;
  }
}
