package com.gartelor.commonlibrary.base;

import androidx.databinding.ViewDataBinding;

/**
 * A data-bound screen with its view model (the first type argument, made by BaseVMActivity).
 */
public abstract class BaseActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseDBVMActivity<VM, DB> {
}
