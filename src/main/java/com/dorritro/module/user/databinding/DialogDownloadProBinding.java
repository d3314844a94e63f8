/*
 * A base binding for the dialog_download_pro layout: a ProgressBar and two TextViews held as final
 * fields, plus static inflate and bind. DialogDownloadProBindingImpl finds the three views by id
 * and passes them in once through the protected constructor.
 */
package com.dorritro.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorritro.module.user.R;

/**
 * Typed holder for dialog_download_pro.
 */
public abstract class DialogDownloadProBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSize;

  /**
   * The parameter order is not the Impl's slot order: progressBar comes from slot 2, tvProgress
   * from slot 3 and tvSize from slot 1.
   */
  protected DialogDownloadProBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, TextView tvProgress, TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
    this.tvSize = tvSize;
  }

  @NonNull
  public static DialogDownloadProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null it supplies the root's layout params; attachToParent true also adds
    // the root to parent.
    return ViewDataBinding.<DialogDownloadProBinding>inflateInternal(inflater, R.layout.dialog_download_pro, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDownloadProBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the root where it is needed, for example as a
    // dialog's content.
    return ViewDataBinding.<DialogDownloadProBinding>inflateInternal(inflater, R.layout.dialog_download_pro, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogDownloadProBinding bind(@NonNull View view) {
    // view must be the root inflated from dialog_download_pro with its layout tag intact.
    return (DialogDownloadProBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_download_pro);
  }
}
