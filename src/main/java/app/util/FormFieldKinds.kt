/*
 * Maps text field setting names to their int codes. An absent name falls back to a default, and an
 * unknown name throws IllegalArgumentException.
 */
package app.util

/*
 * Text field settings as read from a form description, as the int values of FormSchema's TextKind
 * (1 for the first constant).
 */

/** allCharacters, none, sentences or words; sentences when absent. */
fun autocapitalizationOf(name: String?): Int = when (name) {
    // A null name gives 3, the same as "sentences".
    null -> 3
    "allCharacters" -> 1
    "none" -> 2
    "sentences" -> 3
    "words" -> 4
    else -> throw IllegalArgumentException("Unknown autocapitalization: $name")
}

/** decimalNumber, email, number, phone or text; text when absent or "default". */
fun keyboardTypeOf(name: String?): Int = when (name) {
    "decimalNumber" -> 1
    "email" -> 2
    "number" -> 3
    "phone" -> 4
    // null, "default" and "text" all give 5.
    null, "default", "text" -> 5
    else -> throw IllegalArgumentException("Unknown keyboard: $name")
}
