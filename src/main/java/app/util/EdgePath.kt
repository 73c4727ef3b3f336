package app.util

/** The path an edge treatment draws into. */
typealias EdgePath = com.google.android.material.shape.ShapePath
