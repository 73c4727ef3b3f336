package app.style;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.m0_2;
import androidx.lifecycle.n0;
import androidx.lifecycle.z_2;

import app.claim.Claim;
import app.claim.ClaimForm;
import app.claim.FormSchema;
import app.claim.FormSchema.FormField.Condition;
import app.claim.FormSchema.FormField.Kind;
import app.support.FormField;
import app.support.HashMaps;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import app.mapping.FieldMapper;
import app.types.AttributeTypes;
import t4.b_2;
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
            b_2[] pairs = new b_2[6];
            Condition c = f.condition;
            Object expectedValue = null;
            String n = c == null ? null : c.attribute;
            pairs[0] = new b_2<>("dependsOnField", n);
            if(c != null)
            {
                expectedValue = c.expectedValue;
            }
            pairs[1] = new b_2<>("dependsOnFieldValue", expectedValue);
            pairs[2] = new b_2<>("key", f.key);
            pairs[3] = new b_2<>("label", f.label);
            pairs[4] = new b_2<>("relatesToPreviousField", f.relatesToPreviousField);
            pairs[5] = new b_2<>("required", f.required);
            // The insertion order here becomes the key order of the resulting map.
            Map<Object, Object> p = new LinkedHashMap<>(HashMaps.capacity(6));
            for(int i = 0; i < 6; i++)
            {
                b_2 pair = pairs[i];
                p.put(pair.h, pair.i);
            }
            // Custom attributes come after the common keys, so a custom key with the same name
            // replaces a common one. Kind-specific keys and "kind" are written later and replace
            // custom ones.
            p.putAll(f.customAttributes);
            Kind kind = f.kind;
            String type = null;
            if(kind instanceof Kind.SelectKind)
            {
                // The "options" key is put through type, and type is then set to the kind name
                // "choice".
                type = "options";
                Iterable list = ((Kind.SelectKind) kind).options;
                ArrayList<Object> t = new ArrayList<>(ListUtils.sizeOrDefault(list));
                for(Kind.SelectKind.Option o : (Iterable<? extends Kind.SelectKind.Option>) list)
                {
                    b_2[] optionPairs = new b_2[2];
                    optionPairs[0] = new b_2<>("key", o.key);
                    optionPairs[1] = new b_2<>("label", o.label);
                    t.add(MapUtils.fromPairs(optionPairs));
                }
                p.put(type, t);
                type = "choice";
            }
            else if(kind instanceof Kind.DateTimeKind)
            {
                type = "mode";
                Kind.DateTimeKind.Mode mode = ((Kind.DateTimeKind) kind).mode;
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
            else if(Objects.equals(kind, Kind.EmptyKind.instance))
            {
                // Headers add no keys beyond the common ones.
                type = "header";
            }
            else if(kind instanceof Kind.NestedKind)
            {
                Kind.NestedKind d = (Kind.NestedKind) kind;
                // The entry form's schemas are built the same way, so nesting can go to any depth.
                p.put("fields", buildFieldSchemas(d.entryForm));
                p.put("maximumNumberOfEntries", d.maxEntries);
                type = "table";
            }
            else if(kind instanceof Kind.TextKind)
            {
                Kind.TextKind t = (Kind.TextKind) kind;
                String str;
                // An unknown autocapitalization or keyboard index throws, so the build never
                // returns a partial schema.
                switch(AttributeTypes.typeIndex(t.autocapitalization))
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
                switch(AttributeTypes.typeIndex(t.keyboardType))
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
                if(!Objects.equals(kind, Kind.MarkerKind.instance))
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
     * Maps a Claim to the options of its form items, in item order. An empty form gives an empty
     * list.
     */
    @Override
    public Object apply(Object value)
    {
        Iterable arr = ((Claim) value).form.items;
        ArrayList<Object> collection = new ArrayList<>(ListUtils.sizeOrDefault(arr));
        for(ClaimForm.Item i : (Iterable<? extends ClaimForm.Item>) arr)
        {
            collection.add(i.option);
        }
        return collection;
    }

    public static z_2 observeAsLiveData(
            b0_2 owner)
    {
        final z_2 mutable = new z_2<>();
        mutable.l(owner, new n0(mutable));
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
    public static z_2 mapLiveData(LiveData data, FieldMapper mapper)
    {
        z_2 mutable = new z_2<>();
        mutable.l(data, new m0_2(mutable, mapper));
        return mutable;
    }
}
