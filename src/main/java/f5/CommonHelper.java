package f5;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.util.List;

import app.util.PhotoGalleryKt;
import kotlinx.serialization.KSerializer;

/** getNullable under a second holder's name, with the app's photo gallery start merged into it. */
public final class CommonHelper
{
    public static <T> x5.DelegatingSerializer<T> nullable(KSerializer<T> serializer)
    {
        return c_2.f(serializer);
    }

    /** Opens the full screen gallery on the photos, starting at the given one. */
    public static void addPhotoFile(List<File> photos, File photo, boolean flag, FragmentActivity activity)
    {
        PhotoGalleryKt.showPhotoGallery(photos, photo, flag, activity);
    }
}
