/*
 * Resolves Android data binding requests for the nine layouts of this module. A layout resource id
 * is turned into a small local code, the root view's tag is checked against the expected
 * "layout/<name>_0" string, and the matching generated binding class is built. getLayoutId runs
 * the reverse path from a tag to a resource id, and convertBrIdToString maps the two binding
 * variable ids back to their names. Layouts not listed here give null, and collectDependencies
 * supplies three more mappers so that layouts from those libraries can also be resolved.
 */
package com.welromex.fetaldoppler;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welromex.fetaldoppler.databinding.ActivityFdDataSourceBindingImpl;
import com.welromex.fetaldoppler.databinding.FdActivityMainBindingImpl;
import com.welromex.fetaldoppler.databinding.FdActivityRecordDetailBindingImpl;
import com.welromex.fetaldoppler.databinding.FdBnveBindingImpl;
import com.welromex.fetaldoppler.databinding.FdFragmentDashboardBindingImpl;
import com.welromex.fetaldoppler.databinding.FdFragmentHistoryBindingImpl;
import com.welromex.fetaldoppler.databinding.FdFragmentSettingsBindingImpl;
import com.welromex.fetaldoppler.databinding.FdToolbarBindingImpl;
import com.welromex.fetaldoppler.databinding.FdVcmFragmentDashboardBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 so that 0, which SparseIntArray returns for a missing key, can mean
   * "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYFDDATASOURCE = 1;

  private static final int LAYOUT_FDACTIVITYMAIN = 2;

  private static final int LAYOUT_FDACTIVITYRECORDDETAIL = 3;

  private static final int LAYOUT_FDBNVE = 4;

  private static final int LAYOUT_FDFRAGMENTDASHBOARD = 5;

  private static final int LAYOUT_FDFRAGMENTHISTORY = 6;

  private static final int LAYOUT_FDFRAGMENTSETTINGS = 7;

  private static final int LAYOUT_FDTOOLBAR = 8;

  private static final int LAYOUT_FDVCMFRAGMENTDASHBOARD = 9;

  /**
   * Maps R.layout ids to the local codes above. The initial capacity of 9 matches the nine entries
   * put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    // A layout needs an entry here, a key in InnerLayoutIdLookup and a case in getDataBinder, or
    // its binding will not be created.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fd_data_source, LAYOUT_ACTIVITYFDDATASOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fd_activity_main, LAYOUT_FDACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fd_activity_record_detail, LAYOUT_FDACTIVITYRECORDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fd_bnve, LAYOUT_FDBNVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fd_fragment_dashboard, LAYOUT_FDFRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fd_fragment_history, LAYOUT_FDFRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fd_fragment_settings, LAYOUT_FDFRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fd_toolbar, LAYOUT_FDTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fd_vcm_fragment_dashboard, LAYOUT_FDVCMFRAGMENTDASHBOARD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id gives 0, so the switch is skipped and null is returned, as for a layout from
    // another module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Generated layouts carry their tag on the root view. A view without a tag cannot be
      // matched, so the method throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, R.layout.fd_toolbar maps to 8, so the tag must equal "layout/fd_toolbar_0".
      // Any other tag throws IllegalArgumentException, which includes the tag that was received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFDDATASOURCE: {
          if ("layout/activity_fd_data_source_0".equals(tag)) {
            return new ActivityFdDataSourceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fd_data_source is invalid. Received: " + tag);
        }
        case  LAYOUT_FDACTIVITYMAIN: {
          if ("layout/fd_activity_main_0".equals(tag)) {
            return new FdActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fd_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FDACTIVITYRECORDDETAIL: {
          if ("layout/fd_activity_record_detail_0".equals(tag)) {
            return new FdActivityRecordDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fd_activity_record_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FDBNVE: {
          if ("layout/fd_bnve_0".equals(tag)) {
            return new FdBnveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fd_bnve is invalid. Received: " + tag);
        }
        case  LAYOUT_FDFRAGMENTDASHBOARD: {
          if ("layout/fd_fragment_dashboard_0".equals(tag)) {
            return new FdFragmentDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fd_fragment_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FDFRAGMENTHISTORY: {
          if ("layout/fd_fragment_history_0".equals(tag)) {
            return new FdFragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fd_fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FDFRAGMENTSETTINGS: {
          if ("layout/fd_fragment_settings_0".equals(tag)) {
            return new FdFragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fd_fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FDTOOLBAR: {
          if ("layout/fd_toolbar_0".equals(tag)) {
            return new FdToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fd_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_FDVCMFRAGMENTDASHBOARD: {
          if ("layout/fd_vcm_fragment_dashboard_0".equals(tag)) {
            return new FdVcmFragmentDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fd_vcm_fragment_dashboard is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload receives several root views. A null or empty array gives null before any
    // lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout of this module has a case here, so once the tag check passes every call falls
      // through to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unrecognised tags both give 0, the same "not found" value that the forward lookup
    // uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 gives "_all" and id 1 gives "ctx". SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added, which lets the data binding framework
    // also reach layouts owned by those libraries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.evvelor.baselib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding variable names. As a nested class, its table is built only when
   * convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "ctx");
    }
  }

  /**
   * Maps tags to resource ids for getLayoutId. Each key is the same tag string that getDataBinder
   * checks for that layout, so the two must stay in step.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_fd_data_source_0", R.layout.activity_fd_data_source);
      sKeys.put("layout/fd_activity_main_0", R.layout.fd_activity_main);
      sKeys.put("layout/fd_activity_record_detail_0", R.layout.fd_activity_record_detail);
      sKeys.put("layout/fd_bnve_0", R.layout.fd_bnve);
      sKeys.put("layout/fd_fragment_dashboard_0", R.layout.fd_fragment_dashboard);
      sKeys.put("layout/fd_fragment_history_0", R.layout.fd_fragment_history);
      sKeys.put("layout/fd_fragment_settings_0", R.layout.fd_fragment_settings);
      sKeys.put("layout/fd_toolbar_0", R.layout.fd_toolbar);
      sKeys.put("layout/fd_vcm_fragment_dashboard_0", R.layout.fd_vcm_fragment_dashboard);
    }
  }
}
