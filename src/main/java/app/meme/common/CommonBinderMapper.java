/*
 * Maps a layout resource id and its inflated root view to the generated binding class for four
 * editor layouts. LAYOUT_IDS turns the resource id into a local code from 1 to 4. The root view's
 * tag must then equal that layout's "layout/<name>_0" string before the binding is built, and
 * layouts outside the table give null.
 */
package app.meme.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalmera.mememaker.R;

import app.editor.binding.DrawColorItemBinding;
import app.editor.binding.EditorDrawBinding;
import app.editor.binding.EditorPageBinding;
import app.editor.binding.EditorStickerBinding;

import androidx.databinding.DataBinderMapper;

/**
 * Binding mapper for the photo editor's four layouts, checking the root view's tag first.
 */
public class CommonBinderMapper extends DataBinderMapper {
  private final static int LAYOUT_DRAWCOLORITEM = 1;

  private final static int LAYOUT_EDITORDRAW = 2;

  private final static int LAYOUT_EDITORPAGE = 3;

  private final static int LAYOUT_EDITORSTICKER = 4;

  /**
   * Filled once in the static block; keys are layout resource ids, and values are the local codes
   * above.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(4);

  static {
    LAYOUT_IDS.put(R.layout.draw_color_item, LAYOUT_DRAWCOLORITEM);
    LAYOUT_IDS.put(R.layout.editor_draw, LAYOUT_EDITORDRAW);
    LAYOUT_IDS.put(R.layout.editor_page, LAYOUT_EDITORPAGE);
    LAYOUT_IDS.put(R.layout.editor_sticker, LAYOUT_EDITORSTICKER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, and every local code is above 0, so 0 means
    // the layout is not one of these four.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout without a tag fails with RuntimeException; a wrong tag fails in its case
      // with an IllegalArgumentException that names the tag received.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DRAWCOLORITEM: {
          if ("layout/draw_color_item_0".equals(tag)) {
            return new DrawColorItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for draw_color_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITORDRAW: {
          if ("layout/editor_draw_0".equals(tag)) {
            return new EditorDrawBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for editor_draw is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITORPAGE: {
          if ("layout/editor_page_0".equals(tag)) {
            return new EditorPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for editor_page is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITORSTICKER: {
          if ("layout/editor_sticker_0".equals(tag)) {
            return new EditorStickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for editor_sticker is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; for these four layouts the method returns null after
      // that check.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
