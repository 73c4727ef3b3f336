package app.claim

import m5.m_2

/**
 * Throws if the entry's value is null or not a String.
 */
val CustomEntryMapper: (Map.Entry<String, Any?>) -> Pair<String, String> = {
    m_2.E(it.key, "custom") to it.value as String
}
