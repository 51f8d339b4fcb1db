/*
 * Routes every Hilt hook of a bottom sheet through one FragmentInjection. Each override takes what
 * the superclass produces and forwards it to injection, returning whatever injection gives back.
 * Every hook except onAttach(Context) is final, so a subclass cannot route around injection.
 */
package com.valdano.simulator.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.mpin.hilt.FragmentInjection;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base for bottom sheet dialog fragments, as InjectableFragment is for plain ones: supplies
 * a component-backed context and injects once per instance, through the FragmentInjection it
 * holds.
 */
public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Created with the fragment and tied to it for its whole life, so every hook shares it.
     */
    public final FragmentInjection injection = new FragmentInjection(this);

    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null, and injection receives that null.
        return this.injection.getContext(super.getContext());
    }

    @Override
    public final void onAttach(Activity activity) {
        // Super runs first in both onAttach methods, so super.getContext() is set by the time
        // injection is called.
        super.onAttach(activity);
        this.injection.onAttach(activity, super.getContext());
    }

    @Override
    public void onAttach(Context context) {
        // Fragment.onAttach(Context) calls onAttach(Activity) when an activity hosts the fragment,
        // so injection is told of a single attach twice.
        super.onAttach(context);
        this.injection.onAttach(super.getContext());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views this fragment inflates go through the inflater that injection returns.
        return this.injection.onGetLayoutInflater(super.onGetLayoutInflater(savedInstanceState));
    }

    @Override
    public final Object generatedComponent() {
        // Hilt reaches this fragment's component through this method.
        return this.injection.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models created without an explicit factory use the factory that injection builds
        // around the default.
        return this.injection.getDefaultViewModelProviderFactory(super.getDefaultViewModelProviderFactory());
    }
}
