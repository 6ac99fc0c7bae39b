/*
 * Maps layout resource ids to generated binding classes for data binding. A layout id is first
 * translated through LAYOUT_IDS into a small internal id. getDataBinder then switches on that id
 * and checks the root view's tag before constructing the matching binding. collectDependencies
 * returns the mappers of other modules, so layouts not listed here can be resolved by them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;

import com.zalmera.mememaker.R;

import java.util.ArrayList;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as an unknown layout.
   */
  private final static int LAYOUT_ACTIVITYHOME = 1;

  private final static int LAYOUT_ACTIVITYMEME = 2;

  private final static int LAYOUT_ACTIVITYSAVE = 3;

  private final static int LAYOUT_ADAPTERCOLOR = 4;

  private final static int LAYOUT_ADAPTERFONT = 5;

  private final static int LAYOUT_ADAPTERMEME = 6;

  private final static int LAYOUT_LAYOUTHELP = 7;

  /**
   * Keyed by R.layout ids, which are large arbitrary ints, so a sparse array is used rather than
   * indexing a plain array; the capacity of 7 matches the seven put calls below.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(7);

  static {
    LAYOUT_IDS.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    LAYOUT_IDS.put(R.layout.activity_meme, LAYOUT_ACTIVITYMEME);
    LAYOUT_IDS.put(R.layout.activity_save, LAYOUT_ACTIVITYSAVE);
    LAYOUT_IDS.put(R.layout.adapter_color, LAYOUT_ADAPTERCOLOR);
    LAYOUT_IDS.put(R.layout.adapter_font, LAYOUT_ADAPTERFONT);
    LAYOUT_IDS.put(R.layout.adapter_meme, LAYOUT_ADAPTERMEME);
    LAYOUT_IDS.put(R.layout.layout_help, LAYOUT_LAYOUTHELP);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on every call, holding one mapper for the data binding base adapters
    // library and one for the app.meme.common package.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.meme.common.CommonBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, android.view.View view, int layoutId) {
    // Unknown layout ids come back as 0 from the sparse array, so they skip the block and the
    // method returns null. For example R.layout.adapter_font maps to 5, which selects the
    // AdapterFontBinding case.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a layout listed here, a root view with no tag throws instead of returning null, so the
      // caller cannot mistake it for an unknown layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOME: {
          // Every case follows this pattern: the tag must equal the exact string for that layout,
          // and any other tag value throws IllegalArgumentException rather than falling through to
          // null.
          if ("layout/activity_home_0".equals(tag)) {
            return new HomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEME: {
          if ("layout/activity_meme_0".equals(tag)) {
            return new MemeActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meme is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAVE: {
          if ("layout/activity_save_0".equals(tag)) {
            return new ActivitySaveBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_save is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCOLOR: {
          if ("layout/adapter_color_0".equals(tag)) {
            return new AdapterColorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_color is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERFONT: {
          if ("layout/adapter_font_0".equals(tag)) {
            return new AdapterFontBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_font is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMEME: {
          if ("layout/adapter_meme_0".equals(tag)) {
            return new AdapterMemeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_meme is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHELP: {
          if ("layout/layout_help_0".equals(tag)) {
            return new AnimationViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_help is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, which guarantees that views[0] below
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout only the first view's tag is checked; every path through this method ends
    // in null or the tag exception, so no binding is ever built from a views array here.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
