/*
 * Concrete binding for act_order_detail: a static table maps view ids to slot indices, mapBindings
 * walks the inflated tree once to fill a 52-slot array, and the private constructor hands those
 * slots to the parent's fields. Only one value is bound. setPageTitle stores the title, sets a
 * dirty bit and requests a rebind, and executeBindings later forwards it to the included header
 * binding. mDirtyFlags is read and written only under synchronized(this), with bit 0x1 for a
 * header change, 0x2 for the page title and 0x4 for a full invalidation.
 */
package com.zenvolia.spykerjeans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvolia.spykerjeans.BR;
import com.zenvolia.spykerjeans.R;

public class ActOrderDetailBindingImpl extends ActOrderDetailBinding {

    /**
     * Both tables are static and shared by every instance; they only describe the layout and are
     * never modified after this block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The view in slot 1 holds one include tagged "header", placed in slot 3 and inflated from
        // R.layout.header; 52 is the total slot count, the same one mapBindings uses.
        sIncludes = new ViewDataBinding.IncludedLayouts(52);
        sIncludes.setIncludes(1, 
            new String[] {"header"},
            new int[] {3},
            new int[] {R.layout.header});
        // Maps ids to slots for views that carry no binding expression; slots 0, 1 and 3 are
        // missing because those views are found through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.footer, 2);
        sViewsWithIds.put(R.id.cardone, 4);
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.tvSONO, 6);
        sViewsWithIds.put(R.id.tvSite, 7);
        sViewsWithIds.put(R.id.tvInvoiceNo, 8);
        sViewsWithIds.put(R.id.tvInvoiceDate, 9);
        sViewsWithIds.put(R.id.tvDispatchDate, 10);
        sViewsWithIds.put(R.id.tvDeliveredDate, 11);
        sViewsWithIds.put(R.id.tvBox, 12);
        sViewsWithIds.put(R.id.tvPcs, 13);
        sViewsWithIds.put(R.id.tvWeight, 14);
        sViewsWithIds.put(R.id.tvTotal, 15);
        sViewsWithIds.put(R.id.tvCommentDate, 16);
        sViewsWithIds.put(R.id.tvLeadTime, 17);
        sViewsWithIds.put(R.id.tvEwayBillNumber, 18);
        sViewsWithIds.put(R.id.tvEWayBillDate, 19);
        sViewsWithIds.put(R.id.tvConsignmentValue, 20);
        sViewsWithIds.put(R.id.cardInvoice, 21);
        sViewsWithIds.put(R.id.tvPartyName, 22);
        sViewsWithIds.put(R.id.GroupName, 23);
        sViewsWithIds.put(R.id.tvPartyCode, 24);
        sViewsWithIds.put(R.id.llContactName, 25);
        sViewsWithIds.put(R.id.tvContactName, 26);
        sViewsWithIds.put(R.id.llPhone, 27);
        sViewsWithIds.put(R.id.tvPhone, 28);
        sViewsWithIds.put(R.id.tvContactMobile, 29);
        sViewsWithIds.put(R.id.tvDestination, 30);
        sViewsWithIds.put(R.id.tvState, 31);
        sViewsWithIds.put(R.id.tvZone, 32);
        sViewsWithIds.put(R.id.deliveryCard, 33);
        sViewsWithIds.put(R.id.textviewDeliveryDate, 34);
        sViewsWithIds.put(R.id.rvImages, 35);
        sViewsWithIds.put(R.id.imgSignature, 36);
        sViewsWithIds.put(R.id.driverDetail, 37);
        sViewsWithIds.put(R.id.tvDriverFirstName, 38);
        sViewsWithIds.put(R.id.tvDriverLastName, 39);
        sViewsWithIds.put(R.id.tvDriverMobile, 40);
        sViewsWithIds.put(R.id.tvTruckNo, 41);
        sViewsWithIds.put(R.id.tvDriverEmail, 42);
        sViewsWithIds.put(R.id.TransporterDetail, 43);
        sViewsWithIds.put(R.id.tvTransportName, 44);
        sViewsWithIds.put(R.id.tvDocketNo, 45);
        sViewsWithIds.put(R.id.tvtDispatchDate, 46);
        sViewsWithIds.put(R.id.tvtDeliveredDate, 47);
        sViewsWithIds.put(R.id.llTranspoterStatus, 48);
        sViewsWithIds.put(R.id.tvtStaus, 49);
        sViewsWithIds.put(R.id.llTracking, 50);
        sViewsWithIds.put(R.id.tvtTracking, 51);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object[52] whose index i holds the view mapped to slot i; any
        // index with no match stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private ActOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order. For example, GroupName,
        // the first view parameter, takes bindings[23], the slot that R.id.GroupName maps to
        // above. A wrong index would throw ClassCastException or wire up the wrong view. The 1 is
        // the local field count: one observed child, the header, at local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[43]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[33]
            , (androidx.cardview.widget.CardView) bindings[37]
            , (android.view.View) bindings[2]
            , (com.zenvolia.spykerjeans.databinding.HeaderBinding) bindings[3]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[51]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the binding tags these views carried from the layout, once mapping has found
        // them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces the first executeBindings to push the initial title, even if it is still null, to
        // the header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced; 0x4 alone still
                // passes the 0x6 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated too, so its own bindings rerun in the same pass.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding has dirty bits or the header has pending work; the header is
        // checked after the lock is released.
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
        if (BR.pageTitle == variableId) {
            setPageTitle((com.zenvolia.spykerjeans.activity.model.PageTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, sets bit 0x2 under the lock, notifies BR.pageTitle observers, then
     * requestRebind schedules executeBindings rather than running it at once. A null title is
     * stored and later passed to the header as it is.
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
        // Gives the header the same lifecycle owner, so lifecycle-aware observers in the header
        // follow this screen.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header, the single observed slot declared by the count of 1; any
        // other id returns false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.zenvolia.spykerjeans.databinding.HeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the base class that a rebind is needed.
     */
    private boolean onChangeHeader(com.zenvolia.spykerjeans.databinding.HeaderBinding Header, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the header dirty; any other id is ignored and returns false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so changes that arrive during this pass set
        // fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvolia.spykerjeans.activity.model.PageTitle pageTitle = mPageTitle;

        // The mask 0x6 covers pageTitle (0x2) and full invalidation (0x4). After setPageTitle the
        // flags are 0x2, and 0x2 & 0x6 = 0x2, so the title is forwarded. A header-only change
        // gives 0x1 & 0x6 = 0, so it is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            header.setPageTitle(pageTitle);
        }
        // Runs the header's pending bindings now on every pass, whether or not the title changed.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): pageTitle
        flag 2 (0x4L): null
    flag mapping end*/
}
