package ui.base;

import app.activity.ContextAvailableListener;

import com.valdano.simulator.ui.mIntent.MIntentPaymentActivity;

/**
 * Runs injection for its owner activity, at most once, through the owner's Injector component.
 */
public final class ContextListener implements ContextAvailableListener {
  public final InjectableActivity owner;

  public ContextListener(InjectableActivity activity) {
    owner = activity;
  }

  @Override
  public final void inject() {
    if (!owner.injected) {
      // The flag is set before injecting, so a repeated callback does nothing.
      owner.injected = true;
      Injector injector = ((Injector) owner.component());
      // Fails with a ClassCastException unless the owner is the payment activity.
      MIntentPaymentActivity activity = (MIntentPaymentActivity) owner;

      injector.inject();
    }
  }
}
