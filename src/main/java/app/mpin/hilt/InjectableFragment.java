/*
 * Wraps the fragment's base context in a Hilt component context and injects fields on the first
 * attach. Either onAttach overload first builds the wrapper once through ensureComponentContext,
 * then, guarded by hasInjected, enables saved-state handles and injects through the component that
 * generatedComponent creates lazily. getContext and the layout inflater hand out component-backed
 * contexts instead of the raw host context. The view-model factory layers Hilt's fragment factory
 * over the default one.
 */
package app.mpin.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for plain fragments: supplies a component-backed context and injects once per instance.
 */
public abstract class InjectableFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Guards the one-time creation of componentManager in generatedComponent.
     */
    public final Object componentLock = new Object();
    /**
     * Volatile so the unlocked first check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Built on the first ensureComponentContext call and never reset here, so later attaches reuse
     * it.
     */
    public ContextWrapper contextWrapper;
    public boolean hasInjected = false;
    /**
     * Copied from the FragmentGetContextFix flag; when true, getContext keeps returning the
     * wrapper even after the host context has gone.
     */
    public boolean contextFixed;

    public InjectableFragment() {
    }

    public InjectableFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag off, null is returned as the plain Fragment would;
        // otherwise the wrapper is built if missing and returned.
        if (super.getContext() == null && !this.contextFixed) {
            return null;
        }
        ensureComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when an existing wrapper belongs to a different activity,
        // such as a retained fragment reattached to a new one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // Set before injecting, so a second attach skips injection.
        if (!this.hasInjected) {
            this.hasInjected = true;
            SavedStateHandleSupport.enableSavedStateHandles(this);
            // The component must implement FragmentInjector, or this cast throws
            // ClassCastException.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            injector.inject();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!this.hasInjected) {
            this.hasInjected = true;
            SavedStateHandleSupport.enableSavedStateHandles(this);
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context that also carries the fragment's
        // component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the common path reads the volatile field without taking the
        // lock.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory keeps the superclass factory as its fallback, and
        // SavedStateExtrasFactory wraps the result.
        return new SavedStateExtrasFactory(this,
                DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()));
    }

    public final void ensureComponentContext() {
        if (this.contextWrapper == null) {
            // super.getContext is the raw host context; this class's getContext would return the
            // wrapper or recurse here.
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
