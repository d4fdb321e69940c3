/*
 * Connects the views of the act_payment_details screen, a NestedScrollView root holding a
 * RelativeLayout, to the fields of ActPaymentDetailsBinding. It also keeps the included header's
 * title equal to this binding's pageTitle. The static tables place each view in a fixed slot of a
 * 21-entry array filled once by mapBindings, and the private constructor unpacks it. setPageTitle,
 * invalidateAll and header changes set bits in mDirtyFlags under the instance lock and request a
 * rebind. executeBindings then takes and clears the bits, and pushes pageTitle to the header when
 * 0x2 or 0x4 is set.
 */
package com.zenvolia.spykerjeans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvolia.spykerjeans.BR;
import com.zenvolia.spykerjeans.R;

public class ActPaymentDetailsBindingImpl extends ActPaymentDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 21 matches the count given to mapBindings. Here the header is included inside slot 1,
        // the inner RelativeLayout, and its binding goes to slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new String[] {"header"},
            new int[] {3},
            new int[] {com.zenvolia.spykerjeans.R.layout.header});
        // Ids take slots 2 and 4 to 20. With the two root views in 0 and 1 and the header in 3, no
        // index is left empty.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.footer, 2);
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(R.id.cardone, 5);
        sViewsWithIds.put(R.id.llCreatedBy, 6);
        sViewsWithIds.put(R.id.tvCreatedBy, 7);
        sViewsWithIds.put(R.id.tvSONOTONO, 8);
        sViewsWithIds.put(R.id.tvSite, 9);
        sViewsWithIds.put(R.id.tvInvoiceNumber, 10);
        sViewsWithIds.put(R.id.tvGSTInvoice, 11);
        sViewsWithIds.put(R.id.tvInvoiceDate, 12);
        sViewsWithIds.put(R.id.tvInvoiceQty, 13);
        sViewsWithIds.put(R.id.tvGrossAmount, 14);
        sViewsWithIds.put(R.id.cardInvoice, 15);
        sViewsWithIds.put(R.id.tvPartyName, 16);
        sViewsWithIds.put(R.id.tvGroupName, 17);
        sViewsWithIds.put(R.id.tvPartyCode, 18);
        sViewsWithIds.put(R.id.paymentDetails, 19);
        sViewsWithIds.put(R.id.rvPayment, 20);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActPaymentDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActPaymentDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The header is the one local field, observed as id 0. The casts must follow the slot
        // table, and a mismatch fails with ClassCastException here.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.view.View) bindings[2]
            , (com.zenvolia.spykerjeans.databinding.HeaderBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        // mboundView1 has no entry in the id table but is kept because it hosts the header
        // include. Both its tag and the scroll view's tag are cleared after mapping.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full refresh. It is enough for executeBindings to re-send
                // pageTitle even though bit 0x2 is clear.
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
        // A header with unapplied changes makes this binding report pending work as well.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only pageTitle is accepted; others return false.
        if (BR.pageTitle == variableId) {
            setPageTitle((com.zenvolia.spykerjeans.activity.model.PageTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageTitle(@Nullable com.zenvolia.spykerjeans.activity.model.PageTitle PageTitle) {
        this.mPageTitle = PageTitle;
        synchronized(this) {
            // Worked case: flags of 0 become 0x2 here, and 0x2 & 0x6 = 0x2, so the header receives
            // the title on the next pass.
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
                return onChangeHeader((com.zenvolia.spykerjeans.databinding.HeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.zenvolia.spykerjeans.databinding.HeaderBinding Header, int fieldId) {
        // Other header field ids return false and leave the flags alone. BR._all sets 0x1, which
        // forces a pass but is masked out of the pageTitle check.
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
        synchronized(this) {
            // Swapping the flags out under the lock lets setters on other threads add bits for a
            // later pass while this one runs without the lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvolia.spykerjeans.activity.model.PageTitle pageTitle = mPageTitle;

        if ((dirtyFlags & 0x6L) != 0) {

            this.header.setPageTitle(pageTitle);
        }
        // The header's bindings are flushed last, after its title has been updated, so both land
        // together.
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
