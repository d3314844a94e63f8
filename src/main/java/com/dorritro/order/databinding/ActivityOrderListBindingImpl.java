/*
 * Implements the order list binding with two dirty bits: 0x1 for a new or changed view model and
 * 0x2 for a full invalidation. Setters and the isEditLD observer set a bit and request a rebind.
 * executeBindings then takes and clears the flags under the lock, and whenever either bit was set
 * it shows or hides the bottom bar from the current isEditLD value. Only llBottom is driven; the
 * other views are just handed to the base class.
 */
package com.dorritro.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.dorritro.order.BR;
import com.dorritro.order.R;
import com.dorritro.order.viewmodel.OrderViewModel;

/**
 * Binds the order list screen. Its variable viewModel shows the bottom bar (select all, delete)
 * while viewModel.isEditLD is true; the binding follows that LiveData for its lifecycle owner.
 */
public class ActivityOrderListBindingImpl extends ActivityOrderListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to its slot in the bindings array. Slot 1, llBottom, is absent here,
        // so mapBindings fills it from the view's binding tag instead of its id.
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.title_view, 4);
        sViewsWithIds.put(R.id.tv_delete, 5);
        sViewsWithIds.put(R.id.tv_error_tips, 6);
        sViewsWithIds.put(R.id.tv_select_all, 7);
    }

    public ActivityOrderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 is llBottom, and 2 to 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityOrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (com.dorritro.lib.core.view.TitleView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        ((View) bindings[0]).setTag(null);
        // Clears the tags that mapBindings relied on, once the views are held in fields.
        this.llBottom.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies the current model, or hides
        // the bar when there is none.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x2 alone still passes the 0x3 test in
                // executeBindings.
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
        // Only the viewModel variable is known. Any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((OrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        LifecycleOwner owner = getLifecycleOwner();
        // The observer is added only if a lifecycle owner is set at this call, so set the owner
        // before the model for isEditLD changes to rebind. Each such call adds one more observer.
        if (ViewModel != null && owner != null) {
            ViewModel.isEditLD().observe(owner, isEdit -> {
                synchronized(this) {
                    // Any new isEditLD value marks the model bit, and the rebind rereads the
                    // value.
                    mDirtyFlags |= 0x1L;
                }
                requestRebind();
            });
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Rebinds even when the model is null, which hides the bar.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change is ever handled
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing under the lock means flags set during the binding pass trigger
            // another pass instead of being lost.
            mDirtyFlags = 0;
        }
        OrderViewModel viewModel = mViewModel;
        // Stays false for a null model or a null LiveData value, since safeUnbox turns null into
        // false, so the bar is GONE in both cases.
        boolean isEdit = false;

        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.isEditLD.getValue()
                isEdit = androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEditLD().getValue());
            }
            // read viewModel.isEditLD ? View.VISIBLE : View.GONE
            this.llBottom.setVisibility(isEdit ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
