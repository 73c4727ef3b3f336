package app.claim

import java.io.File

/**
 * Copy of the claim with the same form and id, taking new photos or values where given.
 */
fun Claim.copy(photos: List<File> = this.photos, values: Entity = this.values): Claim =
    Claim(form, id, photos, values)
