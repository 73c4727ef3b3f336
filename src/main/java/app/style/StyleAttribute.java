/*
 * Reads one custom attribute from a style XML element into a typed holder and keeps it in a map by
 * capitalized name. parse reads the name and one typed value, then stores a new StyleAttribute
 * only when both are present. setValue puts the value into the field that matches the type code.
 */
package app.style;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.TypedValue;
import android.util.Xml;

import app.support.StyleableIds;

import java.util.HashMap;

import app.types.AttributeTypes;

public final class StyleAttribute
{
    public int type;

    public int colorValue;

    public float floatValue;

    public int intValue;

    public String stringValue;

    public boolean booleanValue;

    public StyleAttribute(String name, int type, Object value)
    {
        this.type = type;
        setValue(value);
    }

    /**
     * Copies only the type code from the given attribute. The value is then stored through the
     * same setValue path.
     */
    public StyleAttribute(StyleAttribute attribute, Object value)
    {
        type = attribute.type;
        setValue(value);
    }

    public static void parse(Context context, XmlResourceParser parser, HashMap<String, StyleAttribute> attributes)
    {
        TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), StyleableIds.customAttribute);
        String name = null;
        Object value = null;
        int type = 0;
        int count = a.getIndexCount();

        for(int i = 0; i < count; i++)
        {
            int attribute = a.getIndex(i);
            if(attribute == 0)
            {
                name = a.getString(attribute);
                if(name != null && name.length() > 0)
                {
                    // Only the first character is upper-cased, so "alpha" becomes "Alpha". An
                    // empty name stays empty and is still stored if a value exists.
                    name = Character.toUpperCase(name.charAt(0)) + name.substring(1);
                }
            }
            else if(attribute == 1)
            {
                type = 6;
                // When several value attributes appear, each overwrites value and type, so the
                // last index read wins.
                value = a.getBoolean(attribute, false);
            }
            else if(attribute == 3)
            {
                type = 3;
                value = a.getColor(attribute, 0);
            }
            else if(attribute == 2)
            {
                type = 4;
                value = a.getColor(attribute, 0);
            }
            else if(attribute == 7)
            {
                type = 7;
                value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        a.getDimension(attribute, 0), context.getResources().getDisplayMetrics());
            }
            else if(attribute == 4)
            {
                type = 7;
                // The raw dimension from the TypedArray is stored without further conversion.
                value = a.getDimension(attribute, 0);
            }
            else if(attribute == 5)
            {
                type = 2;
                // NaN is the default if the float cannot be read.
                value = a.getFloat(attribute, Float.NaN);
            }
            else if(attribute == 6)
            {
                type = 1;
                value = a.getInteger(attribute, -1);
            }
            else if(attribute == 8)
            {
                type = 5;
                value = a.getString(attribute);
            }
        }
        // Without both a name and a value nothing is added. An existing entry with the same name
        // is replaced.
        if(name != null && value != null)
        {
            attributes.put(name, new StyleAttribute(name, type, value));
        }
        a.recycle();
    }

    /**
     * The cast in each branch must match the boxed type of value, or a ClassCastException is
     * thrown. Type codes whose ordinal is not listed store nothing.
     */
    public final void setValue(Object value)
    {
        // Store the value in the field that matches the attribute type
        switch(AttributeTypes.ordinal(type))
        {
            case 0:
                intValue = (int) value;
                return;
            case 1:
            case 6:
                floatValue = (float) value;
                return;
            case 2:
            case 3:
                colorValue = (int) value;
                return;
            case 4:
                stringValue = (String) value;
                return;
            case 5:
                booleanValue = (boolean) value;
                return;
            default:
                return;
        }
    }
}
