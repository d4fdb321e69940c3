/*
 * Concrete binding for act_add_driver. It locates the views once, tracks changes in a bit mask and
 * copies the page title into the included header. setPageTitle, invalidateAll and header changes
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears the mask
 * under the lock, pushes the title to the header, then lets the header bind itself.
 */
package com.zenvolia.spykerjeans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zenvolia.spykerjeans.BR;
import com.zenvolia.spykerjeans.R;

public class ActAddDriverBindingImpl extends ActAddDriverBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has sixteen slots: the root at 0 and fifteen views with ids or includes. The
        // header include sits at slot 2 inside the root at slot 0 and uses the header layout.
        sIncludes = new IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"header"},
            new int[] {2},
            new int[] {com.zenvolia.spykerjeans.R.layout.header});
        // Maps each view id to its slot; these slot numbers must match the bindings indices cast
        // in the constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.footer, 1);
        sViewsWithIds.put(R.id.ll1, 3);
        sViewsWithIds.put(R.id.imgProfileImage, 4);
        sViewsWithIds.put(R.id.llName, 5);
        sViewsWithIds.put(R.id.edFirstName, 6);
        sViewsWithIds.put(R.id.edLastName, 7);
        sViewsWithIds.put(R.id.tiPhone, 8);
        sViewsWithIds.put(R.id.edtPhone, 9);
        sViewsWithIds.put(R.id.tiTruckNo, 10);
        sViewsWithIds.put(R.id.edtTruck, 11);
        sViewsWithIds.put(R.id.tiEmail, 12);
        sViewsWithIds.put(R.id.edtEmail, 13);
        sViewsWithIds.put(R.id.btnSave, 14);
        sViewsWithIds.put(R.id.progress, 15);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActAddDriverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActAddDriverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the header is watched as local field 0, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (android.view.View) bindings[1]
            , (com.zenvolia.spykerjeans.databinding.HeaderBinding) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Flag 2 alone is enough, because executeBindings tests
                // it together with the title bit.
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
        // Any other id is refused by returning false.
        if (BR.pageTitle == variableId) {
            setPageTitle((com.zenvolia.spykerjeans.activity.model.PageTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPageTitle(@Nullable com.zenvolia.spykerjeans.activity.model.PageTitle PageTitle) {
        this.mPageTitle = PageTitle;
        synchronized(this) {
            // Sets the title bit and asks for a rebind; the header receives the value only when
            // executeBindings runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pageTitle);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so its own LiveData expressions follow this screen's
        // lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.zenvolia.spykerjeans.databinding.HeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(HeaderBinding Header, int fieldId) {
        // Only a whole-object change of the header sets flag 0; other field ids return false and
        // mark nothing.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvolia.spykerjeans.activity.model.PageTitle pageTitle = mPageTitle;

        // 0x6 covers the title bit and the full-invalidate bit. Example: after setPageTitle the
        // mask is 0x2, and 0x2 & 0x6 = 0x2, so the title is sent. If only the header flag 0x1 is
        // set, 0x1 & 0x6 = 0, so the title is not sent again.
        if ((dirtyFlags & 0x6L) != 0) {
            this.header.setPageTitle(pageTitle);
        }
        // Runs whatever the mask holds, so the header applies its own pending changes.
        executeBindingsOn(header);
    }
    /**
     * Starts with every bit set; the invalidateAll call in the constructor body then replaces it
     * with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): pageTitle
        flag 2 (0x4L): null
    flag mapping end*/
}
