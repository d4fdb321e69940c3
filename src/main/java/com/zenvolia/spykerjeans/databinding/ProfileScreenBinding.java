/*
 * Holds final, typed references to the views of the profile_screen layout, supplied once by a
 * subclass constructor, plus the bindable pageTitle whose setter subclasses implement. The static
 * inflate and bind methods are the only entry points: the overloads without a component add
 * DataBindingUtil's default component and delegate to the deprecated overloads, which pass
 * R.layout.profile_screen to ViewDataBinding and cast the result. The header is a nested binding,
 * registered as contained in the constructor.
 */
package com.zenvolia.spykerjeans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvolia.spykerjeans.R;
import com.zenvolia.spykerjeans.activity.model.PageTitle;

/**
 * Base binding for profile_screen: a user's photo, name, phone and email and the logout button,
 * with the header and its bindable pageTitle.
 */
public abstract class ProfileScreenBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnLogout;
    /**
     * The included header's own binding; the subclass pushes this binding's title into it.
     */
    @NonNull
    public final HeaderBinding header;
    @NonNull
    public final RoundedImageView imgProfileImage;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView tvEmail;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPhone;
    /**
     * Written only through setPageTitle, which the Impl forwards to the header.
     */
    @Bindable
    protected PageTitle mPageTitle;

    /**
     * The Impl passes its mapped slots in exactly this parameter order, so adding or moving a view
     * means editing both argument lists.
     */
    protected ProfileScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton btnLogout
        , HeaderBinding header
        , RoundedImageView imgProfileImage
        , ProgressBar progress
        , TextView tvEmail
        , TextView tvName
        , TextView tvPhone
    ) {
        // _localFieldCount is the number of observed fields; the Impl passes 1, for the header.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogout = btnLogout;
        this.header = header;
        // The header is a contained binding, so it rebinds and follows the lifecycle owner
        // with this one.
        setContainedBinding(this.header);
        this.imgProfileImage = imgProfileImage;
        this.progress = progress;
        this.tvEmail = tvEmail;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
    }
    /**
     * The Impl stores the value and marks it dirty; views change only on the following rebind.
     */
    public abstract void setPageTitle(@Nullable PageTitle pageTitle);
    @Nullable
    public PageTitle getPageTitle() {
        // Null until setPageTitle is called, and after it is called with null.
        return mPageTitle;
    }
    @NonNull
    public static ProfileScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root gives layout parameters and, when attachToRoot is true, becomes the parent, as with
        // LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProfileScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ProfileScreenBinding>inflateInternal(inflater, R.layout.profile_screen, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ProfileScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and unattached; the caller places the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProfileScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ProfileScreenBinding>inflateInternal(inflater, R.layout.profile_screen, null, false, bindingComponent);
    }
    public static ProfileScreenBinding bind(@NonNull View view) {
        // Binds views that are already inflated, instead of inflating new ones.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ProfileScreenBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of a profile_screen layout.
        return (ProfileScreenBinding)bind(bindingComponent, view, R.layout.profile_screen);
    }
}
