/*
 * Defines the typed view handle for the activity_modifyinfo layout: sixteen views as final fields,
 * three bindable variables, and static factories that inflate or bind that layout. Callers get an
 * instance from inflate or bind. They then pass a User, a ModifyInfoActivity.ChangeType and a
 * ModifyInfoActivity.Presenter through the abstract setters, which the concrete subclass
 * implements to store the value and schedule a rebind. The getters only return the value last
 * stored by those setters, and null before any setter call.
 */
package com.jaldebex.gasgateway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldebex.gasgateway.ModifyInfoActivity;
import com.jaldebex.gasgateway.R;
import com.jaldebex.gasgateway.entity.User;

public abstract class ActivityModifyinfoBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPhonecode;

  @NonNull
  public final EditText etPswcode;

  @NonNull
  public final EditText etSecpassword;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llCodeLayout;

  @NonNull
  public final LinearLayout llEmailcodeLayout;

  @NonNull
  public final LinearLayout llPhonecodeLayout;

  @NonNull
  public final TextView sureBtn;

  @NonNull
  public final TextView tvGetemailcode;

  @NonNull
  public final TextView tvGetphonecode;

  @NonNull
  public final TextView tvGetpswcode;

  /**
   * The bindable fields are protected so the subclass setters can write to them; each stays null
   * until its setter runs.
   */
  @Bindable
  protected User mUserInfo;

  @Bindable
  protected ModifyInfoActivity.ChangeType mChangetype;

  @Bindable
  protected ModifyInfoActivity.Presenter mPresenter;

  /**
   * Receives views already located in the inflated hierarchy, so the subclass decides which view
   * feeds which parameter and must pass them in exactly this order.
   */
  protected ActivityModifyinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode, EditText etEmail, EditText etName, EditText etPassword, EditText etPhone,
      EditText etPhonecode, EditText etPswcode, EditText etSecpassword, ImageView ivBack,
      LinearLayout llCodeLayout, LinearLayout llEmailcodeLayout, LinearLayout llPhonecodeLayout,
      TextView sureBtn, TextView tvGetemailcode, TextView tvGetphonecode, TextView tvGetpswcode) {
    // _localFieldCount tells the base class how many observable fields it will track for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etPhonecode = etPhonecode;
    this.etPswcode = etPswcode;
    this.etSecpassword = etSecpassword;
    this.ivBack = ivBack;
    this.llCodeLayout = llCodeLayout;
    this.llEmailcodeLayout = llEmailcodeLayout;
    this.llPhonecodeLayout = llPhonecodeLayout;
    this.sureBtn = sureBtn;
    this.tvGetemailcode = tvGetemailcode;
    this.tvGetphonecode = tvGetphonecode;
    this.tvGetpswcode = tvGetpswcode;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind; passing null makes the
   * bound edit texts receive null text on the next pass.
   */
  public abstract void setUserInfo(@Nullable User userInfo);

  @Nullable
  public User getUserInfo() {
    return mUserInfo;
  }

  public abstract void setChangetype(@Nullable ModifyInfoActivity.ChangeType changetype);

  @Nullable
  public ModifyInfoActivity.ChangeType getChangetype() {
    return mChangetype;
  }

  public abstract void setPresenter(@Nullable ModifyInfoActivity.Presenter presenter);

  @Nullable
  public ModifyInfoActivity.Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Delegates with the default binding component; with attachToRoot false, root only supplies
   * layout parameters and the view is not added to it.
   */
  @NonNull
  public static ActivityModifyinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the activity_modifyinfo resource, so the returned binding matches this class's
   * fields.
   */
  @NonNull
  @Deprecated
  public static ActivityModifyinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyinfoBinding>inflateInternal(inflater, R.layout.activity_modifyinfo, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the resulting view is attached to nothing until the caller adds
   * it.
   */
  @NonNull
  public static ActivityModifyinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyinfoBinding>inflateInternal(inflater, R.layout.activity_modifyinfo, null, false, component);
  }

  /**
   * The view must be the root of an activity_modifyinfo hierarchy, or the cast to this type can
   * fail.
   */
  public static ActivityModifyinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyinfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityModifyinfoBinding)bind(component, view, R.layout.activity_modifyinfo);
  }
}
