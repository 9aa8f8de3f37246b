/*
 * Base binding type for item_cauoff_list, exposing its two TextViews as public final fields set
 * once in the constructor. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_cauoff_list. Both bind overloads go through ViewDataBinding.bind with that same
 * id. Overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemCauoffListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the subclass shown
   * passes 0.
   */
  protected ItemCauoffListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemCauoffListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCauoffListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCauoffListBinding>inflateInternal(inflater, R.layout.item_cauoff_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCauoffListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCauoffListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root comes back detached, and the
    // inflater has no parent to resolve its layout params against.
    return ViewDataBinding.<ItemCauoffListBinding>inflateInternal(inflater, R.layout.item_cauoff_list, null, false, component);
  }

  public static ItemCauoffListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCauoffListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_cauoff_list inflation, because bind itself
    // returns the general ViewDataBinding type.
    return (ItemCauoffListBinding)bind(component, view, R.layout.item_cauoff_list);
  }
}
