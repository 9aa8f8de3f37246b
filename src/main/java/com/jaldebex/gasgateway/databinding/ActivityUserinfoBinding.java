/*
 * Declares the user-info screen binding, with typed references to the avatar, back icon and name
 * views. It also holds two bindable variables: a User record and a UserFragment.Presenter. Reading
 * either variable goes through the getters here. Writing goes through the abstract setters, which
 * the concrete subclass implements so that a change also marks the binding dirty and schedules a
 * rebind. The static factories inflate or bind R.layout.activity_userinfo.
 */
package com.jaldebex.gasgateway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldebex.gasgateway.R;
import com.jaldebex.gasgateway.entity.User;
import com.jaldebex.gasgateway.ui.fragment.UserFragment;

public abstract class ActivityUserinfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvName;

  /**
   * Holds the last value passed to setUserinfo and may be null, in which case the bound text views
   * receive null.
   */
  @Bindable
  protected User mUserinfo;

  /**
   * The subclass reads this field at click time, so replacing it affects clicks without any
   * rebind.
   */
  @Bindable
  protected UserFragment.Presenter mPresenter;

  protected ActivityUserinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, ImageView ivBack, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.tvName = tvName;
  }

  /**
   * Implementations must also flag the change and request a rebind; assigning mUserinfo alone
   * would leave the views stale.
   */
  public abstract void setUserinfo(@Nullable User userinfo);

  @Nullable
  public User getUserinfo() {
    return mUserinfo;
  }

  public abstract void setPresenter(@Nullable UserFragment.Presenter presenter);

  @Nullable
  public UserFragment.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserinfoBinding>inflateInternal(inflater, R.layout.activity_userinfo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserinfoBinding>inflateInternal(inflater, R.layout.activity_userinfo, null, false, component);
  }

  public static ActivityUserinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a root view of activity_userinfo.
    return (ActivityUserinfoBinding)bind(component, view, R.layout.activity_userinfo);
  }
}
