/*
 * Binds the login form: it locates twelve view slots, records which inputs changed as bits in
 * mDirtyFlags, and applies them to the views in executeBindings. A UserInfo change (bit 0x1) picks
 * which of two input rows is visible and sets the switch label. A presenter change (bit 0x2)
 * rewires three text watchers and one click listener shared by three text views. The 0x4 bit set
 * by invalidateAll also attaches two fixed callbacks, which report back through
 * _internalCallbackOnClick with id 1 or 2. Setters only OR in bits under the object lock, so
 * several changes made before a pass are applied together in that pass.
 */
package com.jaldebex.gasgateway.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jaldebex.gasgateway.BR;
import com.jaldebex.gasgateway.LoginActivity;
import com.jaldebex.gasgateway.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.jaldebex.gasgateway.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only top_padding is found by id, in slot 11; the other slots are found through their
        // binding tags during mapBindings, which is why the constructor clears those tags
        // afterwards.
        sViewsWithIds.put(R.id.top_padding, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Both fixed callbacks are created once in the constructor and never replaced; unlike the
     * presenter wrappers, they don't hold the presenter.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Wrapper objects cached across passes; each pass calls setValue on the existing wrapper to
     * point it at the current presenter instead of allocating a new one.
     */
    private OnTextChangedImpl mPresenterOnAccountChanged;
    private OnTextChangedImpl1 mPresenterOnPasswordChanged;
    private OnTextChangedImpl2 mPresenterOnCodeChanged;
    private OnClickListenerImpl mPresenterOnClickAndroidViewViewOnClickListener;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count; each index the private constructor casts must match the layout's
        // tags and the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices pick each field's view: etPhone is slot 1, etPassword slot 3, etCode slot 5,
        // loginBtn slot 7 and topPadding slot 11, the one view found by id.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        // Tags are cleared after mapping so these views no longer carry the markers used to find
        // them; topPadding is not listed because it was found by id.
        this.etCode.setTag(null);
        this.etPassword.setTag(null);
        this.etPhone.setTag(null);
        this.loginBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.tvChangetype.setTag(null);
        this.tvGetcode.setTag(null);
        this.tvToregiste.setTag(null);
        // Stores this binding on the root view, so a later bind on the same root can find the
        // existing binding.
        setRootTag(root);
        // The ids 1 and 2 are what _internalCallbackOnClick switches on to tell the login button
        // from the slot-10 text view.
        mCallback1 = new com.jaldebex.gasgateway.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.jaldebex.gasgateway.generated.callback.OnClickListener(this, 2);
        // Schedules the first pass with only bit 0x4 set; because 0x5 and 0x6 both contain 0x4,
        // that pass still applies the null-user visibility and label and installs null listeners
        // for the missing presenter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: a full invalidate replaces any pending bits with 0x4,
                // which every test in executeBindings includes.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass still has work to do; the read is under the lock
            // because the setters change the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id so code that only knows the id can set a variable; an id this layout
        // doesn't declare leaves all state untouched and returns false.
        boolean variableSet = true;
        if (BR.userinfo == variableId) {
            setUserinfo((com.jaldebex.gasgateway.entity.UserInfo) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((LoginActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserinfo(@Nullable com.jaldebex.gasgateway.entity.UserInfo Userinfo) {
        // The field is written before the bit is set, so the pass that clears the bit reads the
        // new user.
        this.mUserinfo = Userinfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding about the property, then schedules executeBindings
        // through requestRebind.
        notifyPropertyChanged(BR.userinfo);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable LoginActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during the pass sets
        // bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaldebex.gasgateway.entity.UserInfo userinfo = mUserinfo;
        boolean userinfoIsCodeLogin = false;
        int userinfoIsCodeLoginViewVISIBLEViewGONE = 0;
        int userinfoIsCodeLoginViewGONEViewVISIBLE = 0;
        java.lang.String userinfoIsCodeLoginJavaLangStringJavaLangString = null;
        LoginActivity.Presenter presenter = mPresenter;
        OnTextChangedImpl presenterOnAccountChanged = null;
        OnTextChangedImpl1 presenterOnPasswordChanged = null;
        OnTextChangedImpl2 presenterOnCodeChanged = null;
        OnClickListenerImpl presenterOnClickAndroidViewViewOnClickListener = null;

        // 0x5 is the user bit or the full-refresh bit; the user fields are only recomputed when
        // one of them is set.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null user counts as false: slot 2's row is shown, slot 4's row is hidden and
                // the second label string is used.
                if (userinfo != null) {
                    // read userinfo.isCodeLogin
                    userinfoIsCodeLogin = userinfo.isCodeLogin;
                }
                // The two visibilities are always opposite, so exactly one row shows; for example
                // isCodeLogin true gives slot 4 VISIBLE, slot 2 GONE and the first label string.
                userinfoIsCodeLoginViewVISIBLEViewGONE = ((userinfoIsCodeLogin) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                userinfoIsCodeLoginViewGONEViewVISIBLE = ((userinfoIsCodeLogin) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                userinfoIsCodeLoginJavaLangStringJavaLangString = ((userinfoIsCodeLogin) ? ("密码登录") : ("验证码登录"));
        }
        // 0x6 is the presenter bit or the full-refresh bit; with a null presenter all four
        // listener locals stay null, and the next block installs null, dropping the old
        // presenter's listeners.
        if ((dirtyFlags & 0x6L) != 0) {

                if (presenter != null) {
                    // Each wrapper is created on first use and reused afterwards; setValue returns
                    // the wrapper itself here because presenter is known to be non-null.
                    presenterOnAccountChanged = (((mPresenterOnAccountChanged == null) ? (mPresenterOnAccountChanged = new OnTextChangedImpl()) : mPresenterOnAccountChanged).setValue(presenter));
                    presenterOnPasswordChanged = (((mPresenterOnPasswordChanged == null) ? (mPresenterOnPasswordChanged = new OnTextChangedImpl1()) : mPresenterOnPasswordChanged).setValue(presenter));
                    presenterOnCodeChanged = (((mPresenterOnCodeChanged == null) ? (mPresenterOnCodeChanged = new OnTextChangedImpl2()) : mPresenterOnCodeChanged).setValue(presenter));
                    presenterOnClickAndroidViewViewOnClickListener = (((mPresenterOnClickAndroidViewViewOnClickListener == null) ? (mPresenterOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // The same 0x6 test as the block above, so listeners are installed only when they were
        // recomputed; the phone field reports through onAccountChanged and the code field through
        // onCodeChanged.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)presenterOnCodeChanged, (TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)presenterOnPasswordChanged, (TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)presenterOnAccountChanged, (TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            // One listener object serves all three text views, so the presenter's onClick must
            // tell them apart by the view it receives.
            this.tvChangetype.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.tvGetcode.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.tvToregiste.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }
        // Only a full refresh attaches the fixed callbacks; they read mPresenter at click time, so
        // a later presenter change needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.loginBtn.setOnClickListener(mCallback1);
            this.mboundView10.setOnClickListener(mCallback2);
        }
        // The values used here were computed under the same 0x5 test, so they are never the zero
        // defaults set at the top of the method.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView2.setVisibility(userinfoIsCodeLoginViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(userinfoIsCodeLoginViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvChangetype, userinfoIsCodeLoginJavaLangStringJavaLangString);
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements TextViewBindingAdapter.OnTextChanged{
        /**
         * Non-null whenever this wrapper is installed, since setValue returns null for a null
         * presenter and the pass then installs null instead.
         */
        private LoginActivity.Presenter value;
        /**
         * Returns null for a null presenter so the caller installs no watcher; the stored null
         * still drops the reference to the previous presenter.
         */
        public OnTextChangedImpl setValue(LoginActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Passes the phone field's text and the start, before and count values that
            // TextWatcher supplies straight on to onAccountChanged.
            this.value.onAccountChanged(arg0, arg1, arg2, arg3);
        }
    }
    public static class OnTextChangedImpl1 implements TextViewBindingAdapter.OnTextChanged{
        private LoginActivity.Presenter value;
        public OnTextChangedImpl1 setValue(LoginActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Forwards the password field's changes unchanged to onPasswordChanged.
            this.value.onPasswordChanged(arg0, arg1, arg2, arg3);
        }
    }
    public static class OnTextChangedImpl2 implements TextViewBindingAdapter.OnTextChanged{
        private LoginActivity.Presenter value;
        public OnTextChangedImpl2 setValue(LoginActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Forwards the code field's changes unchanged to onCodeChanged.
            this.value.onCodeChanged(arg0, arg1, arg2, arg3);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private LoginActivity.Presenter value;
        public OnClickListenerImpl setValue(LoginActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Shared by tvChangetype, tvGetcode and tvToregiste, so the view argument is the only
            // thing that tells them apart.
            this.value.onClick(view);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Switches on the id given when the callback was built: 1 is the login button, 2 the
        // slot-10 text view; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // Read into a local once, so the null check and the call both use the same
                // presenter.
                LoginActivity.Presenter presenter = mPresenter;
                if (presenter != null) {
                    // Passes the current user, which is null if setUserinfo has never been called.
                    presenter.onClickListenerBinding(mUserinfo);
                }
                break;
            }
            case 2: {
                LoginActivity.Presenter presenter = mPresenter;
                if (presenter != null) {
                    // Hands the clicked slot-10 view to onClickYinsizhengce.
                    presenter.onClickYinsizhengce(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userinfo
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
