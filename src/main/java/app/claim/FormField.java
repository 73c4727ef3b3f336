/*
 * Models one displayed form field built from a schema definition, and builds the flat list of such
 * fields for a form and its values. Factory.buildFields drops fields whose condition fails, picks
 * a field class per field kind, and for nested kinds recurses into each child entry. Each child's
 * fields therefore follow their header inline. A field's identity is its definition key plus its
 * table entry id: equals and the cached hash use only those two, so the same key in different
 * entries stays distinct.
 */
package app.claim;

import app.claim.FormSchema.FormField.FieldKind;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.collections.IndexingIterator;
import kotlin.jvm.internal.Intrinsics;

public abstract class FormField<Kind extends FieldKind> {
    public static final Factory Factory = new Factory();
    public final FormSchema.FormField<Kind> definition;
    public final int index;
    public final boolean required;
    public final FormTableEntryId entryId;
    /**
     * Computed once in the constructor as key hash * 31 plus the entry id hash, or plus 0 when
     * there is no entry id. It agrees with equals, which compares the same two values.
     */
    public final int hash;

    public FormField(FormSchema.FormField<? extends Kind> definition, int index, boolean required, FormTableEntryId entryId) {
        this.definition = (FormSchema.FormField<Kind>)(FormSchema.FormField)definition;
        this.index = index;
        this.required = required;
        this.entryId = entryId;
        this.hash = definition.key.hashCode() * 31 + (entryId != null ? entryId.hashCode() : 0);
    }

