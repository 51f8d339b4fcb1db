package app.mpin.hilt;

/**
 * Cast from generatedComponent(); inject() runs once per InjectableFragment instance.
 */
public interface FragmentInjector {
    void inject();
}
