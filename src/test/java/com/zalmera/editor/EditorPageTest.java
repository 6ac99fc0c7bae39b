/*
 * Runs EditorPage the way Home hands it a picture: a solid 480 x 320 bitmap in
 * AppUtils.editorBitmap and SaveActivity as the save screen. Tests open the draw and sticker tools
 * through the page's buttons, find the tool fragment in toolContainer, stroke or tap inside it and
 * check which pixels reach the editor view's bitmap. They also cover the save hand-off with
 * request code 100, the 999 result that closes the page, and how back closes an open tool before
 * the page.
 */
package com.zalmera.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zalmera.editor.tools.draw.view.DrawView;
import com.zalmera.mememaker.R;
import com.zalmera.mememaker.view.SaveActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import app.editor.binding.EditorDrawBinding;
import app.editor.binding.EditorStickerBinding;
import app.editor.core.tools.draw.DrawEditorFragment;
import app.editor.core.tools.sticker.StickerEditorFragment;
import com.zalmera.mememaker.AppUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorPageTest {
    /**
     * Opaque colour filling the whole picture, so any pixel a tool didn't touch must still read
     * it.
     */
    private static final int PICTURE_COLOR = 0xFF336699;
    private Bitmap picture;
    private EditorPage page;

    @Before
    public void openEditorAsHomeDoes() {
        picture = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888);
        picture.eraseColor(PICTURE_COLOR);
        // The editor receives a mutable copy, separate from picture.
        AppUtils.editorBitmap = picture.copy(Bitmap.Config.ARGB_8888, true);
        AppUtils.saveScreen = SaveActivity.class;
        // Cleared so the save test shows the page itself sets finishedBitmap.
        AppUtils.finishedBitmap = null;
        page = Robolectric.buildActivity(EditorPage.class).setup().get();
        // Runs work posted to the main looper during launch before any test inspects the page.
        idle();
    }

    /**
     * Drains the main looper so pending fragment work runs; tool buttons need this before openTool
     * sees the new fragment.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Null when no tool is open.
     */
    private Fragment openTool() {
        return page.getFragmentManager().findFragmentById(R.id.toolContainer);
    }

    private EditorDrawBinding openDrawTool() {
        page.binding.drawButton.performClick();
        idle();
        return ((DrawEditorFragment) openTool()).binding;
    }

    /**
     * A 60 px horizontal stroke, down, move, up, through the view's centre; the view must be laid
     * out first or the centre would be 0, 0.
     */
    private static void strokeAcrossCentre(DrawView view) {
        assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x - 30, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x + 30, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x + 30, y, 0));
    }

    private static int centrePixel(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * Colour items sit two levels down: colorList's first child, then that child's first child,
     * whose children are the items in order.
     */
    private static View colorItem(EditorDrawBinding draw, int position) {
        ViewGroup scroller = (ViewGroup) draw.colorList.getChildAt(0);
        return ((ViewGroup) scroller.getChildAt(0)).getChildAt(position);
    }

    @Test
    public void editorShowsTheHandedPicture() {
        assertSame(AppUtils.editorBitmap, page.binding.editorView.bitmap);
        assertSame(AppUtils.editorBitmap, ((BitmapDrawable) page.binding.editorView.getDrawable()).getBitmap());
        assertEquals(PICTURE_COLOR, page.binding.editorView.bitmap.getPixel(10, 10));
    }

    @Test
    public void drawToolStrokeAndSavePutsDrawnPictureOnEditorView() {
        EditorDrawBinding draw = openDrawTool();
        assertTrue(openTool() instanceof DrawEditorFragment);
        assertSame(page.binding.toolContainer, draw.getRoot().getParent());
        strokeAcrossCentre(draw.drawView);
        draw.saveButton.performClick();

        Bitmap edited = page.binding.editorView.bitmap;
        // With no colour picked the stroke draws red, while a corner it never reached keeps the
        // picture colour.
        assertEquals(Color.RED, centrePixel(edited));
        assertEquals(PICTURE_COLOR, edited.getPixel(5, 5));
        assertSame(edited, ((BitmapDrawable) page.binding.editorView.getDrawable()).getBitmap());
    }

    @Test
    public void strokeTakesChosenColourAndEraseRestoresPicture() {
        EditorDrawBinding draw = openDrawTool();
        draw.eraseButton.performClick();
        assertEquals(View.VISIBLE, draw.eraseToolLayout.getVisibility());
        assertEquals(View.INVISIBLE, draw.drawToolLayout.getVisibility());
        // Item 5 becomes selected, moving the mark off item 0; after eraseButton and this pick a
        // stroke paints blue, after colorButton a stroke over the same spot gives back the picture
        // colour, and after drawButton strokes paint blue again.
        colorItem(draw, 5).performClick();
        assertEquals(View.VISIBLE, colorItem(draw, 5).findViewById(R.id.iv_draw_color_selected).getVisibility());
        assertEquals(View.INVISIBLE, colorItem(draw, 0).findViewById(R.id.iv_draw_color_selected).getVisibility());

        strokeAcrossCentre(draw.drawView);
        assertEquals(Color.BLUE, centrePixel(draw.drawView.getFinalBitmap()));

        draw.colorButton.performClick();
        assertEquals(View.VISIBLE, draw.drawToolLayout.getVisibility());
        strokeAcrossCentre(draw.drawView);
        assertEquals(PICTURE_COLOR, centrePixel(draw.drawView.getFinalBitmap()));

        draw.drawButton.performClick();
        strokeAcrossCentre(draw.drawView);
        assertEquals(Color.BLUE, centrePixel(draw.drawView.getFinalBitmap()));
    }

    @Test
    public void optionButtonsGrowTheBrushSize() {
        EditorDrawBinding draw = openDrawTool();
        View[] options = {draw.optionButton1, draw.optionButton2, draw.optionButton3,
                draw.optionButton4, draw.optionButton5};
        float previous = 0;
        for (View option : options) {
            option.performClick();
            float width = draw.drawView.paint.getStrokeWidth();
            // Each option must give a wider stroke than the one before.
            assertTrue(width > previous);
            previous = width;
        }
        draw.optionButton1.performClick();
        // previous still holds option 5's width, which must equal five times option 1's.
        assertEquals(options.length * draw.drawView.paint.getStrokeWidth(), previous, 0.01f);
    }

    @Test
    public void stickerToolAddsStickerAndSaveDrawsItOnEditorPicture() {
        page.binding.stickerButton.performClick();
        idle();
        StickerEditorFragment tool = (StickerEditorFragment) openTool();
        EditorStickerBinding sticker = tool.binding;
        // Sticker items sit under the same two-level nesting as the colour items.
        ViewGroup items = (ViewGroup) ((ViewGroup) sticker.stickerList.getChildAt(0)).getChildAt(0);
        items.getChildAt(0).performClick();
        assertEquals(1, sticker.stickerView.stickers.size());

        sticker.saveButton.performClick();
        Bitmap stickerImage = BitmapFactory.decodeResource(page.getResources(), R.drawable.sticker_1);
        Bitmap edited = page.binding.editorView.bitmap;
        // The saved sticker's centre lands on the picture's centre, while the corner keeps the
        // picture colour.
        assertEquals(centrePixel(stickerImage), centrePixel(edited));
        assertEquals(PICTURE_COLOR, edited.getPixel(5, 5));
    }

    @Test
    public void pageSaveStartsSaveScreenAndOnlyResult999ClosesEditor() {
        page.binding.saveButton.performClick();
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(SaveActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(100, started.requestCode);
        // The page hands its current bitmap itself, not a copy, to the save screen.
        assertSame(page.binding.editorView.bitmap, AppUtils.finishedBitmap);

        // A canceled result leaves the editor open, while 999 finishes it and is passed on as the
        // page's own result.
        shadowOf(page).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertFalse(page.isFinishing());
        shadowOf(page).receiveResult(started.intent, 999, null);
        assertTrue(page.isFinishing());
        assertEquals(999, shadowOf(page).getResultCode());
    }

    @Test
    public void backClosesOpenToolBeforeLeavingEditor() {
        page.binding.stickerButton.performClick();
        idle();
        ((StickerEditorFragment) openTool()).binding.backButton.performClick();
        assertNull(openTool());
        openDrawTool().backButton.performClick();
        assertNull(openTool());
        // No idle here: back comes straight after the draw tool is requested, and the page stays
        // open with no tool shown.
        page.binding.drawButton.performClick();
        page.onBackPressed();
        assertNull(openTool());
        assertFalse(page.isFinishing());

        // With no tool open, back leaves the editor.
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