    /**
     * Two fields with the same key and the same entry id are equal even if their values, level or
     * required flag differ.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FormField) {
                FormField formField = (FormField)other;
                if (Intrinsics.areEqual(this.definition.key, formField.definition.key) && Intrinsics.areEqual(this.entryId, formField.entryId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    public static final class Factory {

        /**
         * Returns the fields in schema order. A null formTableEntryId means top-level fields, and
         * a non-null one means fields of one nested entry. entryIds maps each nested field key to
         * the entry ids of its children, in child order.
         */
        public static ArrayList buildFields(FormSchema formSchema, Entity entity, boolean readOnly, Map entryIds, FormTableEntryId formTableEntryId) {
            Intrinsics.checkNotNullParameter(formSchema, "form");
            Intrinsics.checkNotNullParameter(entity, "values");
            Iterable fields = formSchema.fields;
            ArrayList applicableFields = new ArrayList();
            Iterator iterator = fields.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                FormSchema.FormField candidate = (FormSchema.FormField)next;
                FormSchema.FormField.Condition condition = candidate.condition;
                boolean applicable = true;
                // a field with a condition is only shown when the referenced value matches
                if (condition != null) {
                    // Only an exact match of the referenced value with expectedValue keeps the
                    // field; a field without a condition is always kept.
                    applicable = Intrinsics.areEqual(entity.getValue(condition.attribute), condition.expectedValue);
                }
                if (applicable) {
                    applicableFields.add(next);
                }
            }
            ArrayList result = new ArrayList();
            // Positions count only the fields that passed their condition, so if an entry's first
            // field is filtered out, the next one becomes position 0.
            IndexingIterator indexingIterator = new IndexingIterator(applicableFields.iterator());
            while (indexingIterator.hasNext()) {
                IndexedValue indexedValue = (IndexedValue)indexingIterator.next();
                int position = indexedValue.getIndex();
                FormSchema.FormField definition = (FormSchema.FormField)indexedValue.getValue();
                // Only the first kept field of a nested entry in edit mode is marked required.
                // Top-level fields and read-only entries never are.
                boolean required = position == 0 && formTableEntryId != null && !readOnly;
                // The level is passed as the index argument. Hidden fields get 1, and top-level
                // fields get 0. Editable entry fields get 1 at position 0 and 2 after it, and
                // read-only entry fields get 0 at position 0 and 1 after it. For example, the
                // second field of an editable entry gets 2.
                int level;
                if (!definition.hidden) {
                    if (formTableEntryId != null) {
                        if (!readOnly) {
                            if (position == 0) {
                                level = 1;
                            } else {
                                level = 2;
                            }
                        } else if (position != 0) {
                            level = 1;
                        } else {
                            level = 0;
                        }
                    } else {
                        level = 0;
                    }
                } else {
                    level = 1;
                }
                FieldKind fieldKind = definition.kind;
                FormField formField;
                List createdFields;
                if (fieldKind instanceof FieldKind.TextKind) {
                    formField = new StringValueField(definition, level, required, formTableEntryId, entity.getText(definition.key));
                    createdFields = CollectionsKt.listOf(formField);
                } else if (fieldKind instanceof FieldKind.DateTimeKind) {
                    formField = new DateValueField(definition, level, required, formTableEntryId, entity.getDate(definition.key));
                    createdFields = CollectionsKt.listOf(formField);
                } else if (fieldKind instanceof FieldKind.EmptyKind) {
                    createdFields = CollectionsKt.listOf(new HeaderFieldModel(definition, level, formTableEntryId));
                } else if (fieldKind instanceof FieldKind.NestedKind) {
                    ArrayList entryFields = new ArrayList();
                    // A key with no children is treated as an empty list, so later steps need no
                    // null checks.
                    List children = entity.getChildren(definition.key);
                    if (children == null) {
                        children = CollectionsKt.emptyList();
                    }
                    // The header, keyed as the field key plus "/header", is left out only when the
                    // view is read-only and there are no entries to show under it.
                    if (!readOnly || !children.isEmpty()) {
                        FormSchema.FormField header = new FormSchema.FormField<>(Intrinsics.stringPlus(definition.key, "/header"), FieldKind.EmptyKind.instance, definition.label,
                                null, false, false, 120);
                        entryFields.add(new HeaderFieldModel(header, level, formTableEntryId));
                    }
                    // Entry ids are looked up only when children exist, so a missing map entry for
                    // an empty nested field is not an error.
                    if (!children.isEmpty()) {
                        List ids = (List)entryIds.get(definition.key);
                        if (ids == null) {
                            String message = Intrinsics.stringPlus("Cannot find entry IDs for field key: ", definition.key);
                            throw new IllegalStateException(message);
                        }
                        // A mismatch would pair children with the wrong ids, so any difference in
                        // count throws before any child is built.
                        if (children.size() != ids.size()) {
                            String message = Intrinsics.stringPlus("Incorrect number of entry IDs for field key: ", definition.key);
                            throw new IllegalStateException(message);
                        }
                        Iterator childIterator = children.iterator();
                        int childIndex = 0;
                        while (childIterator.hasNext()) {
                            Object child = childIterator.next();
                            int nextIndex = childIndex + 1;
                            // A negative index means the counter overflowed, and the Kotlin helper
                            // throws for that case.
                            if (childIndex < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            Entity childValues = (Entity)child;
                            FormTableEntryId childEntryId = (FormTableEntryId)ids.get(childIndex);
                            // The child is built with its own entry id, so its fields hash apart
                            // from fields of other entries with the same keys. The same readOnly
                            // flag and entryIds map are passed down.
                            CollectionsKt.addAll(entryFields, buildFields(((FieldKind.NestedKind)fieldKind).entryForm, childValues, readOnly, entryIds, childEntryId));
                            childIndex = nextIndex;
                        }
                    }
                    // In read-only mode an empty nested field still shows one text field under the
                    // nested field's own key and label, with a null value and not required.
                    if (readOnly) {
                        if (children.isEmpty()) {
                            FormSchema.FormField placeholder = new FormSchema.FormField<>(definition.key, new FieldKind.TextKind(0, false, 0, null, 31), definition.label,
                                    null, false, false, 120);
                            entryFields.add(new StringValueField(placeholder, level, false, formTableEntryId, null));
                        }
                    } else {
                        int size = children.size();
                        Integer maxEntries = ((FieldKind.NestedKind)fieldKind).maxEntries;
                        // A null maxEntries means no limit. With maxEntries 3 and 3 children, no
                        // table model is added; with 2 children, one is added.
                        if (size < (maxEntries == null ? Integer.MAX_VALUE : maxEntries.intValue())) {
                            entryFields.add(new FormFieldTableModel(definition, level, formTableEntryId));
                        }
                    }
                    createdFields = entryFields;
                } else {
                    if (fieldKind instanceof FieldKind.SelectKind) {
                        formField = new SelectFieldModel(definition, level, required, formTableEntryId, entity.getText(definition.key));
                    } else {
                        // Any kind outside the five handled here throws
                        // NoWhenBranchMatchedException.
                        if (!(fieldKind instanceof FieldKind.MarkerKind)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        formField = new YesNoFieldModel(definition, level, required, formTableEntryId, entity.hasFlag(definition.key));
                    }
                    createdFields = CollectionsKt.listOf(formField);
                }
                CollectionsKt.addAll(result, createdFields);
            }
            return result;
        }
    }
}
