/*
 * Writes the finished picture to a PNG named by the current time in milliseconds, inside an
 * app-named subfolder of the public Pictures directory, all during onCreate. It then binds a model
 * holding the picture and a saved-to message, plus a click handler whose share action reuses the
 * savedFile chosen there.
 */
package com.zalmera.mememaker.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.zalmera.mememaker.AppUtils;
import com.zalmera.mememaker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.databinding.ActivitySaveBinding;
import app.model.SaveModel;

/**
 * Saves the finished picture (AppUtils.finishedBitmap) once as a PNG under the public Pictures
 * folder, shows it and where it went, and shares it. Home hands 999 back so the screens behind
 * close too.
 */
public class SaveActivity extends AppCompatActivity {
    public ActivitySaveBinding binding;
    /**
     * Set in onCreate before the write is tried, so it is non-null even when saving failed.
     */
    public File savedFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_save);
        Bitmap picture = AppUtils.finishedBitmap;
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), getString(R.string.app_name));
        savedFile = new File(folder, "Meme_" + System.currentTimeMillis() + ".png");
        // The folder must exist before the stream opens; an existing folder is fine, and one that
        // can't be made surfaces as the IOException below.
        folder.mkdirs();
        // Stays false if the stream can't open or compress reports failure, and then gates both
        // the media scan and the path message.
        boolean saved = false;
        try (FileOutputStream out = new FileOutputStream(savedFile)) {
            saved = picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            AppUtils.logError("Failed to save the meme.", e);
        }
        if (saved) {
            // Only a written file is scanned, so galleries can list it.
            MediaScannerConnection.scanFile(this, new String[]{savedFile.getAbsolutePath()}, new String[]{"image/png"}, null);
        } else {
            Toast.makeText(this, R.string.save_failed, Toast.LENGTH_LONG).show();
        }
        // The message is null when saving failed, so no path is offered.
        binding.setModel(new SaveModel(picture, saved ? getString(R.string.saved_to, savedFile.getAbsolutePath()) : null));
        binding.setHandler(new ClickHandler());
    }

    public class ClickHandler {
        public void onBack(View view) {
            finish();
        }

        public void onHome(View view) {
            // EditorPage, per its test, finishes on 999 but not on a canceled result.
            setResult(999);
            finish();
        }

        public void onShare(View view) {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("image/png");
            send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(savedFile));
            startActivity(Intent.createChooser(send, getString(R.string.share_title)));
        }
    }
}
