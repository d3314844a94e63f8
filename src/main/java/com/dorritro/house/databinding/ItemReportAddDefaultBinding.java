/*
 * Base binding type for the item_report_add_default layout. It exposes thirty views as final
 * fields: three ConstraintLayouts, five ImageViews, four RoundImageViews, four plain Views, a
 * MyEasySwipeMenuLayout, seven MyTextViews, five TextViews and a second pair of plain Views. The
 * static inflate overloads build a new tree from R.layout.item_report_add_default, while bind
 * wraps a view that was already inflated. Each short overload adds DataBindingUtil's default
 * component and delegates to a longer one, so every path ends in ViewDataBinding.inflateInternal
 * or bind with that layout id.
 */
package com.dorritro.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.house.R;
import com.dorritro.house.view.MyEasySwipeMenuLayout;
import com.dorritro.lib.core.view.MyTextView;
import com.dorritro.lib.ui.widget.RoundImageView;

public abstract class ItemReportAddDefaultBinding extends ViewDataBinding {

    /**
     * clContent, clImage and clMenu are all ConstraintLayout, so code can change their constraints
     * or child views without a cast.
     */
    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ConstraintLayout clImage;

    @NonNull
    public final ConstraintLayout clMenu;

    /**
     * ivDelImage1 to 4 are plain ImageViews, while the matching ivImage1 to 4 below are
     * RoundImageViews.
     */
    @NonNull
    public final ImageView ivDelImage1;

    @NonNull
    public final ImageView ivDelImage2;

    @NonNull
    public final ImageView ivDelImage3;

    @NonNull
    public final ImageView ivDelImage4;

    /**
     * The four image fields share one type, so swapping two of them in the constructor would
     * compile without error.
     */
    @NonNull
    public final RoundImageView ivImage1;

    @NonNull
    public final RoundImageView ivImage2;

    @NonNull
    public final RoundImageView ivImage3;

    @NonNull
    public final RoundImageView ivImage4;

    /**
     * ivRedDel is a plain ImageView, distinct from the four numbered delete images above.
     */
    @NonNull
    public final ImageView ivRedDel;

    /**
     * spaceImage1 to 4 are typed only as View, so only the base View methods are available on them
     * without a cast.
     */
    @NonNull
    public final View spaceImage1;

    @NonNull
    public final View spaceImage2;

    @NonNull
    public final View spaceImage3;

    @NonNull
    public final View spaceImage4;

    /**
     * The one field whose type comes from this app's own view package rather than a library.
     */
    @NonNull
    public final MyEasySwipeMenuLayout swipeMenuLayout;

    /**
     * tvDanger, tvGood and tvWarn are MyTextView, while tvState further down is a plain TextView.
     */
    @NonNull
    public final MyTextView tvDanger;

    @NonNull
    public final MyTextView tvGood;

    @NonNull
    public final TextView tvImageCountTips;

    @NonNull
    public final TextView tvInputText;

    /**
     * The four tvItem action fields are MyTextView, but tvItemName is a plain TextView.
     */
    @NonNull
    public final MyTextView tvItemAddImg;

    @NonNull
    public final MyTextView tvItemAddText;

    @NonNull
    public final MyTextView tvItemCopy;

    @NonNull
    public final MyTextView tvItemDel;

    @NonNull
    public final TextView tvItemName;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final MyTextView tvWarn;

    /**
     * viewBgItem and viewLine are plain Views like the spaceImage fields.
     */
    @NonNull
    public final View viewBgItem;

    @NonNull
    public final View viewLine;

    /**
     * The parameters come in the order the fields are declared. Many share a type, such as the
     * five ImageViews or the four Views, so a subclass that passes two in the wrong order still
     * compiles but fills the wrong field.
     */
    protected ItemReportAddDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clContent, ConstraintLayout clImage, ConstraintLayout clMenu, ImageView ivDelImage1,
        ImageView ivDelImage2, ImageView ivDelImage3, ImageView ivDelImage4, RoundImageView ivImage1,
        RoundImageView ivImage2, RoundImageView ivImage3, RoundImageView ivImage4, ImageView ivRedDel, View spaceImage1,
        View spaceImage2, View spaceImage3, View spaceImage4, MyEasySwipeMenuLayout swipeMenuLayout,
        MyTextView tvDanger, MyTextView tvGood, TextView tvImageCountTips, TextView tvInputText,
        MyTextView tvItemAddImg, MyTextView tvItemAddText, MyTextView tvItemCopy, MyTextView tvItemDel,
        TextView tvItemName, TextView tvState, MyTextView tvWarn, View viewBgItem, View viewLine) {
        // _localFieldCount tells the base class how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.clImage = clImage;
        this.clMenu = clMenu;
        this.ivDelImage1 = ivDelImage1;
        this.ivDelImage2 = ivDelImage2;
        this.ivDelImage3 = ivDelImage3;
        this.ivDelImage4 = ivDelImage4;
        this.ivImage1 = ivImage1;
        this.ivImage2 = ivImage2;
        this.ivImage3 = ivImage3;
        this.ivImage4 = ivImage4;
        this.ivRedDel = ivRedDel;
        this.spaceImage1 = spaceImage1;
        this.spaceImage2 = spaceImage2;
        this.spaceImage3 = spaceImage3;
        this.spaceImage4 = spaceImage4;
        this.swipeMenuLayout = swipeMenuLayout;
        this.tvDanger = tvDanger;
        this.tvGood = tvGood;
        this.tvImageCountTips = tvImageCountTips;
        this.tvInputText = tvInputText;
        this.tvItemAddImg = tvItemAddImg;
        this.tvItemAddText = tvItemAddText;
        this.tvItemCopy = tvItemCopy;
        this.tvItemDel = tvItemDel;
        this.tvItemName = tvItemName;
        this.tvState = tvState;
        this.tvWarn = tvWarn;
        this.viewBgItem = viewBgItem;
        this.viewLine = viewLine;
    }

    @NonNull
    public static ItemReportAddDefaultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemReportAddDefaultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new view joins root. With false, root only lends layout
        // params, and a null root lends none.
        return ViewDataBinding.<ItemReportAddDefaultBinding>inflateInternal(inflater, R.layout.item_report_add_default, root, attachToRoot, component);
    }

    @NonNull
    public static ItemReportAddDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemReportAddDefaultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false return a detached view with no parent layout params.
        return ViewDataBinding.<ItemReportAddDefaultBinding>inflateInternal(inflater, R.layout.item_report_add_default, null, false, component);
    }

    public static ItemReportAddDefaultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemReportAddDefaultBinding bind(@NonNull View view, @Nullable Object component) {
        // Gets the binding for a view already inflated from item_report_add_default and casts it
        // to this type.
        return (ItemReportAddDefaultBinding)bind(component, view, R.layout.item_report_add_default);
    }
}
