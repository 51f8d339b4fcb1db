package app.inject;

/**
 * Interface bundle extended by AppComponent, with no members of its own.
 */
public abstract class ApplicationComponentBase implements GeneratedApplicationComponent, ua.a_2.a_3, dagger.hilt.android.internal.managers.c.a_2, ya.a_2 {
}
