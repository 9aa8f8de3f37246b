/*
 * Exposes the home-screen views — banner, notice rows, a paged function list with its page
 * indicator, a bottom grid and the user-center icon — as final fields, plus one
 * MainActivity.Presenter. All inflate and bind factories route through ViewDataBinding with
 * R.layout.activity_main, and the overloads without a component fill in DataBindingUtil's default.
 * setPresenter is abstract and left to the subclass that flags the change and rebinds, while
 * getPresenter only returns the stored value.
 */
package com.jaldebex.gasgateway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jaldebex.gasgateway.MainActivity;
import com.jaldebex.gasgateway.R;
import com.viewpagerindicator.CirclePageIndicator;
import com.youth.banner.Banner;

/**
 * Binding for activity_main, the home page. The presenter handles clicks on the user-center icon.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Like every view field here, set once by the constructor and tied to the views of one inflated
   * layout.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final GridLayout glBottomFun;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final ImageView ivUsercenter;

  @NonNull
  public final LinearLayout llItemNotice2;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout marqueeView;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final ViewPager vpFunclist;

  /**
   * Null until setPresenter runs; while it is null, the subclass leaves the user-center icon with
   * no click listener.
   */
  @Bindable
  protected MainActivity.Presenter mPresenter;

  /**
   * Receives views already located and cast by the subclass; _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, GridLayout glBottomFun, CirclePageIndicator indicator, ImageView ivUsercenter,
      LinearLayout llItemNotice2, LinearLayout llNotice, LinearLayout marqueeView, TextView tvName1,
      TextView tvName2, TextView tvTime1, TextView tvTime2, ViewPager vpFunclist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.glBottomFun = glBottomFun;
    this.indicator = indicator;
    this.ivUsercenter = ivUsercenter;
    this.llItemNotice2 = llItemNotice2;
    this.llNotice = llNotice;
    this.marqueeView = marqueeView;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.vpFunclist = vpFunclist;
  }

  public abstract void setPresenter(@Nullable MainActivity.Presenter presenter);

  @Nullable
  public MainActivity.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component, then inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the returned root detached; the caller must attach it, for
    // example with setContentView.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be inflated from activity_main; the cast relies on that layout id
    // mapping to this binding type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
