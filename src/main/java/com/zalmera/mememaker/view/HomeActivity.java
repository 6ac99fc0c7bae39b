/*
 * Runs the home screen: it lets the user pick an image, sends it either through a crop step to
 * MemeActivity or straight to EditorPage, and loads interstitial and native ads. Picked images
 * come back through onActivityResult. A request-234 result is decoded, rotated upright and stored
 * in AppUtils.pickedBitmap. When pendingEdit is false and cropEnabled is true, the picked image
 * goes to UCropActivity, and its REQUEST_CROP result is decoded into pickedBitmap again before
 * MemeActivity opens. When pendingEdit is true, a copy goes to AppUtils.editorBitmap and
 * EditorPage opens. onCreate starts both ad loads, and the interstitial is shown only after one of
 * those screens has been launched and only if it has finished loading.
 */
package com.zalmera.mememaker.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import androidx.databinding.DataBindingUtil;

import app.common.core.ads.NativeAdListener;
import app.common.core.ads.NativeAdLoadedListener;
import app.databinding.BindingBase;
import app.common.core.image.ImagePicker;
import app.common.core.image.ImageRotation;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zalmera.editor.EditorPage;
import com.zalmera.mememaker.AppUtils;
import com.zalmera.mememaker.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import d.d.b.a.a.x.b.o0;
import d.d.b.a.e.a.al2;
import d.d.b.a.e.a.j5;
import d.d.b.a.e.a.jb;
import d.d.b.a.e.a.jl2;
import d.d.b.a.e.a.kk2;
import d.d.b.a.e.a.ml2;
import d.d.b.a.e.a.ul2;

import java.io.File;
import java.util.List;

public class HomeActivity extends AppCompatActivity {
    /**
     * Static, so its value is shared across instances; it chooses the editor path over the crop
     * path in onActivityResult, and it also decides whether the picker reopens after permissions
     * are granted.
     */
    public static boolean pendingEdit;
    public BindingBase binding;
    /**
     * Set by the first back press and cleared by a delayed task 2000 ms later.
     */
    public boolean backPressedOnce = false;

    public UnifiedNativeAdView nativeAdView;
    public InterstitialAd interstitialAd;
    public AdLoader adLoader;
    /**
     * When pendingEdit is false, the picked image reaches the cropper only if this is true;
     * otherwise the result is stored in pickedBitmap and nothing else happens.
     */
    public boolean cropEnabled;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Uri resultUri = null;

