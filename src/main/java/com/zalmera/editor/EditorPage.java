/*
 * Runs the photo editor screen. onCreate loads AppUtils.editorBitmap into the editor view and
 * wires four buttons. Draw and sticker each swap a new tool fragment into the tool container. Save
 * publishes the current bitmap through AppUtils.finishedBitmap and opens AppUtils.saveScreen, and
 * back goes through onBackPressed. Request code 100 ties the save screen's result back to
 * onActivityResult.
 */
package com.zalmera.editor;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.zalmera.mememaker.AppUtils;
import com.zalmera.mememaker.R;

import app.editor.binding.EditorPageBinding;
import app.editor.core.tools.draw.DrawEditorFragment;
import app.editor.core.tools.sticker.StickerEditorFragment;

/**
 * The photo editor: shows AppUtils.editorBitmap, opens the draw and sticker tools over it, and
 * hands the finished picture to the screen in AppUtils.saveScreen. A 999 result from there closes
 * the editor with 999.
 */
public class EditorPage extends AppCompatActivity {
    public EditorPageBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.editor_page);
        // The tools read editorView.bitmap when they open, so AppUtils.editorBitmap must be set
        // before this screen starts.
        binding.editorView.applyBitmap(AppUtils.editorBitmap);
        binding.drawButton.setOnClickListener(v -> openTool(new DrawEditorFragment()));
        binding.stickerButton.setOnClickListener(v -> openTool(new StickerEditorFragment()));
        binding.saveButton.setOnClickListener(v -> {
            AppUtils.finishedBitmap = binding.editorView.bitmap;
            startActivityForResult(new Intent(this, AppUtils.saveScreen), 100);
        });
        binding.backButton.setOnClickListener(v -> onBackPressed());
    }

    public void openTool(Fragment tool) {
        // replace removes any tool already in the container, so one tool is open at a time;
        // commitNow completes at once, so onBackPressed finds the tool right away.
        getFragmentManager().beginTransaction().replace(R.id.toolContainer, tool).commitNow();
    }

    /** Closes the open tool; with none open, leaves the editor. */
    @Override
    public void onBackPressed() {
        Fragment tool = getFragmentManager().findFragmentById(R.id.toolContainer);
        if (tool != null) {
            getFragmentManager().beginTransaction().remove(tool).commitNow();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, including a cancelled save screen, leaves the editor open.
        if (requestCode == 100 && resultCode == 999) {
            setResult(999);
            finish();
        }
    }
}
