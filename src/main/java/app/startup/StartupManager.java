/*
 * Runs app-startup initializers named in a metadata bundle, each at most once, with each one's
 * dependencies created first. getInstance yields one shared manager bound to the application
 * context. discoverInitializers keeps the bundle keys whose value equals the startup marker string
 * and that name Initializer classes, then passes each to initializeComponent. That method recurses
 * depth-first through dependencies(), caches each create() result in initialized, and shares one
 * in-progress set across the recursion to detect cycles.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.StartupException;

import com.valdano.simulator.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import androidx.startup.Initializer;

public final class StartupManager {

    public static final Object instanceLock = new Object();
    /**
     * Only the context from the first getInstance call is used; later contexts are ignored.
     */
    public static volatile StartupManager instance;
    public final Context appContext;
    /**
     * Classes found by discoverInitializers; entries are never removed.
     */
    public final HashSet initializerClasses;
    /**
     * Maps each initializer class to its create() result, so repeated requests return the cached
     * object.
     */
    public final HashMap initialized;

    public StartupManager(Context context) {
        // Keeps the application context rather than the caller's context.
        Context applicationContext = context.getApplicationContext();
        this.appContext = applicationContext;
        this.initializerClasses = new HashSet();
        this.initialized = new HashMap();
    }

    public static StartupManager getInstance(Context context) {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new StartupManager(context);
                }
            }
        }
        return instance;
    }

    public final void discoverInitializers(Bundle metadata) {
        String startupValue = this.appContext.getString(R.string.androidx_startup);
        // A null bundle does nothing.
        if (metadata != null) {
            try {
                // The in-progress set shared by every initializeComponent call started from this
                // scan; it starts empty.
                HashSet metadataSet = new HashSet();
                Iterator<String> metadataIter = metadata.keySet().iterator();
                while (true) {
                    int hasNext = metadataIter.hasNext() ? 1 : 0;
                    HashSet initializers = this.initializerClasses;
                    if (hasNext != 0) {
                        String key = metadataIter.next();
                        String value = metadata.getString(key, null);
                        // Calling equals on the marker tolerates a missing or non-string value,
                        // which getString returns as null and so skips.
                        if (startupValue.equals(value)) {
                            // An unknown class name throws ClassNotFoundException, which ends the
                            // scan as StartupException; loaded classes that are not Initializers
                            // are silently dropped.
                            Class<?> clazz = Class.forName(key);
                            if (Initializer.class.isAssignableFrom(clazz)) {
                                initializers.add(clazz);
                            }
                        }
                    } else {
                        // Runs in HashSet order, not bundle order; the recursion alone guarantees
                        // that dependencies come before dependents.
                        Iterator<Class> initializersIter = initializers.iterator();
                        while (initializersIter.hasNext()) {
                            initializeComponent(initializersIter.next(), metadataSet);
                        }
                        return;
                    }
                }
            } catch (ClassNotFoundException exception) {
                throw new StartupException(exception);
            }
        }
    }

    public final Object initializeComponent(Class component, HashSet componentsCurrentlyBeingInitialized) {
        boolean tracing = androidx.tracing.Trace.isEnabled();
        try {
            if (tracing) {
                Trace.beginSection(component.getSimpleName());
            }
            // A class already in the in-progress set means a cycle, e.g. A needs B and B needs A:
            // A is added, then B, and B's request for A fails here.
            if (!componentsCurrentlyBeingInitialized.contains(component)) {
                HashMap initialized = this.initialized;
                if (!initialized.containsKey(component)) {
                    componentsCurrentlyBeingInitialized.add(component);
                    try {
                        // Needs a no-argument constructor; any failure in construction,
                        // dependencies or create() is rethrown as StartupException, so a cycle
                        // detected deeper in the recursion also arrives wrapped.
                        Initializer initializer = (Initializer) component.getDeclaredConstructor().newInstance();
                        List dependencies = initializer.dependencies();
                        if (!dependencies.isEmpty()) {
                            Iterator iterator = dependencies.iterator();
                            while (iterator.hasNext()) {
                                Class dependency = (Class) iterator.next();
                                // Shortcut only: the recursive call would return the cached value
                                // anyway.
                                if (!initialized.containsKey(dependency)) {
                                    initializeComponent(dependency, componentsCurrentlyBeingInitialized);
                                }
                            }
                        }
                        Context appContext = this.appContext;
                        Object object = initializer.create(appContext);
                        // Leaves the in-progress set before caching, so later requests hit the
                        // cache instead of the cycle check.
                        componentsCurrentlyBeingInitialized.remove(component);
                        initialized.put(component, object);
                        return object;
                    } catch (Throwable throwable) {
                        throw new StartupException(throwable);
                    }
                }
                return initialized.get(component);
            }
            String message = String.format("Cannot initialize %s. Cycle detected.", component.getName());
            throw new IllegalStateException(message);
        } finally {
            Trace.endSection();
        }
    }
}
