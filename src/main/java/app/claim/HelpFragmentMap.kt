/*
 * Extension on HelpFragment. The menu is left alone when no activity is attached.
 */
package app.claim

/**
 * Runs once the first location is known: the share action can now be shown, and the map gets
 * its my-location layer if location access is granted.
 */
fun HelpFragment.setUpMap() {
    activity?.invalidateOptionsMenu()
    checkLocationPermission()
}
