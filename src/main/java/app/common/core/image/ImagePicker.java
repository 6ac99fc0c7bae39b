package app.common.core.image;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Picks a picture from the gallery or the camera (request 234) and reads it back.
 */
public class ImagePicker {
    /** The file the camera writes to, set each time the picker is shown. */
    public static Uri cameraImageUri;

    /** Shows a chooser of the gallery and the camera; the camera writes to the cache's tempImage. */
    public static void showImagePicker(Activity activity, String title) {
        cameraImageUri = Uri.fromFile(new File(activity.getExternalCacheDir(), "tempImage"));
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        // The grant Android would add itself; set here, the file Uri is handed on as it is.
        camera.setClipData(ClipData.newRawUri("", cameraImageUri));
        camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        gallery.setType("image/*");
        Intent chooser = Intent.createChooser(gallery, title);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        activity.startActivityForResult(chooser, 234);
    }

    /** The gallery's answer, or the camera's file when the result carries no picture. */
    public static Uri getPickedImageUri(Context context, int requestCode, int resultCode, Intent data) {
        if (data == null || data.getData() == null) {
            return cameraImageUri;
        }
        return data.getData();
    }

    /** The decoded picture, or null when the Uri can't be read as one. */
    public static Bitmap decodeBitmap(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
