/*
 * Creates empty lists for form values.
 */
package app.support;

/**
 * Source of new empty lists for form values.
 */
public interface EmptyListFactory {

    Object createEmptyList();
}
