/*
 * Binds the driver detail layout's views into DriverDetailBinding and keeps the included header
 * showing the current PageTitle. mapBindings fills a 30-slot array from the root using the include
 * table and id table. The private constructor casts those slots into the superclass's alphabetical
 * parameter order. setPageTitle and header changes set bits in mDirtyFlags under the lock and
 * request a rebind. executeBindings then snapshots and clears those bits, pushes the title into
 * the header when 0x2 or 0x4 is set, and always runs the header's bindings.
 */
package com.zenvolia.spykerjeans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvolia.spykerjeans.BR;
import com.zenvolia.spykerjeans.R;

public class DriverDetailBindingImpl extends DriverDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 30 slots are 0 for the root, 2 for the header include, and 1 and 3 to 29 from
        // sViewsWithIds. This count must match the 30 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        // The include tagged "header" inside the root is stored as a HeaderBinding at slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"header"},
            new int[] {2},
            new int[] {com.zenvolia.spykerjeans.R.layout.header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.footer, 1);
        // Here ll1 takes slot 3, the slot the dashboard bindings give to ll. In this layout ll is
        // slot 18.
        sViewsWithIds.put(R.id.ll1, 3);
        sViewsWithIds.put(R.id.imgProfileImage, 4);
        sViewsWithIds.put(R.id.card, 5);
        sViewsWithIds.put(R.id.tvName, 6);
        sViewsWithIds.put(R.id.tvPhone, 7);
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.tvDeliveryKM, 9);
        sViewsWithIds.put(R.id.currentCeliveryCard, 10);
        sViewsWithIds.put(R.id.tvOrderNo, 11);
        sViewsWithIds.put(R.id.tvReceiptNo, 12);
        sViewsWithIds.put(R.id.tvCompanyName, 13);
        sViewsWithIds.put(R.id.tvLocation, 14);
        sViewsWithIds.put(R.id.tvCompanyPhone, 15);
        sViewsWithIds.put(R.id.tvOrderStatus, 16);
        sViewsWithIds.put(R.id.imgClick, 17);
        sViewsWithIds.put(R.id.ll, 18);
        sViewsWithIds.put(R.id.rlImage1, 19);
        sViewsWithIds.put(R.id.imgPhoto1, 20);
        sViewsWithIds.put(R.id.rlImage2, 21);
        sViewsWithIds.put(R.id.imgPhoto2, 22);
        sViewsWithIds.put(R.id.rlImage3, 23);
        sViewsWithIds.put(R.id.imgPhoto3, 24);
        sViewsWithIds.put(R.id.rlSignature, 25);
        sViewsWithIds.put(R.id.img, 26);
        sViewsWithIds.put(R.id.tvAdd, 27);
        sViewsWithIds.put(R.id.imgSignature, 28);
        // btnSave holds the highest slot, 29, which is why 30 slots are allocated.
        sViewsWithIds.put(R.id.btnSave, 29);
    }
    private final android.widget.RelativeLayout mboundView0;

    public DriverDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array is built first and then passed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private DriverDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters, not slot order. For example, btnSave comes
        // first from slot 29 and ll1 comes from slot 3 just after ll from slot 18. The 1 declares
        // header as the single observed field at local id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.view.View) bindings[1]
            , (com.zenvolia.spykerjeans.databinding.HeaderBinding) bindings[2]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            );
        // Slot 0 is the root RelativeLayout. Its tag is cleared before setRootTag stores this
        // binding on root.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The all-ones initial flags are replaced by 0x4, and the first rebind is requested for
        // this binding and the header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops earlier bits, which is harmless because 0x4
                // alone triggers the title push.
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
        // Pending header work counts here even when this binding's flags are zero.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids are rejected by returning false.
        if (BR.pageTitle == variableId) {
            setPageTitle((com.zenvolia.spykerjeans.activity.model.PageTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPageTitle(@Nullable com.zenvolia.spykerjeans.activity.model.PageTitle PageTitle) {
        // Stored before bit 0x2 is set, so the next rebind reads this title. null is forwarded
        // unchanged.
        this.mPageTitle = PageTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Fires on every call, even if the title is unchanged, and is followed by a rebind
        // request.
        notifyPropertyChanged(BR.pageTitle);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header receives the same lifecycle owner right after this binding.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the header counted by the constructor's 1. Any other local id
                // returns false.
                return onChangeHeader((com.zenvolia.spykerjeans.databinding.HeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.zenvolia.spykerjeans.databinding.HeaderBinding Header, int fieldId) {
        // Only BR._all sets bit 0x1 and returns true. Other field ids leave the flags untouched.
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
            // The copy and the reset happen under one lock, so bits set by a setter during this
            // pass survive into the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvolia.spykerjeans.activity.model.PageTitle pageTitle = mPageTitle;
        // The mask 0x6 covers bits 0x2 and 0x4. For example, flags 0x3 give 0x2 and push the
        // title, while flags 0x1 give 0 and skip it.
        if ((dirtyFlags & 0x6L) != 0) {
            this.header.setPageTitle(pageTitle);
        }
        // This runs on every pass, so the header's own pending changes are applied even when no
        // title was pushed.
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
