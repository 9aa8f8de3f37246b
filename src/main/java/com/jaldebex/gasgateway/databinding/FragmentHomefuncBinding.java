/*
 * Wraps the fragment_homefunc layout, exposing only its GridLayout, and offers static factories
 * that inflate the layout or bind an existing root. All factories pass R.layout.fragment_homefunc
 * to the library. They return the concrete subclass, which supplies the grid through the
 * constructor.
 */
package com.jaldebex.gasgateway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldebex.gasgateway.R;

/**
 * Binding for fragment_homefunc: one page of home functions, filled by the fragment.
 */
public abstract class FragmentHomefuncBinding extends ViewDataBinding {
  @NonNull
  public final GridLayout glFunc;

  /**
   * The grid is the only field, assigned once from the subclass's slot 1.
   */
  protected FragmentHomefuncBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridLayout glFunc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glFunc = glFunc;
  }

  @NonNull
  public static FragmentHomefuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomefuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // For a fragment, the usual call passes the container with attachToRoot false, because the
    // fragment manager attaches the view itself.
    return ViewDataBinding.<FragmentHomefuncBinding>inflateInternal(inflater, R.layout.fragment_homefunc, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomefuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomefuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is returned detached.
    return ViewDataBinding.<FragmentHomefuncBinding>inflateInternal(inflater, R.layout.fragment_homefunc, null, false, component);
  }

  public static FragmentHomefuncBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomefuncBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a root of fragment_homefunc.
    return (FragmentHomefuncBinding)bind(component, view, R.layout.fragment_homefunc);
  }
}
