/*
 * Robolectric tests for the meme editing screen. Before each test a 300x200 picture filled with
 * one colour is placed in AppUtils.pickedBitmap, MemeActivity is built through setup(), and the
 * main looper is drained so posted work has finished. The helpers click a view and drain the
 * looper again, reach a tool-list item through the list's nested children, and read tints,
 * backgrounds and ratio strings back from views. The tests check panel sizing, template and tab
 * switching, caption text, colour, font and alignment, the hand-off to SaveActivity with request
 * 100 and result 999, and the discard dialog on back.
 */
package com.zalmera.mememaker.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmera.mememaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.databinding.MemeBinding;
import com.zalmera.mememaker.AppUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MemeActivityTest {
    /**
     * Fill colour of the test picture. Its alpha byte is FF, so getPixel on a shown or saved copy
     * can return it unchanged.
     */
    private static final int PICTURE_COLOR = 0xFF1E88E5;
    /**
     * Set anew by openMemeScreen before every test, so no test sees another test's clicks.
     */
    private MemeActivity activity;
    private MemeBinding binding;
    /**
     * Tint expected on the chosen tab icon, alignment icon and font name. iconColor is the tint
     * expected on all the others.
     */
    private int accent;
    private int iconColor;

    /**
     * The picture is stored before buildActivity so that the screen created by setup() can find
     * it. The two colours are read from resources after setup, so the tests compare against the
     * values the activity itself resolves.
     */
    @Before
    public void openMemeScreen() {
        Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(PICTURE_COLOR);
        AppUtils.pickedBitmap = picture;
        activity = Robolectric.buildActivity(MemeActivity.class).setup().get();
        // Drains work the activity posted during setup, such as the background task's result,
        // before any assertion reads the views.
        idle();
        binding = activity.binding;
        accent = activity.getResources().getColor(R.color.colorAccent);
        iconColor = activity.getResources().getColor(R.color.icon_color);
    }

    /**
     * In Robolectric's paused looper mode, posted runnables and task results run only when the
     * main looper is idled, so every helper that acts on the screen calls this afterwards.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * performClick alone runs the listener, but anything the listener posts waits until idle()
     * runs it.
     */
    private void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Goes toolList, then its first child (a scroller), then that scroller's first child (the
     * row), and returns the row's child at position. This only reaches an item when every item of
     * the list is inflated as a child of the row, which assertRowShows checks through the child
     * count.
     */
    private View item(int position) {
        ViewGroup scroller = (ViewGroup) binding.toolList.getChildAt(0);
        return ((ViewGroup) scroller.getChildAt(0)).getChildAt(position);
    }

    /** The row holds one item per position of list, bound by list itself (checked at position 2). */
    private void assertRowShows(RecyclerView.Adapter list) {
        // Item 0's parent is the row itself, so its child count must equal the adapter's count; an
        // adapter that recycles or hides items would fail here.
        assertEquals(list.getItemCount(), ((ViewGroup) item(0).getParent()).getChildCount());
        View second = item(2);
        // The branches are chosen by object identity with the activity's four adapters. Any other
        // adapter falls through to the swatch check.
        if (list == activity.memeAdapter) {
            assertTrue(second.findViewById(R.id.thumbnail) instanceof ImageView);
        } else if (list == activity.fontPanel) {
            assertSame(activity.fontPanel.typefaces.get(2), ((TextView) second.findViewById(R.id.fontText)).getTypeface());
        } else {
            // The text and border lists share the swatch layout. Entry 2 of col must be a string
            // that Color.parseColor accepts, such as "#RRGGBB".
            String[] col = list == activity.textPanel ? activity.textPanel.col : activity.colorPanel.col;
            assertTrue(tinted(second.findViewById(R.id.colorSwatch), Color.parseColor(col[2])));
        }
    }

    private TextView[] captions() {
        return new TextView[] {binding.captionTextView, binding.centerTextView, binding.topTextView,
                binding.leftTextView, binding.rightTextView, binding.footerTextView, binding.bottomTextView};
    }

    /**
     * Returns the raw "w:h" string, so a string such as "300:266.0" must match character for
     * character.
     */
    private static String ratio(View panel) {
        return ((ConstraintLayout.LayoutParams) panel.getLayoutParams()).dimensionRatio;
    }

    /**
     * PorterDuffColorFilter.equals compares colour and mode, so this is true only when the icon
     * carries an SRC_IN filter of exactly that colour. A filter set through
     * ImageView.setColorFilter(int), which uses SRC_ATOP, would not match.
     */
    private static boolean tinted(ImageView icon, int color) {
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN).equals(icon.getColorFilter());
    }

    /**
     * Throws ClassCastException if the panel's background is anything but a plain ColorDrawable.
     */
    private static int background(View panel) {
        return ((ColorDrawable) panel.getBackground()).getColor();
    }

    /**
     * Works on the most recently shown alert dialog, whose custom view must be the colour wheel.
     * It touches the wheel, reads the selected colour, confirms with the positive button, and
     * returns the colour as an opaque int.
     */
    private int chooseColorInPicker() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        View wheel = shadowOf(dialog).getView();
        assertTrue(wheel instanceof com.flask.colorpicker.ColorPickerView);
        // Lets the shown dialog lay out first. Without this the wheel's width and height could
        // still be zero, and the touch would land at (0, 0).
        idle();
        // A single ACTION_DOWN at the right edge, half-way down the wheel. The text-colour test
        // then expects the picked colour not to be white.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                wheel.getWidth(), wheel.getHeight() / 2f, 0));
        // OR-ing with 0xFF000000 forces the alpha byte to FF, which makes the value comparable
        // with getCurrentTextColor and ColorDrawable colours.
        int chosen = ((com.flask.colorpicker.ColorPickerView) wheel).selectedColor | 0xFF000000;
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return chosen;
    }

    @Test
    public void openingSizesPanelsFromThePictureAndShowsLayoutThree() {
        // The single-picture panel takes the picture's own 300:200 ratio, and the outline panel
        // doubles the width term. Each ratio is what the ConstraintLayout stub measures these
        // panels by.
        assertEquals("300:200", ratio(binding.shadowPanel));
        assertEquals("600:200", ratio(binding.outlinePanel));
        assertEquals("300:266.0", ratio(binding.rotatePanel));
        int width = binding.shadowPanel.getWidth();
        int height = binding.shadowPanel.getHeight();
        assertTrue(width > 100);
        // 300:200 is 1.5, so the measured panel must keep that shape to within 0.02.
        assertEquals(1.5f, width / (float) height, 0.02f);

        Bitmap shown = ((BitmapDrawable) binding.fullPicture.getDrawable()).getBitmap();
        assertEquals(300, shown.getWidth());
        assertEquals(PICTURE_COLOR, shown.getPixel(150, 100));
        assertSame(shown, ((BitmapDrawable) binding.bottomPicture.getDrawable()).getBitmap());

        // The progress dialog must have been created and then dismissed by the time setup and
        // idle() return.
        assertTrue(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Caption size is expected from the panel size. For example, a 600x400 panel gives
        // (600+400)/15, about 66.7px, for the top caption and about 44.4px for the left one.
        assertEquals((width + height) / 15f, binding.topTextView.getTextSize(), 1f);
        assertEquals(binding.topTextView.getTextSize() / 1.5f, binding.leftTextView.getTextSize(), 0.5f);

        assertEquals(View.VISIBLE, binding.shadowPanel.getVisibility());
        assertEquals(View.VISIBLE, binding.topTextView.getVisibility());
        assertEquals(View.VISIBLE, binding.fullPicture.getVisibility());
        // Invisible rather than gone, so these captions still take up layout space in the shadow
        // panel.
        assertEquals(View.INVISIBLE, binding.captionTextView.getVisibility());
        assertEquals(View.INVISIBLE, binding.centerTextView.getVisibility());
        assertEquals(View.GONE, binding.outlinePanel.getVisibility());
        assertEquals(View.GONE, binding.rotatePanel.getVisibility());
        assertRowShows(activity.memeAdapter);
        // Layout three, at index 3, is the one marked as selected when the screen opens.
        assertEquals(View.VISIBLE, item(3).findViewById(R.id.selectedMark).getVisibility());
    }

    @Test
    public void captionsAreSizedWhenTheTaskFinishesBeforeThePanelIsMeasured() {
        // Runs AsyncTask work on the calling thread, so the task finishes during create(), before
        // any layout has measured the panel.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ActivityController<MemeActivity> controller = Robolectric.buildActivity(MemeActivity.class).create();
        idle();
        MemeBinding early = controller.get().binding;
        // Only now is the activity made visible and laid out. The caption sizes below must
        // therefore be applied after measuring, not only when the task finishes.
        controller.start().resume().visible();
        idle();

        assertTrue(early.shadowPanel.getWidth() > 100);
        assertEquals((early.shadowPanel.getWidth() + early.shadowPanel.getHeight()) / 15f,
                early.topTextView.getTextSize(), 1f);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void templateClicksSwitchPanelsAndCaptions() {
        // Template 4 uses the shadow panel with the single caption view. The selection mark moves
        // from item 3 to item 4.
        click(item(4));
        assertEquals(View.VISIBLE, binding.captionTextView.getVisibility());
        assertEquals(View.INVISIBLE, binding.topTextView.getVisibility());
        assertEquals(View.VISIBLE, binding.shadowPanel.getVisibility());
        assertEquals(View.VISIBLE, item(4).findViewById(R.id.selectedMark).getVisibility());
        assertEquals(View.INVISIBLE, item(3).findViewById(R.id.selectedMark).getVisibility());

        // Template 5 switches to the outline panel, with a picture on the left and text on the
        // right.
        click(item(5));
        assertEquals(View.VISIBLE, binding.outlinePanel.getVisibility());
        assertEquals(View.GONE, binding.shadowPanel.getVisibility());
        assertEquals(View.VISIBLE, binding.leftPicture.getVisibility());
        assertEquals(View.VISIBLE, binding.rightTextView.getVisibility());
        assertEquals(View.INVISIBLE, binding.rightPicture.getVisibility());
        assertEquals(View.INVISIBLE, binding.leftTextView.getVisibility());

        // Template 8 switches to the rotate panel, with a picture at the bottom and a footer
        // caption.
        click(item(8));
        assertEquals(View.VISIBLE, binding.rotatePanel.getVisibility());
        assertEquals(View.GONE, binding.outlinePanel.getVisibility());
        assertEquals(View.VISIBLE, binding.bottomPicture.getVisibility());
        assertEquals(View.VISIBLE, binding.footerTextView.getVisibility());
        assertEquals(View.INVISIBLE, binding.topPicture.getVisibility());
        assertEquals(8, activity.memeAdapter.selectedIndex);
    }

    @Test
    public void tappingCaptionFocusesItsInputWithTextAndTappingPictureHidesKeyboard() {
        // Text is set on a different input than the one that gets focused. The later assertions
        // show that a tapped caption's input carries the same text.
        binding.rightInput.setText("HELLO");
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        click(binding.topTextView);
        assertTrue(binding.topInput.isFocused());
        assertEquals("HELLO", binding.topInput.getText().toString());
        assertTrue(shadowOf(keyboard).isSoftInputVisible());

        // The single caption view focuses the footer input.
        click(binding.captionTextView);
        assertTrue(binding.footerInput.isFocused());
        assertEquals("HELLO", binding.footerInput.getText().toString());

        // Tapping the picture must hide the soft keyboard that the caption taps opened.
        click(binding.fullPicture);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void typingSetsEveryCaptionAndClearingShowsTextHere() {
        // Setting any one input changes all seven captions.
        binding.topInput.setText("FUNNY");
        for (TextView caption : captions()) {
            assertEquals("FUNNY", caption.getText().toString());
        }
        // Emptying a different input clears the text too. Captions then show the placeholder,
        // while memeText keeps the empty string.
        binding.extraInput.setText("");
        for (TextView caption : captions()) {
            assertEquals("Text Here", caption.getText().toString());
        }
        assertEquals("", activity.memeText);
    }

    @Test
    public void textColourSwatchColoursEveryCaption() {
        click(binding.textColorTabIcon);
        assertRowShows(activity.textPanel);
        // 0xFFD56BED is the opaque colour expected from swatch 3 of the text list.
        click(item(3));
        for (TextView caption : captions()) {
            assertEquals(0xFFD56BED, caption.getCurrentTextColor());
        }
        assertEquals(View.VISIBLE, item(3).findViewById(R.id.selectedMark).getVisibility());
        assertEquals(View.INVISIBLE, item(1).findViewById(R.id.selectedMark).getVisibility());
    }

    @Test
    public void textColourPickerHandsChosenColourToCaptions() {
        click(binding.textColorTabIcon);
        // Item 0 of the colour list opens the picker dialog instead of applying a swatch.
        click(item(0));
        int chosen = chooseColorInPicker();
        assertNotEquals(Color.WHITE, chosen);
        for (TextView caption : captions()) {
            assertEquals(chosen, caption.getCurrentTextColor());
        }
        // Text colour must not leak into the panel background, which stays white.
        assertEquals(Color.WHITE, background(binding.shadowPanel));
    }

    @Test
    public void fontRowSetsItsTypefaceOnEveryCaption() {
        click(binding.fontTabIcon);
        assertRowShows(activity.fontPanel);
        // The font list holds 32 typefaces, one item per typeface.
        assertEquals(32, activity.fontPanel.getItemCount());
        click(item(5));
        for (TextView caption : captions()) {
            assertSame(activity.fontPanel.typefaces.get(5), caption.getTypeface());
        }
        // The chosen font's name turns accent, and the other names must not.
        assertEquals(accent, ((TextView) item(5).findViewById(R.id.fontText)).getCurrentTextColor());
        assertNotEquals(accent, ((TextView) item(0).findViewById(R.id.fontText)).getCurrentTextColor());
    }

    @Test
    public void alignmentIconsAlignEveryCaptionAndTintTheChosenIcon() {
        click(binding.alignTabIcon);
        // The alignment tab shows topPanel in place of the list, which stays INVISIBLE.
        assertEquals(View.VISIBLE, binding.topPanel.getVisibility());
        assertEquals(View.INVISIBLE, binding.toolList.getVisibility());
        ImageView[] icons = {binding.alignStartIcon, binding.alignCenterIcon, binding.alignEndIcon};
        int[] alignments = {View.TEXT_ALIGNMENT_TEXT_START, View.TEXT_ALIGNMENT_CENTER, View.TEXT_ALIGNMENT_TEXT_END};
        Layout.Alignment[] drawn = {Layout.Alignment.ALIGN_NORMAL, Layout.Alignment.ALIGN_CENTER, Layout.Alignment.ALIGN_OPPOSITE};
        // The order 2, 0, 1 makes every icon lose its tint at least once after being chosen.
        for (int chosen : new int[] {2, 0, 1}) {
            click(icons[chosen]);
            for (TextView caption : captions()) {
                assertEquals(alignments[chosen], caption.getTextAlignment());
                // onPreDraw builds the TextView's Layout if it has none yet, so getLayout is not
                // null. The view alignment must also reach the drawn layout: TEXT_START maps to
                // ALIGN_NORMAL, CENTER to ALIGN_CENTER, and TEXT_END to ALIGN_OPPOSITE.
                caption.onPreDraw();
                assertEquals(drawn[chosen], caption.getLayout().getAlignment());
            }
            for (int other = 0; other < icons.length; other++) {
                assertTrue(tinted(icons[other], other == chosen ? accent : iconColor));
            }
        }
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void borderTabColoursPanelsAndSeekBarSetsPadding() {
        click(binding.borderTabIcon);
        assertEquals(View.VISIBLE, binding.bottomPanel.getVisibility());
        assertRowShows(activity.colorPanel);
        View[] panels = {binding.shadowPanel, binding.outlinePanel, binding.rotatePanel};

        // A border swatch recolours all three panels but leaves caption text white.
        click(item(2));
        for (View panel : panels) {
            assertEquals(0xFFB379E9, background(panel));
        }
        assertEquals(Color.WHITE, binding.topTextView.getCurrentTextColor());

        click(item(0));
        int chosen = chooseColorInPicker();
        for (View panel : panels) {
            assertEquals(chosen, background(panel));
        }

        // At this density, progress 30 is expected to give 15px of left and bottom padding on each
        // inner panel, and the label "60".
        binding.sizeSeekBar.setProgress(30);
        for (View inner : new View[] {binding.colorPanel, binding.fontPanel, binding.alignPanel}) {
            assertEquals(15, inner.getPaddingLeft());
            assertEquals(15, inner.getPaddingBottom());
        }
        assertEquals("60", binding.alignLabel.getText().toString());
    }

    @Test
    public void everyTabLightsItsOwnIconAndLabelAndShowsItsList() {
        // The index order is the tab order. The align tab has no adapter, so its entry in lists is
        // null.
        ImageView[] icons = {binding.layoutsTabIcon, binding.textColorTabIcon, binding.fontTabIcon, binding.alignTabIcon, binding.borderTabIcon};
        RecyclerView.Adapter[] lists = {activity.memeAdapter, activity.textPanel, activity.fontPanel, null, activity.colorPanel};
        TextView[] labels = new TextView[icons.length];
        for (int i = 0; i < icons.length; i++) {
            ViewGroup tab = (ViewGroup) icons[i].getParent();
            // Each tab's label is taken to be the child right after its icon in the same parent.
            labels[i] = (TextView) tab.getChildAt(tab.indexOfChild(icons[i]) + 1);
        }
        // Round 0 clicks icons and round 1 clicks labels, both walking from the last tab to the
        // first, so each click moves away from the tab chosen before.
        for (int round = 0; round < 2; round++) {
            for (int chosen = icons.length - 1; chosen >= 0; chosen--) {
                click(round == 0 ? icons[chosen] : labels[chosen]);
                for (int other = 0; other < icons.length; other++) {
                    int expected = other == chosen ? accent : iconColor;
                    assertTrue(tinted(icons[other], expected));
                    assertEquals(expected, labels[other].getCurrentTextColor());
                }
                if (lists[chosen] != null) {
                    assertRowShows(lists[chosen]);
                    assertEquals(View.VISIBLE, binding.toolList.getVisibility());
                    assertEquals(View.INVISIBLE, binding.topPanel.getVisibility());
                }
                // The bottom panel is visible only while the border tab (index 4) is chosen.
                assertEquals(chosen == 4 ? View.VISIBLE : View.INVISIBLE, binding.bottomPanel.getVisibility());
            }
        }
    }

    @Test
    public void leavingLayoutsTabWithTemplateZeroMovesToTemplateTwo() {
        for (ImageView tab : new ImageView[] {binding.textColorTabIcon, binding.fontTabIcon, binding.alignTabIcon}) {
            click(binding.layoutsTabIcon);
            click(item(0));
            assertEquals(0, activity.memeAdapter.selectedIndex);
            assertEquals(View.INVISIBLE, binding.centerTextView.getVisibility());
            click(tab);
            assertEquals(2, activity.memeAdapter.selectedIndex);
            assertEquals(View.VISIBLE, binding.centerTextView.getVisibility());
            assertEquals(View.VISIBLE, binding.fullPicture.getVisibility());
        }
        click(binding.layoutsTabIcon);
        assertEquals(View.VISIBLE, item(2).findViewById(R.id.selectedMark).getVisibility());
        // Templates other than 0, such as 4, stay selected when the tab changes.
        click(item(4));
        click(binding.textColorTabIcon);
        assertEquals(4, activity.memeAdapter.selectedIndex);
        assertEquals(View.VISIBLE, binding.captionTextView.getVisibility());
    }

    @Test
    public void saveHandsTheVisiblePanelToSaveScreen() {
        click(binding.saveButton);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SaveActivity.class.getName(), started.intent.getComponent().getClassName());
        // Save must start SaveActivity for a result, with request code 100.
        assertEquals(100, started.requestCode);
        // The finished bitmap takes the size of whichever panel is visible, here the shadow panel.
        assertEquals(binding.shadowPanel.getWidth(), AppUtils.finishedBitmap.getWidth());
        assertEquals(binding.shadowPanel.getHeight(), AppUtils.finishedBitmap.getHeight());

        // Template 7 shows the rotate panel, so the second save must take its size. Its point a
        // quarter of the way down the middle is expected to show the picture.
        click(item(7));
        click(binding.saveButton);
        assertEquals(100, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        int width = binding.rotatePanel.getWidth();
        assertTrue(width > 100);
        assertEquals(width, AppUtils.finishedBitmap.getWidth());
        assertEquals(binding.rotatePanel.getHeight(), AppUtils.finishedBitmap.getHeight());
        assertEquals(PICTURE_COLOR, AppUtils.finishedBitmap.getPixel(width / 2, AppUtils.finishedBitmap.getHeight() / 4));
    }

    @Test
    public void saveScreenResult999ForRequest100FinishesWith999() {
        // A result for another request, or a cancelled result for request 100, must leave the
        // screen open.
        activity.onActivityResult(101, 999, null);
        activity.onActivityResult(100, android.app.Activity.RESULT_CANCELED, null);
        assertFalse(activity.isFinishing());

        click(binding.saveButton);
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Only result 999 for the started save intent finishes this screen, and it passes 999 on
        // as its own result.
        shadowOf(activity).receiveResult(started, 999, null);
        assertTrue(activity.isFinishing());
        assertEquals(999, shadowOf(activity).getResultCode());
    }

    @Test
    public void backAsksToDiscardAndOnlyYesLeaves() {
        // The on-screen back button and the system back both open a discard dialog.
        click(binding.backButton);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The negative button closes the dialog and keeps the screen.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        idle();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(again.isShowing());
        // Only the positive button finishes the activity.
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
