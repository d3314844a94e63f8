/*
 * Gives typed access to the view_report_ir_show layout. It holds a head text with a barrier and
 * another view, an image container, a Lottie animation view, a background view, and sixteen nested
 * bindings of one item layout type. Those nested bindings are clFull plus five each of line, point
 * and rect, numbered 1 to 5. Static inflate and bind overloads without a component pass the
 * library default to the deprecated overloads, which call ViewDataBinding.inflateInternal or bind
 * with R.layout.view_report_ir_show. The abstract constructor stores each reference once, for a
 * subclass to supply.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorritro.module.thermal.ir.R;

public abstract class ViewReportIrShowBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier sits at the outermost edge of the views it references, so views
   * constrained to it move when those views change size or visibility.
   */
  @NonNull
  public final Barrier barrierHead;

  /**
   * clFull and the fifteen numbered line, point and rect fields are included-layout bindings of
   * type ItemReportIrShowBinding. Their views are reached through each binding, with getRoot() for
   * the container.
   */
  @NonNull
  public final ItemReportIrShowBinding clFull;

  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final ItemReportIrShowBinding clLine1;

  @NonNull
  public final ItemReportIrShowBinding clLine2;

  @NonNull
  public final ItemReportIrShowBinding clLine3;

  @NonNull
  public final ItemReportIrShowBinding clLine4;

  @NonNull
  public final ItemReportIrShowBinding clLine5;

  @NonNull
  public final ItemReportIrShowBinding clPoint1;

  @NonNull
  public final ItemReportIrShowBinding clPoint2;

  @NonNull
  public final ItemReportIrShowBinding clPoint3;

  @NonNull
  public final ItemReportIrShowBinding clPoint4;

  @NonNull
  public final ItemReportIrShowBinding clPoint5;

  @NonNull
  public final ItemReportIrShowBinding clRect1;

  @NonNull
  public final ItemReportIrShowBinding clRect2;

  @NonNull
  public final ItemReportIrShowBinding clRect3;

  @NonNull
  public final ItemReportIrShowBinding clRect4;

  @NonNull
  public final ItemReportIrShowBinding clRect5;

  /**
   * LottieAnimationView comes from the Lottie library and extends ImageView, so both animation
   * calls and ordinary image calls work on it.
   */
  @NonNull
  public final LottieAnimationView ivImage;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final View viewImageBg;

  @NonNull
  public final View viewNotHead;

  /**
   * Sixteen parameters share the type ItemReportIrShowBinding, so swapping two of them still
   * compiles. The order is alphabetical by field name, with clFull before clImage, and must match
   * the subclass call.
   */
  protected ViewReportIrShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierHead, ItemReportIrShowBinding clFull, ConstraintLayout clImage,
      ItemReportIrShowBinding clLine1, ItemReportIrShowBinding clLine2,
      ItemReportIrShowBinding clLine3, ItemReportIrShowBinding clLine4,
      ItemReportIrShowBinding clLine5, ItemReportIrShowBinding clPoint1,
      ItemReportIrShowBinding clPoint2, ItemReportIrShowBinding clPoint3,
      ItemReportIrShowBinding clPoint4, ItemReportIrShowBinding clPoint5,
      ItemReportIrShowBinding clRect1, ItemReportIrShowBinding clRect2,
      ItemReportIrShowBinding clRect3, ItemReportIrShowBinding clRect4,
      ItemReportIrShowBinding clRect5, LottieAnimationView ivImage, TextView tvHead,
      View viewImageBg, View viewNotHead) {
    // _localFieldCount goes to ViewDataBinding unchanged and sets how many observable slots the
    // binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierHead = barrierHead;
    this.clFull = clFull;
    this.clImage = clImage;
    this.clLine1 = clLine1;
    this.clLine2 = clLine2;
    this.clLine3 = clLine3;
    this.clLine4 = clLine4;
    this.clLine5 = clLine5;
    this.clPoint1 = clPoint1;
    this.clPoint2 = clPoint2;
    this.clPoint3 = clPoint3;
    this.clPoint4 = clPoint4;
    this.clPoint5 = clPoint5;
    this.clRect1 = clRect1;
    this.clRect2 = clRect2;
    this.clRect3 = clRect3;
    this.clRect4 = clRect4;
    this.clRect5 = clRect5;
    this.ivImage = ivImage;
    this.tvHead = tvHead;
    this.viewImageBg = viewImageBg;
    this.viewNotHead = viewNotHead;
  }

  @NonNull
  public static ViewReportIrShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the library's default component; with attachToRoot false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_report_ir_show, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewReportIrShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null; inflateInternal returns the binding typed for this layout.
    return ViewDataBinding.<ViewReportIrShowBinding>inflateInternal(inflater, R.layout.view_report_ir_show, root, attachToRoot, component);
  }

  @NonNull
  public static ViewReportIrShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout detached, with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_report_ir_show, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewReportIrShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewReportIrShowBinding>inflateInternal(inflater, R.layout.view_report_ir_show, null, false, component);
  }

  public static ViewReportIrShowBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of creating a new one, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewReportIrShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base binding type that ViewDataBinding.bind returns.
    return (ViewReportIrShowBinding)bind(component, view, R.layout.view_report_ir_show);
  }
}
