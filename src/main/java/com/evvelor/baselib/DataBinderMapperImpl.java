/*
 * Maps this library's five data-binding layouts to their generated binding classes. A resource
 * layout id is first turned into a local index from 1 to 5. The view's tag, which must read
 * "layout/<name>_0", is then checked before the matching binding is built. getLayoutId goes the
 * other way, from tag to resource id, and collectDependencies adds the base adapters mapper so
 * that its bindings are searched too.
 */
package com.evvelor.baselib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.ActivityVideoPlayLayoutBindingImpl;
import com.evvelor.baselib.databinding.ActivityWebviewBindingImpl;
import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBindingImpl;
import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBindingImpl;
import com.evvelor.baselib.databinding.NewPopDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYVIDEOPLAYLAYOUT = 1;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 2;

  private static final int LAYOUT_BASEDASHBOARDTOPLAYOUT = 3;

  private static final int LAYOUT_BASELAYOUTSECONDTOOLBAR = 4;

  private static final int LAYOUT_NEWPOPDIALOG = 5;

  /**
   * SparseIntArray.get returns 0 for an unknown key, so local indexes start at 1 and 0 means the
   * layout is not one of these five.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvelor.baselib.R.layout.activity_video_play_layout, LAYOUT_ACTIVITYVIDEOPLAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvelor.baselib.R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvelor.baselib.R.layout.base_dashboard_top_layout, LAYOUT_BASEDASHBOARDTOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvelor.baselib.R.layout.base_layout_second_toolbar, LAYOUT_BASELAYOUTSECONDTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvelor.baselib.R.layout.new_pop_dialog, LAYOUT_NEWPOPDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A view without a tag is an error only for a layout this mapper owns; unknown layouts
        // skip to the final null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYVIDEOPLAYLAYOUT: {
          // The tag must equal this exact string; any other value, for example
          // "layout/activity_video_play_layout_1", throws below.
          if ("layout/activity_video_play_layout_0".equals(tag)) {
            return new ActivityVideoPlayLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_play_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEDASHBOARDTOPLAYOUT: {
          if ("layout/base_dashboard_top_layout_0".equals(tag)) {
            return new BaseDashboardTopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_dashboard_top_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BASELAYOUTSECONDTOOLBAR: {
          if ("layout/base_layout_second_toolbar_0".equals(tag)) {
            return new BaseLayoutSecondToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_layout_second_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWPOPDIALOG: {
          if ("layout/new_pop_dialog_0".equals(tag)) {
            return new NewPopDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_pop_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null at once. For its own layouts this overload only checks that
    // the first view has a tag, and it still returns null.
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
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same result as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 maps to "_all"; SparseArray.get gives null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Listing the base adapters mapper lets data binding search it as well as this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * These nested holder classes are loaded, and their tables filled, only when the methods above
   * first use them.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      // Each key must match the tag checked in getDataBinder, or getLayoutId and getDataBinder
      // will disagree about a layout.
      sKeys.put("layout/activity_video_play_layout_0", com.evvelor.baselib.R.layout.activity_video_play_layout);
      sKeys.put("layout/activity_webview_0", com.evvelor.baselib.R.layout.activity_webview);
      sKeys.put("layout/base_dashboard_top_layout_0", com.evvelor.baselib.R.layout.base_dashboard_top_layout);
      sKeys.put("layout/base_layout_second_toolbar_0", com.evvelor.baselib.R.layout.base_layout_second_toolbar);
      sKeys.put("layout/new_pop_dialog_0", com.evvelor.baselib.R.layout.new_pop_dialog);
    }
  }
}
