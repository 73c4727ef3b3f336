package app.claim.items

import adapter.ClaimsSectionAdapter

/** ClaimsSectionAdapter under the name EmergencyNumbersFragment uses. */
class ItemAdapter : ClaimsSectionAdapter()
