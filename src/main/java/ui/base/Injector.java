/*
 * The type the generated component is cast to, so that ContextListener can call inject.
 */
package ui.base;

public interface Injector {
    void inject();
}
