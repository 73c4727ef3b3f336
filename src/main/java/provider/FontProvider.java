package provider;

import android.net.Uri;

import androidx.core.provider.FontsContractCompat;

/**
 * A font file found by androidx.core's FontsContractCompat, with its values as the fields
 * font.compat reads.
 */
public final class FontProvider {

    public static final class FontFile {
        public final Uri uri;
        public final int weight;
        public final boolean italic;
        public final int ttcIndex;

        public FontFile(FontsContractCompat.FontInfo info) {
            uri = info.getUri();
            weight = info.getWeight();
            italic = info.isItalic();
            ttcIndex = info.getTtcIndex();
        }
    }
}
