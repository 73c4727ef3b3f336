/*
 * Returns the stored policy number whose type matches the claim's form type. The match must be
 * unique: no match or several matches give null.
 */
package app.claim

suspend fun findPolicyNumber(fragment: ClaimSectionsFragment, section: Claim): PolicyNumber? {
    val store = fragment.mainActivity.formStorage

    val entries = store.getAllEntries()

    val policies = sequence {
        for (entry in entries) {
            if (entry.type == section.form.type) {
                yield(entry)
            }
        }
    }

    return if (policies.count() == 1) {
        policies.first()
    } else {
        null
    }
}
