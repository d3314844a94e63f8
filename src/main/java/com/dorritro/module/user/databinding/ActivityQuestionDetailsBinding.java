/*
 * Abstract data binding for activity_question_details. It exposes two text views and the title bar
 * as final fields, which a concrete subclass sets once through the constructor. The static methods
 * inflate or wrap the layout through DataBindingUtil's default component, which chooses the
 * concrete binding from the layout id.
 */
package com.dorritro.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorritro.lib.core.view.TitleView;
import com.dorritro.module.user.R;

/**
 * Typed holder for activity_question_details.
 */
public abstract class ActivityQuestionDetailsBinding extends ViewDataBinding {
  /**
   * The first constructor parameter, so a subclass must pass this view before
   * questionDetailsTitle.
   */
  @NonNull
  public final TextView questionDetailsContent;

  /**
   * Both text views have the same type, so passing them in the wrong order raises no error and
   * shows each text in the other's view.
   */
  @NonNull
  public final TextView questionDetailsTitle;

  /**
   * The last parameter, after the two text views.
   */
  @NonNull
  public final TitleView titleView;

  /**
   * _localFieldCount is the number of observed fields, passed straight to ViewDataBinding.
   */
  protected ActivityQuestionDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView questionDetailsContent, TextView questionDetailsTitle, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionDetailsContent = questionDetailsContent;
    this.questionDetailsTitle = questionDetailsTitle;
    this.titleView = titleView;
  }

  /**
   * A non-null parent gives the root its layout params. attachToParent true also adds the root to
   * parent.
   */
  @NonNull
  public static ActivityQuestionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<ActivityQuestionDetailsBinding>inflateInternal(inflater, R.layout.activity_question_details, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root itself.
   */
  @NonNull
  public static ActivityQuestionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityQuestionDetailsBinding>inflateInternal(inflater, R.layout.activity_question_details, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Builds the binding for a view inflated from activity_question_details. The layout id selects
   * the class.
   */
  public static ActivityQuestionDetailsBinding bind(@NonNull View view) {
    return (ActivityQuestionDetailsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_question_details);
  }
}
