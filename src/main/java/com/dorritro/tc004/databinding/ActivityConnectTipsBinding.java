/*
 * Holds typed references to the eleven views of the connect-tips layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory ends in the data binding runtime with R.layout.activity_connect_tips. The runtime finds
 * the views, and the concrete subclass copies them into these final fields. The overloads without
 * an Object argument pass DataBindingUtil.getDefaultComponent(), so callers normally use
 * bind(View) or an inflate overload that takes no component.
 */
package com.dorritro.tc004.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.core.view.TitleView;
import com.dorritro.tc004.R;

public abstract class ActivityConnectTipsBinding extends ViewDataBinding {
    public final ImageView ivTips1;
    public final ImageView ivTips2;
    public final ImageView ivTips3;
    public final ImageView ivTips4;
    public final TitleView titleView;
    public final TextView tvMoreHelp;
    public final TextView tvTips1;
    public final TextView tvTips2;
    public final TextView tvTips3;
    public final TextView tvTips4;
    public final TextView tvTitle;

    /**
     * The int goes to ViewDataBinding as its count of observed local fields. The view fields are
     * assigned only here and are final, so each one stays tied to the view tree this binding was
     * built for.
     */
    protected ActivityConnectTipsBinding(Object obj, View view, int i, ImageView ivTips1, ImageView ivTips2, ImageView ivTips3, ImageView ivTips4, TitleView titleView, TextView tvMoreHelp, TextView tvTips1, TextView tvTips2, TextView tvTips3, TextView tvTips4, TextView tvTitle) {
        super(obj, view, i);
        this.ivTips1 = ivTips1;
        this.ivTips2 = ivTips2;
        this.ivTips3 = ivTips3;
        this.ivTips4 = ivTips4;
        this.titleView = titleView;
        this.tvMoreHelp = tvMoreHelp;
        this.tvTips1 = tvTips1;
        this.tvTips2 = tvTips2;
        this.tvTips3 = tvTips3;
        this.tvTips4 = tvTips4;
        this.tvTitle = tvTitle;
    }

    /**
     * When z is true the inflated root is attached to viewGroup; otherwise viewGroup only supplies
     * layout parameters. obj is passed to the runtime as the binding component.
     */
    @Deprecated
    public static ActivityConnectTipsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ActivityConnectTipsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_connect_tips, viewGroup, z, obj);
    }

    /**
     * With no parent the root is inflated unattached and without parent layout parameters, so the
     * caller must add it to a container itself.
     */
    @Deprecated
    public static ActivityConnectTipsBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ActivityConnectTipsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_connect_tips, null, false, obj);
    }

    /**
     * Meant for a view already inflated from this layout; the cast in the two-argument bind
     * assumes the view really came from activity_connect_tips.
     */
    public static ActivityConnectTipsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityConnectTipsBinding bind(View view, Object obj) {
        return (ActivityConnectTipsBinding) bind(obj, view, R.layout.activity_connect_tips);
    }

    public static ActivityConnectTipsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityConnectTipsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
