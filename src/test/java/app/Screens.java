/*
 * Static view helpers for Robolectric tests. waitFor polls a condition while running the main
 * looper; withText and texts walk a view tree depth-first for TextViews; show prints a screen's
 * texts and renders it into a PNG. All of them read the live view hierarchy, so callers idle the
 * looper before a lookup.
 */
package app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Shows a screen the app reached: prints its visible texts and saves a PNG of it in target/screens. */
final class Screens {

    /** Runs the main looper (and lets background work go on) until the condition holds; fails after 10 s. */
    static void waitFor(BooleanSupplier condition) {
        // A wall-clock deadline: the test thread sleeps 10 ms between polls, so background threads
        // keep running while the main looper is idled before every check.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached in 10 s");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The shown view whose text is exactly this one, or null. */
    static View withText(View view, CharSequence text) {
        // isShown is false when this view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown()) return null;
        // Whole strings are compared, so "KH-100" does not match "KH-1000"; the first match in
        // depth-first child order wins.
        if (view instanceof TextView && text.toString().equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Only this view's own visibility is checked; texts are gathered depth-first in child
        // order, which tests rely on when they read neighbouring texts by index.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }

    static List<String> show(String name, Activity activity) {
        View root = activity.getWindow().getDecorView();
        List<String> texts = texts(root);
        System.out.println("=== " + name + ": " + activity.getClass().getSimpleName() + " ===");
        for (String text : texts) System.out.println("  " + text);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // Measures and lays out the decor view at the full display size with exact specs before
        // drawing it into an ARGB bitmap, so the picture holds the whole screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens when it is missing; the path is relative to the working directory
        // of the test run.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("  (picture: " + file + ")");
        return texts;
    }
}
