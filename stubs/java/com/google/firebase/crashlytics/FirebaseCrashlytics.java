/*
 * A STAND-IN for Firebase Crashlytics (com.google.firebase.crashlytics.FirebaseCrashlytics), which
 * is not served here. Only the members the app calls exist, and nothing is sent anywhere: log lines
 * and recorded exceptions are dropped (the app's own Timber logging still shows them).
 */
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {}

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {}

    public void recordException(Throwable throwable) {}

    /**
     * Does nothing here, while the real library uploads any crash reports cached on the device.
     */
    public void sendUnsentReports() {}
}
