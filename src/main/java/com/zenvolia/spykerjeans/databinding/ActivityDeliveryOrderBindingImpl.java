/*
 * Binds the delivery-order layout to its views and its one variable, pageTitle. The public
 * constructor lets mapBindings walk the root once and fill a five-slot array, casts each slot into
 * the base class's fields, then calls invalidateAll so the first pass binds everything.
 * setPageTitle stores the title, sets dirty bit 0x2 and queues a rebind. executeBindings later
 * takes and clears the flags under the lock, hands the title to the included header when 0x2 or
 * 0x4 is set, and runs the header's pending bindings in the same pass. The header is watched as
 * local field 0, and a change to all of its fields sets 0x1.
 */
package com.zenvolia.spykerjeans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zenvolia.spykerjeans.BR;
import com.zenvolia.spykerjeans.R;

/**
 * Slot 0 is the root, 1 the included header, and 2 to 4 are found by id. Dirty bits: 0x1 header,
 * 0x2 pageTitle, 0x4 all.
 */
public class ActivityDeliveryOrderBindingImpl extends ActivityDeliveryOrderBinding {

    /**
     * Describes the one include: the header layout, placed under the root at slot 1.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 5 must match the count passed to mapBindings: root, header and three views
        // found by id.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"header"},
            new int[] {1},
            new int[] {com.zenvolia.spykerjeans.R.layout.header});
        // Maps each view id to its slot in the array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvOrders, 2);
        sViewsWithIds.put(R.id.tvNoDataFound, 3);
        sViewsWithIds.put(R.id.progress, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Finds every view in one walk of the root, then hands the array to the private constructor.
     */
    public ActivityDeliveryOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the slot numbers above: 1 is the header, 4 the progress bar, 2 the
     * list and 3 the no-data text. The 1 passed first is the number of observed local fields, and
     * the header takes id 0 of them.
     */
    private ActivityDeliveryOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.zenvolia.spykerjeans.databinding.HeaderBinding) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag so it is not read as a binding target. setRootTag then
        // records this binding on the root, so a later bind on the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with every binding dirty, so the first executeBindings passes the title to the
        // header even if it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: a full pass covers bits 0x1 and 0x2, so they can be
                // dropped. The header is invalidated as well so that its own views redraw.
                mDirtyFlags = 0x4L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit, or else if the header still has work, which
        // it can have while this binding's flags are zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.pageTitle is accepted. Any other id returns false and changes nothing. An
        // argument of another type fails the cast with a ClassCastException.
        if (BR.pageTitle == variableId) {
            setPageTitle((com.zenvolia.spykerjeans.activity.model.PageTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPageTitle(@Nullable com.zenvolia.spykerjeans.activity.model.PageTitle PageTitle) {
        // Example: with flags at 0, setPageTitle(t) makes them 0x2. Then 0x2 & 0x6 is nonzero, so
        // executeBindings passes t to the header.
        this.mPageTitle = PageTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells any listeners on this binding that getPageTitle now returns a new value.
        notifyPropertyChanged(BR.pageTitle);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The header has its own binding, so it receives the owner separately.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The only local field is the header, id 0. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.zenvolia.spykerjeans.databinding.HeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(HeaderBinding Header, int fieldId) {
        // Only a change reported for all fields marks the header dirty. A change to a single
        // property returns false and leaves the flags as they are.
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
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets its bit for the next pass and the bit is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvolia.spykerjeans.activity.model.PageTitle pageTitle = mPageTitle;
        // The title goes to the header on a pageTitle change (0x2) or a full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            this.header.setPageTitle(pageTitle);
        }
        // Runs the header's pending bindings now, so a title handed over just above reaches its
        // views in this same pass.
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
