/*
 * Maps this module's layout resource ids and root view tags to their generated binding classes,
 * for the data binding runtime. getDataBinder turns an R.layout id into a local code from 1 to 8
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag names the same layout
 * before it builds the matching *BindingImpl. getLayoutId does the reverse lookup from a tag
 * string to an R.layout id. collectDependencies returns the mappers of the libraries this module
 * uses, and the binding runtime consults them as well.
 */
package com.jalrelia.ecgai;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.ecgai.databinding.ActivityAiEcgDetailsBindingImpl;
import com.jalrelia.ecgai.databinding.ActivityAiMyAccountBindingImpl;
import com.jalrelia.ecgai.databinding.ActivityAiReportBindingImpl;
import com.jalrelia.ecgai.databinding.ActivityEcganalyzeBindingImpl;
import com.jalrelia.ecgai.databinding.ActivityUserInformationBindingImpl;
import com.jalrelia.ecgai.databinding.ActivityUserListBindingImpl;
import com.jalrelia.ecgai.databinding.EcgAiBaseHistoryLayoutBindingImpl;
import com.jalrelia.ecgai.databinding.EcgAiDiscoveryLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1, not 0, so that the 0 a SparseIntArray returns for a missing key can
   * mean that the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYAIECGDETAILS = 1;

  private static final int LAYOUT_ACTIVITYAIMYACCOUNT = 2;

  private static final int LAYOUT_ACTIVITYAIREPORT = 3;

  private static final int LAYOUT_ACTIVITYECGANALYZE = 4;

  private static final int LAYOUT_ACTIVITYUSERINFORMATION = 5;

  private static final int LAYOUT_ACTIVITYUSERLIST = 6;

  private static final int LAYOUT_ECGAIBASEHISTORYLAYOUT = 7;

  private static final int LAYOUT_ECGAIDISCOVERYLAYOUT = 8;

  /**
   * Keyed by R.layout id, with one of the eight local codes as the value; the switch statements in
   * getDataBinder branch on that value.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_ecg_details, LAYOUT_ACTIVITYAIECGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_my_account, LAYOUT_ACTIVITYAIMYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_report, LAYOUT_ACTIVITYAIREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ecganalyze, LAYOUT_ACTIVITYECGANALYZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_information, LAYOUT_ACTIVITYUSERINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_list, LAYOUT_ACTIVITYUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ecg_ai_base_history_layout, LAYOUT_ECGAIBASEHISTORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ecg_ai_discovery_layout, LAYOUT_ECGAIDISCOVERYLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_ai_report gives 3, so the view's tag must equal
    // "layout/activity_ai_report_0" and an ActivityAiReportBindingImpl is built; an id not in the
    // table gives 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the inflated root view tells which layout variant was inflated; without it the
      // view cannot be matched to a binding class, so the call fails instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAIECGDETAILS: {
          // Each case accepts only its own layout's tag; a mismatch throws
          // IllegalArgumentException with the tag that was received, rather than binding views
          // that were inflated from a different layout.
          if ("layout/activity_ai_ecg_details_0".equals(tag)) {
            return new ActivityAiEcgDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_ecg_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAIMYACCOUNT: {
          if ("layout/activity_ai_my_account_0".equals(tag)) {
            return new ActivityAiMyAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_my_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAIREPORT: {
          if ("layout/activity_ai_report_0".equals(tag)) {
            return new ActivityAiReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYECGANALYZE: {
          if ("layout/activity_ecganalyze_0".equals(tag)) {
            return new ActivityEcganalyzeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ecganalyze is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFORMATION: {
          if ("layout/activity_user_information_0".equals(tag)) {
            return new ActivityUserInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERLIST: {
          if ("layout/activity_user_list_0".equals(tag)) {
            return new ActivityUserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ECGAIBASEHISTORYLAYOUT: {
          if ("layout/ecg_ai_base_history_layout_0".equals(tag)) {
            return new EcgAiBaseHistoryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ecg_ai_base_history_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ECGAIDISCOVERYLAYOUT: {
          if ("layout/ecg_ai_discovery_layout_0".equals(tag)) {
            return new EcgAiDiscoveryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ecg_ai_discovery_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; a null tag throws just as in the single-view
      // overload.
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
    // A null tag returns 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is a nested holder, so its map is built on the first call to this
    // method, not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so every other id returns null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The three mappers come from the base adapters library and two other libraries; each one
    // resolves its own layouts.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.evvelor.baselib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the single binding-variable name "_all", under id 0.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the reverse of INTERNAL_LAYOUT_ID_LOOKUP: each "layout/<name>_0" tag maps to its
   * R.layout id, and the tag strings match the ones tested in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_ai_ecg_details_0", R.layout.activity_ai_ecg_details);
      sKeys.put("layout/activity_ai_my_account_0", R.layout.activity_ai_my_account);
      sKeys.put("layout/activity_ai_report_0", R.layout.activity_ai_report);
      sKeys.put("layout/activity_ecganalyze_0", R.layout.activity_ecganalyze);
      sKeys.put("layout/activity_user_information_0", R.layout.activity_user_information);
      sKeys.put("layout/activity_user_list_0", R.layout.activity_user_list);
      sKeys.put("layout/ecg_ai_base_history_layout_0", R.layout.ecg_ai_base_history_layout);
      sKeys.put("layout/ecg_ai_discovery_layout_0", R.layout.ecg_ai_discovery_layout);
    }
  }
}
