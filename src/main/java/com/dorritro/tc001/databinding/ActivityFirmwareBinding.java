/*
 * Gives typed access to the forty-one ids of the activity_firmware layout: a barrier, three
 * buttons, six constraint layouts, six image views, two progress bars, one plain view and
 * twenty-two text views. Each is held in a public final field that the constructor sets once. The
 * static inflate overloads build a new tree from that layout, and bind wraps an existing one. Each
 * overload without a component passes DataBindingUtil's default component to the deprecated
 * overload that takes it. Field types are fixed here, so changing a view's class in the layout
 * also needs a matching change to the field and to the cast in the subclass.
 */
package com.dorritro.tc001.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.tc001.R;

public abstract class ActivityFirmwareBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout helper that positions views against the views it references; it draws no
     * content of its own.
     */
    public final Barrier barrier;

    public final Button btnBack;

    public final Button btnRetry;

    public final Button btnUpgrade;

    public final ConstraintLayout clDownload;

    public final ConstraintLayout clFirmwareDetails;

    public final ConstraintLayout clLoading;

    public final ConstraintLayout clSuccess;

    public final ConstraintLayout clTitle;

    public final ConstraintLayout clUpgrade;

    public final ImageView ivBack;

    public final ImageView ivMore;

    public final ImageView ivSuccess;

    public final ImageView ivUpgrade;

    public final ImageView ivUpgrade1;

    public final ImageView ivUpgradeError;

    public final ProgressBar pbLoading;

    public final ProgressBar pbNet;

    /**
     * Held as a plain View, so only View methods are available without a cast.
     */
    public final View tbTopView;

    public final TextView tvDownloadFailTitle;

    public final TextView tvDownloadTips;

    public final TextView tvFirmwareName;

    public final TextView tvFirmwareStep;

    public final TextView tvFirmwareStep1;

    public final TextView tvFirmwareStep2;

    public final TextView tvFirmwareStep3;

    public final TextView tvFirmwareStep4;

    public final TextView tvFirmwareStepDot1;

    public final TextView tvFirmwareStepDot2;

    public final TextView tvFirmwareStepDot3;

    public final TextView tvFirmwareTips;

    public final TextView tvFirmwareVersion;

    public final TextView tvFirmwareVersionSize;

    public final TextView tvLoadingSpeed;

    public final TextView tvProgress;

    public final TextView tvSuccess;

    public final TextView tvTitle;

    public final TextView tvVersionNo;

    public final TextView tvVersionNo1;

    public final TextView tvVersionTips;

    public final TextView tvVersionTitle;

    /**
     * Takes all forty-one views with parameters in alphabetical order of field name. Any caller
     * must keep that order, because several parameters share a type and a swap would still
     * compile.
     */
    protected ActivityFirmwareBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Barrier barrier, Button btnBack, Button btnRetry, Button btnUpgrade,
            ConstraintLayout clDownload, ConstraintLayout clFirmwareDetails, ConstraintLayout clLoading,
            ConstraintLayout clSuccess, ConstraintLayout clTitle, ConstraintLayout clUpgrade,
            ImageView ivBack, ImageView ivMore, ImageView ivSuccess, ImageView ivUpgrade,
            ImageView ivUpgrade1, ImageView ivUpgradeError, ProgressBar pbLoading, ProgressBar pbNet,
            View tbTopView, TextView tvDownloadFailTitle, TextView tvDownloadTips,
            TextView tvFirmwareName, TextView tvFirmwareStep, TextView tvFirmwareStep1,
            TextView tvFirmwareStep2, TextView tvFirmwareStep3, TextView tvFirmwareStep4,
            TextView tvFirmwareStepDot1, TextView tvFirmwareStepDot2, TextView tvFirmwareStepDot3,
            TextView tvFirmwareTips, TextView tvFirmwareVersion, TextView tvFirmwareVersionSize,
            TextView tvLoadingSpeed, TextView tvProgress, TextView tvSuccess, TextView tvTitle,
            TextView tvVersionNo, TextView tvVersionNo1, TextView tvVersionTips,
            TextView tvVersionTitle) {
        // _localFieldCount sizes the parent's table of observed objects; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.btnBack = btnBack;
        this.btnRetry = btnRetry;
        this.btnUpgrade = btnUpgrade;
        this.clDownload = clDownload;
        this.clFirmwareDetails = clFirmwareDetails;
        this.clLoading = clLoading;
        this.clSuccess = clSuccess;
        this.clTitle = clTitle;
        this.clUpgrade = clUpgrade;
        this.ivBack = ivBack;
        this.ivMore = ivMore;
        this.ivSuccess = ivSuccess;
        this.ivUpgrade = ivUpgrade;
        this.ivUpgrade1 = ivUpgrade1;
        this.ivUpgradeError = ivUpgradeError;
        this.pbLoading = pbLoading;
        this.pbNet = pbNet;
        this.tbTopView = tbTopView;
        this.tvDownloadFailTitle = tvDownloadFailTitle;
        this.tvDownloadTips = tvDownloadTips;
        this.tvFirmwareName = tvFirmwareName;
        this.tvFirmwareStep = tvFirmwareStep;
        this.tvFirmwareStep1 = tvFirmwareStep1;
        this.tvFirmwareStep2 = tvFirmwareStep2;
        this.tvFirmwareStep3 = tvFirmwareStep3;
        this.tvFirmwareStep4 = tvFirmwareStep4;
        this.tvFirmwareStepDot1 = tvFirmwareStepDot1;
        this.tvFirmwareStepDot2 = tvFirmwareStepDot2;
        this.tvFirmwareStepDot3 = tvFirmwareStepDot3;
        this.tvFirmwareTips = tvFirmwareTips;
        this.tvFirmwareVersion = tvFirmwareVersion;
        this.tvFirmwareVersionSize = tvFirmwareVersionSize;
        this.tvLoadingSpeed = tvLoadingSpeed;
        this.tvProgress = tvProgress;
        this.tvSuccess = tvSuccess;
        this.tvTitle = tvTitle;
        this.tvVersionNo = tvVersionNo;
        this.tvVersionNo1 = tvVersionNo1;
        this.tvVersionTips = tvVersionTips;
        this.tvVersionTitle = tvVersionTitle;
    }

    @NonNull
    public static ActivityFirmwareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns whatever was set with DataBindingUtil.setDefaultComponent,
        // which may be null; the component parameter accepts null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFirmwareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_firmware. When attachToRoot is false, a non-null root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivityFirmwareBinding>inflateInternal(inflater, R.layout.activity_firmware, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the same default component as the three-argument overload, but with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFirmwareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with false gives a detached tree that has no parent layout parameters.
        return ViewDataBinding.<ActivityFirmwareBinding>inflateInternal(inflater, R.layout.activity_firmware, null, false, component);
    }

    public static ActivityFirmwareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFirmwareBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds the existing tree against R.layout.activity_firmware and casts the ViewDataBinding
        // that the helper returns to this type.
        return (ActivityFirmwareBinding)bind(component, view, R.layout.activity_firmware);
    }
}
