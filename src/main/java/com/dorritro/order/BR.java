package com.dorritro.order;

/**
 * Variable ids of the bindings of this package, for setVariable and notifyPropertyChanged.
 */
public class BR {
  public static final int _all = 0;

  public static final int isEdit = 1;

  public static final int viewModel = 2;

}
