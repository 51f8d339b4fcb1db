package app.mpin.hilt;

/**
 * Cast from generatedComponent(); inject() runs once per injected fragment instance and fills the
 * fields of the fragment the component was built for.
 */
public interface FragmentInjector {
    void inject();
}
