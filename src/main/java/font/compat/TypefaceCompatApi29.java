/*
 * Builds Typefaces with the platform Font and FontFamily builders, without temporary files. Each
 * create method turns every usable source, either a content URI or a font resource entry, into a
 * Font that carries its own weight, slant and collection index. It gathers those fonts into one
 * FontFamily and wraps it with CustomFallbackBuilder, setting the requested style. A source that
 * fails to open is skipped. Null comes back only when no source loads. matchFont and
 * createFromInputStream throw a RuntimeException, so callers cannot reach the inherited temp-file
 * path.
 */
package font.compat;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.provider.FontsContractCompat;

public final class TypefaceCompatApi29 extends TypefaceCompatBase {

    @Override
    public final FontsContractCompat.FontInfo matchFont(FontsContractCompat.FontInfo[] families, int style) {
        // No single font is chosen here. The family built below carries every font with its own
        // style, and setStyle selects among them.
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public final Typeface createFromInputStream(Context context, InputStream is) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public final Typeface createFromFontFamily(Context context, FontsContractCompat.FontInfo[] fonts, int style) {
        ContentResolver resolver = context.getContentResolver();
        FontFamily.Builder ffBuilder = null;
        for (FontsContractCompat.FontInfo font : fonts) {
            // try-with-resources closes the descriptor at the end of each iteration, including
            // when continue is taken. A null descriptor from the resolver just skips this font.
            try (ParcelFileDescriptor pfd =
                         resolver.openFileDescriptor(font.getUri(), "r", null)) {
                if (pfd == null) {
                    continue;
                }

                final Font typefaceFont = new Font.Builder(pfd)
                        .setWeight(font.getWeight())
                        .setSlant(font.isItalic() ? FontStyle.FONT_SLANT_ITALIC :
                                FontStyle.FONT_SLANT_UPRIGHT)
                        .setTtcIndex(font.getTtcIndex())
                        .build();
                // FontFamily.Builder needs a font in its constructor, so the first font that loads
                // creates the builder and later fonts are added to it.
                if (ffBuilder == null) {
                    ffBuilder = new FontFamily.Builder(typefaceFont);
                } else {
                    ffBuilder.addFont(typefaceFont);
                }
            } catch (IOException e) {
                // Skip this font
            }
        }

        // This is reached when fonts was empty or every font failed to open or build.
        if (ffBuilder == null) {
            return null;
        }

        final FontFamily family = ffBuilder.build();

        // style is the Typeface bit mask. BOLD maps to weight 700, otherwise 400, and ITALIC maps
        // to the italic slant. For example, Typeface.BOLD_ITALIC (3) gives FontStyle(700, italic),
        // and NORMAL (0) gives FontStyle(400, upright).
        final int weight = (style & Typeface.BOLD) == 0 ? 400 : 700;
        final int slant = (style & Typeface.ITALIC) == 0 ? FontStyle.FONT_SLANT_UPRIGHT :
                FontStyle.FONT_SLANT_ITALIC;

        return new Typeface.CustomFallbackBuilder(family)
                .setStyle(new FontStyle(weight, slant))
                .build();
    }

    @Override
    public final Typeface createFromResourcesFamily(Context context, Resources res, int id,
                                                    String path, int style) {
        final Font font;
        try {
            // A resource that cannot be read returns null.
            font = new Font.Builder(res, id).build();
        } catch (IOException e) {
            return null;
        }
        final FontFamily family = new FontFamily.Builder(font).build();
        // The Typeface takes its style from the style stored in the loaded font itself.
        return new Typeface.CustomFallbackBuilder(family)
                .setStyle(font.getStyle())
                .build();
    }

    @Override
    public final Typeface createFromFontInfo(Context context, FontResourcesParserCompat.FontFamilyFilesResourceEntry info,
                                             Resources resources, int style) {
        FontFamily.Builder ffBuilder = null;
        for (FontResourcesParserCompat.FontFileResourceEntry entry : info.getEntries()) {
            try {
                // Unlike the URI path, this also applies the entry's variation settings.
                final Font typefaceFont = new Font.Builder(resources, entry.getResourceId())
                        .setWeight(entry.getWeight())
                        .setSlant(entry.isItalic() ? FontStyle.FONT_SLANT_ITALIC :
                                FontStyle.FONT_SLANT_UPRIGHT)
                        .setTtcIndex(entry.getTtcIndex())
                        .setFontVariationSettings(entry.getVariationSettings())
                        .build();
                if (ffBuilder == null) {
                    ffBuilder = new FontFamily.Builder(typefaceFont);
                } else {
                    ffBuilder.addFont(typefaceFont);
                }
            } catch (IOException e) {
                // Skip this font
            }
        }

        // This is reached when the entry list was empty or every resource failed to load.
        if (ffBuilder == null) {
            return null;
        }

        final FontFamily family = ffBuilder.build();

        final int weight = (style & Typeface.BOLD) == 0 ? 400 : 700;
        final int slant = (style & Typeface.ITALIC) == 0 ? FontStyle.FONT_SLANT_UPRIGHT :
                FontStyle.FONT_SLANT_ITALIC;

        return new Typeface.CustomFallbackBuilder(family)
                .setStyle(new FontStyle(weight, slant))
                .build();
    }

}
