package app.editor.core;

import com.zalmera.mememaker.R;

/**
 * The colour resources of the editor's tools.
 */
public final class EditorColors {
    public static final int editor_selection = R.color.editor_selection;
    public static final int editor_icon_iconColor = R.color.editor_icon_iconColor;
}
