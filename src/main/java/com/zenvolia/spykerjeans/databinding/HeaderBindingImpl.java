/*
 * Fills the header binding from six slots and rebinds through a dirty bitmask. Bit 0x1 marks a new
 * pageTitle and 0x2 a full invalidation. When either is set, executeBindings reads title,
 * isVisible, isAddPayment and isSearch from the PageTitle. It shows or hides the edit profile, add
 * payment and search buttons as VISIBLE or GONE, and sets the title text. A null PageTitle hides
 * all three buttons and gives the title a null text.
 */
package com.zenvolia.spykerjeans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvolia.spykerjeans.BR;
import com.zenvolia.spykerjeans.R;

public class HeaderBindingImpl extends HeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No nested layouts, so mapBindings fills only plain views.
        sIncludes = null;
        // Only edtSearch is found by id, in slot 5; slots 1 to 4 come from the views' binding
        // tags, which the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edtSearch, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public HeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, tvTitle 1, imgEditProfile 2, btnAddPayment 3, btnSearch 4, edtSearch
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags used to locate these views; edtSearch keeps its tag because it was found
        // by id.
        this.btnAddPayment.setTag(null);
        this.btnSearch.setTag(null);
        this.imgEditProfile.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone makes executeBindings recompute every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
        this.mPageTitle = PageTitle;
        synchronized(this) {
            // Bit 0x1 makes the next pass reread all four PageTitle fields.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pageTitle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so no field change ever marks this binding dirty.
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
        // Defaults used when pageTitle is null: null title and false flags, which become GONE
        // below.
        java.lang.String pageTitleTitleGet = null;
        boolean pageTitleIsSearch = false;
        boolean pageTitleIsAddPayment = false;
        int pageTitleIsSearchViewVISIBLEViewGONE = 0;
        int pageTitleIsVisibleViewVISIBLEViewGONE = 0;
        boolean pageTitleIsVisible = false;
        int pageTitleIsAddPaymentViewVISIBLEViewGONE = 0;

        // 0x3 covers both the setPageTitle bit and the invalidateAll bit.
        if ((dirtyFlags & 0x3L) != 0) {



                // All four fields are read together, so a change to any one of them takes a new
                // setPageTitle call to show up.
                if (pageTitle != null) {
                    // read pageTitle.title
                    pageTitleTitleGet = pageTitle.title;
                    // read pageTitle.isVisible
                    pageTitleIsVisible = pageTitle.isVisible;
                    // read pageTitle.isAddPayment
                    pageTitleIsAddPayment = pageTitle.isAddPayment;
                    // read pageTitle.isSearch
                    pageTitleIsSearch = pageTitle.isSearch;
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(pageTitleIsVisible) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(pageTitleIsAddPayment) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(pageTitleIsSearch) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // For example, isVisible true, isAddPayment false and isSearch true give edit
                // profile VISIBLE, add payment GONE and search VISIBLE.
                pageTitleIsVisibleViewVISIBLEViewGONE = pageTitleIsVisible ? View.VISIBLE : View.GONE;
                pageTitleIsAddPaymentViewVISIBLEViewGONE = pageTitleIsAddPayment ? View.VISIBLE : View.GONE;
                pageTitleIsSearchViewVISIBLEViewGONE = pageTitleIsSearch ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // GONE also removes the button from layout, so neighbouring views in the header may
            // shift.
            this.btnAddPayment.setVisibility(pageTitleIsAddPaymentViewVISIBLEViewGONE);
            this.btnSearch.setVisibility(pageTitleIsSearchViewVISIBLEViewGONE);
            // The edit profile button follows isVisible, the only flag not named after its button.
            this.imgEditProfile.setVisibility(pageTitleIsVisibleViewVISIBLEViewGONE);
            // Goes through the TextViewBindingAdapter, which leaves the view untouched when the
            // text has not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, pageTitleTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
