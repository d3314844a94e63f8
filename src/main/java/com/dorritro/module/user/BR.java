package com.dorritro.module.user;

/**
 * Variable ids of the bindings of this package, for setVariable and notifyPropertyChanged.
 */
public class BR {
  public static final int _all = 0;

  public static final int hasLogin = 1;

  public static final int isThermCam = 2;

}
