package app.inject;

/**
 * Carries the application and activity components together, with no other state.
 */
public final class ScopeHolder {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  public ScopeHolder(AppComponent appComponent, ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }
}
