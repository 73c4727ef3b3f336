package app.claim

/*
 * Other names under which the Kotlin screens refer to the claim and form model.
 */

typealias ClaimState = Claim

typealias DocumentItem = Document

typealias SavedFormType = SavedForm.SavedFormType

typealias OutboxStatus = OutboxItem.OutboxStatus

typealias PhotoFileCreatorImpl = FileManager

typealias FormState1<I, V> = FormFieldAdapter2<I, V>

typealias TableFieldModel = FormFieldTableModel
