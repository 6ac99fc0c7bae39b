package com.zalmera.mememaker;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;

/**
 * Shared state of the screens and the helpers they call: the pictures handed from one screen to
 * the next, the permission check, drawing a view into a bitmap and logging failures.
 */
public class AppUtils {
    /** The picture picked on the home screen, or its cropped copy. */
    public static Bitmap pickedBitmap;

    /** The mutable copy of the picked picture that the photo editor works on. */
    public static Bitmap editorBitmap;

    /** The screen the photo editor hands its picture to. */
    public static Class<?> saveScreen;

    /** The finished picture that the save screen shows and stores. */
    public static Bitmap finishedBitmap;

    /**
     * True when the camera and both storage permissions are granted. Otherwise, when request is
     * true, asks for all three with request code 123, and returns false.
     */
    public static boolean checkPermissions(Context context, Activity activity, boolean request) {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                if (request) {
                    activity.requestPermissions(permissions, 123);
                }
                return false;
            }
        }
        return true;
    }

    /** Draws the view, at its laid-out size, into a new bitmap. */
    public static Bitmap viewToBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static void logWarning(String message, Throwable error) {
        Log.w("MemeMaker", message, error);
    }

    public static void logError(String message, Throwable error) {
        Log.e("MemeMaker", message, error);
    }
}
