/*
 * Typed binding for the activity_cutoff_notices layout, exposing five views: an empty-state text,
 * the back icon, a RecyclerView, and two text views named tvQx and tvZc. The layout declares no
 * bound variables, so the class holds only these final references, which the Impl sets through the
 * protected constructor. The static inflate and bind overloads build the layout or attach to an
 * existing view tree. They use DataBindingUtil's default component when none is passed.
 */
package com.jaldebex.gasgateway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldebex.gasgateway.R;

public abstract class ActivityCutoffNoticesBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvQx;

  @NonNull
  public final TextView tvZc;

  /**
   * Parameters follow the alphabetical order of the field names, which differs from the slot order
   * the Impl reads them from, so each argument must match its field by type and position.
   */
  protected ActivityCutoffNoticesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyView, ImageView ivBack, RecyclerView recyclerView, TextView tvQx, TextView tvZc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvQx = tvQx;
    this.tvZc = tvZc;
  }

  @NonNull
  public static ActivityCutoffNoticesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCutoffNoticesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creates activity_cutoff_notices through inflateInternal; with attachToRoot true the new tree
    // is added to root.
    return ViewDataBinding.<ActivityCutoffNoticesBinding>inflateInternal(inflater, R.layout.activity_cutoff_notices, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCutoffNoticesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCutoffNoticesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller places the returned root.
    return ViewDataBinding.<ActivityCutoffNoticesBinding>inflateInternal(inflater, R.layout.activity_cutoff_notices, null, false, component);
  }

  public static ActivityCutoffNoticesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCutoffNoticesBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view tree already inflated from activity_cutoff_notices instead of
    // creating one.
    return (ActivityCutoffNoticesBinding)bind(component, view, R.layout.activity_cutoff_notices);
  }
}
