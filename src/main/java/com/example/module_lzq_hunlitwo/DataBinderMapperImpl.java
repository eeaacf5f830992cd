/*
 * Turns an inflated view of this module into its binding class for the data binding library,
 * covering six layouts. getDataBinder maps the platform layout id through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local id from 1 to 6, checks that the root's tag names that same
 * layout, then builds the matching binding. getLayoutId runs the other way, from tag to layout id,
 * through InnerLayoutIdLookup. Layouts from other modules get null or 0, and collectDependencies
 * adds the mappers of the libraries this module uses.
 */
package com.example.module_lzq_hunlitwo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_lzq_hunlitwo.databinding.ActivityCehuatwoLayoutBindingImpl;
import com.example.module_lzq_hunlitwo.databinding.ActivityPintuLayoutBindingImpl;
import com.example.module_lzq_hunlitwo.databinding.ActivityYusuanLayoutBindingImpl;
import com.example.module_lzq_hunlitwo.databinding.FragmentHunlithreeLayoutBindingImpl;
import com.example.module_lzq_hunlitwo.databinding.FragmentHunlitwoLayoutBindingImpl;
import com.example.module_lzq_hunlitwo.databinding.ListfragmentLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Creates binding classes for this module's data-bound layouts; other layouts get null. */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run 1 to 6 and key the switch below; 0 is kept free because the lookup returns it
   * for not found.
   */
  private static final int LAYOUT_ACTIVITYCEHUATWOLAYOUT = 1;

  private static final int LAYOUT_ACTIVITYPINTULAYOUT = 2;

  private static final int LAYOUT_ACTIVITYYUSUANLAYOUT = 3;

  private static final int LAYOUT_FRAGMENTHUNLITHREELAYOUT = 4;

  private static final int LAYOUT_FRAGMENTHUNLITWOLAYOUT = 5;

  private static final int LAYOUT_LISTFRAGMENTLAYOUT = 6;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    // Each platform layout id gets its local id. A layout added to the module needs an entry here,
    // a constant, a case in the switch and a tag in InnerLayoutIdLookup, or getDataBinder returns
    // null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_lzq_hunlitwo.R.layout.activity_cehuatwo_layout, LAYOUT_ACTIVITYCEHUATWOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_lzq_hunlitwo.R.layout.activity_pintu_layout, LAYOUT_ACTIVITYPINTULAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_lzq_hunlitwo.R.layout.activity_yusuan_layout, LAYOUT_ACTIVITYYUSUANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_lzq_hunlitwo.R.layout.fragment_hunlithree_layout, LAYOUT_FRAGMENTHUNLITHREELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_lzq_hunlitwo.R.layout.fragment_hunlitwo_layout, LAYOUT_FRAGMENTHUNLITWOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_lzq_hunlitwo.R.layout.listfragment_layout, LAYOUT_LISTFRAGMENTLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // This is 0 when layoutId is not one of the six, which skips straight to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every bound root carries its layout tag, so an untagged view here is an error, not a
      // mismatch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts only its own layout's _0 tag. For example, a root tagged
        // layout/listfragment_layout_0 passed with the id of activity_pintu_layout throws rather
        // than building the wrong binding.
        case  LAYOUT_ACTIVITYCEHUATWOLAYOUT: {
          if ("layout/activity_cehuatwo_layout_0".equals(tag)) {
            return new ActivityCehuatwoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cehuatwo_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPINTULAYOUT: {
          if ("layout/activity_pintu_layout_0".equals(tag)) {
            return new ActivityPintuLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pintu_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYUSUANLAYOUT: {
          if ("layout/activity_yusuan_layout_0".equals(tag)) {
            return new ActivityYusuanLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_yusuan_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHUNLITHREELAYOUT: {
          if ("layout/fragment_hunlithree_layout_0".equals(tag)) {
            return new FragmentHunlithreeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hunlithree_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHUNLITWOLAYOUT: {
          if ("layout/fragment_hunlitwo_layout_0".equals(tag)) {
            return new FragmentHunlitwoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hunlitwo_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTFRAGMENTLAYOUT: {
          if ("layout/listfragment_layout_0".equals(tag)) {
            return new ListfragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listfragment_layout is invalid. Received: " + tag);
        }
      }
    }
    // Null lets the library try the mappers from collectDependencies for ids this module does not
    // own.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The form for layouts with several root views always returns null here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null or unknown tags give 0, the value that means no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0, the _all entry, is known; SparseArray.get returns null for any other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Two mappers are added: the data binding base adapters and the lib_base module's own mapper,
    // so layouts in those libraries resolve too.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvato.lib_base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes are initialized on first use, so these maps are built only when a lookup
   * first runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys are the same tag strings getDataBinder checks, mapped back to their layout ids.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_cehuatwo_layout_0", com.example.module_lzq_hunlitwo.R.layout.activity_cehuatwo_layout);
      sKeys.put("layout/activity_pintu_layout_0", com.example.module_lzq_hunlitwo.R.layout.activity_pintu_layout);
      sKeys.put("layout/activity_yusuan_layout_0", com.example.module_lzq_hunlitwo.R.layout.activity_yusuan_layout);
      sKeys.put("layout/fragment_hunlithree_layout_0", com.example.module_lzq_hunlitwo.R.layout.fragment_hunlithree_layout);
      sKeys.put("layout/fragment_hunlitwo_layout_0", com.example.module_lzq_hunlitwo.R.layout.fragment_hunlitwo_layout);
      sKeys.put("layout/listfragment_layout_0", com.example.module_lzq_hunlitwo.R.layout.listfragment_layout);
    }
  }
}
