/*
 * Scans the owner's form storage entries in order, skipping every type other than the three motor
 * types. It returns the matching entry only when exactly one exists.
 */
package app.claim

/**
 * Picks out the single motor policy used to auto-fill the damaged object for the owning fragment.
 */
class MotorPolicyFinder(private val owner: ClaimSectionsFragment) {

    /**
     * First, this method tries to obtain the one and only vehicle policy. If multiple policies
     * exist, we can not auto-fill the damaged object.
     *
     * The policy must be one of:
     * - Motor-Liability Insurance
     * - Motor Casco Insurance
     * - Motor Insurance
     */
    suspend fun findSingleMotorPolicy(): PolicyNumber? {
        val policyNumbers = this.owner.mainActivity.formStorage
        var result: PolicyNumber? = null
        var found = false

        for (policy in policyNumbers.getAllEntries()) {
            // Kotlin's == calls equals against the singleton INSTANCE objects, so any other type,
            // including null, is skipped.
            if (!(policy.type == InsuranceType.MotorLiabilityInsurance.INSTANCE ||
                        policy.type == InsuranceType.MotorCascoInsurance.INSTANCE ||
                        policy.type == InsuranceType.MotorInsurance.INSTANCE)) {
                continue
            }

            // A second matching policy clears the result and stops the loop. Null therefore means
            // either no motor policy or more than one.
            if (found) {
                // found multiple policies of that type, the user needs to manually
                // provide the damaged object
                result = null
                break
            }

            found = true
            result = policy
        }

        // Example: a motor liability entry, then a non-motor entry, then a motor casco entry. The
        // first sets result, the second is skipped, and the third clears the result and ends the
        // loop, giving null.
        return result
    }
}
