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

import font.compat.FontResources;
import provider.FontProvider;

public final class TypefaceCompatApi29 extends TypefaceCompatBase {

    @Override
    public final FontProvider.FontFile matchFont(FontProvider.FontFile[] families, int style) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public final Typeface createFromInputStream(Context context, InputStream is) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public final Typeface createFromFontFamily(Context context, FontProvider.FontFile[] fonts, int style) {
        ContentResolver resolver = context.getContentResolver();
        FontFamily.Builder ffBuilder = null;
        for (FontProvider.FontFile font : fonts) {
            try (ParcelFileDescriptor pfd =
                         resolver.openFileDescriptor(font.uri, "r", null)) {
                if (pfd == null) {
                    continue;
                }

                final Font typefaceFont = new Font.Builder(pfd)
                        .setWeight(font.weight)
                        .setSlant(font.italic ? FontStyle.FONT_SLANT_ITALIC :
                                FontStyle.FONT_SLANT_UPRIGHT)
                        .setTtcIndex(font.ttcIndex)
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

    @Override
    public final Typeface createFromResourcesFamily(Context context, Resources res, int id,
                                                    String path, int style) {
        final Font font;
        try {
            font = new Font.Builder(res, id).build();
        } catch (IOException e) {
            return null;
        }
        final FontFamily family = new FontFamily.Builder(font).build();
        return new Typeface.CustomFallbackBuilder(family)
                .setStyle(font.getStyle())
                .build();
    }

    @Override
    public final Typeface createFromFontInfo(Context context, FontResources.FontFamilyEntry info,
                                             Resources resources, int style) {
        FontFamily.Builder ffBuilder = null;
        for (FontResources.FontEntry entry : info.entries) {
            try {
                final Font typefaceFont = new Font.Builder(resources, entry.resourceId)
                        .setWeight(entry.weight)
                        .setSlant(entry.italic ? FontStyle.FONT_SLANT_ITALIC :
                                FontStyle.FONT_SLANT_UPRIGHT)
                        .setTtcIndex(entry.ttcIndex)
                        .setFontVariationSettings(entry.variationSettings)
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
