/*
 * Application base that creates the AppComponent on demand through Hilt's
 * ApplicationComponentManager. It runs application injection once in onCreate(), before the
 * superclass onCreate work.
 */
package app.inject;

import android.app.Application;

import com.valdano.simulator.SimulatorApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
  public boolean injected = false;

  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return new AppComponent(new ApplicationContextModule(BaseApplication.this));
    }
  });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // The injected flag keeps a repeated onCreate() call from injecting twice.
    if (!injected) {
      injected = true;
      // The first generatedComponent() call runs the supplier above, so the AppComponent is
      // created here; later calls return the same instance.
      GeneratedApplicationComponent injector = (GeneratedApplicationComponent) generatedComponent();
      SimulatorApplication application = (SimulatorApplication) this;
      injector.injectApplication();
    }
    super.onCreate();
  }
}
