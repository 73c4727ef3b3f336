package app.claim

/**
 * Holds one text, which may be null.
 */
class StringHolder(@JvmField val value: String?)
