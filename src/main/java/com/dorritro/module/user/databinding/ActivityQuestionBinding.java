/*
 * Abstract data binding for activity_question. It holds a RecyclerView and the title bar as final
 * fields, which the concrete subclass sets through the constructor. The static methods inflate or
 * wrap the layout through DataBindingUtil's default component, which chooses the concrete binding
 * from the layout id.
 */
package com.dorritro.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorritro.lib.core.view.TitleView;
import com.dorritro.module.user.R;

/**
 * Typed holder for activity_question.
 */
public abstract class ActivityQuestionBinding extends ViewDataBinding {
  /**
   * Filled from slot 2 of the subclass's array, and passed first because it is the first
   * parameter.
   */
  @NonNull
  public final RecyclerView questionRecycler;

  /**
   * Filled from slot 1, the first id in the subclass's id table.
   */
  @NonNull
  public final TitleView titleView;

  /**
   * Each view is stored once. The fields are final, so the binding never points to a different
   * view.
   */
  protected ActivityQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView questionRecycler, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionRecycler = questionRecycler;
    this.titleView = titleView;
  }

  /**
   * parent provides layout params. attachToParent true also adds the root to parent.
   */
  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<ActivityQuestionBinding>inflateInternal(inflater, R.layout.activity_question, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout with no parent and without attaching it.
    return ViewDataBinding.<ActivityQuestionBinding>inflateInternal(inflater, R.layout.activity_question, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view inflated from activity_question. The layout id picks the binding class.
   */
  public static ActivityQuestionBinding bind(@NonNull View view) {
    return (ActivityQuestionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_question);
  }
}
