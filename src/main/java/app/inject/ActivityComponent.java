package app.inject;

public final class ActivityComponent extends ComponentBase {
  public final AppComponent appComponent;

  public final ActivityComponent self = this;

  public ab.a_2 provider;

  public ActivityComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
    // BuilderProvider makes a new object on each get().
    this.provider = za.a_2.a(new BuilderProvider<>());

  }

  /**
   * The unchecked cast relies on callers asking for the type built here.
   */
  public static final class BuilderProvider<T> implements ab.a_2<T> {
    @Override
    @SuppressWarnings("unchecked")
    public final T get() {
      return (T) new dagger.hilt.android.internal.managers.c.d_2();
    }
  }

  @Override
  public final sa.a_2 b() {
    // Throws ClassCastException if the provided object is not an sa.a_2.
    return (sa.a_2) provider.get();
  }

  @Override
  public final ScopeHolder a() {
    // Each call returns a new holder that shares this component.
    return new ScopeHolder(appComponent, self);
  }
}
