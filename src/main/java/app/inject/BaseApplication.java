package app.inject;

import android.app.Application;

import com.valdano.simulator.SimulatorApplication;

public abstract class BaseApplication extends Application implements ya.b_2 {
  public boolean injected = false;

  public final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {
  });

  @Override
  public final Object g() {
    return componentManager.g();
  }

  @Override
  public void onCreate() {
    // The flag keeps injection to one run even if onCreate is called again.
    if (!injected) {
      injected = true;
      GeneratedApplicationComponent injector = (GeneratedApplicationComponent) g();
      SimulatorApplication application = (SimulatorApplication) this;
      injector.injectApplication();
    }
    // Injection finishes before Application.onCreate() runs.
    super.onCreate();
  }
}
