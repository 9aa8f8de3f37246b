/*
 * Holds the views of R.layout.activity_login as public final fields, plus a bound UserInfo and a
 * LoginActivity.Presenter, and offers static factories that inflate or attach that layout through
 * ViewDataBinding. The setters are abstract, so a subclass decides how a new user or presenter
 * reaches the views. The getters only return the value last stored by those setters. The overloads
 * without a component fill in DataBindingUtil's default component and then take the same path as
 * the deprecated overloads.
 */
package com.jaldebex.gasgateway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldebex.gasgateway.LoginActivity;
import com.jaldebex.gasgateway.R;
import com.jaldebex.gasgateway.entity.UserInfo;

/**
 * Each view field is assigned once in the constructor and never reassigned, so a binding stays
 * tied to the views of the one layout it was built from.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final View topPadding;

  @NonNull
  public final TextView tvChangetype;

  @NonNull
  public final TextView tvGetcode;

  @NonNull
  public final TextView tvToregiste;

  /**
   * Stays null until setUserinfo runs; click handling reads whatever value is current at click
   * time, so it may pass null on to the presenter.
   */
  @Bindable
  protected UserInfo mUserinfo;

  @Bindable
  protected LoginActivity.Presenter mPresenter;

  /**
   * Receives views the subclass has already located and cast; _localFieldCount goes straight to
   * ViewDataBinding and is not used here.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode, EditText etPassword, EditText etPhone, TextView loginBtn, View topPadding,
      TextView tvChangetype, TextView tvGetcode, TextView tvToregiste) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.loginBtn = loginBtn;
    this.topPadding = topPadding;
    this.tvChangetype = tvChangetype;
    this.tvGetcode = tvGetcode;
    this.tvToregiste = tvToregiste;
  }

  public abstract void setUserinfo(@Nullable UserInfo userinfo);

  @Nullable
  public UserInfo getUserinfo() {
    return mUserinfo;
  }

  public abstract void setPresenter(@Nullable LoginActivity.Presenter presenter);

  @Nullable
  public LoginActivity.Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Fills in the default binding component so callers don't pass one, then follows the same path
   * as the four-argument form.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_login; with attachToRoot false the new view is not added
    // to root, which then only supplies layout parameters.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent and the caller must
    // attach it, for example with setContentView.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already come from activity_login; the cast relies on that layout id mapping to
    // this binding type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
