/*
 * Maps layout resource IDs and root-view tags to data-binding classes for this module, and lists
 * the mappers of the modules it depends on. A resource ID is first turned into a small local
 * constant; the switch on that constant then checks the view's tag before the binding is built.
 * Only one layout is handled here. Tag strings and binding-variable IDs are resolved through two
 * nested holder classes, whose static tables are filled when each holder is first used.
 */
package com.zalrinix.o2smart;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrinix.o2smart.databinding.ActivityAboutO2BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constant must be above 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and 0 means "not handled here".
   */
  private static final int LAYOUT_ACTIVITYABOUTO2 = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_o2, LAYOUT_ACTIVITYABOUTO2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout ID not in the table gives 0, skips the whole block and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTO2: {
          // The tag must match exactly; a tag with another suffix, for example
          // "layout/activity_about_o2_1", throws instead of returning null.
          if("layout/activity_about_o2_0".equals(tag)) {
            return new ActivityAboutO2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_o2 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. Otherwise only the first view's tag is
    // checked, and every path returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both a null tag and an unknown tag give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An ID not in the table gives null, since SparseArray.get returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.evvelor.baselib.DataBinderMapperImpl());
    result.add(new com.evvelor.lib.jalrelia.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "abount");
      sKeys.put(2, "ac");
      sKeys.put(3, "ctx");
      sKeys.put(4, "ra");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/activity_about_o2_0", R.layout.activity_about_o2);
    }
  }
}
