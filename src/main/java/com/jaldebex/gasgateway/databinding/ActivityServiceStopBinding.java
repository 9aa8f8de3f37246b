/*
 * Exposes the search field, type selector, map, bottom panel and stop list of the
 * activity_service_stop layout as typed fields. Static factories either inflate that layout or
 * attach to an already inflated root view. Every factory passes R.layout.activity_service_stop to
 * the library, which returns the concrete subclass that fills the fields through the constructor.
 */
package com.jaldebex.gasgateway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;
import com.jaldebex.gasgateway.R;

/**
 * Binding for activity_service_stop: search bar, map and the sliding list of service stops.
 */
public abstract class ActivityServiceStopBinding extends ViewDataBinding {
  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * The map view comes from the Baidu map SDK and is held only as a reference; nothing in these
   * binding classes calls its lifecycle methods.
   */
  @NonNull
  public final MapView mapview;

  @NonNull
  public final RelativeLayout rlType;

  @NonNull
  public final RecyclerView rvStops;

  @NonNull
  public final TextView tvType;

  /**
   * The eight views arrive in alphabetical field order, not layout order, and the subclass picks
   * each one from its mapped slot to match.
   */
  protected ActivityServiceStopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etName, ImageView ivBack, ImageView ivUp, LinearLayout llBottom, MapView mapview,
      RelativeLayout rlType, RecyclerView rvStops, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.ivBack = ivBack;
    this.ivUp = ivUp;
    this.llBottom = llBottom;
    this.mapview = mapview;
    this.rlType = rlType;
    this.rvStops = rvStops;
    this.tvType = tvType;
  }

  @NonNull
  public static ActivityServiceStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; attachToRoot decides whether root receives the
    // inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityServiceStopBinding>inflateInternal(inflater, R.layout.activity_service_stop, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServiceStopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached for the caller to place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityServiceStopBinding>inflateInternal(inflater, R.layout.activity_service_stop, null, false, component);
  }

  public static ActivityServiceStopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServiceStopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_service_stop layout.
    return (ActivityServiceStopBinding)bind(component, view, R.layout.activity_service_stop);
  }
}
