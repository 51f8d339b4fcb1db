package app.inject;

/**
 * Interface bundle extended by ActivityComponent, with no members of its own.
 */
public abstract class ComponentBase implements ta.a_2, dagger.hilt.android.internal.managers.a_2.a_3, dagger.hilt.android.internal.managers.c.c_2, ya.a_2 {
}
