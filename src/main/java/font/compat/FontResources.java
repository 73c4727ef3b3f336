package font.compat;

import androidx.core.content.res.FontResourcesParserCompat;

/**
 * The font-family entries of androidx.core's FontResourcesParserCompat, with their values as the
 * fields font.compat reads.
 */
public final class FontResources {

    public static final class FontFamilyEntry {
        public final FontEntry[] entries;

        public FontFamilyEntry(FontResourcesParserCompat.FontFamilyFilesResourceEntry entry) {
            FontResourcesParserCompat.FontFileResourceEntry[] files = entry.getEntries();
            entries = new FontEntry[files.length];
            for (int i = 0; i < files.length; i++) {
                entries[i] = new FontEntry(files[i]);
            }
        }
    }

    public static final class FontEntry {
        public final int resourceId;
        public final int weight;
        public final boolean italic;
        public final int ttcIndex;
        public final String variationSettings;

        public FontEntry(FontResourcesParserCompat.FontFileResourceEntry entry) {
            resourceId = entry.getResourceId();
            weight = entry.getWeight();
            italic = entry.isItalic();
            ttcIndex = entry.getTtcIndex();
            variationSettings = entry.getVariationSettings();
        }
    }
}