        // resultUri is used only as the cropper's input, so the cropper reads the picked image
        // itself; the rotation applied below affects only pickedBitmap and the editor path.
        if (resultCode == RESULT_OK && requestCode == 234) {
            resultUri = ImagePicker.getPickedImageUri(this, requestCode, resultCode, data);
            Log.i("a", "getImageFromResult() called with: resultCode = [" + resultCode + "]");
            Bitmap originBitmap;
            if (resultCode == RESULT_OK && requestCode == 234) {
                boolean fromCamera = false;
                // A missing result or one pointing at the temp file means the image came from the camera
                File tempImage = new File(getExternalCacheDir(), "tempImage");
                if (data == null || data.getData() == null || data.getData().toString().contains(tempImage.toString())) {
                    fromCamera = true;
                }
                Uri selectedImage;
                if (fromCamera) {
                    // Camera captures are read from the static ImagePicker.cameraImageUri, since
                    // the result intent has no usable data uri in that case.
                    selectedImage = ImagePicker.cameraImageUri;
                } else {
                    selectedImage = data.getData();
                }
                Log.i("a", "selectedImage: " + selectedImage);
                originBitmap = ImagePicker.decodeBitmap(this, selectedImage);
                // For a rotation of 90 on a 4000x3000 image, postRotate(90) plus createBitmap
                // yields a 3000x4000 bitmap; a rotation of 0 keeps the decoded bitmap unchanged.
                int rotation = ImageRotation.getRotation(this, selectedImage, fromCamera);
                if (originBitmap != null && rotation != 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotation);
                    originBitmap = Bitmap.createBitmap(originBitmap, 0, 0, originBitmap.getWidth(), originBitmap.getHeight(), matrix, true);
                }
            } else {
                originBitmap = null;
            }
            // Stored even when decoding fails, so a failed pick replaces the earlier bitmap with
            // null.
            AppUtils.pickedBitmap = originBitmap;
            if ( !pendingEdit){
                if (cropEnabled){
                    // The output path is fixed, so each crop overwrites the last one; the max-size
                    // extras limit the cropped result to 720x1024.
                    Uri destinationUri = Uri.fromFile(new File(getCacheDir(),"CropImage.png"));
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(UCrop.EXTRA_INPUT_URI,resultUri);
                    bundle.putParcelable(UCrop.EXTRA_OUTPUT_URI,destinationUri);
                    bundle.putInt(UCrop.EXTRA_MAX_SIZE_X,720);
                    bundle.putInt(UCrop.EXTRA_MAX_SIZE_Y,1024);
                    intent.setClass(this, UCropActivity.class);
                    intent.putExtras(bundle);
                    // The crop result comes back to this method under UCrop.REQUEST_CROP.
                    startActivityForResult(intent,UCrop.REQUEST_CROP);
                }
            }else if (originBitmap != null) {

                // A mutable ARGB_8888 copy, so drawing in the editor does not change the bitmap
                // stored in pickedBitmap.
                AppUtils.editorBitmap = originBitmap.copy(Bitmap.Config.ARGB_8888, true);
                AppUtils.saveScreen = SaveActivity.class;
                Intent intent = new Intent(this, EditorPage.class);
                startActivityForResult(intent, 499);

                // The interstitial is shown after the next screen is launched, and only when isLoaded()
                // returns true.
                if (interstitialAd!=null && interstitialAd.isLoaded()){
                    interstitialAd.show();
                }
            }

        }else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP){
            final Uri selectedUri = (Uri) data.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
            if (selectedUri != null) {
                Bitmap originBitmap = ImagePicker.decodeBitmap(this, selectedUri);
                // Replaces the uncropped bitmap stored by the 234 branch; it is null if the
                // cropped file cannot be decoded, and in that case MemeActivity does not open.
                AppUtils.pickedBitmap = originBitmap;
                if (originBitmap!=null){
                    Intent intent = new Intent(this,MemeActivity.class);
                    startActivityForResult(intent,100);

                }
                if (interstitialAd!=null && interstitialAd.isLoaded()){
                    interstitialAd.show();
                }
            } else {
                Toast.makeText(this, "Cannot retrieve cropped image", Toast.LENGTH_SHORT).show();
            }
        }else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = (Throwable) data.getSerializableExtra(UCrop.EXTRA_ERROR);
            if (cropError != null) {
                Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "Unexpected error", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While the help panel is visible, a back press only hides it and does not count toward
        // exiting.
        if(binding.helpLayout.helpContainer.getVisibility() == View.VISIBLE){
            binding.helpLayout.helpContainer.setVisibility(View.INVISIBLE);
        } else if (backPressedOnce) {
            // A second press within the window ends the whole process instead of just finishing
            // the activity.
            System.exit(0);
        }else {
            backPressedOnce = true;
            Toast.makeText(this, getResources().getString(R.string.back_toast_msg), Toast.LENGTH_SHORT).show();

            // If the two presses are more than 2000 ms apart, the flag has already been reset, so
            // the toast shows again and exiting needs another press.
            new Handler().postDelayed(() -> backPressedOnce = false, 2000);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
        binding = (BindingBase) DataBindingUtil.setContentView(this,R.layout.activity_home);
        // Binds ShareHelper as the layout's homeState variable, which gives the layout access to
        // shareApp.
        binding.setHomeState(new ShareHelper(this));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.inter_ads));
        // The load runs in the background; the later isLoaded() checks make sure show() is called
        // only once the ad has arrived.
        interstitialAd.loadAd(new AdRequest.Builder().build());

        AdLoader loader = null;
        // Inflated with no parent view.
        nativeAdView= (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.native_ad_layout, null);
        String nativeAdUnitId = getResources().getString(R.string.native_ads);
        o0.g(this, "context cannot be null");
        al2 adClient = ml2.j.b;
        jb adapterCreator = new jb();
        if (adClient == null) {
            throw null;
        }
        // Builds the native ad loader builder from adClient, this activity, the unit id and a new
        // jb. Each of the following registration calls catches its own RemoteException and only
        // logs it, so a failed listener registration does not stop the loader from being built.
        ul2 loaderBuilder = (ul2) new jl2(adClient, this, nativeAdUnitId, adapterCreator).b(this, false);
        NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(this);
        try {
            loaderBuilder.i2(new j5(loadedListener));
        } catch (RemoteException e) {
            AppUtils.logWarning("Failed to add google native ad listener", e);
        }
        NativeAdListener adListener = new NativeAdListener(this);
        try {
            loaderBuilder.f2(new kk2(adListener));
        } catch (RemoteException e) {
            AppUtils.logWarning("Failed to set AdListener.", e);
        }
        try {
            // If building fails, the error is logged and loader stays null.
            loader = new AdLoader(this, loaderBuilder.s3());
        } catch (RemoteException e) {
            AppUtils.logError("Failed to build AdLoader.", e);
        }
        adLoader = loader;
        // A loader that failed to build stays null and loads no ad.
        if (loader != null) {
            loader.loadAd(new AdRequest.Builder().build());
        }

        // Passes true for the first check; the denial branch in onRequestPermissionsResult calls
        // it again with false.
        AppUtils.checkPermissions(this,this,true);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123) {
            // Only request code 123 is handled, and it needs the first three results to be
            // granted; any other outcome repeats the permission check.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                    && grantResults[2] == PackageManager.PERMISSION_GRANTED) {

                // Reopens the picker only when the editor or crop flow was requested before the
                // permission prompt.
                if(pendingEdit || cropEnabled)
                    ImagePicker.showImagePicker(this,"Select image");
            } else {
                AppUtils.checkPermissions(this,this,false);
            }
        }
    }


    /**
     * Inner class, so it can use the enclosing activity's getResources, getPackageName and
     * startActivity; homeActivity holds that enclosing instance, and the constructor stores the
     * given activity both as activity and as context.
     */
    public class ShareHelper {
        public Activity activity;
        public Context context;
        public HomeActivity homeActivity = HomeActivity.this;

        public ShareHelper(Activity activity) {
            this.activity = activity;
            this.context =activity;
        }

        public void shareApp() {

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // The shared text names the app and ends with a store address built from
            // getPackageName().
            sendIntent.putExtra(Intent.EXTRA_TEXT, "I recommend you  "+getResources().getString(R.string.app_name)+" app. Make your own... \nhttps://play.google.com/store/apps/details?id=" + getPackageName());
            sendIntent.setType("text/plain");
            // Sent without a chooser, so the system decides which app handles ACTION_SEND text.
            startActivity(sendIntent);
        }

    }

    /**
     * Builds a feedback email from a fixed header plus OS, API level and device details, sends it
     * to the recipients in R.array.receipients, and prefers a specific mail client when one is
     * installed.
     */
    public static void sendFeedback(HomeActivity homeActivity) {
        Resources r = homeActivity.getResources();
        String body = "\n\n\n********************\n" +
                "Please do not delete below information.\n" +
                "It helps us identify your account details.\n" +
                "********************";
        body += "\n\n"+"\n OS Version: " + System.getProperty("os.version") + "("+
                android.os.Build.VERSION.INCREMENTAL + ")";
        body += "\n OS API Level: " + android.os.Build.VERSION.RELEASE + "("+
                android.os.Build.VERSION.SDK_INT + ")";
        body += "\n Device: " + android.os.Build.DEVICE;
        body += "\n Model (and Product): " + android.os.Build.MODEL+ "("+
                android.os.Build.PRODUCT + ")";
        body += "\n Brand: " + android.os.Build.BRAND+"";
        body += "\n App mode : "+ homeActivity.getResources().getString(R.string.app_name);

        Intent sendTo = new Intent(Intent.ACTION_SEND);
        String[] emailReceipients = r.getStringArray(R.array.receipients);
        sendTo.putExtra(Intent.EXTRA_EMAIL, emailReceipients);
        sendTo.putExtra(android.content.Intent.EXTRA_SUBJECT, "Feedback: "+ String.format(r.getString(R.string.app_name)));
        sendTo.putExtra(Intent.EXTRA_TEXT, body);
        // The message/rfc822 type limits the matching apps to those that handle email messages.
        sendTo.setType("message/rfc822");
        // NEW_TASK is needed because the intent is started from the application context, not from
        // an activity.
        sendTo.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK );

        PackageManager pm = homeActivity.getApplicationContext().getPackageManager();
        List<ResolveInfo> matches = pm.queryIntentActivities(sendTo, 0);
        ResolveInfo best = null;
        // The loop keeps the last match that fits, whether by a package ending in .gm or a class
        // name containing gmail; if none fits, the intent stays implicit.
        for (ResolveInfo info : matches) {
            if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase().contains("gmail")) {
                best = info;
            }
        }
        if (best != null) { sendTo.setClassName(best.activityInfo.packageName, best.activityInfo.name); }
        try{
            homeActivity.getApplicationContext().startActivity(sendTo);
        }
        catch(android.content.ActivityNotFoundException ex){
            Toast.makeText(homeActivity.getApplicationContext(), "You do not have Gmail installed", Toast.LENGTH_SHORT).show();
        }
    }


}
