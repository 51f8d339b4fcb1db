/*
 * Holds the per-fragment Hilt state and runs the attach-time steps for fragment bases that
 * delegate to it. The order is as follows. getContext or onAttach creates the component context
 * wrapper once. onAttach then injects once, through the component that is built lazily. The
 * view-model factory and the layout inflater are wrapped so that they resolve through that
 * component.
 */
package app.mpin.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * The injection state and steps of InjectableFragment, for fragment bases that need another
 * superclass (dialog, bottom sheet, preference screen) and so cannot extend it. Each such base
 * holds one, overrides the same fragment methods and hands over what its superclass returned:
 * baseContext is always the superclass's getContext().
 */
public final class FragmentInjection {

    /**
     * The fragment that the wrappers, the component and the view-model extras are all built for.
     */
    public final Fragment fragment;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    /**
     * Created the first time it is needed and kept for the fragment's life. onAttach compares its
     * activity in order to reject reattachment to a different activity.
     */
    public ContextWrapper contextWrapper;
    public boolean hasInjected = false;
    /**
     * Read only when the base context is null. It is set from the first base context that the
     * wrapper was built with.
     */
    public boolean contextFixed;

    public FragmentInjection(Fragment fragment) {
        this.fragment = fragment;
    }

    public Context getContext(Context baseContext) {
        // Before attach this is null unless contextFixed, which keeps returning the wrapper after
        // the base context is gone.
        if (baseContext == null && !this.contextFixed) {
            return null;
        }
        ensureComponentContext(baseContext);
        return this.contextWrapper;
    }

    public void onAttach(Activity activity, Context baseContext) {
        // A retained fragment re-attached to a different activity would keep a wrapper tied to the
        // old one, so that is rejected.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        onAttach(baseContext);
    }

    /**
     * Unlike the Activity overload, this one runs no reattachment check before injecting.
     */
    public void onAttach(Context baseContext) {
        ensureComponentContext(baseContext);
        inject();
    }

    public LayoutInflater onGetLayoutInflater(LayoutInflater layoutInflater) {
        // The clone uses a wrapper built around the incoming inflater, so views inflated from it
        // get a context that resolves through this fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this.fragment));
    }

    public Object generatedComponent() {
        // Double-checked creation; componentManager must stay volatile for the unlocked first
        // read.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this.fragment);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory(ViewModelProvider.Factory baseFactory) {
        // Hilt's fragment factory wraps the superclass factory, and SavedStateExtrasFactory adds
        // the fragment's saved-state extras on each create call.
        return new SavedStateExtrasFactory(this.fragment,
                DefaultViewModelFactories.getFragmentFactory(this.fragment, baseFactory));
    }

    public void inject() {
        // Both onAttach overloads can run; hasInjected keeps injection to one call.
        if (!this.hasInjected) {
            this.hasInjected = true;
            SavedStateHandleSupport.enableSavedStateHandles(this.fragment);
            ((FragmentInjector) generatedComponent()).inject();
        }
    }

    public void ensureComponentContext(Context baseContext) {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this.fragment);
            // Computed once, together with the wrapper; a later base context does not change it.
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(baseContext);
        }
    }
}
