/*
 * Gives typed access to the views of the activity_clause layout: two buttons, one image view and
 * eight text views, each held in a public final field that the constructor sets once. Callers get
 * an instance from the static inflate overloads, which build a new view tree from that layout, or
 * from bind, which wraps a tree that already exists. Each overload without a component argument
 * passes DataBindingUtil's default component to the deprecated overload that takes one, so every
 * path ends in the same ViewDataBinding helpers.
 */
package com.dorritro.tc001.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.tc001.R;

public abstract class ActivityClauseBinding extends ViewDataBinding {

    public final Button clauseAgreeBtn;

    public final Button clauseDisagreeBtn;

    public final ImageView clauseImg;

    public final TextView clauseItem;

    public final TextView clauseItem2;

    public final TextView clauseItem3;

    public final TextView clauseYearTxt;

    public final TextView tvPrivacy;

    public final TextView tvUm;

    public final TextView tvVersion;

    public final TextView tvWelcome;

    /**
     * Receives views the subclass has already found in the tree, with parameters in alphabetical
     * order of field name. The fields are only assigned here, so each reference stays fixed for
     * the life of the binding.
     */
    protected ActivityClauseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button clauseAgreeBtn, Button clauseDisagreeBtn, ImageView clauseImg, TextView clauseItem,
            TextView clauseItem2, TextView clauseItem3, TextView clauseYearTxt, TextView tvPrivacy,
            TextView tvUm, TextView tvVersion, TextView tvWelcome) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clauseAgreeBtn = clauseAgreeBtn;
        this.clauseDisagreeBtn = clauseDisagreeBtn;
        this.clauseImg = clauseImg;
        this.clauseItem = clauseItem;
        this.clauseItem2 = clauseItem2;
        this.clauseItem3 = clauseItem3;
        this.clauseYearTxt = clauseYearTxt;
        this.tvPrivacy = tvPrivacy;
        this.tvUm = tvUm;
        this.tvVersion = tvVersion;
        this.tvWelcome = tvWelcome;
    }

    @NonNull
    public static ActivityClauseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityClauseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_clause. When attachToRoot is false, a non-null root only
        // supplies layout parameters for the new tree and does not become its parent.
        return ViewDataBinding.<ActivityClauseBinding>inflateInternal(inflater, R.layout.activity_clause, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityClauseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityClauseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with false gives a detached tree that has no parent layout parameters.
        return ViewDataBinding.<ActivityClauseBinding>inflateInternal(inflater, R.layout.activity_clause, null, false, component);
    }

    public static ActivityClauseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityClauseBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds the existing tree against R.layout.activity_clause and casts the ViewDataBinding
        // that the helper returns to this type.
        return (ActivityClauseBinding)bind(component, view, R.layout.activity_clause);
    }
}
