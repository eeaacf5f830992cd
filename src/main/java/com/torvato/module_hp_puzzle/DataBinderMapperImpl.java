/*
 * Turns this module's four data-binding layouts into their generated binding classes.
 * getDataBinder maps a layout resource id to a local code from 1 to 4 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the view's tag is the exact expected string
 * before it builds the binding. getLayoutId goes the other way, from tag to resource id, and
 * convertBrIdToString turns BR ids back into names. collectDependencies returns the mappers of
 * four other packages.
 */
package com.torvato.module_hp_puzzle;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvato.module_hp_puzzle.databinding.ActivityHpPuzzleEditBindingImpl;
import com.torvato.module_hp_puzzle.databinding.ActivityHpPuzzleTypeListBindingImpl;
import com.torvato.module_hp_puzzle.databinding.FragmentHpPuzzleMainBindingImpl;
import com.torvato.module_hp_puzzle.databinding.FragmentHpPuzzleTypeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYHPPUZZLEEDIT = 1;

  private static final int LAYOUT_ACTIVITYHPPUZZLETYPELIST = 2;

  private static final int LAYOUT_FRAGMENTHPPUZZLEMAIN = 3;

  private static final int LAYOUT_FRAGMENTHPPUZZLETYPE = 4;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local codes start at 1 and 0 means the
   * layout is not one of this module's.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvato.module_hp_puzzle.R.layout.activity_hp_puzzle_edit, LAYOUT_ACTIVITYHPPUZZLEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvato.module_hp_puzzle.R.layout.activity_hp_puzzle_type_list, LAYOUT_ACTIVITYHPPUZZLETYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvato.module_hp_puzzle.R.layout.fragment_hp_puzzle_main, LAYOUT_FRAGMENTHPPUZZLEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvato.module_hp_puzzle.R.layout.fragment_hp_puzzle_type, LAYOUT_FRAGMENTHPPUZZLETYPE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout from outside this module skips the switch and falls through to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails here, before any tag is compared.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHPPUZZLEEDIT: {
          // The tag must match exactly; for example, fragment_hp_puzzle_main with any tag other
          // than "layout/fragment_hp_puzzle_main_0" throws instead of returning null.
          if ("layout/activity_hp_puzzle_edit_0".equals(tag)) {
            return new ActivityHpPuzzleEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hp_puzzle_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHPPUZZLETYPELIST: {
          if ("layout/activity_hp_puzzle_type_list_0".equals(tag)) {
            return new ActivityHpPuzzleTypeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hp_puzzle_type_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHPPUZZLEMAIN: {
          if ("layout/fragment_hp_puzzle_main_0".equals(tag)) {
            return new FragmentHpPuzzleMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hp_puzzle_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHPPUZZLETYPE: {
          if ("layout/fragment_hp_puzzle_type_0".equals(tag)) {
            return new FragmentHpPuzzleTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hp_puzzle_type is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before views[0] is read, so it cannot throw an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The switch has no cases for this module's layouts,
      // so a tagged known layout still ends at the null return.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it lacks, so 2 gives "viewModel" but 3 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.torvato.lib_base.DataBinderMapperImpl());
    result.add(new com.torvato.module_setting.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder, its table is filled only on the first call to convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tags that getDataBinder checks, so a tag resolved here passes that
     * check; for example, "layout/fragment_hp_puzzle_type_0" maps to
     * R.layout.fragment_hp_puzzle_type, which becomes local code 4.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_hp_puzzle_edit_0", com.torvato.module_hp_puzzle.R.layout.activity_hp_puzzle_edit);
      sKeys.put("layout/activity_hp_puzzle_type_list_0", com.torvato.module_hp_puzzle.R.layout.activity_hp_puzzle_type_list);
      sKeys.put("layout/fragment_hp_puzzle_main_0", com.torvato.module_hp_puzzle.R.layout.fragment_hp_puzzle_main);
      sKeys.put("layout/fragment_hp_puzzle_type_0", com.torvato.module_hp_puzzle.R.layout.fragment_hp_puzzle_type);
    }
  }
}
