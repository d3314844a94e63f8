package com.gartelor.commonlibrary.base;

import androidx.lifecycle.ViewModel;

/**
 * The view models of the SDK demo screens.
 */
public class BaseViewModel extends ViewModel {
}
