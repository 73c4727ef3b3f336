package app.style;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.claim.Claim;
import app.claim.InsuranceRequest;
import app.claim.FormSchema;
import app.claim.FormSchema.FormField.Condition;
import app.claim.FormSchema.FormField.FieldKind;
import app.support.FormField;
import app.support.HashMaps;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import app.mapping.FieldMapper;
import app.types.AttributeTypes;
import kotlin.Pair;
import app.collections.ListUtils;
import app.collections.MapUtils;
import app.errors.UnknownTypeException;

public final class FormSchemas implements FormField, FieldMapper
{
    /**
     * Turns each form field into a schema map and keeps the field order; nested forms recurse.
     */
    public static ArrayList<Map<Object, Object>> buildFieldSchemas(FormSchema schema)
    {
        ArrayList<Map<Object, Object>> out = new ArrayList<>(
                ListUtils.sizeOrDefault(schema.fields));

        for(FormSchema.FormField f : (Iterable<? extends FormSchema.FormField>) schema.fields)
        {
            // These six keys are always present. Both dependsOn entries are null when the field
            // has no condition.
            Pair[] pairs = new Pair[6];
            Condition c = f.condition;
            Object expectedValue = null;
            String n = c == null ? null : c.attribute;
            pairs[0] = new Pair<>("dependsOnField", n);
            if(c != null)
            {
                expectedValue = c.expectedValue;
            }
            pairs[1] = new Pair<>("dependsOnFieldValue", expectedValue);
            pairs[2] = new Pair<>("key", f.key);
            pairs[3] = new Pair<>("label", f.label);
            pairs[4] = new Pair<>("relatesToPreviousField", f.hidden);
            pairs[5] = new Pair<>("required", f.required);
            // The insertion order here becomes the key order of the resulting map.
            Map<Object, Object> p = new LinkedHashMap<>(HashMaps.capacity(6));
            for(int i = 0; i < 6; i++)
            {
                Pair pair = pairs[i];
                p.put(pair.getFirst(), pair.getSecond());
            }
            // Custom attributes come after the common keys, so a custom key with the same name
            // replaces a common one. Kind-specific keys and "kind" are written later and replace
            // custom ones.
            p.putAll(f.customAttributes);
            FieldKind kind = f.kind;
            String type = null;
            if(kind instanceof FieldKind.SelectKind)
            {
                // The "options" key is put through type, and type is then set to the kind name
                // "choice".
                type = "options";
                Iterable list = ((FieldKind.SelectKind) kind).options;
                ArrayList<Object> t = new ArrayList<>(ListUtils.sizeOrDefault(list));
                for(FieldKind.SelectKind.Option o : (Iterable<? extends FieldKind.SelectKind.Option>) list)
                {
                    Pair[] optionPairs = new Pair[2];
                    optionPairs[0] = new Pair<>("key", o.key);
                    optionPairs[1] = new Pair<>("label", o.label);
                    t.add(MapUtils.fromPairs(optionPairs));
                }
                p.put(type, t);
                type = "choice";
            }
            else if(kind instanceof FieldKind.DateTimeKind)
            {
                type = "mode";
                FieldKind.DateTimeKind.DateTimeMode mode = ((FieldKind.DateTimeKind) kind).mode;
                String val = "";
                // Only two modes are known: ordinal 0 is "date" and 1 is "time". Any other ordinal
                // throws and fails the whole build.
                switch(mode.ordinal())
                {
                    case 0X0:
                        val = "date";
                        break;
                    case 0X1:
                        val = "time";
                        break;
                    default:
                        throw new UnknownTypeException();
                }
                p.put(type, val);
                type = "dateTime";
            }
            else if(Objects.equals(kind, FieldKind.EmptyKind.instance))
            {
                // Headers add no keys beyond the common ones.
                type = "header";
            }
            else if(kind instanceof FieldKind.NestedKind)
            {
                FieldKind.NestedKind d = (FieldKind.NestedKind) kind;
                // The entry form's schemas are built the same way, so nesting can go to any depth.
                p.put("fields", buildFieldSchemas(d.entryForm));
                p.put("maximumNumberOfEntries", d.maxEntries);
                type = "table";
            }
            else if(kind instanceof FieldKind.TextKind)
            {
                FieldKind.TextKind t = (FieldKind.TextKind) kind;
                String str;
                // An unknown autocapitalization or keyboard index throws, so the build never
                // returns a partial schema.
                switch(AttributeTypes.typeIndex(t.capitalization))
                {
                    case 0X0:
                        str = "allCharacters";
                        break;
                    case 0X1:
                        str = "none";
                        break;
                    case 0X2:
                        str = "sentences";
                        break;
                    case 0X3:
                        str = "words";
                        break;
                    default:
                        throw new UnknownTypeException();
                }
                p.put("autocapitalize", str);
                p.put("autocorrect", t.autoCorrect);
                switch(AttributeTypes.typeIndex(t.keyboard))
                {
                    case 0X0:
                        str = "decimalNumber";
                        break;
                    case 0X1:
                        str = "email";
                        break;
                    case 0X2:
                        str = "number";
                        break;
                    case 0X3:
                        str = "phone";
                        break;
                    case 0X4:
                        str = "text";
                        break;
                    default:
                        throw new UnknownTypeException();
                }
                p.put("keyboard", str);
                p.put("maximumLength", t.maxLength);
                p.put("multiline", t.multiline);
                type = "text";
            }
            else
            {
                // The marker kind maps to "yesNo". Any kind not matched above throws.
                if(!Objects.equals(kind, FieldKind.MarkerKind.instance))
                {
                    throw new UnknownTypeException();
                }
                type = "yesNo";
            }
            p.put("kind", type);
            out.add(p);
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
        Iterable arr = ((Claim) value).form.items;
        ArrayList<Object> collection = new ArrayList<>(ListUtils.sizeOrDefault(arr));
        for(InsuranceRequest.Item i : (Iterable<? extends InsuranceRequest.Item>) arr)
        {
            collection.add(i.form);
        }
        return collection;
    }

    public static MediatorLiveData observeAsLiveData(
            LiveData owner)
    {
        final MediatorLiveData mutable = new MediatorLiveData<>();
        // A value is passed on only when it differs from the last one passed.
        mutable.addSource(app.livedata.LiveDataExtensionsKt.distinctValues(owner), mutable::setValue);
        return mutable;
    }

    /**
     * Every call returns a new list, so callers never share one.
     */
    @Override
    public Object createEmptyList()
    {
        return new ArrayList();
    }

    /**
     * Every call creates a new instance fed from data through mapper.
     */
    public static MediatorLiveData mapLiveData(LiveData data, FieldMapper mapper)
    {
        MediatorLiveData mutable = new MediatorLiveData<>();
        mutable.addSource(data, value -> mutable.setValue(mapper.apply(value)));
        return mutable;
    }
}
