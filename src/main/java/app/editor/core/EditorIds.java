/*
 * Gives the editor's code one place for its view ids, with each constant copying the R.id value of
 * the same name.
 */
package app.editor.core;

import com.zalmera.mememaker.R;

/**
 * The view ids of the editor's layouts.
 */
public final class EditorIds {
    /**
     * The fields hold the resource ids themselves, so a renamed or removed R.id breaks the build
     * here rather than at a lookup.
     */
    public static final int iv_draw_color_selected = R.id.iv_draw_color_selected;
    public static final int iv_draw_color = R.id.iv_draw_color;
    public static final int rl_parent = R.id.rl_parent;
    public static final int drawView = R.id.drawView;
    public static final int clSub = R.id.clSub;
    public static final int rv_color = R.id.rv_color;
    public static final int clSizeOption = R.id.clSizeOption;
    public static final int clDrawOption = R.id.clDrawOption;
    public static final int editor_tool_footer = R.id.editor_tool_footer;
    public static final int tvTitle = R.id.tvTitle;
    public static final int ivOriginal = R.id.ivOriginal;
    public static final int stickerView = R.id.stickerView;
    public static final int toolLayout = R.id.toolLayout;
    public static final int rv_sticker = R.id.rv_sticker;
    /**
     * editorView through toolContainer are the six ids that EditorPageBinding maps into slots 1 to
     * 6, in this order.
     */
    public static final int editorView = R.id.editorView;
    public static final int editor_back = R.id.editor_back;
    public static final int editor_save = R.id.editor_save;
    public static final int editor_draw = R.id.editor_draw;
    public static final int editor_sticker = R.id.editor_sticker;
    public static final int toolContainer = R.id.toolContainer;
}
