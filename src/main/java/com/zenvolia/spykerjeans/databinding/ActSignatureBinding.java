/*
 * Declares the view references of the act_signature layout (a signature pad, a container and two
 * buttons), plus static methods that inflate that layout or bind an existing view of it. Overloads
 * without a component argument pass the default component to their counterparts. There are no
 * bindable variables, so the concrete subclass only fills the four final fields.
 */
package com.zenvolia.spykerjeans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvolia.spykerjeans.R;

public abstract class ActSignatureBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton SaveSignature;
    @NonNull
    public final com.google.android.material.button.MaterialButton clear;
    @NonNull
    public final LinearLayout ll;
    /**
     * Typed as the signaturepad library's view, so its own methods are available without casting.
     */
    @NonNull
    public final com.github.gcacace.signaturepad.views.SignaturePad signaturePad;

    /**
     * The constructor only assigns fields; no contained binding is registered because the layout
     * includes none.
     */
    protected ActSignatureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton SaveSignature
        , com.google.android.material.button.MaterialButton clear
        , LinearLayout ll
        , com.github.gcacace.signaturepad.views.SignaturePad signaturePad
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.SaveSignature = SaveSignature;
        this.clear = clear;
        this.ll = ll;
        this.signaturePad = signaturePad;
    }
    @NonNull
    public static ActSignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActSignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates act_signature; that layout must produce this binding.
        return ViewDataBinding.<ActSignatureBinding>inflateInternal(inflater, R.layout.act_signature, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActSignatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActSignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching; the caller places the returned root.
        return ViewDataBinding.<ActSignatureBinding>inflateInternal(inflater, R.layout.act_signature, null, false, bindingComponent);
    }
    public static ActSignatureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActSignatureBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Expects the root view of an act_signature layout; the untyped result of bind is cast to
        // this type.
        return (ActSignatureBinding)bind(bindingComponent, view, R.layout.act_signature);
    }
}
