/*
 * Binds the registration form: it locates eleven view slots and tracks a UserInfo and a
 * RegisteActivity.Presenter with bits 0x1 and 0x2, while 0x4 marks a full refresh. When the
 * presenter or full-refresh bit is set, executeBindings wires the phone field's text watcher and a
 * click listener shared by ivBack and tvGetphonecode. A full refresh also attaches the fixed
 * callback on registeBtn. The user value changes no view; it is only read when registeBtn is
 * clicked and then passed to the presenter.
 */
package com.jaldebex.gasgateway.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jaldebex.gasgateway.BR;
import com.jaldebex.gasgateway.R;
import com.jaldebex.gasgateway.RegisteActivity;

public class ActivityRegisteBindingImpl extends ActivityRegisteBinding implements com.jaldebex.gasgateway.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 10 are found by id, so each slot must match the constructor's cast; for
        // example et_password is slot 9, cast as the third EditText argument.
        sViewsWithIds.put(R.id.ll_phonecode_layout, 5);
        sViewsWithIds.put(R.id.et_phonecode, 6);
        sViewsWithIds.put(R.id.et_name, 7);
        sViewsWithIds.put(R.id.et_email, 8);
        sViewsWithIds.put(R.id.et_password, 9);
        sViewsWithIds.put(R.id.et_secpsw, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    private OnTextChangedImpl mPresenterOnTextChanged;
    private OnClickListenerImpl mPresenterOnClickAndroidViewViewOnClickListener;

    public ActivityRegisteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root, four views found by tag in slots 1 to 4, and six views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityRegisteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Only the four views outside sViewsWithIds and the root have marker tags to clear; the
        // id-found views carry none.
        this.etPhone.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.registeBtn.setTag(null);
        this.tvGetphonecode.setTag(null);
        setRootTag(root);
        // The only fixed callback, with id 1; _internalCallbackOnClick never checks the id because
        // no other source exists.
        mCallback1 = new com.jaldebex.gasgateway.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces pending bits with 0x4, which both the 0x6 test and the 0x4
                // test in executeBindings include.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, even 0x1 alone, counts as pending, although a pass with only 0x1
            // set changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id; an id this layout doesn't declare returns false and leaves both
        // variables unchanged.
        boolean variableSet = true;
        if (BR.userinfo == variableId) {
            setUserinfo((com.jaldebex.gasgateway.entity.UserInfo) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((RegisteActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserinfo(@Nullable com.jaldebex.gasgateway.entity.UserInfo Userinfo) {
        // Sets 0x1 and schedules a pass, but executeBindings tests only 0x6 and 0x4, so that pass
        // touches no view; the new user is read at the next registeBtn click.
        this.mUserinfo = Userinfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userinfo);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable RegisteActivity.Presenter Presenter) {
        // The field is written before the bit is set, so the pass that clears the bit reads the
        // new presenter.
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
        // Copies and clears the flags under the lock so a setter that runs during the pass sets
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RegisteActivity.Presenter presenter = mPresenter;
        OnTextChangedImpl presenterOnTextChanged = null;
        OnClickListenerImpl presenterOnClickAndroidViewViewOnClickListener = null;

        // 0x6 is the presenter bit or the full-refresh bit; a null presenter leaves both locals
        // null, so the next block detaches the old presenter's listeners.
        if ((dirtyFlags & 0x6L) != 0) {

                if (presenter != null) {
                    presenterOnTextChanged = (((mPresenterOnTextChanged == null) ? (mPresenterOnTextChanged = new OnTextChangedImpl()) : mPresenterOnTextChanged).setValue(presenter));
                    presenterOnClickAndroidViewViewOnClickListener = (((mPresenterOnClickAndroidViewViewOnClickListener == null) ? (mPresenterOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Only the phone field gets a watcher, and it reports through the presenter's
            // onTextChanged; the other fields are not watched.
            TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)presenterOnTextChanged, (TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            // One listener object serves both ivBack and tvGetphonecode, so the presenter's
            // onClick must tell them apart by the view it receives.
            this.ivBack.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.tvGetphonecode.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }
        // Attached only on a full refresh; the callback reads mPresenter at click time, so a
        // presenter change needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.registeBtn.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements TextViewBindingAdapter.OnTextChanged{
        /**
         * Non-null whenever this wrapper is installed, because setValue returns null instead of
         * the wrapper for a null presenter.
         */
        private RegisteActivity.Presenter value;
        public OnTextChangedImpl setValue(RegisteActivity.Presenter value) {
            this.value = value;
            // Returns null for a null presenter so the caller installs no watcher; the stored null
            // still drops the old reference.
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Passes the phone field's text and TextWatcher's start, before and count values
            // straight to the presenter.
            this.value.onTextChanged(arg0, arg1, arg2, arg3);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private RegisteActivity.Presenter value;
        public OnClickListenerImpl setValue(RegisteActivity.Presenter value) {
            this.value = value;
            // Same rule as the watcher wrapper: null in gives null out, and the caller installs no
            // listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mPresenter once into a local so the null check and the call use the same
        // presenter; mUserinfo is passed as is and may be null.
        RegisteActivity.Presenter presenter = mPresenter;
        if (presenter != null) {
            presenter.onClickListenerBinding(mUserinfo);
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
