/*
 * Wires the dashboard layout's views into its binding and keeps the included header showing the
 * current PageTitle. A static table maps each view id to a slot in the array that mapBindings
 * fills from the root, and the private constructor hands those slots on to the superclass.
 * setPageTitle and changes in the header set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock and pushes the title into the
 * header.
 */
package com.zenvolia.spykerjeans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvolia.spykerjeans.BR;
import com.zenvolia.spykerjeans.R;

public class DashboardBindingImpl extends DashboardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 12 slots are laid out as follows: index 0 is the root RelativeLayout, index 2 is the
        // included header, and indices 1 and 3 to 11 come from sViewsWithIds. The count must equal
        // the 12 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Inside the view at slot 0, the include tagged "header" is bound with R.layout.header and
        // stored at slot 2, which the constructor casts to HeaderBinding.
        sIncludes.setIncludes(0, 
            new String[] {"header"},
            new int[] {2},
            new int[] {com.zenvolia.spykerjeans.R.layout.header});
        // Slots 0 and 2 are left out here because they are filled from the root and the include
        // rather than by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.footer, 1);
        sViewsWithIds.put(R.id.ll, 3);
        sViewsWithIds.put(R.id.imgProfileImage, 4);
        sViewsWithIds.put(R.id.card, 5);
        sViewsWithIds.put(R.id.tvName, 6);
        sViewsWithIds.put(R.id.tvPhone, 7);
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.tvManager, 9);
        sViewsWithIds.put(R.id.rvManager, 10);
        sViewsWithIds.put(R.id.tvNoDataFound, 11);
    }
    private final android.widget.RelativeLayout mboundView0;

    public DashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns a 12-slot Object array filled
        // according to sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and field 0 is header, as onFieldChange
        // expects. Each cast must line up with the superclass constructor parameter in the same
        // position, which is why slot 5 comes before slot 1.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.view.View) bindings[1]
            , (com.zenvolia.spykerjeans.databinding.HeaderBinding) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root view's tag. setRootTag then stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that 0x4 replaces the all-ones start value of mDirtyFlags and the first
        // rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier bits are dropped. 0x4 on its own still
                // passes the 0x6 mask in executeBindings, so the title is pushed again.
                mDirtyFlags = 0x4L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here even when this binding's own flags are
        // zero.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only pageTitle is accepted; any other id returns false and changes nothing.
        if (BR.pageTitle == variableId) {
            setPageTitle((com.zenvolia.spykerjeans.activity.model.PageTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPageTitle(@Nullable com.zenvolia.spykerjeans.activity.model.PageTitle PageTitle) {
        // The title is stored before bit 0x2 is set, so a rebind that sees the bit reads this
        // value. A null title reaches the header unchanged.
        this.mPageTitle = PageTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pageTitle);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the header counted by the constructor's 1. Any other local id
                // falls through to false.
                return onChangeHeader((com.zenvolia.spykerjeans.databinding.HeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.zenvolia.spykerjeans.databinding.HeaderBinding Header, int fieldId) {
        // Only BR._all sets bit 0x1 and returns true. Bit 0x1 lies outside the 0x6 mask, so a
        // header change alone does not resend the title.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock, so bits set while this pass runs are
        // kept for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvolia.spykerjeans.activity.model.PageTitle pageTitle = mPageTitle;
        // For example, 0x2 & 0x6 = 0x2 and 0x4 & 0x6 = 0x4, so the title is pushed. 0x1 & 0x6 = 0,
        // so the push is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.header.setPageTitle(pageTitle);
        }
        // This runs whatever the flags were, so the header's own pending bindings execute in the
        // same pass.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): pageTitle
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
