/*
 * Implements the user-info binding. It maps fourteen view slots, copies four User values into the
 * avatar and three text views, and routes clicks on eight row layouts to the presenter. Three
 * dirty bits coordinate this: setUserinfo sets 0x1, setPresenter sets 0x2 and invalidateAll sets
 * 0x4. executeBindings reads and clears all three together. It refreshes the user values when 0x1
 * or 0x4 is set, and reattaches click listeners only on 0x4. Each row's listener calls
 * _internalCallbackOnClick, which looks up the presenter at click time.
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
import com.jaldebex.gasgateway.ui.fragment.UserFragment;

public class ActivityUserinfoBindingImpl extends ActivityUserinfoBinding implements com.jaldebex.gasgateway.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only iv_back is found by id; slot 13 keeps it clear of slots 0 to 12, which are located
        // without ids.
        sViewsWithIds.put(R.id.iv_back, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // rows 1, 3, 5, 7, 9..12 call presenter.onClickListenerBinding(0..7)
    @NonNull
    private final android.widget.LinearLayout[] mboundViewRows;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Holds one listener per row; the length 8 must match rowSlots, or the constructor's loop
     * overruns this array.
     */
    @NonNull
    private final android.view.View.OnClickListener[] mCallbacks = new android.view.View.OnClickListener[8];

    public ActivityUserinfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityUserinfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag of each view that executeBindings writes to, as is done for the rows and
        // text views below.
        this.ivAvatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Order matters: index i gives callback source id i + 1. For example, the row in slot 7
        // has i = 3 and gets id 4, and _internalCallbackOnClick then passes 3 to the presenter.
        int[] rowSlots = {1, 3, 5, 7, 9, 10, 11, 12};
        this.mboundViewRows = new android.widget.LinearLayout[rowSlots.length];
        for (int i = 0; i < rowSlots.length; i++) {
            this.mboundViewRows[i] = (android.widget.LinearLayout) bindings[rowSlots[i]];
            this.mboundViewRows[i].setTag(null);
            this.mCallbacks[i] = new com.jaldebex.gasgateway.generated.callback.OnClickListener(this, i + 1);
        }
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Sets 0x4, so the first executeBindings both fills the user views and attaches the row
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 drops any pending 0x1 or 0x2 and loses nothing, because 0x4 alone
                // triggers both the user branch and the listener branch.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave variableSet false so the caller can tell the variable was not taken; a
        // wrong object type for a known id throws ClassCastException.
        if (BR.userinfo == variableId) {
            setUserinfo((com.jaldebex.gasgateway.entity.User) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((UserFragment.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserinfo(@Nullable com.jaldebex.gasgateway.entity.User Userinfo) {
        this.mUserinfo = Userinfo;
        synchronized(this) {
            // The bit is ORed in so an earlier pending bit, such as 0x4 from construction,
            // survives until executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userinfo);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable UserFragment.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Sets 0x2, but executeBindings has no branch for it, so a presenter change rebinds
            // nothing; clicks still reach the new presenter because the field is read when they
            // happen.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userinfoXingMing = null;
        java.lang.String userinfoYouXiang = null;
        java.lang.String userinfoShouJiHao = null;
        java.lang.String userinfoTouXiangLianJie = null;
        com.jaldebex.gasgateway.entity.User userinfo = mUserinfo;

        // The mask 0x5 combines userinfo (0x1) and full invalidation (0x4). For example, after
        // setUserinfo alone the flags are 0x1, and 0x1 & 0x5 is nonzero, so the values are read.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null User the four strings stay null and are still written below, so the
                // text views receive null.
                if (userinfo != null) {
                    userinfoXingMing = userinfo.getXingMing();
                    userinfoYouXiang = userinfo.getYouXiang();
                    userinfoShouJiHao = userinfo.getShouJiHao();
                    userinfoTouXiangLianJie = userinfo.getTouXiangLianJie();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            UserFragment.loadimage(this.ivAvatar, userinfoTouXiangLianJie);
            TextViewBindingAdapter.setText(this.mboundView6, userinfoYouXiang);
            TextViewBindingAdapter.setText(this.mboundView8, userinfoShouJiHao);
            TextViewBindingAdapter.setText(this.tvName, userinfoXingMing);
        }
        // Listeners are attached only on 0x4, which is set at construction or by invalidateAll;
        // setUserinfo or setPresenter alone never reattaches them.
        if ((dirtyFlags & 0x4L) != 0) {

            for (int i = 0; i < mboundViewRows.length; i++) {
                this.mboundViewRows[i].setOnClickListener(mCallbacks[i]);
            }
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Because mPresenter is read at click time, clicks that happen before setPresenter, or
        // after it is set to null, do nothing.
        UserFragment.Presenter presenter = mPresenter;
        if (presenter != null) {
            presenter.onClickListenerBinding(sourceId - 1);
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
