/*
 * Maps activity_main's views into slots, then keeps two icon/label pairs and the bottom background
 * in step with selectIndex. setSelectIndex and invalidateAll each set a dirty bit and request a
 * rebind. executeBindings takes and clears the bits under the lock, tests the index against 0, 1
 * and 2, and pushes the results to the views. The views it writes to sit in slots 1 to 5; the
 * id-only views sit in slots 6 to 11.
 */
package com.dorritro.tc001.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritro.tc001.R;

/**
 *
 * @see com.dorritro.tc001.R.layout.activity_main
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views used by id alone are listed here. Slots 1 to 5 hold the ImageViews and
        // TextViews that executeBindings writes to.
        sViewsWithIds.put(com.dorritro.tc001.R.id.view_page, 6);
        sViewsWithIds.put(com.dorritro.tc001.R.id.cl_bottom, 7);
        sViewsWithIds.put(com.dorritro.tc001.R.id.view_main, 8);
        sViewsWithIds.put(com.dorritro.tc001.R.id.cl_icon_gallery, 9);
        sViewsWithIds.put(com.dorritro.tc001.R.id.cl_icon_mine, 10);
        sViewsWithIds.put(com.dorritro.tc001.R.id.view_mine_point, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at 0, the bound views at 1–5 and the id views at 6–11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Resets the tags of the mapped bound views to null, so code reading these views' tags
        // afterwards sees null.
        this.ivBottomMainBg.setTag(null);
        this.ivIconGallery.setTag(null);
        this.ivIconMine.setTag(null);
        this.tvIconGallery.setTag(null);
        this.tvIconMine.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, because the rebind it schedules writes to
        // ivBottomMainBg and the other bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the refresh-all bit. It lies inside the 0x3L mask tested by
                // executeBindings, so a full refresh recomputes every view even if selectIndex
                // never changed.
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
        // Only variable id 19, the same id setSelectIndex notifies, is accepted; any other id
        // returns false and changes nothing. The cast unboxes an Integer, so a null variable
        // throws NullPointerException and a non-Integer throws ClassCastException.
        if (19 == variableId) {
            setSelectIndex((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectIndex(int SelectIndex) {
        // The value is stored before the dirty bit is set, so the rebind requested below reads the
        // new index.
        this.mSelectIndex = SelectIndex;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 19. The view update itself happens in executeBindings,
        // not here.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. A setSelectIndex call that arrives
        // during the rebind then sets a fresh bit instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all five views use the same index for this pass.
        int selectIndex = mSelectIndex;
        android.graphics.drawable.Drawable androidXAppCompatResourcesGetDrawableIvBottomMainBgContextIvBottomMainBgIvBottomMainBgAndroidDrawableIcMainBgSelectYesIvBottomMainBgAndroidDrawableIcMainBgSelectNot = null;
        boolean selectIndex0 = false;
        boolean selectIndex2 = false;
        boolean selectIndex1 = false;

        // 0x3L covers a changed selectIndex (0x1L) and a full refresh (0x2L). With selectIndex 1,
        // the background uses ic_main_bg_select_yes and both icon pairs are unselected. With 0,
        // the gallery icon and label are selected and the background uses ic_main_bg_select_not.
        // Any value other than 0, 1 or 2 leaves everything unselected with the _not background.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read selectIndex == 0
                    selectIndex0 = (selectIndex) == (0);
                    // read selectIndex == 1
                    selectIndex1 = (selectIndex) == (1);
                    // read selectIndex == 2
                    selectIndex2 = (selectIndex) == (2);

            if((dirtyFlags & 0x3L) != 0) {
                if(selectIndex1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                    // read selectIndex == 1 ? @drawable/ic_main_bg_select_yes : @drawable/ic_main_bg_select_not
                    androidXAppCompatResourcesGetDrawableIvBottomMainBgContextIvBottomMainBgIvBottomMainBgAndroidDrawableIcMainBgSelectYesIvBottomMainBgAndroidDrawableIcMainBgSelectNot = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivBottomMainBg.getContext(), selectIndex1 ? R.drawable.ic_main_bg_select_yes : R.drawable.ic_main_bg_select_not);
        }
        // The background drawable was resolved through AppCompatResources with the ImageView's own
        // context. isSelect receives selectIndex0 for both gallery views and selectIndex2 for both
        // mine views.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivBottomMainBg, androidXAppCompatResourcesGetDrawableIvBottomMainBgContextIvBottomMainBgIvBottomMainBgAndroidDrawableIcMainBgSelectYesIvBottomMainBgAndroidDrawableIcMainBgSelectNot);
            com.dorritro.framework.binding.ViewBindingAdapter.isSelect(this.ivIconGallery, selectIndex0);
            com.dorritro.framework.binding.ViewBindingAdapter.isSelect(this.ivIconMine, selectIndex2);
            com.dorritro.framework.binding.ViewBindingAdapter.isSelect(this.tvIconGallery, selectIndex0);
            com.dorritro.framework.binding.ViewBindingAdapter.isSelect(this.tvIconMine, selectIndex2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectIndex
        flag 1 (0x2L): null
        flag 2 (0x4L): selectIndex == 1 ? @drawable/ic_main_bg_select_yes : @drawable/ic_main_bg_select_not
        flag 3 (0x8L): selectIndex == 1 ? @drawable/ic_main_bg_select_yes : @drawable/ic_main_bg_select_not
    flag mapping end*/
}
