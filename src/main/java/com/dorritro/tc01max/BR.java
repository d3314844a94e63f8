package com.dorritro.tc01max;

/**
 * Variable ids of the bindings of this package, for setVariable and notifyPropertyChanged.
 */
public class BR {
  public static final int _all = 0;

  public static final int hasTakePhoto = 1;

}
