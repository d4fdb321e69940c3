/*
 * Binds the driver dashboard layout's views into DriverDashboardBinding and forwards a PageTitle
 * to the included header. The static tables define 13 slots: the root at 0, the header include at
 * 2, and view ids in the rest. The private constructor casts these slots in the superclass's
 * parameter order. Setters and header changes OR bits into mDirtyFlags under the lock and request
 * a rebind. executeBindings then snapshots and clears the bits, sets the header's title when 0x2
 * or 0x4 is present, and runs the header's bindings.
 */
package com.zenvolia.spykerjeans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvolia.spykerjeans.BR;
import com.zenvolia.spykerjeans.R;

public class DriverDashboardBindingImpl extends DriverDashboardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 13 slots are 0 for the root, 2 for the header include, and 1 and 3 to 12 from
        // sViewsWithIds. The same 13 is passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The include tagged "header" inside the root becomes a HeaderBinding at slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"header"},
            new int[] {2},
            new int[] {com.zenvolia.spykerjeans.R.layout.header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.footer, 1);
        sViewsWithIds.put(R.id.ll, 3);
        sViewsWithIds.put(R.id.imgProfileImage, 4);
        sViewsWithIds.put(R.id.card, 5);
        sViewsWithIds.put(R.id.tvName, 6);
        sViewsWithIds.put(R.id.tvPhone, 7);
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.btnCurrentDelivery, 9);
        sViewsWithIds.put(R.id.rvOrders, 10);
        sViewsWithIds.put(R.id.tvNoDataFound, 11);
        // btnNextOrder takes the highest slot, 12, which is why 13 slots are needed.
        sViewsWithIds.put(R.id.btnNextOrder, 12);
    }
    private final android.widget.RelativeLayout mboundView0;

    public DriverDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the slot array first, then hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DriverDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. btnCurrentDelivery
        // (slot 9) and btnNextOrder (slot 12) come first. The 1 declares one observed field,
        // header, at local id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.view.View) bindings[1]
            , (com.zenvolia.spykerjeans.databinding.HeaderBinding) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4 and schedules the first rebind, including
        // the header's.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment discards any bits already set, but 0x4 alone makes the next
                // executeBindings push the current title.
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
        // Returns true while the header still has work, even when this binding's flags are zero.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.pageTitle == variableId) {
            setPageTitle((com.zenvolia.spykerjeans.activity.model.PageTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPageTitle(@Nullable com.zenvolia.spykerjeans.activity.model.PageTitle PageTitle) {
        // Written before the bit is set, so a rebind that sees 0x2 reads this title.
        this.mPageTitle = PageTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // There is no equality check, so setting the same title again still notifies listeners and
        // requests a rebind.
        notifyPropertyChanged(BR.pageTitle);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header binding receives the same owner after this binding takes it.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the header. Any other local id returns false.
                return onChangeHeader((com.zenvolia.spykerjeans.databinding.HeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.zenvolia.spykerjeans.databinding.HeaderBinding Header, int fieldId) {
        // Only BR._all marks bit 0x1. Since 0x1 is outside the 0x6 mask, this leads to a rebind
        // without resending the title.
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
        // The copy and the reset happen under one lock, so a concurrent setPageTitle either lands
        // in this pass or stays for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvolia.spykerjeans.activity.model.PageTitle pageTitle = mPageTitle;
        // For example, flags 0x5 give 0x5 & 0x6 = 0x4, so the title is pushed. Flags 0x1 give 0
        // and the push is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.header.setPageTitle(pageTitle);
        }
        // This always runs, so the header's pending bindings are flushed in this pass.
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
