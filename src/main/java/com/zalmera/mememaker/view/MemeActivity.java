/*
 * Lets the user lay text over a picked picture in one of nine layouts and restyle that text.
 * onCreate copies the shared picked bitmap, sizes three layout panels to its aspect ratio, puts it
 * in five image views and starts ResizeTextTask. That task waits for the first layout pass to
 * derive caption sizes, then shows layout 3. Every text input has a watcher that writes the shared
 * memeText and copies it into all seven caption views, so switching layouts with selectMeme keeps
 * the text, color and font. Pressing back asks for confirmation before leaving.
 */
package com.zalmera.mememaker.view;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import app.picker.ColorAdapter;
import app.picker.TextColorAdapter;
import app.picker.EditorCallback;
import app.picker.FontAdapter;
import app.picker.MemeAdapter;
import app.databinding.MemeBinding;
import com.zalmera.mememaker.AppUtils;
import com.zalmera.mememaker.R;

/**
 * Acts as the EditorCallback passed to each adapter in onCreate. Its selectMeme, setTextColor,
 * setFont and setBorderColor overrides each touch every matching view, so styling survives a
 * layout switch.
 */
public class MemeActivity extends AppCompatActivity implements EditorCallback {

    /**
     * Latest text from any input, shared by all inputs. It starts empty and stays empty when an
     * input is cleared, while the views show a placeholder instead.
     */
    public String memeText = "";

    public TextColorAdapter textPanel;

    public ColorAdapter colorPanel;

    public FontAdapter fontPanel;

    public MemeAdapter memeAdapter;

    public MemeBinding binding;

    /**
     * Mutable ARGB_8888 copy of AppUtils.pickedBitmap. Its width and height set the panel aspect
     * ratios and the caption sizing, so copy is called on that static and it must hold a bitmap
     * before this activity is created.
     */
    public Bitmap bitmap;

