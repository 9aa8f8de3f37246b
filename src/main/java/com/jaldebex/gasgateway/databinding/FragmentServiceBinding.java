/*
 * Wraps the fragment_service layout, exposing a single LinearLayout named webviewContainer. Static
 * factories inflate that layout or bind an already inflated root. Every factory resolves through
 * R.layout.fragment_service, so the object returned is the concrete binding whose constructor sets
 * the container field.
 */
package com.jaldebex.gasgateway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldebex.gasgateway.R;

/**
 * Binding for fragment_service: the container the service page's web view is put into.
 */
public abstract class FragmentServiceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout webviewContainer;

  /**
   * Assigns the only field once; it stays fixed for the life of the binding.
   */
  protected FragmentServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout webviewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webviewContainer = webviewContainer;
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; pass attachToRoot false when the caller
    // attaches the view itself, as fragments do.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentServiceBinding>inflateInternal(inflater, R.layout.fragment_service, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<FragmentServiceBinding>inflateInternal(inflater, R.layout.fragment_service, null, false, component);
  }

  public static FragmentServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_service layout.
    return (FragmentServiceBinding)bind(component, view, R.layout.fragment_service);
  }
}
