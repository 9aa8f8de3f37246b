/*
 * Concrete binding for the cutoff detail layout, copying three fields of the bound CutoffEntity
 * into three text views. setData and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears the flags under the lock. It writes the views only when
 * bit 0x1 (data changed) or bit 0x2 (full invalidate) is set. The first view shows a fixed prefix
 * joined with the entity's xingZhengQuMingCheng; the other two show tiJiaoShiJian and
 * tingQiTongZhi unchanged.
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
import com.jaldebex.gasgateway.entity.CutoffEntity;

public class ActivityCutoffDetailBindingImpl extends ActivityCutoffDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the back icon has an id and gets slot 4; the three bound text views take slots 1 to
        // 3, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityCutoffDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 covers the root, the three bound text views and the back icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCutoffDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The back icon comes from slot 4, the only view the abstract parent exposes.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit from the flag map; it replaces the initial
                // all-ones value, so a fresh binding has exactly one pending full pass.
                mDirtyFlags = 0x2L;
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
        // Only BR.data (3) is accepted; any other id returns false and changes nothing.
        if (BR.data == variableId) {
            setData((CutoffEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable CutoffEntity Data) {
        // mData is assigned before the flag is set, so the rebind that follows reads the new
        // value.
        this.mData = Data;
        synchronized(this) {
            // OR-ing keeps any bit already pending; for example, 0x2 from invalidateAll OR 0x1
            // gives 0x3, and both are handled in one pass.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged lets observers of this binding see the change, and requestRebind
        // schedules executeBindings instead of running it at once.
        notifyPropertyChanged(BR.data);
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
            // Copying and zeroing the flags under the lock means a setData arriving during the
            // pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataXingZhengQuMingCheng = null;
        java.lang.String javaLangStringDataXingZhengQuMingCheng = null;
        java.lang.String dataTiJiaoShiJian = null;
        java.lang.String dataTingQiTongZhi = null;
        // Reading mData once into a local keeps all three reads on the same entity even if setData
        // replaces it meanwhile.
        CutoffEntity data = mData;

        // After setData alone, dirtyFlags is 0x1 and 0x1 & 0x3 is 1, so the fields are read; a
        // null entity leaves all three locals null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.xingZhengQuMingCheng
                    dataXingZhengQuMingCheng = data.xingZhengQuMingCheng;
                    // read data.tiJiaoShiJian
                    dataTiJiaoShiJian = data.tiJiaoShiJian;
                    // read data.tingQiTongZhi
                    dataTingQiTongZhi = data.tingQiTongZhi;
                }

                // read ("停气通知-") + (data.xingZhengQuMingCheng)
                javaLangStringDataXingZhengQuMingCheng = ("停气通知-") + (dataXingZhengQuMingCheng);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Java concatenation turns a null name into the text null, so with no entity this view
            // shows the prefix followed by null, while the other two views receive null.
            TextViewBindingAdapter.setText(this.mboundView1, javaLangStringDataXingZhengQuMingCheng);
            TextViewBindingAdapter.setText(this.mboundView2, dataTiJiaoShiJian);
            TextViewBindingAdapter.setText(this.mboundView3, dataTingQiTongZhi);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
