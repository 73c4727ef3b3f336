/*
 * Turns form schemas into plain nested maps and lists keyed by strings, and wires LiveData helpers
 * around such conversions. buildFieldSchemas walks the fields in order and builds one
 * insertion-ordered map per field, calling itself for table entry forms. apply and mapLiveData let
 * a FieldMapper reshape values from a LiveData source, and observeAsLiveData forwards only values
 * that differ from the previous one.
 */
package app.style;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.claim.Claim;
import app.claim.FormSchema;
import app.claim.FormSchema.FormField.Condition;
import app.claim.FormSchema.FormField.FieldKind;
import app.claim.InsuranceRequest;
import app.mapping.FieldMapper;
import app.support.EmptyListFactory;
import app.types.AttributeTypes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class FormSchemas implements EmptyListFactory, FieldMapper
{
    /**
     * Each map gets six base keys, then the field's custom attributes, then keys for its kind, and
     * last the "kind" name. A later put replaces an earlier one with the same key.
     */
    public static ArrayList<Map<Object, Object>> buildFieldSchemas(FormSchema schema)
    {
        // The list is sized to the field count up front, with 10 used when the count is unknown.
        ArrayList<Map<Object, Object>> out = new ArrayList<>(
                CollectionsKt.collectionSizeOrDefault(schema.fields, 10));

        for(FormSchema.FormField<?> field : schema.fields)
        {
            Pair[] pairs = new Pair[6];
            Condition condition = field.condition;
            Object expectedValue = null;
            // A field with no condition gets null for both "dependsOnField" and
            // "dependsOnFieldValue", so the keys are still present.
            String dependsOnField = condition == null ? null : condition.attribute;
            pairs[0] = new Pair<>("dependsOnField", dependsOnField);
            if(condition != null)
            {
                expectedValue = condition.expectedValue;
            }
            pairs[1] = new Pair<>("dependsOnFieldValue", expectedValue);
            pairs[2] = new Pair<>("key", field.key);
            pairs[3] = new Pair<>("label", field.label);
            // The "relatesToPreviousField" key takes its value from the field's hidden flag.
            pairs[4] = new Pair<>("relatesToPreviousField", field.hidden);
            pairs[5] = new Pair<>("required", field.required);
            Map<Object, Object> fieldSchema = new LinkedHashMap<>(MapsKt.mapCapacity(6));
            for(int i = 0; i < 6; i++)
            {
                Pair pair = pairs[i];
                fieldSchema.put(pair.getFirst(), pair.getSecond());
            }
            // Custom attributes come after the base keys, so they can replace them, but kind keys
            // and "kind" are written later and win over them.
            fieldSchema.putAll(field.customAttributes);
            FieldKind kind = field.kind;
            String type = null;
            // type first holds the key for the kind's extra data, then is reassigned to the kind
            // name. A select field with two options gets "options" set to two {key, label} maps
            // and "kind" set to "choice".
            if(kind instanceof FieldKind.SelectKind)
            {
                type = "options";
                Iterable<FieldKind.SelectKind.Option> options = ((FieldKind.SelectKind) kind).options;
                ArrayList<Object> optionSchemas = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
                for(FieldKind.SelectKind.Option option : options)
                {
                    Pair[] optionPairs = new Pair[2];
                    optionPairs[0] = new Pair<>("key", option.key);
                    optionPairs[1] = new Pair<>("label", option.label);
                    optionSchemas.add(MapsKt.mapOf(optionPairs));
                }
                fieldSchema.put(type, optionSchemas);
                type = "choice";
            }
            else if(kind instanceof FieldKind.DateTimeKind)
            {
                type = "mode";
                FieldKind.DateTimeKind.DateTimeMode mode = ((FieldKind.DateTimeKind) kind).mode;
                String modeName = "";
                // Mode ordinal 0 gives "date" and 1 gives "time". Any other ordinal throws
                // NoWhenBranchMatchedException.
                switch(mode.ordinal())
                {
                    case 0:
                        modeName = "date";
                        break;
                    case 1:
                        modeName = "time";
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                fieldSchema.put(type, modeName);
                type = "dateTime";
            }
            else if(Objects.equals(kind, FieldKind.EmptyKind.instance))
            {
                type = "header";
            }
            else if(kind instanceof FieldKind.NestedKind)
            {
                FieldKind.NestedKind nested = (FieldKind.NestedKind) kind;
                // The nested entry form becomes a list of field maps through the same method, so
                // tables nested inside tables recurse.
                fieldSchema.put("fields", buildFieldSchemas(nested.entryForm));
                fieldSchema.put("maximumNumberOfEntries", nested.maxEntries);
                type = "table";
            }
            else if(kind instanceof FieldKind.TextKind)
            {
                FieldKind.TextKind text = (FieldKind.TextKind) kind;
                String setting;
                // AttributeTypes.ordinal picks the setting by position: 0 to 3 map to the four
                // capitalization names and 0 to 4 below map to the five keyboard names. Any other
                // position throws.
                switch(AttributeTypes.ordinal(text.capitalization))
                {
                    case 0:
                        setting = "allCharacters";
                        break;
                    case 1:
                        setting = "none";
                        break;
                    case 2:
                        setting = "sentences";
                        break;
                    case 3:
                        setting = "words";
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                fieldSchema.put("autocapitalize", setting);
                fieldSchema.put("autocorrect", text.autoCorrect);
                switch(AttributeTypes.ordinal(text.keyboard))
                {
                    case 0:
                        setting = "decimalNumber";
                        break;
                    case 1:
                        setting = "email";
                        break;
                    case 2:
                        setting = "number";
                        break;
                    case 3:
                        setting = "phone";
                        break;
                    case 4:
                        setting = "text";
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                fieldSchema.put("keyboard", setting);
                fieldSchema.put("maximumLength", text.maxLength);
                fieldSchema.put("multiline", text.multiline);
                type = "text";
            }
            else
            {
                // Only MarkerKind is left for this branch. Any kind not handled above throws
                // instead of producing a map.
                if(!Objects.equals(kind, FieldKind.MarkerKind.instance))
                {
                    throw new NoWhenBranchMatchedException();
                }
                type = "yesNo";
            }
            // "kind" is written last, so a custom attribute named "kind" never survives.
            fieldSchema.put("kind", type);
            out.add(fieldSchema);
        }
        return out;
    }

    /**
     * Maps a Claim to the forms of its items, in item order. An empty form gives an empty
     * list.
     */
    @Override
    public Object apply(Object value)
    {
        Iterable<InsuranceRequest.Item> items = ((Claim) value).form.items;
        ArrayList<Object> options = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for(InsuranceRequest.Item item : items)
        {
            options.add(item.form);
        }
        return options;
    }

    /**
     * The source is wrapped through distinctValues before it is added, and each value that passes
     * is set directly on the returned mediator.
     */
    public static MediatorLiveData observeAsLiveData(
            LiveData source)
    {
        final MediatorLiveData mutable = new MediatorLiveData<>();
        // A value is passed on only when it differs from the last one passed.
        mutable.addSource(app.livedata.LiveDataExtensionsKt.distinctValues(source), mutable::setValue);
        return mutable;
    }

    @Override
    public Object createEmptyList()
    {
        // Each call returns a new mutable list.
        return new ArrayList();
    }

    /**
     * Each value from data passes through mapper.apply on the thread that calls setValue, and the
     * result is published. Nothing is filtered, so equal results are emitted again.
     */
    public static MediatorLiveData mapLiveData(LiveData data, FieldMapper mapper)
    {
        MediatorLiveData mutable = new MediatorLiveData<>();
        mutable.addSource(data, value -> mutable.setValue(mapper.apply(value)));
        return mutable;
    }
}
