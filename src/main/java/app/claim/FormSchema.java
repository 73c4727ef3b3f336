/*
 * Describes a form as an ordered list of fields with unique keys. Each field carries a label, a
 * kind that shapes its input, optional attributes, an optional condition, and required and hidden
 * flags. The kinds are text, select, date or time, a nested sub-form, or one of two data-free
 * singletons. validate walks the fields against an Entity, skips those whose condition fails,
 * reports missing required values by label and recurses into each child entry of nested fields
 * with numbered prefixes. toValues copies every field's current value into a ParcelableValueMap.
 * Duplicate field keys or select option keys make construction throw.
 */
package app.claim;

import app.support.ClaimFormUtils;
import app.types.AttributeTypes;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FormSchema {
    /**
     * Raw map from each field key to its FormField, in list order, used for lookup by key. It is
     * built in the constructor and checked there against fields.
     */
    public final LinkedHashMap fieldsByKey;
    public final List<FormField<?>> fields;

    /**
     * TKind lets callers keep a field's exact kind type, for example FormField<SelectKind>.
     */
    public static final class FormField<TKind extends FormField.FieldKind> {
        public final String key;
        public final TKind kind;
        public final String label;
        public final Map<String, String> customAttributes;
        /**
         * When non-null, validate skips the field entirely unless the entity's value for
         * condition.attribute equals expectedValue.
         */
        public final Condition condition;
        public final boolean required;
        public final boolean hidden;

        public static final class Condition {
            public final String attribute;
            public final Object expectedValue;

            public Condition(String attribute, Object expectedValue) {
                this.attribute = attribute;
                this.expectedValue = expectedValue;
            }
        }

        public static abstract class FieldKind {

            public static final class DateTimeKind extends FieldKind {

                public final DateTimeMode mode;

                public enum DateTimeMode {
                    date,
                    time
                }

                public DateTimeKind(DateTimeMode mode) {
                    this.mode = mode;
                }
            }

            public static final class EmptyKind extends FieldKind {
                /**
                 * Kinds that carry no data share this single instance.
                 */
                public static final EmptyKind instance = new EmptyKind();
            }

            public static final class NestedKind extends FieldKind {

                /**
                 * entryForm is the schema that each child entry is validated against in validate,
                 * and the constructor rejects a null entryForm.
                 */
                public final FormSchema entryForm;
                public final Integer maxEntries;

                public NestedKind(FormSchema entryForm, Integer maxEntries) {
                    super();
                    Intrinsics.checkNotNullParameter(entryForm, "entryForm");
                    this.entryForm = entryForm;
                    this.maxEntries = maxEntries;
                }
            }

            public static final class MarkerKind extends FieldKind {
                public static final MarkerKind instance = new MarkerKind();
            }

            public static final class SelectKind extends FieldKind {

                public final List<Option> options;
                public final LinkedHashMap optionsByKey;

                public static final class Option {
                    public final String key;
                    public final String label;

                    public Option(String key, String label) {
                        Intrinsics.checkNotNullParameter(key, "key");
                        Intrinsics.checkNotNullParameter(label, "label");
                        this.key = key;
                        this.label = label;
                    }
                }

                /**
                 * Copies the collection into an ArrayList and delegates, so both constructors go
                 * through the same uniqueness check.
                 */
                public SelectKind(java.util.Collection options) {
                    this(new ArrayList(options));
                }

                public SelectKind(ArrayList optionList) {
                    // The map capacity comes from mapCapacity of the option count but never drops
                    // below 16.
                    int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(optionList, 10));
                    if (capacity < 16) {
                        capacity = 16;
                    }
                    LinkedHashMap byKey = new LinkedHashMap(capacity);
                    Iterator it = optionList.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        byKey.put(((Option) next).key, next);
                    }
                    this.optionsByKey = byKey;
                    this.options = CollectionsKt.toList(optionList);
                    // Duplicate keys overwrite each other in the map, so a shorter map means a
                    // duplicate. Keys x, y, x give a map of size 2 against a list of size 3, and
                    // the constructor throws.
                    if (optionList.size() != this.optionsByKey.size()) {
                        throw new IllegalStateException(Intrinsics.stringPlus("Option keys must be unique: ", optionList));
                    }
                }
            }

            public static final class TextKind extends FieldKind {
                public final int capitalization;
                public final boolean autoCorrect;
                public final boolean multiline;
                public final int keyboard;
                public final Integer maxLength;

                /**
                 * Stores the settings as given. multiline can only be set through this
                 * constructor, because the masked one always passes false.
                 */
                public TextKind(int autocapitalization, boolean autoCorrect, boolean multiline, int keyboardType, Integer maxLength) {
                    super();
                    AttributeTypes.checkNotNullParameter(autocapitalization, "autocapitalization");
                    AttributeTypes.checkNotNullParameter(keyboardType, "keyboardType");
                    this.capitalization = autocapitalization;
                    this.autoCorrect = autoCorrect;
                    this.multiline = multiline;
                    this.keyboard = keyboardType;
                    this.maxLength = maxLength;
                }

                /**
                 * Word, sentence or no capitalization as given, the text keyboard, no
                 * autocorrection.
                 */
                public TextKind(int autocapitalization) {
                    // Mask 0x1a is 0x10 | 8 | 2. The false and 0 passed here are replaced by
                    // autoCorrect false and keyboardType 5, maxLength becomes null, and
                    // autocapitalization is kept.
                    this(autocapitalization, false, 0, null, 0x1a);
                }

                public TextKind(int autocapitalization, boolean autoCorrect) {
                    // Mask 0x18 is 0x10 | 8, so keyboardType becomes 5 and maxLength null, while
                    // autocapitalization and autoCorrect stay as passed.
                    this(autocapitalization, autoCorrect, 0, null, 0x18);
                }

                /**
                 * An autocapitalization or keyboard of 0 takes the default, as with the masked constructor.
                 */
                public TextKind(int autocapitalization, boolean autoCorrect, int keyboardType) {
                    // Example: autocapitalization 0 and keyboardType 3 build mask 0x11.
                    // autocapitalization becomes 2, keyboardType stays 3 and maxLength is null.
                    this(autocapitalization, autoCorrect, keyboardType, null, (autocapitalization == 0 ? 1 : 0) | (keyboardType == 0 ? 8 : 0) | 0x10);
                }

                public TextKind() {
                    throw null;
                }

                /**
                 * Mask bits select defaults. 1 sets autocapitalization to 2, 2 clears autoCorrect,
                 * 8 sets keyboardType to 5, and 0x10 drops maxLength. Bit 4 is not read, and
                 * multiline is always false here. For example, mask 0x19 keeps only the
                 * autoCorrect that was passed in.
                 */
                public TextKind(int autocapitalization, boolean autoCorrect, int keyboardType, Integer maxLength, int mask) {
                    this((mask & 1) != 0 ? 2 : autocapitalization, (mask & 2) != 0 ? false : autoCorrect, false, (mask & 8) != 0 ? 5 : keyboardType, (mask & 0x10) != 0 ? null : maxLength);
                }
            }

            public FieldKind() {
            }
        }

        /**
         * key, label and the attribute map are null-checked, while kind and condition are stored
         * unchecked.
         */
        public FormField(String key, TKind kind, String label, Map<String, String> map, Condition condition, boolean required, boolean hidden) {
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(label, "label");
            Intrinsics.checkNotNullParameter(map, "customAttributes");
            this.key = key;
            this.kind = kind;
            this.label = label;
            this.customAttributes = map;
            this.condition = condition;
            this.required = required;
            this.hidden = hidden;
        }

        public FormField(String key, TKind kind, String label) {
            this(key, kind, label, false);
        }

        /**
         * A field without custom attributes or condition.
         */
        public FormField(String key, TKind kind, String label, boolean required) {
            // Each field gets its own fresh LinkedHashMap, and hidden is always false.
            this(key, kind, label, new LinkedHashMap<String, String>(), null, required, false);
        }

        public FormField(String key, FieldKind kind, String label, Condition condition, boolean required, boolean hidden, int mask) {
            // Mask bits choose defaults: 8 an empty attribute map, 16 no condition, 32 not
            // required, 64 not hidden. Example: mask 0x78 yields a plain field whatever condition,
            // required and hidden were passed.
            this(key, (TKind) kind, label, (mask & 8) != 0 ? MapsKt.emptyMap() : null, (mask & 16) != 0 ? null : condition, (mask & 32) != 0 ? false : required, (mask & 64) != 0 ? false : hidden);
        }

        @Override
        public final boolean equals(Object obj) {
            // Equality and hashing use only the key, so two fields with the same key are equal
            // even if their label or kind differ. This matches the per-schema uniqueness rule.
            return obj == this || obj instanceof FormField && Intrinsics.areEqual(((FormField<?>) obj).key, this.key);
        }

        @Override
        public final int hashCode() {
            return this.key.hashCode();
        }

        @Override
        public final String toString() {
            return "FormField(key = '" + this.key + "')";
        }
    }

    public FormSchema(List<? extends FormField<?>> list) {
        // The capacity comes from mapCapacity of the field count, with a floor of 16.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap byKey = new LinkedHashMap(capacity);
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            byKey.put(((FormField) next).key, next);
        }
        this.fieldsByKey = byKey;
        this.fields = CollectionsKt.toList(list);
        // A later field with a repeated key replaces the earlier one in the map, so any duplicate
        // leaves the map smaller than the list and construction fails.
        if (list.size() != this.fieldsByKey.size()) {
            throw new IllegalStateException(Intrinsics.stringPlus("Field keys must be unique: ", list));
        }
    }

    /**
     * Returns a list of messages that is empty when every checked field passes. A single nested
     * field can add both its own label and its entries' messages.
     */
    public final ArrayList validate(Entity entity) {
        Intrinsics.checkNotNullParameter(entity, "values");
        ArrayList messages = new ArrayList();
        for (FormField<?> formField : this.fields) {
            FormField.Condition condition = formField.condition;
            // Fields whose condition does not hold are skipped.
            if (condition != null) {
                // Intrinsics.areEqual is null-safe, so a null expectedValue matches an attribute
                // whose value is null.
                if (!Intrinsics.areEqual(entity.getValue(condition.attribute), condition.expectedValue)) {
                    continue;
                }
            }

            if (formField.required) {
                // Only presence is tested: any non-null value satisfies required, whatever the
                // field's kind.
                if (entity.getValue(formField.key) == null) {
                    messages.add(formField.label);
                }
            }

            FormField.FieldKind fieldKind = formField.kind;
            if (fieldKind instanceof FormField.FieldKind.NestedKind) {
                // Children are checked whether or not the nested field is required or filled. A
                // null Iterable means no entries and adds nothing.
                Iterable children = entity.getChildren(formField.key);
                if (children != null) {
                    int i = 0;
                    for (Object obj : children) {
                        int entryNumber = i + 1;
                        // i turns negative only after int overflow, which throwIndexOverflow
                        // reports.
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Entity entryValues = (Entity) obj;
                        ArrayList entryMessages = ((FormField.FieldKind.NestedKind) fieldKind).entryForm.validate(entryValues);
                        ArrayList prefixedMessages = new ArrayList(CollectionsKt.collectionSizeOrDefault(entryMessages, 10));
                        Iterator it = entryMessages.iterator();
                        while (it.hasNext()) {
                            // Entry numbers start at 1. A nested field labelled L whose second
                            // entry lacks a required field labelled M yields "L (2): M", and
                            // deeper nesting stacks further prefixes.
                            prefixedMessages.add(formField.label + " (" + entryNumber + "): " + ((String) it.next()));
                        }
                        CollectionsKt.addAll(messages, prefixedMessages);
                        i = entryNumber;
                    }
                }
            }
        }
        return messages;
    }

    public final ParcelableValueMap toValues(Entity entity) {
        Intrinsics.checkNotNullParameter(entity, "values");
        // Starts from the map that ClaimFormUtils.createDefault returns and writes one entry per
        // field over it.
        ParcelableValueMap result = ClaimFormUtils.createDefault();
        for (FormField<?> formField : this.fields) {
            String key = formField.key;
            Object value = entity.getValue(key);
            // Every field is written, including hidden fields, fields whose condition fails, and
            // null values.
            result.put(key, value);
        }
        return result;
    }
}
