/*
 * Concrete binding for dialog_config_guide that locates the thirty-nine identified views in one
 * pass and passes them to the parent's constructor. A static table maps each view id to a slot in
 * the array that mapBindings fills, and slot 0 holds the root. The layout has no variables or
 * observed fields, so the dirty-flag cycle only records that a pass is pending: the constructor's
 * invalidateAll sets the flag and requests a rebind, and executeBindings clears it.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritro.module.thermal.ir.R;

public class DialogConfigGuideBindingImpl extends DialogConfigGuideBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set; invalidateAll in the constructor narrows it to 0x1 before the first
   * pass.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // The ids take slots 1 to 39 and slot 0 is the root, which gives the array size of 40 passed
    // to mapBindings; a new id added here needs a new slot number and a larger size.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_blur_bg, 1);
    sViewsWithIds.put(R.id.ll_space_top, 2);
    sViewsWithIds.put(R.id.title_view, 3);
    sViewsWithIds.put(R.id.tv_default_title, 4);
    sViewsWithIds.put(R.id.iv_default_selector, 5);
    sViewsWithIds.put(R.id.tv_default_temp_title, 6);
    sViewsWithIds.put(R.id.space_default_temp_title, 7);
    sViewsWithIds.put(R.id.view_default_temp_bg, 8);
    sViewsWithIds.put(R.id.tv_default_dis_title, 9);
    sViewsWithIds.put(R.id.space_default_dis_title, 10);
    sViewsWithIds.put(R.id.view_default_dis_bg, 11);
    sViewsWithIds.put(R.id.tv_space_em_title, 12);
    sViewsWithIds.put(R.id.space_space_em_title, 13);
    sViewsWithIds.put(R.id.tv_space_em_value, 14);
    sViewsWithIds.put(R.id.tv_custom_title, 15);
    sViewsWithIds.put(R.id.view_add, 16);
    sViewsWithIds.put(R.id.cl_step1, 17);
    sViewsWithIds.put(R.id.view_bg_16131e, 18);
    sViewsWithIds.put(R.id.tv_default_em_title, 19);
    sViewsWithIds.put(R.id.space_default_em_title, 20);
    sViewsWithIds.put(R.id.tv_default_em_value, 21);
    sViewsWithIds.put(R.id.space_em_bottom, 22);
    sViewsWithIds.put(R.id.space_em_value_center, 23);
    sViewsWithIds.put(R.id.iv_line1, 24);
    sViewsWithIds.put(R.id.view_bg_theme1, 25);
    sViewsWithIds.put(R.id.tv_count1, 26);
    sViewsWithIds.put(R.id.tv_tips1, 27);
    sViewsWithIds.put(R.id.tv_next, 28);
    sViewsWithIds.put(R.id.cl_step2_bottom, 29);
    sViewsWithIds.put(R.id.tv_all_emissivity, 30);
    sViewsWithIds.put(R.id.tv_emissivity_enter, 31);
    sViewsWithIds.put(R.id.barrier_emissivity_bottom, 32);
    sViewsWithIds.put(R.id.recycler_view, 33);
    sViewsWithIds.put(R.id.cl_step2_top, 34);
    sViewsWithIds.put(R.id.iv_line2, 35);
    sViewsWithIds.put(R.id.view_bg_theme2, 36);
    sViewsWithIds.put(R.id.tv_tips2, 37);
    sViewsWithIds.put(R.id.tv_count2, 38);
    sViewsWithIds.put(R.id.tv_i_know, 39);
  }

  public DialogConfigGuideBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root's tree once and puts each view whose id is in sViewsWithIds into
    // that id's slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
  }

  private DialogConfigGuideBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's field order, not slot order: barrier_emissivity_bottom in slot
    // 32 comes first for barrierEmissivityBottom, and cl_step1 in slot 17 comes second. Each cast
    // has to match the parameter type in that position, so editing the table means editing this
    // list too.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[32]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
        , (android.widget.ImageView) bindings[1]
        , (android.view.View) bindings[5]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.ImageView) bindings[35]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[33]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[7]
        , (android.widget.Space) bindings[22]
        , (android.widget.Space) bindings[23]
        , (android.widget.TextView) bindings[13]
        , (com.dorritro.lib.core.view.TitleView) bindings[3]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[38]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[39]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[12]
        , (android.view.View) bindings[14]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[37]
        , (android.view.View) bindings[16]
        , (android.view.View) bindings[18]
        , (android.view.View) bindings[25]
        , (android.view.View) bindings[36]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[8]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag served only for mapping, so it is cleared now that every view is held in a
    // field.
    this.mboundView0.setTag(null);
    // Records this binding on the root view, so that ViewDataBinding.bind and
    // DataBindingUtil.getBinding on that view return this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit covers the whole binding because no variable or field can change independently.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work until executeBindings resets the flag, so the answer is true right
    // after construction or invalidateAll.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable is stored; every id is accepted with true and the value is dropped.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields registered, no observable ever calls in, and false tells the
    // framework that nothing became dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flag is cleared under the lock so that an invalidateAll on another thread either lands
    // before the reset or sets the flag again after it.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
