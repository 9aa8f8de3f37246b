/*
 * Locates the thirteen view slots of the home layout and binds only one thing: the user-center
 * icon's click listener. Setting a presenter sets a flag bit and requests a rebind, and
 * executeBindings then wraps the presenter in a reused listener object, or installs null when
 * there is no presenter. The other views are only located and exposed as fields for the activity
 * to use.
 */
package com.jaldebex.gasgateway.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldebex.gasgateway.BR;
import com.jaldebex.gasgateway.MainActivity;
import com.jaldebex.gasgateway.R;

/**
 * Concrete binding for activity_main. Dirty bits: 0x1 is presenter, 0x2 is a full refresh.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 the user-center icon, both found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot given to each id must equal the index the constructor casts it from; for
        // example vp_funclist is slot 10 and becomes vpFunclist.
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.ll_notice, 3);
        sViewsWithIds.put(R.id.marquee_view, 4);
        sViewsWithIds.put(R.id.tv_name1, 5);
        sViewsWithIds.put(R.id.tv_time1, 6);
        sViewsWithIds.put(R.id.ll_item_notice2, 7);
        sViewsWithIds.put(R.id.tv_name2, 8);
        sViewsWithIds.put(R.id.tv_time2, 9);
        sViewsWithIds.put(R.id.vp_funclist, 10);
        sViewsWithIds.put(R.id.indicator, 11);
        sViewsWithIds.put(R.id.gl_bottom_fun, 12);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    private OnClickListenerImpl mPresenterOnClickAndroidViewViewOnClickListener;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root in slot 0, the tag-found icon in slot 1, and eleven views found by id
        // in slots 2 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[2]
            , (android.widget.GridLayout) bindings[12]
            , (com.viewpagerindicator.CirclePageIndicator) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            );
        // Only the two tag-found views, the icon and the root, have their marker tags cleared;
        // views found by id carry none.
        this.ivUsercenter.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the first pass with only the full-refresh bit set, before any presenter exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits with 0x2; since executeBindings tests 0x3,
                // that first pass still sets the icon's listener, to null when no presenter is
                // set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do; the read is under the
            // lock because setPresenter writes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // presenter is the only variable this layout declares, so any other id, including
        // userinfo, returns false and changes nothing.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((MainActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable MainActivity.Presenter Presenter) {
        // The field is written before the bit is set, so the pass that clears the bit reads the
        // new presenter.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        // Copies and clears the flags under the lock so a setPresenter during the pass sets a bit
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainActivity.Presenter presenter = mPresenter;
        OnClickListenerImpl presenterOnClickAndroidViewViewOnClickListener = null;

        // 0x3 covers both the presenter bit and the full-refresh bit.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null presenter the local stays null and the icon loses any earlier
                // listener; otherwise the single cached wrapper is created once and then
                // retargeted.
                if (presenter != null) {
                    // read presenter::onClick
                    presenterOnClickAndroidViewViewOnClickListener = (((mPresenterOnClickAndroidViewViewOnClickListener == null) ? (mPresenterOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon is the only view this binding writes to.
            this.ivUsercenter.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private MainActivity.Presenter value;
        public OnClickListenerImpl setValue(MainActivity.Presenter value) {
            this.value = value;
            // Returns null for a null presenter so no listener is installed, while still dropping
            // the old presenter reference.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null whenever this listener is installed, because setValue returns null
            // rather than itself for a null presenter.
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
