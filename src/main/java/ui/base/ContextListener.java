/*
 * Runs the owning activity's injection once, when its context becomes available: it sets the
 * injected flag, then casts the generated component to Injector and calls inject.
 */
package ui.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ContextListener implements OnContextAvailableListener {
  public final InjectableActivity owner;

  public ContextListener(InjectableActivity activity) {
    owner = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (!owner.injected) {
      owner.injected = true;
      Injector injector = (Injector) owner.generatedComponent();
      injector.inject();
    }
  }
}
