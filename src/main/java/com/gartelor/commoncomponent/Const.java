package com.gartelor.commoncomponent;

import android.os.Environment;

import com.gartelor.commoncomponent.bean.DeviceType;

import java.io.File;

/**
 * Build-wide settings of the camera SDK demo screens.
 */
public class Const {

    /**
     * The device this build drives; the firmware package the upgrade screen names is a WN2384 one.
     */
    public static DeviceType DEVICE_TYPE = DeviceType.DEVICE_TYPE_WN2384;

    /**
     * Where the parameter files (fpga.json, the ISP json files) are kept and edited.
     */
    public static final String DATA_FILE_SAVE_PATH =
            Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "ac020";
}
