/*
 * Decorates the view-model factory so that every creation carries extras naming the fragment as
 * owner, plus its arguments, before Hilt's factory runs.
 */
package app.mpin.hilt;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

/**
 * Wraps a fragment's Hilt view-model factory. Hilt builds each view model's SavedStateHandle from
 * the creation extras, which this fragment library's `by viewModels()` leaves empty, so they are
 * added here: the fragment as saved-state and view-model store owner, and its arguments. The
 * fragment bases call SavedStateHandleSupport.enableSavedStateHandles when they attach.
 */
public final class SavedStateExtrasFactory implements ViewModelProvider.Factory {
    public final Fragment fragment;
    public final ViewModelProvider.Factory factory;

    public SavedStateExtrasFactory(Fragment fragment, ViewModelProvider.Factory factory) {
        this.fragment = fragment;
        this.factory = factory;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        // Building MutableCreationExtras from the incoming extras starts from their entries; the
        // keys set below replace any entries with the same name.
        MutableCreationExtras fragmentExtras = new MutableCreationExtras(extras);
        fragmentExtras.set(SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY, fragment);
        fragmentExtras.set(SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY, fragment);
        // With no arguments, the default-args key keeps whatever the incoming extras held, if
        // anything.
        if (fragment.getArguments() != null) {
            fragmentExtras.set(SavedStateHandleSupport.DEFAULT_ARGS_KEY, fragment.getArguments());
        }
        return factory.create(modelClass, fragmentExtras);
    }
}
