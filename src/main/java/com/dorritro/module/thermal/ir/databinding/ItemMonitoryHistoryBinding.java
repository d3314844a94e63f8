/*
 * Exposes typed, final references to the views of the item_monitory_history layout, plus static
 * factories that build them. Every inflate and bind overload ends in a ViewDataBinding call that
 * carries R.layout.item_monitory_history, so the object returned is built for that layout id.
 * Overloads without a component argument supply DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated overloads. A subclass fills the view fields once through the protected
 * constructor, and nothing here reassigns them.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.module.thermal.ir.R;

public abstract class ItemMonitoryHistoryBinding extends ViewDataBinding {

    /**
     * Each view field is final and non-null. It is set once in the constructor from the view found
     * for its id.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group groupTitle;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideLineStart;

    @NonNull
    public final android.widget.ImageView ivArrow;

    @NonNull
    public final android.widget.TextView tvDate;

    @NonNull
    public final android.widget.TextView tvDuration;

    @NonNull
    public final android.widget.TextView tvTime;

    @NonNull
    public final android.widget.TextView tvType;

    @NonNull
    public final android.view.View viewContentBg;

    @NonNull
    public final android.view.View viewLineBottom;

    @NonNull
    public final android.view.View viewLineTop;

    @NonNull
    public final android.view.View viewOval;

    /**
     * _localFieldCount is passed to ViewDataBinding unchanged. The subclass passes 0 because this
     * layout observes no fields.
     */
    protected ItemMonitoryHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
          androidx.constraintlayout.widget.Group groupTitle, androidx.constraintlayout.widget.Guideline guideLineStart,
          android.widget.ImageView ivArrow, android.widget.TextView tvDate, android.widget.TextView tvDuration,
          android.widget.TextView tvTime, android.widget.TextView tvType, android.view.View viewContentBg,
          android.view.View viewLineBottom, android.view.View viewLineTop, android.view.View viewOval) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupTitle = groupTitle;
        this.guideLineStart = guideLineStart;
        this.ivArrow = ivArrow;
        this.tvDate = tvDate;
        this.tvDuration = tvDuration;
        this.tvTime = tvTime;
        this.tvType = tvType;
        this.viewContentBg = viewContentBg;
        this.viewLineBottom = viewLineBottom;
        this.viewLineTop = viewLineTop;
        this.viewOval = viewOval;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the returned root is detached and the
     * caller must add it to a container.
     */
    @NonNull
    public static ItemMonitoryHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMonitoryHistoryBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        return ViewDataBinding.<ItemMonitoryHistoryBinding>inflateInternal(inflater, R.layout.item_monitory_history, null, false, component);
    }

    /**
     * Passing the parent as root with attachToRoot false gives the root layout params from that
     * parent without attaching it.
     */
    @NonNull
    public static ItemMonitoryHistoryBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMonitoryHistoryBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMonitoryHistoryBinding>inflateInternal(inflater, R.layout.item_monitory_history, root, attachToRoot, component);
    }

    /**
     * The view must be the root view of item_monitory_history. The result is cast to this type.
     */
    @NonNull
    public static ItemMonitoryHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMonitoryHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemMonitoryHistoryBinding)bind(component, view, R.layout.item_monitory_history);
    }
}
