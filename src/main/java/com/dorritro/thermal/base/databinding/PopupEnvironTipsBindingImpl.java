/*
 * Builds the concrete binding for popup_environ_tips. The public constructor gathers the layout's
 * views into a ten-slot array; the private one hands them to the parent, clears the tags used to
 * find them and marks the binding dirty. All state is the single dirty bit in mDirtyFlags:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it under the lock before
 * it writes the two title texts. No variables or observed fields take part, so setVariable and
 * onFieldChange change nothing.
 */
package com.dorritro.thermal.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorritro.thermal.base.R;

public class PopupEnvironTipsBindingImpl extends PopupEnvironTipsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots 3 to 9 are found by view id; slots 0 to 2, the root and the two titles, are not
        // listed here, and their tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_tip_msg_text, 3);
        sViewsWithIds.put(R.id.tvEmissivity, 4);
        sViewsWithIds.put(R.id.tvMaterial, 5);
        sViewsWithIds.put(R.id.tvEnvironmentValue, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.tvDistanceValue, 8);
        sViewsWithIds.put(R.id.btnConfirm, 9);
    }

    public PopupEnvironTipsBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 10 is the slot count: the root, the two title views and the seven views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PopupEnvironTipsBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Each index must match the slot given in sViewsWithIds or in the layout tags; for
        // example, slot 2 is tvDistanceTitle and slot 1 is tvEnvironmentTitle.
        super(bindingComponent, root, 0, (Button) bindings[9], (TextView) bindings[3], (View) bindings[7], (TextView) bindings[2], (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[6], (TextView) bindings[5]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Once the array is built, the tags that located the root and the titles are cleared so
        // that they do not stay on the views.
        this.mboundView0.setTag(null);
        this.tvDistanceTitle.setTag(null);
        this.tvEnvironmentTitle.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first pending-binding pass sets the title texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is used. Setting it keeps hasPendingBindings true until executeBindings
            // clears it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the flags together under the lock, so an invalidateAll that comes
            // after this point sets the bit again and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 1L) != 0L) {
            // Each title is its resource string plus a colon, read through the view's own
            // Resources; a string reading Distance is shown as Distance:.
            TextViewBindingAdapter.setText(this.tvDistanceTitle,
                    this.tvDistanceTitle.getResources().getString(R.string.thermal_config_distance) + ":");
            TextViewBindingAdapter.setText(this.tvEnvironmentTitle,
                    this.tvEnvironmentTitle.getResources().getString(R.string.thermal_config_environment) + ":");
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled and stores nothing, whatever value is passed.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given a local field count of 0, so no observed field exists and no change
        // leads to a rebind.
        return false;
    }
}
