/*
 * Defines the typed view handle for the activity_registe layout: ten views as final fields, a
 * bindable UserInfo and a RegisteActivity.Presenter, and static factories that inflate or bind the
 * layout. Callers get an instance from inflate or bind and then hand over the model and presenter
 * through the abstract setters. A subclass implements those setters to store the value and
 * schedule a rebind. The getters return the value last stored, or null before any setter call.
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

import com.jaldebex.gasgateway.R;
import com.jaldebex.gasgateway.RegisteActivity;
import com.jaldebex.gasgateway.entity.UserInfo;

public abstract class ActivityRegisteBinding extends ViewDataBinding {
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
  public final EditText etSecpsw;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llPhonecodeLayout;

  @NonNull
  public final TextView registeBtn;

  @NonNull
  public final TextView tvGetphonecode;

  /**
   * Holds a UserInfo, not the User type used by the modify-info binding; it stays null until
   * setUserinfo runs.
   */
  @Bindable
  protected UserInfo mUserinfo;

  @Bindable
  protected RegisteActivity.Presenter mPresenter;

  /**
   * The parameter order fixes which located view lands in which field, so a subclass must pass
   * them in this order.
   */
  protected ActivityRegisteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etEmail, EditText etName, EditText etPassword, EditText etPhone,
      EditText etPhonecode, EditText etSecpsw, ImageView ivBack, LinearLayout llPhonecodeLayout,
      TextView registeBtn, TextView tvGetphonecode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etPhonecode = etPhonecode;
    this.etSecpsw = etSecpsw;
    this.ivBack = ivBack;
    this.llPhonecodeLayout = llPhonecodeLayout;
    this.registeBtn = registeBtn;
    this.tvGetphonecode = tvGetphonecode;
  }

  /**
   * Left to a subclass, which is expected to store the value in mUserinfo so that getUserinfo
   * returns it.
   */
  public abstract void setUserinfo(@Nullable UserInfo userinfo);

  @Nullable
  public UserInfo getUserinfo() {
    return mUserinfo;
  }

  /**
   * Same contract as setUserinfo, but for mPresenter, which getPresenter returns.
   */
  public abstract void setPresenter(@Nullable RegisteActivity.Presenter presenter);

  @Nullable
  public RegisteActivity.Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Default-component overload; attachToRoot decides whether the view is added to root or root
   * only supplies layout parameters.
   */
  @NonNull
  public static ActivityRegisteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the activity_registe resource, so the returned binding matches the ten fields
    // above.
    return ViewDataBinding.<ActivityRegisteBinding>inflateInternal(inflater, R.layout.activity_registe, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the resulting view itself.
   */
  @NonNull
  public static ActivityRegisteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisteBinding>inflateInternal(inflater, R.layout.activity_registe, null, false, component);
  }

  /**
   * The view must come from an activity_registe hierarchy, or the cast to this type can fail.
   */
  public static ActivityRegisteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRegisteBinding)bind(component, view, R.layout.activity_registe);
  }
}
