/*
 * Maps an entry to its key minus a leading "custom" and its String-cast value.
 */
package app.claim

val CustomEntryMapper: (Map.Entry<String, Any?>) -> Pair<String, String> = {
    it.key.removePrefix("custom") to it.value as String
}
