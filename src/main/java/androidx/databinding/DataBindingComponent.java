package androidx.databinding;

/**
 * The component the bindings are built with. The app's bindings call no instance binding
 * adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
