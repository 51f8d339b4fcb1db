package app.inject;

/**
 * Holds only the application component and creates no dependencies of its own.
 */
public final class ServiceModule {
  public final AppComponent appComponent;

  public ServiceModule(AppComponent appComponent) {
    this.appComponent = appComponent;
  }
}
