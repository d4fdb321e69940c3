/*
 * Fills the order list binding from four slots and forwards its pageTitle to the included header
 * through a dirty bitmask. Bit 0x1 marks a header change, 0x2 a new pageTitle and 0x4 a full
 * invalidation. executeBindings calls header.setPageTitle when 0x2 or 0x4 is set and then runs the
 * header's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also reach
 * into the header.
 */
package com.zenvolia.spykerjeans.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zenvolia.spykerjeans.BR;
import com.zenvolia.spykerjeans.R;

public class ListOrderBindingImpl extends ListOrderBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: root 0, footer 1, header 2, lvOrders 3.
        sIncludes = new IncludedLayouts(4);
        // The view tagged "header" under the root goes in slot 2 and is bound with
        // R.layout.header.
        sIncludes.setIncludes(0, 
            new String[] {"header"},
            new int[] {2},
            new int[] {com.zenvolia.spykerjeans.R.layout.header});
        // Maps view ids to slots so the constructor can cast by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.footer, 1);
        sViewsWithIds.put(R.id.lvOrders, 3);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ListOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the slot tables, for example the header binding is slot 2 and the
        // list is slot 3.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (com.zenvolia.spykerjeans.databinding.HeaderBinding) bindings[2]
            , (android.widget.ListView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes the first pass send the initial, null, pageTitle to the header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the bits; 0x4 alone is enough for executeBindings to update the
                // header.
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
        // Also pending while the header still has unapplied changes.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than pageTitle is ignored and returns false.
        if (BR.pageTitle == variableId) {
            setPageTitle((com.zenvolia.spykerjeans.activity.model.PageTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only marks bit 0x2 and requests a rebind; the header is updated in the next executeBindings.
     */
    public void setPageTitle(@Nullable com.zenvolia.spykerjeans.activity.model.PageTitle PageTitle) {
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
        // The header follows the same lifecycle owner.
        header.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.zenvolia.spykerjeans.databinding.HeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(HeaderBinding Header, int fieldId) {
        // Only BR._all sets bit 0x1; that bit is outside the 0x6 mask, so it never resends
        // pageTitle.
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
        // Takes and clears the bits under the lock, so a concurrent setter sets bits for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvolia.spykerjeans.activity.model.PageTitle pageTitle = mPageTitle;
        // Set after setPageTitle (0x2) or invalidateAll (0x4); for example flags 0x4 pass because
        // 0x4 & 0x6 is 0x4.
        if ((dirtyFlags & 0x6L) != 0) {

                header.setPageTitle(pageTitle);
        }
        // Applies the header's pending work now, so title and buttons update together with this
        // binding.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
