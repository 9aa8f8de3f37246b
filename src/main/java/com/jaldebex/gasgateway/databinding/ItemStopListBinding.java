/*
 * Base binding type for item_stop_list, exposing three TextViews as public final fields. The
 * inflate and bind overloads without a component fetch DataBindingUtil.getDefaultComponent() and
 * delegate. The component-taking overloads pass R.layout.item_stop_list to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.jaldebex.gasgateway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldebex.gasgateway.R;

public abstract class ItemStopListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  /**
   * The views are received in alphabetical field order, tvAddr, tvName, tvType, which the subclass
   * matches when reading its bindings array.
   */
  protected ItemStopListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAddr, TextView tvName, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddr = tvAddr;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @NonNull
  public static ItemStopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStopListBinding>inflateInternal(inflater, R.layout.item_stop_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is neither attached nor given layout params from one.
    return ViewDataBinding.<ItemStopListBinding>inflateInternal(inflater, R.layout.item_stop_list, null, false, component);
  }

  public static ItemStopListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStopListBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view that is the root of an item_stop_list inflation; bind returns the
    // general ViewDataBinding type, hence the cast.
    return (ItemStopListBinding)bind(component, view, R.layout.item_stop_list);
  }
}
