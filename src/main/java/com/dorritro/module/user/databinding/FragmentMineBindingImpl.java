/*
 * Drives the fragment_mine views from hasLogin and isThermCam using a bit set of pending changes.
 * Construction walks the view tree once into a 25-slot array, hands the slots to the parent
 * constructor and schedules a full bind. Each setter stores its value, sets its own bit and
 * requests a rebind; executeBindings later takes and clears the bits and only touches the views
 * whose input changed. Bit 0x1 stands for isThermCam, 0x2 for hasLogin and 0x4 for everything.
 * mDirtyFlags can be touched from several threads, so it is only read or written under the
 * instance lock.
 */
package com.dorritro.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorritro.framework.binding.ViewBindingAdapter;
import com.dorritro.module.user.BR;
import com.dorritro.module.user.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_view, 10);
    sViewsWithIds.put(R.id.iv_head, 11);
    sViewsWithIds.put(R.id.iv_winter, 12);
    sViewsWithIds.put(R.id.space_winter_right, 13);
    sViewsWithIds.put(R.id.cl_winter_title, 14);
    sViewsWithIds.put(R.id.tv_winter_title, 15);
    sViewsWithIds.put(R.id.view_winter_point, 16);
    sViewsWithIds.put(R.id.tv_winter_sub_title, 17);
    sViewsWithIds.put(R.id.ivQuestionnaire, 18);
    sViewsWithIds.put(R.id.tvUnitDistance, 19);
    sViewsWithIds.put(R.id.tvUnitTemp, 20);
    sViewsWithIds.put(R.id.tvClearCache, 21);
    sViewsWithIds.put(R.id.tvVersion, 22);
    sViewsWithIds.put(R.id.tvLanguage, 23);
    sViewsWithIds.put(R.id.drag_image_view, 24);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * mboundView9 has no public field in the parent. It is kept here so executeBindings can toggle
   * it together with tvFaq, tvFeedback, tvForum, tvInstruction and tvOrder.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView9;

  public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 25 must cover slot 24, the highest index used by either the tags or
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 local fields because neither variable is an observable object. Each cast must match
    // the view's real type, and the slot order must match the parent constructor's parameters.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
      , (com.dorritro.ai.assistant.widget.DragImageView) bindings[24]
      , (android.widget.ImageView) bindings[11]
      , (com.dorritro.ai.assistant.widget.RoundImageView) bindings[18]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[12]
      , (android.view.View) bindings[13]
      , (com.dorritro.lib.core.view.TitleView) bindings[10]
      , (com.dorritro.lib.core.view.MyTextView) bindings[21]
      , (android.widget.TextView) bindings[3]
      , (com.dorritro.lib.core.view.MyTextView) bindings[6]
      , (com.dorritro.lib.core.view.MyTextView) bindings[7]
      , (com.dorritro.lib.core.view.MyTextView) bindings[8]
      , (com.dorritro.lib.core.view.MyTextView) bindings[5]
      , (com.dorritro.lib.core.view.MyTextView) bindings[23]
      , (com.dorritro.lib.core.view.MyTextView) bindings[4]
      , (com.dorritro.lib.core.view.MyTextView) bindings[19]
      , (com.dorritro.lib.core.view.MyTextView) bindings[20]
      , (android.widget.TextView) bindings[2]
      , (com.dorritro.lib.core.view.MyTextView) bindings[22]
      , (android.widget.TextView) bindings[17]
      , (android.widget.TextView) bindings[15]
      , (android.view.View) bindings[16]
      );
    // Clears the binding tags on slots 0 to 9 once their views are captured. setRootTag then
    // stores this binding on the root, so the library can find it again from the view.
    this.ivUserEdit.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
    this.mboundView9.setTag(null);
    this.tvEmail.setTag(null);
    this.tvFaq.setTag(null);
    this.tvFeedback.setTag(null);
    this.tvForum.setTag(null);
    this.tvInstruction.setTag(null);
    this.tvOrder.setTag(null);
    this.tvUsername.setTag(null);
    setRootTag(root);
    // Queues the first pass, so the views reflect the default false values before any setter runs:
    // the isThermCam views get true, and hasLogin false yields the arrow drawable on tvUsername.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags rather than OR-ing them, because bit 0x4 is covered by both masks 0x5
      // and 0x6 and therefore already forces every block to run.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from any setter or invalidateAll call until the next executeBindings zeroes
      // the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.isThermCam == variableId) {
      setIsThermCam((boolean) variable);
    }
    else if (BR.hasLogin == variableId) {
      setHasLogin((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsThermCam(boolean IsThermCam) {
    // The field is written before the lock is taken. A concurrent executeBindings may already see
    // the new value, and the bit set afterwards forces another pass that reads it again.
    this.mIsThermCam = IsThermCam;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners registered on this binding, which is itself observable, before the view
    // update is scheduled.
    notifyPropertyChanged(BR.isThermCam);
    super.requestRebind();
  }
  @Override
  public void setHasLogin(boolean HasLogin) {
    this.mHasLogin = HasLogin;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.hasLogin);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observable fields tracked (local field count 0), no field change can ever dirty this
    // binding.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags in one locked step. A setter on another thread either lands
    // before the copy and is handled in this pass, or lands after it and leaves its bit for the
    // next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean IsThermCam = mIsThermCam;
    boolean isVisibleIsThermCamMboundView9ViewBindingAdapterIsVisible = false;
    boolean HasLogin = mHasLogin;
    boolean isVisibleHasLoginIvUserEditViewBindingAdapterIsVisible = false;
    android.graphics.drawable.Drawable tvUsernameAndroidDrawableEndTvUsernameContextGetDrawableHasLoginTvUsernandroidDrawableEndMboundView7 = null;

    // Runs when isThermCam changed or on a full bind. The value is inverted, so isThermCam true
    // passes false to isVisible for the views in the last block.
    if ((dirtyFlags & 0x5L) != 0) {

          // read !isThermCam
          isVisibleIsThermCamMboundView9ViewBindingAdapterIsVisible = !IsThermCam;
    }
    // Runs when hasLogin changed or on a full bind. Worked case: setHasLogin(true) leaves
    // dirtyFlags at 0x2; 0x2 & 0x5 is 0, so the isThermCam work is skipped, and 0x2 & 0x6 is 2, so
    // this block computes visibility true and a null end drawable.
    if ((dirtyFlags & 0x6L) != 0) {

          // read hasLogin
          isVisibleHasLoginIvUserEditViewBindingAdapterIsVisible = HasLogin;
        if((dirtyFlags & 0x6L) != 0) {
          if(isVisibleHasLoginIvUserEditViewBindingAdapterIsVisible) {
                dirtyFlags |= 0x10L;
          }
          else {
                dirtyFlags |= 0x8L;
          }
        }


          // read hasLogin ? @null : AppCompatResources.getDrawable(tvUsername.getContext(), R.drawable.svg_arrow_right_ff)
          tvUsernameAndroidDrawableEndTvUsernameContextGetDrawableHasLoginTvUsernandroidDrawableEndMboundView7 = ((isVisibleHasLoginIvUserEditViewBindingAdapterIsVisible) ? (android.graphics.drawable.Drawable)null : (AppCompatResources.getDrawable(this.tvUsername.getContext(), R.drawable.svg_arrow_right_ff)));
    }
    // ivUserEdit and tvEmail both get the hasLogin value, and tvUsername gets the
    // svg_arrow_right_ff drawable at its end only when hasLogin is false; otherwise it gets null.
    if ((dirtyFlags & 0x6L) != 0) {

      ViewBindingAdapter.isVisible(this.ivUserEdit, isVisibleHasLoginIvUserEditViewBindingAdapterIsVisible);
      ViewBindingAdapter.isVisible(this.tvEmail, isVisibleHasLoginIvUserEditViewBindingAdapterIsVisible);
      TextViewBindingAdapter.setDrawableEnd(this.tvUsername, tvUsernameAndroidDrawableEndTvUsernameContextGetDrawableHasLoginTvUsernandroidDrawableEndMboundView7);
    }
    // Applies the inverted isThermCam value to mboundView9 and to five of the MyTextView rows.
    if ((dirtyFlags & 0x5L) != 0) {

      ViewBindingAdapter.isVisible(this.mboundView9, isVisibleIsThermCamMboundView9ViewBindingAdapterIsVisible);
      ViewBindingAdapter.isVisible(this.tvFaq, isVisibleIsThermCamMboundView9ViewBindingAdapterIsVisible);
      ViewBindingAdapter.isVisible(this.tvFeedback, isVisibleIsThermCamMboundView9ViewBindingAdapterIsVisible);
      ViewBindingAdapter.isVisible(this.tvForum, isVisibleIsThermCamMboundView9ViewBindingAdapterIsVisible);
      ViewBindingAdapter.isVisible(this.tvInstruction, isVisibleIsThermCamMboundView9ViewBindingAdapterIsVisible);
      ViewBindingAdapter.isVisible(this.tvOrder, isVisibleIsThermCamMboundView9ViewBindingAdapterIsVisible);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
