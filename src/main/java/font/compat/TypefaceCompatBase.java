/*
 * Base typeface creation that goes through temporary cache files, plus a style-matching helper.
 * findBestMatch scores candidate fonts against a Typeface style mask through a FontStyleAccessor,
 * and matchFont applies it to FontInfo arrays. The stream and resource create methods copy content
 * into a new cache file from TypefaceCompatUtil. They load it with Typeface.createFromFile and
 * delete the file on every path.
 */
package font.compat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.provider.FontsContractCompat;

/**
 * Base class for creating typefaces.
 *
 * Also provides some utility methods.
 */
public class TypefaceCompatBase {

    public TypefaceCompatBase() {
        mFontCache = new ConcurrentHashMap<Long, FontResourcesParserCompat.FontFamilyFilesResourceEntry>();
    }

    /**
     * Lets findBestMatch read the weight and italic flag of any font type without that type
     * sharing an interface.
     */
    public interface FontStyleAccessor<T> {
        public int getWeight(T t);
        public boolean isItalic(T t);
    }

    public static <T> T findBestMatch(T[] fonts, int style,
                                      FontStyleAccessor<T> fontStyleAccessor) {
        final int targetWeight = (style & Typeface.BOLD) == 0 ? 400 : 700;
        final boolean targetItalic = (style & Typeface.ITALIC) != 0;
        int bestScore = Integer.MAX_VALUE;
        T bestFont = null;
        for (T font : fonts) {
            // Weight distance counts double and an italic mismatch adds only 1, so a closer weight
            // always wins over a matching slant. For example, with BOLD_ITALIC requested, a 400
            // italic font scores 600 while a 700 upright font scores 1, so the upright one is
            // picked.
            int score = Math.abs(fontStyleAccessor.getWeight(font) - targetWeight) * 2;
            if (fontStyleAccessor.isItalic(font) != targetItalic) {
                score += 1;
            }
            // The strict comparison keeps the earlier font on a tie. An empty array returns null.
            if (bestFont == null || bestScore > score) {
                bestScore = score;
                bestFont = font;
            }
        }
        return bestFont;
    }

    public FontsContractCompat.FontInfo matchFont(FontsContractCompat.FontInfo[] families,
                                           int style) {
        FontStyleAccessor<FontsContractCompat.FontInfo> accessor = new FontStyleAccessor<FontsContractCompat.FontInfo>() {
            @Override
            public int getWeight(FontsContractCompat.FontInfo font) {
                return font.getWeight();
            }

            @Override
            public boolean isItalic(FontsContractCompat.FontInfo font) {
                return font.isItalic();
            }
        };
        return findBestMatch(families, style, accessor);
    }

    public Typeface createFromFontInfo(Context context, FontResourcesParserCompat.FontFamilyFilesResourceEntry info,
                                       Resources resources, int style) {
        throw null;
    }

    public Typeface createFromFontFamily(Context context, FontsContractCompat.FontInfo[] families, int style) {
        throw null;
    }

    /**
     * Creates a Typeface from an input stream by copying its content to a temporary cache file,
     * which is deleted afterwards.
     */
    public Typeface createFromInputStream(Context context, InputStream is) {
        // A null file means no cache file could be reserved, so no Typeface can be made.
        final File tmpFile = TypefaceCompatUtil.getCacheFile(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            if (!TypefaceCompatUtil.writeStreamToFile(tmpFile, is)) {
                return null;
            }
            // Any RuntimeException from createFromFile becomes a null result. The finally block
            // deletes the temporary file on every path, including success, so nothing builds up in
            // the cache directory.
            Typeface t = Typeface.createFromFile(tmpFile.getPath());
            return t;
        } catch (RuntimeException e) {
            return null;
        } finally {
            tmpFile.delete();
        }
    }

    /**
     * Creates a Typeface from a font file in Resources.
     * @param context A Context
     * @param resources Resources for loading the font file.
     * @param id The resource id for the font.
     * @param style  The desired weight and italic style.
     */
    public Typeface createFromResourcesFamily(Context context,
                                              Resources resources, int id, String path, int style) {
        final File tmpFile = TypefaceCompatUtil.getCacheFile(context);
        if (tmpFile == null) {
            return null;  // where the file couldn't be stored.
        }
        try {
            // copyResourceToFile opens and closes the raw resource stream itself, and a false
            // result means the bytes were not fully written.
            if (!TypefaceCompatUtil.copyResourceToFile(tmpFile, resources, id)) {
                return null;  // where the file couldn't be copied to the tmp location.
            }
            Typeface t = Typeface.createFromFile(tmpFile.getPath());
            return t;
        } catch (RuntimeException e) {
            return null;
        } finally {
            tmpFile.delete();
        }
    }

    public ConcurrentHashMap<Long, FontResourcesParserCompat.FontFamilyFilesResourceEntry> mFontCache;
}
