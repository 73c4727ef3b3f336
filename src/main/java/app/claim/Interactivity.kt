/*
 * The ordinals are 0, 1 and 2, one less than the numbers callers use.
 */
package app.claim

/**
 * How a form field row reacts to taps: by telling the delegate, by its own dialog or editor, or not
 * at all. Callers that give it as a number use 1, 2 and 3 in this order.
 */
enum class Interactivity {
    SELECT,
    COMPLEX,
    NONE,
}
