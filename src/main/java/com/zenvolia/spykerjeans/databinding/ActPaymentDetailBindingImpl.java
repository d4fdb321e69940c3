/*
 * Connects the views of the payment-detail layout to the fields declared in
 * ActPaymentDetailBinding, and keeps the included header showing this binding's pageTitle. The
 * static tables give each view id a fixed slot in a 20-entry array that mapBindings fills once,
 * and the private constructor hands those slots to the superclass. Setters and invalidation set
 * bits in mDirtyFlags under the instance lock and call requestRebind. executeBindings later reads
 * and clears those bits, and forwards pageTitle to the header only when bit 0x2 or 0x4 is set.
 */
package com.zenvolia.spykerjeans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvolia.spykerjeans.BR;
import com.zenvolia.spykerjeans.R;

public class ActPaymentDetailBindingImpl extends ActPaymentDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count must equal the 20 passed to mapBindings. The header layout is included
        // under slot 0, the root, and its binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"header"},
            new int[] {2},
            new int[] {com.zenvolia.spykerjeans.R.layout.header});
        // These ids take slots 1 and 3 to 19, so together with 0 and 2 every index below 20 is
        // filled and each cast in the private constructor has a view to read.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.footer, 1);
        sViewsWithIds.put(R.id.tv1, 3);
        sViewsWithIds.put(R.id.rlPaymentType, 4);
        sViewsWithIds.put(R.id.spPaymentType, 5);
        sViewsWithIds.put(R.id.tiOrders, 6);
        sViewsWithIds.put(R.id.edtOrders, 7);
        sViewsWithIds.put(R.id.tiTypeDetail, 8);
        sViewsWithIds.put(R.id.edtTypeDetail, 9);
        sViewsWithIds.put(R.id.tiAmount, 10);
        sViewsWithIds.put(R.id.edtAmount, 11);
        sViewsWithIds.put(R.id.tiRemark, 12);
        sViewsWithIds.put(R.id.edtRemark, 13);
        sViewsWithIds.put(R.id.rlPhoto, 14);
        sViewsWithIds.put(R.id.img, 15);
        sViewsWithIds.put(R.id.tvAdd, 16);
        sViewsWithIds.put(R.id.imgSignature, 17);
        sViewsWithIds.put(R.id.btnSave, 18);
        sViewsWithIds.put(R.id.progress, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActPaymentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActPaymentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the header binding is the single observed field,
        // reported to onFieldChange as id 0. Each cast must agree with the slot table above.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (android.view.View) bindings[1]
            , (com.zenvolia.spykerjeans.databinding.HeaderBinding) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.Spinner) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            );
        // The root's tag is cleared once mapBindings has used it, and setRootTag then links root
        // to this binding.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed. Bit 0x4 alone passes the 0x6 test in
                // executeBindings, so the next pass re-sends pageTitle. The header's own flags are
                // reset by its invalidateAll.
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
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false so callers know it was not accepted.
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
            // Example: after this call the flags hold 0x2, and 0x2 & 0x6 is nonzero, so the next
            // executeBindings calls header.setPageTitle with the new value, null included.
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
        // Only a whole-object change (BR._all) of the header sets bit 0x1. That bit lies outside
        // the 0x6 mask, so it reruns binding without re-sending pageTitle.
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
            // Copying and then zeroing under the lock means a setter that runs during this pass
            // keeps its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvolia.spykerjeans.activity.model.PageTitle pageTitle = mPageTitle;

        if ((dirtyFlags & 0x6L) != 0) {

            this.header.setPageTitle(pageTitle);
        }
        // Runs the header's pending bindings in this same pass, so a title set just above shows
        // without waiting for the header's own scheduling.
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
