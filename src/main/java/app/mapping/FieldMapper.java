/*
 * Maps one value to another.
 */
package app.mapping;

/**
 * Turns one value into another, e.g. a claim into the forms of its sections.
 */
public interface FieldMapper {

    Object apply(Object value);
}
