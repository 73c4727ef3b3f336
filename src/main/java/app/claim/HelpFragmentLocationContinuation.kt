package app.claim

import app.HelpFragment

/**
 * Hoisted lambda used by {@code HelpFragment}.
 */
class HelpFragmentLocationContinuation(
    private val owner: HelpFragment,
    private val location: LatLngPoint
) {
    /**
     * Invokes the hoisted lambda body.
     */
    suspend operator fun invoke() {
        // Read before profile is overwritten, so map setup and the camera listener happen only for
        // the first location.
        val firstFix = owner.profile == null
        owner.profile = location
        if (firstFix) {
            owner.setUpMap()
            owner.map?.setOnCameraMoveListener(HelpFragmentCameraMoveCallback(location))
        }
        owner.updateAddress()
    }
}
