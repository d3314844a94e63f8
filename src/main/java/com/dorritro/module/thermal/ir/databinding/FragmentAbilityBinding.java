/*
 * Holds the five containers and the RecyclerView of the fragment_ability layout as final fields.
 * There are no overloads taking a component. Each factory passes DataBindingUtil's default
 * component straight to the base class. Two inflate forms create the tree, with or without a
 * parent, and bind wraps a view already inflated from this layout.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorritro.module.thermal.ir.R;

/**
 * Typed holder for fragment_ability.
 */
public abstract class FragmentAbilityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAi;

  @NonNull
  public final ConstraintLayout clCar;

  @NonNull
  public final ConstraintLayout clHouse;

  @NonNull
  public final ConstraintLayout clMonitory;

  @NonNull
  public final ConstraintLayout clWinter;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The base constructor runs before the six views are stored as handed over by the subclass.
   */
  protected FragmentAbilityBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clAi, ConstraintLayout clCar, ConstraintLayout clHouse, ConstraintLayout clMonitory, ConstraintLayout clWinter, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAi = clAi;
    this.clCar = clCar;
    this.clHouse = clHouse;
    this.clMonitory = clMonitory;
    this.clWinter = clWinter;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentAbilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the tree to parent; false uses parent only for layout parameters.
    return ViewDataBinding.<FragmentAbilityBinding>inflateInternal(inflater, R.layout.fragment_ability, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAbilityBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentAbilityBinding>inflateInternal(inflater, R.layout.fragment_ability, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAbilityBinding bind(@NonNull View view) {
    // Reads an existing view rather than inflating; the layout id selects the binding built for
    // it.
    return (FragmentAbilityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_ability);
  }
}
