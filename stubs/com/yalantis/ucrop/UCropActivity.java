// Stand-in for uCrop's UCropActivity (not served by Maven Central; no crop frame is shown): writes
// the input picture, turned upright by its EXIF orientation (read by the app's ImageRotation) and
// scaled down to fit the maximum size, as PNG to the output Uri and returns RESULT_OK with that
// Uri, or RESULT_ERROR with the error when the input can't be read.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.common.core.image.ImageRotation;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            Bitmap picture;
            try (InputStream in = getContentResolver().openInputStream(input)) {
                picture = BitmapFactory.decodeStream(in);
            }
            if (picture == null) {
                throw new IOException("Cannot read the picture at " + input);
            }
            int degrees = ImageRotation.getRotation(this, input, false);
            if (degrees != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees);
                picture = Bitmap.createBitmap(picture, 0, 0, picture.getWidth(), picture.getHeight(), matrix, true);
            }
            float scale = Math.min(1f, Math.min(
                    (float) intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, picture.getWidth()) / picture.getWidth(),
                    (float) intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, picture.getHeight()) / picture.getHeight()));
            Bitmap cropped = Bitmap.createScaledBitmap(picture, Math.max(1, Math.round(picture.getWidth() * scale)),
                    Math.max(1, Math.round(picture.getHeight() * scale)), true);
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (IOException e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }
}
