/*
 * Maps each data binding layout of the app to its binding class, so the data binding library can
 * build a binding from an inflated view. A layout resource id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 18. getDataBinder then checks the root
 * view's tag against the one string expected for that layout and constructs the matching
 * BindingImpl. getLayoutId maps such a tag back to its resource id, convertBrIdToString turns a
 * binding variable id into its name, and collectDependencies adds the base adapters mapper from
 * the library.
 */
package com.jaldebex.gasgateway;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldebex.gasgateway.databinding.ActivityBindAccountBindingImpl;
import com.jaldebex.gasgateway.databinding.ActivityCutoffDetailBindingImpl;
import com.jaldebex.gasgateway.databinding.ActivityCutoffNoticesBindingImpl;
import com.jaldebex.gasgateway.databinding.ActivityHomeBindingImpl;
import com.jaldebex.gasgateway.databinding.ActivityLoginBindingImpl;
import com.jaldebex.gasgateway.databinding.ActivityMainBindingImpl;
import com.jaldebex.gasgateway.databinding.ActivityModifyinfoBindingImpl;
import com.jaldebex.gasgateway.databinding.ActivityNoticeBindingImpl;
import com.jaldebex.gasgateway.databinding.ActivityRegisteBindingImpl;
import com.jaldebex.gasgateway.databinding.ActivityRichWebviewBindingImpl;
import com.jaldebex.gasgateway.databinding.ActivityServiceStopBindingImpl;
import com.jaldebex.gasgateway.databinding.ActivityUserinfoBindingImpl;
import com.jaldebex.gasgateway.databinding.ActivityWebviewBindingImpl;
import com.jaldebex.gasgateway.databinding.FragmentHomefuncBindingImpl;
import com.jaldebex.gasgateway.databinding.FragmentServiceBindingImpl;
import com.jaldebex.gasgateway.databinding.ItemCauoffListBindingImpl;
import com.jaldebex.gasgateway.databinding.ItemNoticeListBindingImpl;
import com.jaldebex.gasgateway.databinding.ItemStopListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
   * a layout this mapper does not know.
   */
  private static final int LAYOUT_ACTIVITYBINDACCOUNT = 1;

  private static final int LAYOUT_ACTIVITYCUTOFFDETAIL = 2;

  private static final int LAYOUT_ACTIVITYCUTOFFNOTICES = 3;

  private static final int LAYOUT_ACTIVITYHOME = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYMODIFYINFO = 7;

  private static final int LAYOUT_ACTIVITYNOTICE = 8;

  private static final int LAYOUT_ACTIVITYREGISTE = 9;

  private static final int LAYOUT_ACTIVITYRICHWEBVIEW = 10;

  private static final int LAYOUT_ACTIVITYSERVICESTOP = 11;

  private static final int LAYOUT_ACTIVITYUSERINFO = 12;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 13;

  private static final int LAYOUT_FRAGMENTHOMEFUNC = 14;

  private static final int LAYOUT_FRAGMENTSERVICE = 15;

  private static final int LAYOUT_ITEMCAUOFFLIST = 16;

  private static final int LAYOUT_ITEMNOTICELIST = 17;

  private static final int LAYOUT_ITEMSTOPLIST = 18;

  /**
   * Keyed by layout resource id and filled once in the static block below; capacity 18 matches the
   * 18 entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Adding a binding layout takes an entry here, a new LAYOUT_ constant, a case in getDataBinder
    // and a tag entry in InnerLayoutIdLookup, all kept in step.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_account, LAYOUT_ACTIVITYBINDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cutoff_detail, LAYOUT_ACTIVITYCUTOFFDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cutoff_notices, LAYOUT_ACTIVITYCUTOFFNOTICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modifyinfo, LAYOUT_ACTIVITYMODIFYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice, LAYOUT_ACTIVITYNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registe, LAYOUT_ACTIVITYREGISTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rich_webview, LAYOUT_ACTIVITYRICHWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_stop, LAYOUT_ACTIVITYSERVICESTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_userinfo, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homefunc, LAYOUT_FRAGMENTHOMEFUNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service, LAYOUT_FRAGMENTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cauoff_list, LAYOUT_ITEMCAUOFFLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notice_list, LAYOUT_ITEMNOTICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stop_list, LAYOUT_ITEMSTOPLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0, skips the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout; a known layout whose root has no tag cannot be
      // matched and fails at once with a RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBINDACCOUNT: {
          // Each case accepts exactly one tag, the layout path with a _0 suffix; any other tag
          // throws IllegalArgumentException naming the layout and the tag received.
          if ("layout/activity_bind_account_0".equals(tag)) {
            return new ActivityBindAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUTOFFDETAIL: {
          if ("layout/activity_cutoff_detail_0".equals(tag)) {
            return new ActivityCutoffDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cutoff_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUTOFFNOTICES: {
          if ("layout/activity_cutoff_notices_0".equals(tag)) {
            return new ActivityCutoffNoticesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cutoff_notices is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYINFO: {
          if ("layout/activity_modifyinfo_0".equals(tag)) {
            return new ActivityModifyinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modifyinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICE: {
          if ("layout/activity_notice_0".equals(tag)) {
            return new ActivityNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTE: {
          if ("layout/activity_registe_0".equals(tag)) {
            return new ActivityRegisteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_registe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRICHWEBVIEW: {
          if ("layout/activity_rich_webview_0".equals(tag)) {
            return new ActivityRichWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rich_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICESTOP: {
          if ("layout/activity_service_stop_0".equals(tag)) {
            return new ActivityServiceStopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_stop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_userinfo_0".equals(tag)) {
            return new ActivityUserinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_userinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEFUNC: {
          if ("layout/fragment_homefunc_0".equals(tag)) {
            return new FragmentHomefuncBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_homefunc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICE: {
          if ("layout/fragment_service_0".equals(tag)) {
            return new FragmentServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service is invalid. Received: " + tag);
        }
        // For example, R.layout.item_cauoff_list looks up to 16, the root tag must equal
        // "layout/item_cauoff_list_0", and an ItemCauoffListBindingImpl is returned, as used by
        // the notice list rows.
        case  LAYOUT_ITEMCAUOFFLIST: {
          if ("layout/item_cauoff_list_0".equals(tag)) {
            return new ItemCauoffListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cauoff_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTICELIST: {
          if ("layout/item_notice_list_0".equals(tag)) {
            return new ItemNoticeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notice_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTOPLIST: {
          if ("layout/item_stop_list_0".equals(tag)) {
            return new ItemStopListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stop_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Variant for a layout inflated as several root views; no layout is listed in its switch, so it
   * returns null, or throws for a known layout whose first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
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
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The null check avoids unboxing the null that HashMap.get returns for an unknown tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id without an entry, e.g. 6 or a negative id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A single dependency is returned, and a new instance of it is built on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Binding variable ids 0 to 5 mapped to their names; userInfo and userinfo differ only in case
     * and are separate entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "userInfo");
      sKeys.put(2, "presenter");
      sKeys.put(3, "data");
      sKeys.put(4, "changetype");
      sKeys.put(5, "userinfo");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Reverse of the tag check in getDataBinder: each of the 18 tag strings maps to its layout
     * resource id, in the same order as INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      sKeys.put("layout/activity_bind_account_0", R.layout.activity_bind_account);
      sKeys.put("layout/activity_cutoff_detail_0", R.layout.activity_cutoff_detail);
      sKeys.put("layout/activity_cutoff_notices_0", R.layout.activity_cutoff_notices);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_modifyinfo_0", R.layout.activity_modifyinfo);
      sKeys.put("layout/activity_notice_0", R.layout.activity_notice);
      sKeys.put("layout/activity_registe_0", R.layout.activity_registe);
      sKeys.put("layout/activity_rich_webview_0", R.layout.activity_rich_webview);
      sKeys.put("layout/activity_service_stop_0", R.layout.activity_service_stop);
      sKeys.put("layout/activity_userinfo_0", R.layout.activity_userinfo);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/fragment_homefunc_0", R.layout.fragment_homefunc);
      sKeys.put("layout/fragment_service_0", R.layout.fragment_service);
      sKeys.put("layout/item_cauoff_list_0", R.layout.item_cauoff_list);
      sKeys.put("layout/item_notice_list_0", R.layout.item_notice_list);
      sKeys.put("layout/item_stop_list_0", R.layout.item_stop_list);
    }
  }
}
