package app.common.core.image;

import android.content.Context;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * How far a picture must turn to stand upright, from its EXIF orientation.
 */
public class ImageRotation {
    /** 90, 180 or 270 degrees for EXIF orientations 6, 3 and 8; 0 otherwise or when unreadable. */
    public static int getRotation(Context context, Uri uri, boolean fromCamera) {
        // Camera and gallery files both carry their orientation in EXIF, so both are read alike.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
