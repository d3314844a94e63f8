/*
 * Holds the same 23 data-binding property ids as the framework package's BR, with the same names
 * and numbers, so an id stands for the same property in either package.
 */
package com.dorritro.hik;

public class BR {
  /**
   * Zero is the reserved _all id, meaning that every property may have changed.
   */
  public static final int _all = 0;

  public static final int canEditTemp = 1;

  public static final int canUpgrade = 2;

  public static final int deviceType = 3;

  public static final int dialogBean = 4;

  public static final int hasAnyDevice = 5;

  public static final int hasConnect = 6;

  public static final int hasLogin = 7;

  public static final int hasTakePhoto = 8;

  public static final int hasTitle = 9;

  public static final int isAiPickMode = 10;

  public static final int isEdit = 11;

  public static final int isRecording = 12;

  public static final int isShowAiEntry = 13;

  public static final int isSwitchEnable = 14;

  public static final int isTC007 = 15;

  public static final int isThermCam = 16;

  public static final int isUseGray = 17;

  public static final int isVideoMode = 18;

  public static final int selectIndex = 19;

  public static final int tipsText = 20;

  public static final int viewModel = 21;

  public static final int watermark = 22;
}
