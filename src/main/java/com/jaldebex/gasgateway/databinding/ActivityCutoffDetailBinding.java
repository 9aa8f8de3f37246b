/*
 * Typed binding for the activity_cutoff_detail layout, exposing the back icon and a bindable
 * CutoffEntity held in mData. Callers set the entity through the abstract setData, which the Impl
 * implements to schedule a rebind. They read it back with getData. The static inflate and bind
 * overloads build the layout or attach to an existing view tree. They use DataBindingUtil's
 * default component when none is passed.
 */
package com.jaldebex.gasgateway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldebex.gasgateway.R;
import com.jaldebex.gasgateway.entity.CutoffEntity;

public abstract class ActivityCutoffDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @Bindable
  protected CutoffEntity mData;

  protected ActivityCutoffDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
  }

  /**
   * The Impl stores the value in mData, marks it dirty and requests a rebind; null is accepted.
   */
  public abstract void setData(@Nullable CutoffEntity data);

  @Nullable
  public CutoffEntity getData() {
    // Returns whatever setData last stored, or null before the first call.
    return mData;
  }

  @NonNull
  public static ActivityCutoffDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCutoffDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds activity_cutoff_detail through inflateInternal; root and attachToRoot decide whether
    // the new tree is added to a parent.
    return ViewDataBinding.<ActivityCutoffDetailBinding>inflateInternal(inflater, R.layout.activity_cutoff_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCutoffDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCutoffDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the returned root unattached.
    return ViewDataBinding.<ActivityCutoffDetailBinding>inflateInternal(inflater, R.layout.activity_cutoff_detail, null, false, component);
  }

  public static ActivityCutoffDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCutoffDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view tree already inflated from activity_cutoff_detail.
    return (ActivityCutoffDetailBinding)bind(component, view, R.layout.activity_cutoff_detail);
  }
}