    /**
     * Input last passed to startEditing. It is null until then, which makes hideSoftKeyboard do
     * nothing.
     */
    public EditText editText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_meme);

        IconTintHelper tintHelper = new IconTintHelper(this);

        binding.setMemeState(tintHelper);

        bitmap = AppUtils.pickedBitmap.copy(Bitmap.Config.ARGB_8888, true);

        ConstraintLayout.LayoutParams p1 = (ConstraintLayout.LayoutParams) binding.shadowPanel.getLayoutParams();
        // The shadow panel matches the picture exactly; for example, a 600x400 bitmap gives
        // "600:400".
        p1.dimensionRatio = bitmap.getWidth() + ":" + bitmap.getHeight();

        binding.shadowPanel.setLayoutParams(p1);

        ConstraintLayout.LayoutParams p2 = (ConstraintLayout.LayoutParams) binding.outlinePanel.getLayoutParams();
        // The outline panel is twice as wide as the picture, so one picture view and one text view
        // fit side by side in layouts 5 and 6; a 600x400 bitmap gives "1200:400".
        p2.dimensionRatio = 2 * bitmap.getWidth() + ":" + bitmap.getHeight();

        binding.outlinePanel.setLayoutParams(p2);

        ConstraintLayout.LayoutParams p3 = (ConstraintLayout.LayoutParams) binding.rotatePanel.getLayoutParams();
        // The multiplication binds before the string concatenation, so the height part is a float:
        // 600x400 gives "600:532.0", a panel 1.33 times as tall as the picture, used by layouts 7
        // and 8.
        p3.dimensionRatio = bitmap.getWidth() + ":" + bitmap.getHeight() * 1.33F;

        binding.rotatePanel.setLayoutParams(p3);

        // All five image views share the one bitmap; selectMeme only toggles which of them are
        // visible.
        binding.fullPicture.setImageBitmap(bitmap);
        binding.leftPicture.setImageBitmap(bitmap);
        binding.rightPicture.setImageBitmap(bitmap);
        binding.topPicture.setImageBitmap(bitmap);
        binding.bottomPicture.setImageBitmap(bitmap);

        // Sizing is measured against the shadow panel only, but the resulting text sizes are
        // applied to the captions in all three panels.
        ResizeTextTask resizeTextTask = new ResizeTextTask(binding.shadowPanel, bitmap.getWidth(), bitmap.getHeight());

        resizeTextTask.execute();

        AdRequest adRequest = new AdRequest.Builder().build();

        binding.adView.loadAd(adRequest);

        textPanel = new TextColorAdapter(this);

        colorPanel = new ColorAdapter(this);

        fontPanel = new FontAdapter(this);

        memeAdapter = new MemeAdapter(this);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        binding.toolList.setLayoutManager(layoutManager);

        binding.toolList.setAdapter(memeAdapter);

        // The same bold face goes on all seven caption views, so they match before any setFont
        // call.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/myriad_pro_bold.ttf");

        binding.captionTextView.setTypeface(typeface);
        binding.centerTextView.setTypeface(typeface);
        binding.topTextView.setTypeface(typeface);
        binding.leftTextView.setTypeface(typeface);
        binding.rightTextView.setTypeface(typeface);
        binding.footerTextView.setTypeface(typeface);
        binding.bottomTextView.setTypeface(typeface);

        // Each input gets its own watcher instance, but all of them write the same memeText and
        // the same seven views, so typing in any input updates every layout.
        binding.footerInput.addTextChangedListener(new MemeTextWatcher());
        binding.captionInput.addTextChangedListener(new MemeTextWatcher());
        binding.topInput.addTextChangedListener(new MemeTextWatcher());
        binding.leftInput.addTextChangedListener(new MemeTextWatcher());
        binding.rightInput.addTextChangedListener(new MemeTextWatcher());
        binding.extraInput.addTextChangedListener(new MemeTextWatcher());
        binding.bottomInput.addTextChangedListener(new MemeTextWatcher());

        binding.sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Progress is divided by the screen density; for example, progress 30 at density
                // 3.0 gives 10 pixels of padding on every side of the three tool panels.
                int newProgress = (int) (progress / Resources.getSystem().getDisplayMetrics().density);

                binding.colorPanel.setPadding(newProgress, newProgress, newProgress, newProgress);
                binding.fontPanel.setPadding(newProgress, newProgress, newProgress, newProgress);
                binding.alignPanel.setPadding(newProgress, newProgress, newProgress, newProgress);
                // The label shows twice the raw progress, so progress 30 reads "60".
                binding.alignLabel.setText(new StringBuilder().append(progress * 2).toString());

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void selectMeme(int id) {

        // Ids 0 to 4 use the shadow panel, 5 and 6 the outline panel, and 7 and 8 the rotate
        // panel; any other id changes nothing. Panels are swapped only when the target panel is
        // not already visible, and the other two are set GONE so they take no space. Text and
        // picture views are set INVISIBLE rather than GONE, so their space is kept and their
        // neighbours do not shift.
        switch (id) {

            // No caption at all, only the full picture.
            case 0:
                binding.captionTextView.setVisibility(View.INVISIBLE);
                binding.centerTextView.setVisibility(View.INVISIBLE);
                binding.topTextView.setVisibility(View.INVISIBLE);
                binding.fullPicture.setVisibility(View.VISIBLE);
                if (binding.shadowPanel.getVisibility() != View.VISIBLE) {
                    binding.outlinePanel.setVisibility(View.GONE);
                    binding.rotatePanel.setVisibility(View.GONE);
                    binding.shadowPanel.setVisibility(View.VISIBLE);
                }
                break;
            // Center text alone, with the picture hidden.
            case 1:
                binding.captionTextView.setVisibility(View.INVISIBLE);
                binding.centerTextView.setVisibility(View.VISIBLE);
                binding.topTextView.setVisibility(View.INVISIBLE);
                binding.fullPicture.setVisibility(View.INVISIBLE);
                if (binding.shadowPanel.getVisibility() != View.VISIBLE) {
                    binding.outlinePanel.setVisibility(View.GONE);
                    binding.rotatePanel.setVisibility(View.GONE);
                    binding.shadowPanel.setVisibility(View.VISIBLE);
                }
                break;
            // Center text together with the full picture.
            case 2:
                binding.captionTextView.setVisibility(View.INVISIBLE);
                binding.centerTextView.setVisibility(View.VISIBLE);
                binding.topTextView.setVisibility(View.INVISIBLE);
                binding.fullPicture.setVisibility(View.VISIBLE);
                if (binding.shadowPanel.getVisibility() != View.VISIBLE) {
                    binding.outlinePanel.setVisibility(View.GONE);
                    binding.rotatePanel.setVisibility(View.GONE);
                    binding.shadowPanel.setVisibility(View.VISIBLE);
                }
                break;
            // Top text with the full picture. ResizeTextTask selects this layout once sizing is
            // done.
            case 3:
                binding.captionTextView.setVisibility(View.INVISIBLE);
                binding.centerTextView.setVisibility(View.INVISIBLE);
                binding.topTextView.setVisibility(View.VISIBLE);
                binding.fullPicture.setVisibility(View.VISIBLE);
                if (binding.shadowPanel.getVisibility() != View.VISIBLE) {
                    binding.outlinePanel.setVisibility(View.GONE);
                    binding.rotatePanel.setVisibility(View.GONE);
                    binding.shadowPanel.setVisibility(View.VISIBLE);
                }
                break;
            // Caption text with the full picture.
            case 4:
                binding.captionTextView.setVisibility(View.VISIBLE);
                binding.centerTextView.setVisibility(View.INVISIBLE);
                binding.topTextView.setVisibility(View.INVISIBLE);
                binding.fullPicture.setVisibility(View.VISIBLE);
                if (binding.shadowPanel.getVisibility() != View.VISIBLE) {
                    binding.outlinePanel.setVisibility(View.GONE);
                    binding.rotatePanel.setVisibility(View.GONE);
                    binding.shadowPanel.setVisibility(View.VISIBLE);
                }
                break;
            // Left picture with the right text view.
            case 5:
                binding.leftPicture.setVisibility(View.VISIBLE);
                binding.rightTextView.setVisibility(View.VISIBLE);
                binding.rightPicture.setVisibility(View.INVISIBLE);
                binding.leftTextView.setVisibility(View.INVISIBLE);
                if (binding.outlinePanel.getVisibility() != View.VISIBLE) {
                    binding.shadowPanel.setVisibility(View.GONE);
                    binding.rotatePanel.setVisibility(View.GONE);
                    binding.outlinePanel.setVisibility(View.VISIBLE);
                }
                break;
            // Mirror of 5: the right picture with the left text view.
            case 6:
                binding.leftPicture.setVisibility(View.INVISIBLE);
                binding.rightTextView.setVisibility(View.INVISIBLE);
                binding.rightPicture.setVisibility(View.VISIBLE);
                binding.leftTextView.setVisibility(View.VISIBLE);
                if (binding.outlinePanel.getVisibility() != View.VISIBLE) {
                    binding.shadowPanel.setVisibility(View.GONE);
                    binding.rotatePanel.setVisibility(View.GONE);
                    binding.outlinePanel.setVisibility(View.VISIBLE);
                }
                break;
            // Top picture with the bottom text view.
            case 7:
                binding.topPicture.setVisibility(View.VISIBLE);
                binding.bottomTextView.setVisibility(View.VISIBLE);
                binding.bottomPicture.setVisibility(View.INVISIBLE);
                binding.footerTextView.setVisibility(View.INVISIBLE);
                if (binding.rotatePanel.getVisibility() != View.VISIBLE) {
                    binding.shadowPanel.setVisibility(View.GONE);
                    binding.outlinePanel.setVisibility(View.GONE);
                    binding.rotatePanel.setVisibility(View.VISIBLE);
                }
                break;
            // Mirror of 7: the bottom picture with the footer text view.
            case 8:
                binding.topPicture.setVisibility(View.INVISIBLE);
                binding.bottomTextView.setVisibility(View.INVISIBLE);
                binding.bottomPicture.setVisibility(View.VISIBLE);
                binding.footerTextView.setVisibility(View.VISIBLE);
                if (binding.rotatePanel.getVisibility() != View.VISIBLE) {
                    binding.shadowPanel.setVisibility(View.GONE);
                    binding.outlinePanel.setVisibility(View.GONE);
                    binding.rotatePanel.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    public final void hideSoftKeyboard() {
        // Before startEditing has set an input there is nothing to hide. Otherwise the call uses
        // the window token of the input last passed to startEditing.
        if (editText != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Static form of hideSoftKeyboard that takes the activity as an argument; like it, it does
     * nothing before startEditing.
     */
    public static void dismissKeyboard(MemeActivity memeActivity) {
        memeActivity.hideSoftKeyboard();
    }

    public static void startEditing(final MemeActivity memeActivity, EditText editText) {

        // Loads the shared text, so a newly focused input starts with whatever was typed in any
        // other input. Setting it fires that input's watcher, which rewrites memeText with the
        // same value.
        editText.setText(new StringBuilder().append(memeActivity.memeText).toString());
        // The cursor goes to the end so that typing appends.
        editText.setSelection(editText.getText().length());

        editText.setFocusable(true);
        editText.requestFocus();

        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);

        InputMethodManager imm = (InputMethodManager) memeActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT only requests the keyboard, so the system may choose not to show it.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);

        // Stored last, so later hideSoftKeyboard calls target this input.
        memeActivity.editText = editText;
    }

    @Override
    public void onBackPressed() {

        // The keyboard is hidden first so it does not stay over the dialog.
        hideSoftKeyboard();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Not cancelable: back press and outside taps do not dismiss it; only Yes or No close it.
        builder.setCancelable(false);

        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        Spanned titleSpan = Html.fromHtml("<font color='#2196F3'>UH OH!</font>");
        Spanned messageSpan = Html.fromHtml("<font color='#FFFFFF'>Do you want to discard changes?</font>");

        builder.setTitle(titleSpan);
        builder.setMessage(messageSpan);
        // An empty vertical layout is set as the dialog's custom view.
        builder.setView(linearLayout);

        // A null listener makes No simply close the dialog and stay on this screen.
        builder.setNegativeButton("No", null);

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onDiscardConfirmed(MemeActivity.this);
            }
        });

        Dialog alertDialog = builder.create();

        alertDialog.show();

        // The background is set on the dialog's window after show, replacing the default with the
        // app's background color.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.backgroundColor)));
    }

    // Runs the default back handling, leaving the screen.
    public static void onDiscardConfirmed(MemeActivity memeActivity) {
        memeActivity.getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void setTextColor(int color) {
        // Applied to all seven caption views, hidden ones included, so the color carries over when
        // selectMeme switches layouts.
        binding.captionTextView.setTextColor(color);
        binding.centerTextView.setTextColor(color);
        binding.topTextView.setTextColor(color);
        binding.leftTextView.setTextColor(color);
        binding.rightTextView.setTextColor(color);
        binding.footerTextView.setTextColor(color);
        binding.bottomTextView.setTextColor(color);
    }

    @Override
    public void setFont(Typeface typeface) {
        // As with color, every caption view gets the font, so any layout selected later already
        // uses it.
        binding.captionTextView.setTypeface(typeface);
        binding.centerTextView.setTypeface(typeface);
        binding.topTextView.setTypeface(typeface);
        binding.leftTextView.setTypeface(typeface);
        binding.rightTextView.setTypeface(typeface);
        binding.footerTextView.setTypeface(typeface);
        binding.bottomTextView.setTypeface(typeface);
    }

    @Override
    public void setBorderColor(int color) {
        // The color is set on all three panels, so whichever one selectMeme shows next already has
        // it.
        binding.shadowPanel.setBackgroundColor(color);
        binding.outlinePanel.setBackgroundColor(color);
        binding.rotatePanel.setBackgroundColor(color);
    }

    /**
     * One instance per input. All instances share the activity's memeText and caption views, and
     * the work happens in onTextChanged.
     */
    public class MemeTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Stored before the views are updated, so startEditing can copy it into the next
            // input.
            memeText = s.toString();

            binding.captionTextView.setText(s.toString());
            binding.centerTextView.setText(s.toString());
            binding.topTextView.setText(s.toString());
            binding.leftTextView.setText(s.toString());
            binding.rightTextView.setText(s.toString());
            binding.footerTextView.setText(s.toString());
            binding.bottomTextView.setText(s.toString());

            // An empty input puts a "Text Here" placeholder in every caption view while memeText
            // stays empty, so the placeholder never reaches an input through startEditing.
            if (s.toString().length() == 0) {
                binding.captionTextView.setText("Text Here");
                binding.centerTextView.setText("Text Here");
                binding.topTextView.setText("Text Here");
                binding.leftTextView.setText("Text Here");
                binding.rightTextView.setText("Text Here");
                binding.footerTextView.setText("Text Here");
                binding.bottomTextView.setText("Text Here");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Bound to the layout as its memeState variable in onCreate. It reaches the views through the
     * activity's binding and reads colors through the context passed to it, which is the activity.
     */
    public class IconTintHelper {

        public Context context;

        public MemeActivity activity = MemeActivity.this;

        public IconTintHelper(Context context) {
            this.context = context;
        }

        /**
         * Restores default tints on the tool icons and labels, hides both tool panels and shows
         * the tool list.
         */
        public final void clearIconTint() {
            // Every tab icon and label goes back to icon_color. SRC_IN keeps each icon's shape and
            // replaces its color.
            binding.layoutsTabIcon.setColorFilter(context.getResources().getColor(R.color.icon_color), PorterDuff.Mode.SRC_IN);
            binding.textColorTabIcon.setColorFilter(context.getResources().getColor(R.color.icon_color), PorterDuff.Mode.SRC_IN);
            binding.fontTabIcon.setColorFilter(context.getResources().getColor(R.color.icon_color), PorterDuff.Mode.SRC_IN);
            binding.alignTabIcon.setColorFilter(context.getResources().getColor(R.color.icon_color), PorterDuff.Mode.SRC_IN);

            binding.borderTabIcon.setColorFilter(context.getResources().getColor(R.color.icon_color), PorterDuff.Mode.SRC_IN);

            binding.layoutsTabLabel.setTextColor(context.getResources().getColor(R.color.icon_color));
            binding.textColorTabLabel.setTextColor(context.getResources().getColor(R.color.icon_color));
            binding.fontTabLabel.setTextColor(context.getResources().getColor(R.color.icon_color));
            binding.alignTabLabel.setTextColor(context.getResources().getColor(R.color.icon_color));
            binding.borderTabLabel.setTextColor(context.getResources().getColor(R.color.icon_color));

            binding.bottomPanel.setVisibility(View.INVISIBLE);
            binding.topPanel.setVisibility(View.INVISIBLE);

            binding.toolList.setVisibility(View.VISIBLE);
        }

        /**
         * Resets the three alignment icons to the default tint, then tints the given view with the
         * accent. The view must be an ImageView. Null leaves all three at the default.
         */
        public final void selectAlignment(View view) {
            binding.alignStartIcon.setColorFilter(context.getResources().getColor(R.color.icon_color), PorterDuff.Mode.SRC_IN);
            binding.alignCenterIcon.setColorFilter(context.getResources().getColor(R.color.icon_color), PorterDuff.Mode.SRC_IN);
            binding.alignEndIcon.setColorFilter(context.getResources().getColor(R.color.icon_color), PorterDuff.Mode.SRC_IN);

            // Because all three icons are reset first, only one stays accented after repeated
            // calls.
            if (view != null)
                ((ImageView) view).setColorFilter(context.getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Sizes the caption text to the space the shadow panel actually gets. doInBackground does
     * nothing, so the task only orders steps: onPostExecute and a one-shot pre-draw listener both
     * run on the main thread in either order. The measured flag and the FINISHED check make the
     * sizing happen once, after measurement.
     */
    public class ResizeTextTask extends AsyncTask<Void, Void, Void> {

        /**
         * Loading dialog shown from onPreExecute until the sizing in onPostExecute.
         */
        public ProgressDialog pd;

        public RelativeLayout targetView;

        public int targetWidth, targetHeight;

        /**
         * Panel size taken at the first pre-draw; both values are 0 until then.
         */
        public int measuredWidth, measuredHeight;

        /**
         * Set only by the pre-draw listener; onPostExecute returns early while it is false.
         */
        public boolean measured;

        public ResizeTextTask(RelativeLayout targetView, int targetWidth, int targetHeight) {
            this.targetView = targetView;
            this.targetWidth = targetWidth;
            this.targetHeight = targetHeight;
            this.pd = new ProgressDialog(MemeActivity.this);
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();

            this.pd.setMessage("Loading...");

            pd.show();

            targetView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself at once, so only the first pre-draw runs it and
                    // later redraws do not resize the text.
                    targetView.getViewTreeObserver().removeOnPreDrawListener(this);
                    // The measured sizes stay 0 until this listener runs. A post-execute that ran
                    // before it left the captions unsized, so they are sized now.
                    measuredWidth = targetView.getMeasuredWidth();
                    measuredHeight = targetView.getMeasuredHeight();
                    measured = true;
                    // AsyncTask marks the task FINISHED only after its own onPostExecute returns.
                    // This branch therefore runs only when that call has already returned early;
                    // otherwise the pending onPostExecute will find measured set.
                    if (getStatus() == Status.FINISHED) {
                        onPostExecute(null);
                    }
                    // Returning true lets the current draw go ahead.
                    return true;
                }

            });
        }

        @Override
        public Void doInBackground(Void... voids) {


            // Nothing runs off the main thread; the task only delays onPostExecute until after
            // onPreExecute.
            return null;
        }


        @Override
        public void onPostExecute(Void aVoid) {

            super.onPostExecute(aVoid);
            // Before the first pre-draw the panel is unmeasured; its listener sizes the captions.
            if (!measured) {
                return;
            }

            // Scale the bitmap size down so that it fits inside the measured panel.
            float widthShrink = ((float) targetWidth - measuredWidth) / targetWidth;
            float heightShrink = ((float) targetHeight - measuredHeight) / targetHeight;
            // Taking the larger shrink gives the smaller scale, so both sides fit. A 1000x800
            // bitmap in a 600x480 panel gives shrinks of 0.4 and 0.4 and a scale of 0.6. A panel
            // larger than the bitmap gives negative shrinks and a scale above 1: 300x200 into
            // 600x400 gives 2.
            float scale = (widthShrink > heightShrink ? widthShrink : heightShrink) * -1.0f + 1.0f;

            int[] size = new int[2];
            size[0] = (int) (targetWidth * scale);
            size[1] = (int) (targetHeight * scale);

            // The sum is halved in integer arithmetic before the float conversion, so odd sums
            // round down; in the example, 600 plus 480 gives 540.
            float mem_average = (size[0] + size[1]) / 2;

            // Continuing the example, 540 / 2.5 = 216, so the captions get 72 and the side texts
            // 48. setTextSize with a float takes sp units.
            float text_average = mem_average / 2.5f;

            binding.captionTextView.setTextSize(text_average / 3);
            binding.centerTextView.setTextSize(text_average / 3);
            binding.topTextView.setTextSize(text_average / 3);

            // The left and right captions are 1.5 times smaller than the others.
            binding.leftTextView.setTextSize(text_average / 1.5f / 3);
            binding.rightTextView.setTextSize(text_average / 1.5f / 3);

            binding.footerTextView.setTextSize(text_average / 3);
            binding.bottomTextView.setTextSize(text_average / 3);
            // The loading dialog closes only after sizing has happened, not when doInBackground
            // returns.
            if (this.pd.isShowing())
                this.pd.dismiss();

            // Once sizes are set, layout 3 is shown: the top caption plus the full picture in the
            // shadow panel.
            selectMeme(3);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with result 999 is acted on: this activity passes 999 to its own
        // caller and closes. Any other result leaves the screen open.
        if (requestCode == 100 && resultCode == 999) {
            setResult(999);
            finish();
        }
    }
}
