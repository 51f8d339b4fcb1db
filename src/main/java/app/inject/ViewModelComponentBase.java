package app.inject;

/**
 * Interface bundle extended by ViewModelMapFactory, with no members of its own.
 */
public abstract class ViewModelComponentBase implements wa.c.a_2, ya.a_2 {
}
