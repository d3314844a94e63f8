package com.dorritro.tc001;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.td.thermcam";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "thermCamDef";
  public static final int VERSION_CODE = 5920;
  public static final String VERSION_NAME = "5.92.003";
  public static final String APP_SECRET = "YOUR_APP_SECRET";
  public static final String APP_KEY = "YOUR_APP_KEY";
  public static final String SOFT_CODE = "TC001_DisplaySW_ThermCam_Adr";
  public static final String VERSION_DATE = "20260610";
  public static final int ENV_TYPE = 0;
}
