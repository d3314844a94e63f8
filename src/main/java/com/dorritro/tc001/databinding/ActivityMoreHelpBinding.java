/*
 * Exposes the views of the activity_more_help layout as final fields: a TitleView, two TextViews
 * and six ConnectionGuideView items. Static inflate and bind methods create the binding. Every
 * creation path resolves to R.layout.activity_more_help through the ViewDataBinding helpers, and
 * the subclass supplies the views through the protected constructor. No bindable variables are
 * declared, so the binding only gives typed access to the views.
 */
package com.dorritro.tc001.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.core.view.TitleView;
import com.dorritro.tc001.R;
import com.dorritro.tc001.view.ConnectionGuideView;

public abstract class ActivityMoreHelpBinding extends ViewDataBinding {

    @NonNull
    public final ConnectionGuideView disconnectTip1;
    @NonNull
    public final ConnectionGuideView disconnectTip2;
    @NonNull
    public final TextView ivTvSetting;
    @NonNull
    public final ConnectionGuideView mainGuideTip1;
    @NonNull
    public final ConnectionGuideView mainGuideTip2;
    @NonNull
    public final ConnectionGuideView mainGuideTip3;
    @NonNull
    public final ConnectionGuideView mainGuideTip4;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TextView tvTitle;

    /**
     * The parameter order differs from the slot order in the layout. The subclass maps each slot
     * to its parameter, so reordering here needs the same change there.
     */
    protected ActivityMoreHelpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConnectionGuideView disconnectTip1, ConnectionGuideView disconnectTip2
        , TextView ivTvSetting, ConnectionGuideView mainGuideTip1, ConnectionGuideView mainGuideTip2
        , ConnectionGuideView mainGuideTip3, ConnectionGuideView mainGuideTip4
        , TitleView titleView, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.disconnectTip1 = disconnectTip1;
        this.disconnectTip2 = disconnectTip2;
        this.ivTvSetting = ivTvSetting;
        this.mainGuideTip1 = mainGuideTip1;
        this.mainGuideTip2 = mainGuideTip2;
        this.mainGuideTip3 = mainGuideTip3;
        this.mainGuideTip4 = mainGuideTip4;
        this.titleView = titleView;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityMoreHelpBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Supplies the default binding component. With attachToParent false, the returned root is
        // not added to viewGroup.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
     */
    @NonNull
    @Deprecated
    public static ActivityMoreHelpBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // Both four-argument inflate routes reach the library here, with
        // R.layout.activity_more_help and the component passed through unchanged.
        return ViewDataBinding.<ActivityMoreHelpBinding>inflateInternal(layoutInflater, R.layout.activity_more_help, viewGroup, attachToParent, component);
    }

    @NonNull
    public static ActivityMoreHelpBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root is detached and has no parent-derived layout
        // parameters.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * Use {@link #inflate(LayoutInflater)} instead
     */
    @NonNull
    @Deprecated
    public static ActivityMoreHelpBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityMoreHelpBinding>inflateInternal(layoutInflater, R.layout.activity_more_help, null, false, component);
    }

    public static ActivityMoreHelpBinding bind(@NonNull View view) {
        // Wraps a hierarchy that already exists instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * Use {@link #bind(View)} instead
     */
    @Deprecated
    public static ActivityMoreHelpBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the helper returning a binding of this layout's type for
        // R.layout.activity_more_help.
        return (ActivityMoreHelpBinding)bind(component, view, R.layout.activity_more_help);
    }
}
