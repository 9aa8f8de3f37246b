/*
 * Binds activity_modifyinfo: it copies three User fields into edit texts, shows the ChangeType
 * title and one of four sections chosen by its type, and sends clicks on three views to the
 * presenter. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views whose inputs changed. Bit 0x8 marks a full refresh: invalidateAll sets it, and every mask
 * includes it, so all three update blocks run. The state shared between the setters and the rebind
 * pass is mDirtyFlags plus the three protected variables.
 */
package com.jaldebex.gasgateway.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jaldebex.gasgateway.BR;
import com.jaldebex.gasgateway.ModifyInfoActivity;
import com.jaldebex.gasgateway.R;

public class ActivityModifyinfoBindingImpl extends ActivityModifyinfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression map to slots 12 to 21 of the bindings
        // array; slots 0 to 11 hold the views that carry bindings and are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_emailcode_layout, 12);
        sViewsWithIds.put(R.id.et_code, 13);
        sViewsWithIds.put(R.id.tv_getemailcode, 14);
        sViewsWithIds.put(R.id.ll_phonecode_layout, 15);
        sViewsWithIds.put(R.id.et_phonecode, 16);
        sViewsWithIds.put(R.id.tv_getphonecode, 17);
        sViewsWithIds.put(R.id.et_password, 18);
        sViewsWithIds.put(R.id.et_secpassword, 19);
        sViewsWithIds.put(R.id.ll_code_layout, 20);
        sViewsWithIds.put(R.id.et_pswcode, 21);
    }
    /**
     * These unnamed bound views are the root, the title text and the four sections whose
     * visibility follows the change type.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    /**
     * Created on first need and reused on every later rebind, so setting a new presenter only
     * swaps the target inside the same listener.
     */
    private OnClickListenerImpl mPresenterOnClickAndroidViewViewOnClickListener;

    public ActivityModifyinfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy once and fills a 22-slot array, one slot for each view
        // referenced by this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityModifyinfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the base constructor's parameter order: for example, slot 13
        // becomes etCode and slot 11 becomes sureBtn. A local field count of 0 means no observable
        // fields are registered.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            );
        // Views from slots below 12 were located by their tag during mapping, and that tag is
        // cleared once each view is stored.
        this.etEmail.setTag(null);
        this.etName.setTag(null);
        this.etPhone.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.sureBtn.setTag(null);
        this.tvGetpswcode.setTag(null);
        // Records this binding on the root view's tag.
        setRootTag(root);
        // Schedules the first full pass; no view shows user or type data until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing them: 0x8 alone matches 0x9, 0xa and 0xc, so every
        // block reruns.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any setter or invalidateAll has marked work that executeBindings has not
            // yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.userInfo == variableId) {
            setUserInfo((com.jaldebex.gasgateway.entity.User) variable);
        }
        else if (BR.changetype == variableId) {
            setChangetype((ModifyInfoActivity.ChangeType) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((ModifyInfoActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable com.jaldebex.gasgateway.entity.User UserInfo) {
        this.mUserInfo = UserInfo;
        // Bit 0x1 makes the next pass refresh the email, name and phone edit texts;
        // notifyPropertyChanged tells observers of this binding about the change.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }
    @Override
    public void setChangetype(@Nullable ModifyInfoActivity.ChangeType Changetype) {
        this.mChangetype = Changetype;
        // Bit 0x2 makes the next pass refresh the title and the four section visibilities.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.changetype);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable ModifyInfoActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        // Bit 0x4 makes the next pass rebuild the click listener for the back icon, sureBtn and
        // tvGetpswcode.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // Takes and clears the pending bits together, so a setter that runs during this pass marks
        // its work for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userInfoYouXiang = null;
        java.lang.String userInfoXingMing = null;
        java.lang.String userInfoShouJiHao = null;
        com.jaldebex.gasgateway.entity.User userInfo = mUserInfo;
        java.lang.String changetypeTitle = null;
        int changetypeType = 0;
        ModifyInfoActivity.ChangeType changetype = mChangetype;
        int changetypeTypeInt4ViewVISIBLEViewGONE = 0;
        int changetypeTypeInt2ViewVISIBLEViewGONE = 0;
        int changetypeTypeInt1ViewVISIBLEViewGONE = 0;
        int changetypeTypeInt3ViewVISIBLEViewGONE = 0;
        boolean changetypeTypeInt1 = false;
        boolean changetypeTypeInt2 = false;
        boolean changetypeTypeInt3 = false;
        boolean changetypeTypeInt4 = false;
        ModifyInfoActivity.Presenter presenter = mPresenter;
        OnClickListenerImpl presenterOnClickAndroidViewViewOnClickListener = null;

        // 0x9 matches a new User (0x1) or a full refresh (0x8); with a null User the three strings
        // stay null and the edit texts get null text.
        if ((dirtyFlags & 0x9L) != 0) {

                if (userInfo != null) {
                    // read userInfo.youXiang
                    userInfoYouXiang = userInfo.getYouXiang();
                    // read userInfo.xingMing
                    userInfoXingMing = userInfo.getXingMing();
                    // read userInfo.shouJiHao
                    userInfoShouJiHao = userInfo.getShouJiHao();
                }
        }
        // 0xa matches a new ChangeType (0x2) or a full refresh; a null ChangeType leaves the type
        // at 0 and the title null, so all four sections become GONE.
        if ((dirtyFlags & 0xaL) != 0) {

                if (changetype != null) {
                    // read changetype.title
                    changetypeTitle = changetype.getTitle();
                    // read changetype.type
                    changetypeType = changetype.type;
                }

                // read changetype.type == 1
                changetypeTypeInt1 = changetypeType == 1;
                // read changetype.type == 3
                changetypeTypeInt3 = changetypeType == 3;
                // read changetype.type == 2
                changetypeTypeInt2 = changetypeType == 2;
                // read changetype.type == 4
                changetypeTypeInt4 = changetypeType == 4;
        if((dirtyFlags & 0xaL) != 0) {
            if(changetypeTypeInt1) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        if((dirtyFlags & 0xaL) != 0) {
            if(changetypeTypeInt3) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if((dirtyFlags & 0xaL) != 0) {
            if(changetypeTypeInt2) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0xaL) != 0) {
            if(changetypeTypeInt4) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
                // read changetype.type == 1 ? View.VISIBLE : View.GONE
                changetypeTypeInt1ViewVISIBLEViewGONE = ((changetypeTypeInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read changetype.type == 3 ? View.VISIBLE : View.GONE
                changetypeTypeInt3ViewVISIBLEViewGONE = ((changetypeTypeInt3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read changetype.type == 4 ? View.VISIBLE : View.GONE
                changetypeTypeInt4ViewVISIBLEViewGONE = ((changetypeTypeInt4) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read changetype.type == 2 ? View.VISIBLE : View.GONE
                changetypeTypeInt2ViewVISIBLEViewGONE = ((changetypeTypeInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xc matches a new presenter (0x4) or a full refresh; setValue returns null for a null
        // presenter, so the listener stays null and the click handlers are removed.
        if ((dirtyFlags & 0xcL) != 0) {

                if (presenter != null) {
                    // read presenter::onClick
                    presenterOnClickAndroidViewViewOnClickListener = (((mPresenterOnClickAndroidViewViewOnClickListener == null) ? (mPresenterOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }

        if ((dirtyFlags & 0xcL) != 0) {

            // One listener serves all three views, so the presenter receives the clicked View, and
            // that View is the only way to tell the clicks apart.
            this.ivBack.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.sureBtn.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.tvGetpswcode.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.etEmail, userInfoYouXiang);
            TextViewBindingAdapter.setText(this.etName, userInfoXingMing);
            TextViewBindingAdapter.setText(this.etPhone, userInfoShouJiHao);
        }
        // Type 1 shows mboundView3, 2 shows mboundView5, 3 shows mboundView7 and 4 shows
        // mboundView9; for example, type 3 makes only mboundView7 VISIBLE and the other three
        // GONE, and any other value hides all four.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, changetypeTitle);
            this.mboundView3.setVisibility(changetypeTypeInt1ViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(changetypeTypeInt2ViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(changetypeTypeInt3ViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(changetypeTypeInt4ViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter that clicks go to; each rebind that sees a changed presenter overwrites
         * it.
         */
        private ModifyInfoActivity.Presenter value;
        /**
         * Returns this for assignment in one expression, or null when given null so the caller
         * attaches no listener.
         */
        public OnClickListenerImpl setValue(ModifyInfoActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Views get this listener only in a pass where setValue received a non-null presenter,
            // and the same pass removes it when the presenter becomes null.
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): changetype
        flag 2 (0x4L): presenter
        flag 3 (0x8L): null
    flag mapping end*/
}
