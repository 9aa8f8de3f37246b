/*
 * Typed binding for the activity_bind_account layout, exposing the account-number input, the back
 * icon and the confirm button as final view references. The static inflate and bind overloads
 * either build the layout or attach to an existing view tree. The overloads without a component
 * argument pass DataBindingUtil's default component. The concrete subclass supplies the view
 * references through the protected constructor.
 */
package com.jaldebex.gasgateway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldebex.gasgateway.R;

public abstract class ActivityBindAccountBinding extends ViewDataBinding {
  @NonNull
  public final EditText etHuhao;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView sureBtn;

  /**
   * _localFieldCount is the number of observable fields the base class tracks for this layout; the
   * Impl passes 0, since nothing is observed.
   */
  protected ActivityBindAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etHuhao, ImageView ivBack, TextView sureBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etHuhao = etHuhao;
    this.ivBack = ivBack;
    this.sureBtn = sureBtn;
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component, so callers need not pick
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_bind_account and returns the binding created for
    // it, cast to this type; with attachToRoot true the new tree is added to root.
    return ViewDataBinding.<ActivityBindAccountBinding>inflateInternal(inflater, R.layout.activity_bind_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller decides where the returned root
    // goes.
    return ViewDataBinding.<ActivityBindAccountBinding>inflateInternal(inflater, R.layout.activity_bind_account, null, false, component);
  }

  public static ActivityBindAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view tree already inflated from activity_bind_account instead of
    // inflating a new one.
    return (ActivityBindAccountBinding)bind(component, view, R.layout.activity_bind_account);
  }
}
