/*
 * Robolectric tests for the save screen. Each test puts a 30x20 blue picture with one red pixel in
 * AppUtils.finishedBitmap and builds SaveActivity through setup(). The tests check that opening
 * the screen writes one PNG into an app-named folder under the public Pictures directory, shows
 * the picture and its path, and passes the path to the media scanner. They also check both share
 * controls, the home and back results, the failure toast, and a full round trip from
 * MemeActivity's save button back to a finished meme screen with result 999.
 */
package com.zalmera.mememaker.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.zalmera.mememaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import com.zalmera.mememaker.AppUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveActivityTest {

    /**
     * The folder is named after the app_name resource and sits under the public Pictures
     * directory.
     */
    private static File appFolder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }

    /**
     * try-with-resources closes the stream even if decoding throws.
     */
    private static Bitmap decode(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    private static SaveActivity openSaveScreen() {
        Bitmap picture = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        // A single red pixel at (3, 4) on a blue picture makes flipping, cropping or scaling of
        // the saved file show up in the pixel checks.
        picture.setPixel(3, 4, Color.RED);
        AppUtils.finishedBitmap = picture;
        SaveActivity activity = Robolectric.buildActivity(SaveActivity.class).setup().get();
        // Drains the main looper so posted work has run before the test inspects files and views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void openingSavesThePictureOnceAsPngAndShowsItAndItsPath() throws Exception {
        SaveActivity activity = openSaveScreen();

        File[] saved = appFolder().listFiles();
        // Exactly one file means that opening the screen saved the picture once.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        Bitmap decoded = decode(saved[0]);
        assertEquals(30, decoded.getWidth());
        assertEquals(20, decoded.getHeight());
        // PNG is lossless, so exact colour equality holds after decoding.
        assertEquals(Color.RED, decoded.getPixel(3, 4));
        assertEquals(Color.BLUE, decoded.getPixel(10, 10));

        // The path label only needs to contain the absolute path, not equal it.
        assertTrue(activity.binding.text2.getText().toString().contains(saved[0].getAbsolutePath()));
        assertSame(AppUtils.finishedBitmap, ((BitmapDrawable) activity.binding.image3.getDrawable()).getBitmap());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getAbsolutePath()));
    }

    @Test
    public void shareIconAndShareTextStartChooserWithSavedPng() {
        SaveActivity activity = openSaveScreen();
        Uri savedUri = Uri.fromFile(appFolder().listFiles()[0]);

        activity.binding.image4.performClick();
        activity.binding.text3.performClick();

        ShadowActivity shadow = shadowOf(activity);
        // The share icon and the share text each start one chooser, in click order, and each wraps
        // the same SEND intent for the saved PNG.
        for (int i = 0; i < 2; i++) {
            Intent chooser = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("image/png", send.getType());
            assertEquals(savedUri, send.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }

    @Test
    public void homeGivesResult999AndFinishes() {
        SaveActivity activity = openSaveScreen();

        activity.binding.image2.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(999, shadowOf(activity).getResultCode());
    }

    @Test
    public void backFinishesWithoutResult999() {
        SaveActivity activity = openSaveScreen();

        activity.binding.image1.performClick();

        assertTrue(activity.isFinishing());
        // Back finishes with any result code but 999.
        assertNotEquals(999, shadowOf(activity).getResultCode());
    }

    @Test
    public void unwritableFolderShowsSaveFailedToast() throws Exception {
        File folder = appFolder();
        folder.getParentFile().mkdirs();
        // A plain file now stands where the folder must go, so the folder cannot be used and the
        // save must fail.
        assertTrue(folder.createNewFile());

        openSaveScreen();

        assertEquals("Could not save the meme", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeOnSaveScreenOpenedFromMemeScreenClosesMemeScreenWith999() throws Exception {
        AppUtils.pickedBitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        // Runs the meme screen's background task inline, so the panels are ready before save is
        // clicked.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MemeActivity meme = Robolectric.buildActivity(MemeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        meme.binding.saveButton.performClick();
        ShadowActivity.IntentForResult started = shadowOf(meme).getNextStartedActivityForResult();
        assertEquals(SaveActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(100, started.requestCode);

        // The save screen is built from the exact intent the meme screen started. It must save a
        // picture the size of the meme's shadow panel.
        SaveActivity save = Robolectric.buildActivity(SaveActivity.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap decoded = decode(save.savedFile);
        assertEquals(meme.binding.shadowPanel.getWidth(), decoded.getWidth());
        assertEquals(meme.binding.shadowPanel.getHeight(), decoded.getHeight());
        save.binding.image2.performClick();
        assertTrue(save.isFinishing());

        // Delivers the save screen's result to the meme screen as the answer to that same intent.
        // The meme screen must finish and pass 999 on.
        shadowOf(meme).receiveResult(started.intent, shadowOf(save).getResultCode(), shadowOf(save).getResultIntent());

        assertTrue(meme.isFinishing());
        assertEquals(999, shadowOf(meme).getResultCode());
    }
}
