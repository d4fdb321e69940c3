/*
 * Fills the edit profile binding from the inflated view tree and keeps it up to date through a
 * dirty bitmask. Bit 0x1 marks a header change, 0x2 a new pageTitle and 0x4 a full invalidation.
 * Setters and invalidateAll only set bits and request a rebind. executeBindings later takes the
 * bits, passes pageTitle to the header when 0x2 or 0x4 is set, and then runs the header's own
 * pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also reach into the
 * header, so both bindings stay in step.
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

public class EditProfileScreenBindingImpl extends EditProfileScreenBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 is the root, 2 is the included header, and the id-mapped views take 1
        // and 3 through 13.
        sIncludes = new IncludedLayouts(14);
        // Declares one include under the root (index 0): the view tagged "header" goes in slot 2
        // and is bound with R.layout.header.
        sIncludes.setIncludes(0, 
            new String[] {"header"},
            new int[] {2},
            new int[] {com.zenvolia.spykerjeans.R.layout.header});
        // Maps each view id to the slot in the bindings array that mapBindings fills, so the
        // constructor casts can pick views by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.footer, 1);
        sViewsWithIds.put(R.id.ll1, 3);
        sViewsWithIds.put(R.id.imgProfileImage, 4);
        sViewsWithIds.put(R.id.llName, 5);
        sViewsWithIds.put(R.id.edFirstName, 6);
        sViewsWithIds.put(R.id.edLastName, 7);
        sViewsWithIds.put(R.id.tiPhone, 8);
        sViewsWithIds.put(R.id.edtPhone, 9);
        sViewsWithIds.put(R.id.tiEmail, 10);
        sViewsWithIds.put(R.id.edtEmail, 11);
        sViewsWithIds.put(R.id.btnSave, 12);
        sViewsWithIds.put(R.id.progress, 13);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public EditProfileScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns a 14-element array of views and
        // nested bindings, indexed as declared above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private EditProfileScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the tables above, for example slot 12 is btnSave and slot 2
        // is the header binding; one observed local field, the header.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (android.view.View) bindings[1]
            , (com.zenvolia.spykerjeans.databinding.HeaderBinding) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag, then setRootTag records this binding on the root so bind
        // can find it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes pageTitle, null at this
        // point, to the header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x4 alone already makes executeBindings push
                // pageTitle.
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated too, so its title and button visibility are recomputed in the
        // same pass.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or the header has work left; both are checked
        // because the header can be dirty alone.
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
        // Only the pageTitle variable is known here; any other id leaves state unchanged and
        // returns false.
        if (BR.pageTitle == variableId) {
            setPageTitle((com.zenvolia.spykerjeans.activity.model.PageTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Records the value and bit 0x2, notifies observers, then asks for a rebind; views are updated
     * later in executeBindings, not in this call.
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
        // The header gets the same lifecycle owner as this binding.
        header.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header, registered by the constructor's count of 1; other ids
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.zenvolia.spykerjeans.databinding.HeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(HeaderBinding Header, int fieldId) {
        // Only a change of all the header's properties (BR._all) sets bit 0x1; any other field id
        // returns false and sets nothing.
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
        // Takes and clears the bits under the lock, so a setPageTitle during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvolia.spykerjeans.activity.model.PageTitle pageTitle = mPageTitle;
        // 0x6 is 0x2 or 0x4; after setPageTitle the flags are 0x2 and the header is updated, while
        // a header-only change (0x1) skips this step.
        if ((dirtyFlags & 0x6L) != 0) {

                header.setPageTitle(pageTitle);
        }
        // Runs the header's pending bindings now, so its views change in the same pass as this
        // binding.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
