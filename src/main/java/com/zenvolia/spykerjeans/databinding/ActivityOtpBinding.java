/*
 * Holds the eight views of the OTP layout as final public fields: four digit boxes, a button, a
 * progress bar and two texts. The layout has no variables, so there is no setter here. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_otp. Each bind
 * overload ends in ViewDataBinding.bind with the same layout. The shorter overloads pass
 * DataBindingUtil's default component.
 */
package com.zenvolia.spykerjeans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zenvolia.spykerjeans.R;

/**
 * Base binding for activity_otp: the four one-digit OTP boxes, the verify button and the resend
 * countdown, with no bindable variables.
 */
public abstract class ActivityOtpBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnSave;
    /**
     * The four digit boxes are kept in their left-to-right field order, ed1 to ed4.
     */
    @NonNull
    public final EditText ed1;
    @NonNull
    public final EditText ed2;
    @NonNull
    public final EditText ed3;
    @NonNull
    public final EditText ed4;
    /**
     * The progress bar, kept as a field so callers can show or hide it.
     */
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView tvMinutes;
    @NonNull
    public final TextView tvResend;

    /**
     * The subclass passes 0 local fields, because nothing in this layout is observed.
     */
    protected ActivityOtpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton btnSave
        , EditText ed1
        , EditText ed2
        , EditText ed3
        , EditText ed4
        , ProgressBar progress
        , TextView tvMinutes
        , TextView tvResend
    ) {
        // The super call comes first, as Java requires, before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.ed1 = ed1;
        this.ed2 = ed2;
        this.ed3 = ed3;
        this.ed4 = ed4;
        this.progress = progress;
        this.tvMinutes = tvMinutes;
        this.tvResend = tvResend;
    }
    @NonNull
    public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The returned binding is typed to this abstract class.
        return ViewDataBinding.<ActivityOtpBinding>inflateInternal(inflater, R.layout.activity_otp, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityOtpBinding>inflateInternal(inflater, R.layout.activity_otp, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from activity_otp, using the default component.
     */
    public static ActivityOtpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOtpBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of a activity_otp layout.
        return (ActivityOtpBinding)bind(bindingComponent, view, R.layout.activity_otp);
    }
}
