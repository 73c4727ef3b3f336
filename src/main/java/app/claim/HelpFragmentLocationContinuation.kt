package app.claim

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Hoisted lambda used by {@code HelpFragment}.
 */
class HelpFragmentLocationContinuation(
    private val owner: HelpFragment,
    private val location: LatLngPoint
) : Function2<CoroutineScope, Continuation<in Unit>, Any?> {

    /** For the location observer, which launches this as a coroutine block. */
    constructor(owner: HelpFragment, location: LatLngPoint, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
        this(owner, location)

    override fun invoke(scope: CoroutineScope, completion: Continuation<in Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(completion)

    /**
     * Invokes the hoisted lambda body.
     */
    suspend operator fun invoke() {
        // Read before profile is overwritten, so map setup and the camera listener happen only for
        // the first location.
        val firstFix = owner.location == null
        owner.location = location
        if (firstFix) {
            owner.setUpMap()
            owner.mapView?.getMapAsync(CameraMoveCallback(location))
        }
        owner.updateAddress()
    }
}
