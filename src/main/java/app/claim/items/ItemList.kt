package app.claim.items

import adapter.ClaimsSection

/** A section of any items, under the name EmergencyNumbersFragment uses. */
class ItemList : ClaimsSection<Any?>()
