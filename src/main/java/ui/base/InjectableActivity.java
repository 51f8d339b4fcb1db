package ui.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.v0_2;

import app.component.ComponentManager;
import app.viewmodel.ViewModelFactories;

public abstract class InjectableActivity extends AppCompatActivity implements ComponentManager {

    public final Object lock = new Object();
    /**
     * Volatile so the unlocked null check in component() never sees a partly built manager.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    /**
     * Set by ContextListener before injecting, so the activity is injected at most once.
     */
    public boolean injected = false;

    public InjectableActivity() {
        // Injection runs once the context becomes available.
        B(new ContextListener(this));
    }

    @Override
    public final Object component() {
        // Lazily creates the component manager with double-checked locking.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.g();
    }

    @Override
    public final v0_2.b_2 l() {
        // Wraps the inherited result with ViewModelFactories.forActivity.
        return ViewModelFactories.forActivity(this, super.l());
    }
}
