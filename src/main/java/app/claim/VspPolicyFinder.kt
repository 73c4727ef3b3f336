/*
 * Finds the one VspInsurance entry in the activity's form storage, if there is exactly one.
 */
package app.claim

import app.claim.InsuranceType

suspend fun findSingleVspPolicy(fragment: ClaimSectionsFragment): PolicyNumber? {
    val entries = fragment.getMainActivity().formStorage.getAllEntries()
    // Null when there are zero or several VspInsurance entries. Only a unique match is returned.
    return entries.filter { it.type == InsuranceType.VspInsurance.INSTANCE }.singleOrNull()
}
