package app.support

/**
 * URL of a file shipped in the app's assets.
 */
fun assetUrl(name: String): String = "file:///android_asset/$name"
