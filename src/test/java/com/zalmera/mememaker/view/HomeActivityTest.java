/*
 * Drives HomeActivity under Robolectric through its pick, crop, edit, share, help and back flows,
 * answering each screen it starts by feeding results back through ShadowActivity. Pictures are
 * written as real files, including a sideways JPEG carrying an EXIF orientation tag, so decoding
 * and turning upright can be checked by pixel. Statics on HomeActivity and AppUtils carry state
 * between home and the screens it opens, so they are reset before each test. Request codes seen
 * here: 123 for permissions, 234 for the picker, 499 for the editor, 100 for the meme screen and
 * UCrop.REQUEST_CROP for cropping.
 */
package com.zalmera.mememaker.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.zalmera.editor.EditorPage;
import com.zalmera.mememaker.MyApplication;
import com.zalmera.mememaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import app.common.core.ads.NativeAdListener;
import app.common.core.image.ImagePicker;
import app.databinding.HomeBinding;
import com.zalmera.mememaker.AppUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeActivityTest {
    /**
     * Order matters: the launch test compares this array with the requested permissions element by
     * element.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private HomeActivity activity;
    private ShadowActivity shadow;

    /**
     * Static fields outlive one activity, so leftovers from one test would otherwise leak into the
     * next.
     */
    @Before
    public void resetStatics() {
        HomeActivity.pendingEdit = false;
        AppUtils.pickedBitmap = null;
        AppUtils.editorBitmap = null;
        AppUtils.saveScreen = null;
    }

    private void openHome(boolean grantPermissions) {
        // Granting must come before launch, since home asks for these permissions while starting.
        if (grantPermissions) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        }
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadow = shadowOf(activity);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private IntentForResult clickAndGetStarted(View view) {
        view.performClick();
        idle();
        // The next start-for-result recorded after the click, or null if the click started none.
        return shadow.getNextStartedActivityForResult();
    }

    private File writePicture(String name, int width, int height, Bitmap.CompressFormat format)
            throws IOException {
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        // Paints the left half red over a blue fill, so orientation shows in where red ends up.
        for (int x = 0; x < width / 2; x++) {
            for (int y = 0; y < height; y++) {
                picture.setPixel(x, y, Color.RED);
            }
        }
        File file = new File(name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(format, 100, out);
        }
        return file;
    }

    private static boolean isRed(int pixel) {
        // Loose thresholds, because JPEG compression shifts colours off exact red and blue.
        return Color.red(pixel) > 200 && Color.blue(pixel) < 60;
    }

    /** A 40x20 JPEG, red on its left half, whose EXIF orientation 6 says it was taken sideways. */
    private Uri writeSidewaysPhoto(String name) throws IOException {
        File jpeg = writePicture(activity.getCacheDir() + "/" + name, 40, 20, Bitmap.CompressFormat.JPEG);
        ExifInterface exif = new ExifInterface(jpeg.getAbsolutePath());
        // ExifInterface takes the value as a string, and saveAttributes rewrites the file in
        // place.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();
        return Uri.fromFile(jpeg);
    }

    /** The sideways photo turned upright: 20x40, its red half on top. */
    private static void assertUpright(Bitmap picture) {
        assertEquals(20, picture.getWidth());
        assertEquals(40, picture.getHeight());
        // After the turn the original left half is on top: (10, 5) lies in the top half, (10, 35)
        // in the bottom.
        assertTrue(isRed(picture.getPixel(10, 5)));
        assertFalse(isRed(picture.getPixel(10, 35)));
    }

    @Test
    public void launchBindsHomeRequestsAdsAndAsksForThreePermissions() {
        openHome(false);

        assertTrue(activity.getApplication() instanceof MyApplication);
        assertTrue(activity.binding instanceof HomeBinding);
        assertTrue(activity.binding.pickIcon.hasOnClickListeners());
        assertTrue(((HomeBinding) activity.binding).subtitleText.hasOnClickListeners());
        assertTrue(activity.binding.helpLayout.feedbackText.hasOnClickListeners());
        // Launch loads an interstitial ad and puts exactly one native ad view, with its ad set, in
        // flNativeLayout.
        assertTrue(activity.interstitialAd.isLoaded());
        assertEquals(1, activity.binding.flNativeLayout.getChildCount());
        assertSame(activity.nativeAdView, activity.binding.flNativeLayout.getChildAt(0));
        assertNotNull(activity.nativeAdView.nativeAd);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(123, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
    }

    @Test
    public void editPhotoOpensEditorWithUprightMutableCopy() throws Exception {
        openHome(true);
        IntentForResult picker = clickAndGetStarted(activity.binding.pickIcon);
        assertEquals(234, picker.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());

        // A file URI answers the picker as a gallery would; on this edit path home goes straight
        // to the editor.
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(writeSidewaysPhoto("photo.jpg")));

        IntentForResult editor = shadow.getNextStartedActivityForResult();
        assertEquals(EditorPage.class.getName(), editor.intent.getComponent().getClassName());
        assertEquals(499, editor.requestCode);
        // The editor gets an upright, mutable copy separate from pickedBitmap, and the save screen
        // is set to SaveActivity.
        Bitmap copy = AppUtils.editorBitmap;
        assertUpright(copy);
        assertTrue(copy.isMutable());
        assertNotSame(AppUtils.pickedBitmap, copy);
        assertEquals(SaveActivity.class, AppUtils.saveScreen);
    }

    @Test
    public void makeMemeCropsPickedPictureUprightThenOpensMemeScreen() throws Exception {
        openHome(true);
        IntentForResult picker = clickAndGetStarted(activity.binding.galleryIcon);
        assertEquals(234, picker.requestCode);

        Uri picked = writeSidewaysPhoto("picked.jpg");
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        assertEquals(picked, crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));

        // The crop screen is run on the very intent home built, so its real result is what home
        // receives.
        ShadowActivity cropScreen = shadowOf(Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get());
        assertEquals(Activity.RESULT_OK, cropScreen.getResultCode());
        shadow.receiveResult(crop.intent, cropScreen.getResultCode(), cropScreen.getResultIntent());
        IntentForResult meme = shadow.getNextStartedActivityForResult();
        assertEquals(MemeActivity.class.getName(), meme.intent.getComponent().getClassName());
        assertEquals(100, meme.requestCode);
        // pickedBitmap ends up upright after the crop.
        assertUpright(AppUtils.pickedBitmap);
    }

    @Test
    public void cropWithoutOutputOrWithErrorShowsToastAndOpensNothing() {
        openHome(true);
        // An OK result with an empty intent carries no output, so a toast shows instead of the
        // meme screen.
        activity.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, new Intent());
        assertEquals("Cannot retrieve cropped image", ShadowToast.getTextOfLatestToast());

        // An error result shows the message of the Throwable carried in UCrop.EXTRA_ERROR.
        activity.onActivityResult(UCrop.REQUEST_CROP, UCrop.RESULT_ERROR,
                new Intent().putExtra(UCrop.EXTRA_ERROR, new IOException("crop broke")));
        assertEquals("crop broke", ShadowToast.getTextOfLatestToast());
        assertNull(shadow.getNextStartedActivityForResult());
    }

    @Test
    public void comingSoonIconShowsComingSoonToast() {
        openHome(false);
        activity.binding.comingSoonIcon.performClick();
        assertEquals("Coming Soon!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareIconSendsStoreLinkWithPackageName() {
        openHome(true);
        activity.binding.shareIcon.performClick();
        Intent share = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The store link must carry the app's package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(
                "https://play.google.com/store/apps/details?id=com.zalmera.mememaker"));
    }

    @Test
    public void menuShowsHelpPanelFeedbackSendsMailAndBackHidesPanel() {
        openHome(true);
        View panel = activity.binding.helpLayout.helpContainer;
        assertEquals(View.INVISIBLE, panel.getVisibility());
        activity.binding.menuIcon.performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());

        activity.binding.helpLayout.feedbackText.performClick();
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(activity.getResources().getStringArray(R.array.receipients),
                mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        // Back while the help panel shows only hides it: no exit toast, and backPressedOnce stays
        // false.
        activity.onBackPressed();
        assertEquals(View.INVISIBLE, panel.getVisibility());
        assertEquals(0, ShadowToast.shownToastCount());
        assertFalse(activity.backPressedOnce);
    }

    @Test
    public void firstBackShowsExitToastAndResetsAfterTwoSeconds() {
        openHome(false);
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.back_toast_msg), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(activity.backPressedOnce);
        // 2001 ms is just past the two seconds after which the flag clears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001));
        assertFalse(activity.backPressedOnce);
    }

    /**
     * Returns the request's intent with the permission names and the same result repeated for each
     * of the three.
     */
    private void answerPermissionRequest(IntentForResult request, int result) {
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, PERMISSIONS)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[] {result, result, result});
        shadow.receiveResult(request.intent, Activity.RESULT_OK, answer);
        idle();
    }

    @Test
    public void deniedPermissionsAreNotAskedAgainAndPickAsksInsteadOfOpeningPicker() {
        openHome(false);
        ShadowActivity.PermissionsRequest first = shadow.getLastRequestedPermission();
        IntentForResult startRequest = shadow.getNextStartedActivityForResult();
        assertEquals(123, startRequest.requestCode);
        answerPermissionRequest(startRequest, PackageManager.PERMISSION_DENIED);
        // After denial home doesn't ask again: the last request is still the launch one and
        // nothing new was started.
        assertSame(first, shadow.getLastRequestedPermission());
        assertNull(shadow.getNextStartedActivityForResult());

        // Without the permissions, pick asks for them instead of opening the chooser, and no edit
        // is marked pending.
        IntentForResult pickRequest = clickAndGetStarted(activity.binding.pickIcon);
        assertEquals(123, pickRequest.requestCode);
        assertNotEquals(Intent.ACTION_CHOOSER, pickRequest.intent.getAction());
        assertNull(shadow.getNextStartedActivityForResult());
        assertNotSame(first, shadow.getLastRequestedPermission());
        assertFalse(HomeActivity.pendingEdit);

        // With cropEnabled set, granting the permissions opens the picker straight away.
        activity.cropEnabled = true;
        answerPermissionRequest(pickRequest, PackageManager.PERMISSION_GRANTED);
        assertEquals(234, shadow.getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void unreadablePictureCameraResultAndFailedNativeAdBranches() throws Exception {
        openHome(true);
        Uri missing = Uri.fromFile(new File(activity.getCacheDir(), "missing.jpg"));
        // decodeBitmap gives null for a file that doesn't exist.
        assertNull(ImagePicker.decodeBitmap(activity, missing));

        // titleText opens the same picker; an unreadable pick opens nothing and leaves
        // editorBitmap null.
        IntentForResult picker = clickAndGetStarted(((HomeBinding) activity.binding).titleText);
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(missing));
        assertNull(shadow.getNextStartedActivityForResult());
        assertNull(AppUtils.editorBitmap);

        // A camera shot is expected at tempImage in the external cache dir, which cameraImageUri
        // must point to.
        File cameraFile = new File(activity.getExternalCacheDir(), "tempImage");
        assertEquals(Uri.fromFile(cameraFile), ImagePicker.cameraImageUri);
        writePicture(cameraFile.getAbsolutePath(), 16, 24, Bitmap.CompressFormat.JPEG);
        // A result with no data is read as a camera shot from that file, so the 16 x 24 picture
        // opens in the editor.
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, null);
        assertEquals(499, shadow.getNextStartedActivityForResult().requestCode);
        assertEquals(16, AppUtils.editorBitmap.getWidth());
        assertEquals(24, AppUtils.editorBitmap.getHeight());

        // A failed native ad load hides flNativeLayout entirely.
        new NativeAdListener(activity).onAdFailedToLoad(3);
        assertEquals(View.GONE, activity.binding.flNativeLayout.getVisibility());
    }
}
