/*
 * Collects enums that give names to the integer and string codes exchanged with an infrared
 * device, so callers can pass and read named constants instead of raw numbers. Most enums store
 * one int per constant, set by the constructor and read back with getValue. Many also add a static
 * valueOf(int) that walks values() in declaration order and returns the first constant with that
 * code. Those lookups never throw and never return null: each falls back to a fixed constant
 * chosen per enum, so an out-of-range code is silently mapped to a real constant. Enums without
 * valueOf(int) can only be resolved through the built-in valueOf(String), which takes constant
 * names and throws on an unknown one.
 */
package com.gartelor.ac020library.bean;

public class CommonParams {
    /**
     * Inclusive bounds of an unsigned 16-bit value: 65535 is 2^16 - 1, the largest number 16 bits
     * can hold, and 0 is the smallest.
     */
    public static final int UINT16_MAXIMUM = 65535;

    public static final int UINT16_MINIMUM = 0;

    /**
     * IR close or open status
     */
    public enum ShutterStatus {
        /**
         * shutter is close status
         */
        ADV_SHUTTER_CLOSE_STA(0),
        /**
         * shutter is open status
         */
        ADV_SHUTTER_OPEN_STA(1),
        /**
         * shutter is unknown status
         */
        ADV_SHUTTER_UNKNOW_STA(2),
        /**
         * The semicolon after the trailing comma closes the constant list; the constructor, field
         * and methods can only come after it.
         */
        ;

        ShutterStatus(int value) {
            this.value = value;
        }

        private final int value;

        public int getValue() {
            return value;
        }

        /**
         * Linear scan over the three constants. A code that matches none, such as 5 or -1, returns
         * ADV_SHUTTER_UNKNOW_STA, so a caller cannot tell a device that reported 2 from one that
         * reported an unexpected number.
         */
        public static ShutterStatus valueOf(int status) {
            for (ShutterStatus ss : ShutterStatus.values()) {
                if (ss.getValue() == status) {
                    return ss;
                }
            }
            return ADV_SHUTTER_UNKNOW_STA;
        }
    }

    public enum EdgeEnhanceLevel {
        ADV_ZEROTH_LEVEL(0),
        ADV_FIRST_LEVEL(1),
        ADV_SECOND_LEVEL(2),
        ;

        private final int value;

        EdgeEnhanceLevel(int val) {
            this.value = val;
        }

        public int getValue() {
            return value;
        }

        /**
         * Unmatched codes fall back to ADV_ZEROTH_LEVEL, so valueOf(3) and valueOf(0) both give
         * the zeroth level.
         */
        public static EdgeEnhanceLevel valueOf(int level) {
            for (EdgeEnhanceLevel ee : EdgeEnhanceLevel.values()) {
                if (ee.getValue() == level) {
                    return ee;
                }
            }
            return ADV_ZEROTH_LEVEL;
        }
    }

    public enum VideoOutputFormat {
        /**
         * usb video output
         */
        ADV_USB_FORMAT(0),
        /**
         * dvp video output
         */
        ADV_DVP_FORMAT(1),
        /**
         * bt656 video output
         */
        ADV_BT656_FORMAT(2),
        /**
         * mipi video output
         */
        ADV_MIPI_FORMAT(3),
        /**
         * bt656 interlaced video output
         */
        ADV_BT656_INTERLACED_FORMAT(4),
        /**
         * NTSC video output
         */
        ADV_NTSC_FORMAT(5),
        /**
         * PAL video output
         */
        ADV_PAL_FORMAT(6),
        /**
         * vo_spi video output
         */
        ADV_VO_SPI_FORMAT(7),
        ;

        private final int value;

        VideoOutputFormat(int val) {
            this.value = val;
        }

        public int getValue() {
            return value;
        }

        /**
         * Scans the eight formats, codes 0 to 7. Any other code, for example 8, yields
         * ADV_USB_FORMAT, the same result as 0.
         */
        public static VideoOutputFormat valueOf(int format) {
            for (VideoOutputFormat vf : VideoOutputFormat.values()) {
                if (vf.getValue() == format) {
                    return vf;
                }
            }
            return ADV_USB_FORMAT;
        }
    }

    public enum VideoOutputNum {
        /**
         * output one stream
         */
        SINGLE_VIDEO(0),
        /**
         * output two stream
         */
        DOUBLE_VIDEO(1),
        ;

        private final int value;

        VideoOutputNum(int val) {
            this.value = val;
        }

        public int getValue() {
            return value;
        }

        /**
         * Only 1 maps to DOUBLE_VIDEO; 0 and every other code give SINGLE_VIDEO.
         */
        public static VideoOutputNum valueOf(int num) {
            for (VideoOutputNum vn : VideoOutputNum.values()) {
                if (vn.getValue() == num) {
                    return vn;
                }
            }
            return SINGLE_VIDEO;
        }
    }

    public enum AdvSecondCalibFlagStatus {
        /**
         * Codes run from -1 to 6. The invalid marker sits below the real flags 0 to 5, and
         * STATUS_MAX takes the next code after the last flag. Both markers are ordinary constants,
         * so values() and valueOf(int) include them.
         */
        ADV_SECOND_CALI_FLAG_STATUS_INVALID(-1),
        ADV_SECOND_CALI_FLAG_TEC_K(0),
        ADV_SECOND_CALI_FLAG_KT(1),
        ADV_SECOND_CALI_FLAG_BT(2),
        ADV_SECOND_CALI_FLAG_RMV(3),
        ADV_SECOND_CALI_FLAG_NUC_T(4),
        ADV_SECOND_CALI_FLAG_DPC(5),
        ADV_SECOND_CALI_FLAG_STATUS_MAX(6),
        ;

        private final int value;

        AdvSecondCalibFlagStatus(int val) {
            this.value = val;
        }

        public int getValue() {
            return value;
        }

        /**
         * A code outside -1 to 6 returns ADV_SECOND_CALI_FLAG_STATUS_INVALID, which is also what
         * -1 itself maps to.
         */
        public static AdvSecondCalibFlagStatus valueOf(int val) {
            for (AdvSecondCalibFlagStatus sc : AdvSecondCalibFlagStatus.values()) {
                if (sc.getValue() == val) {
                    return sc;
                }
            }
            return ADV_SECOND_CALI_FLAG_STATUS_INVALID;
        }
    }

    public enum DigitalVideoMode {
        MODE_LG_30HZ_TEMP(0),
        MODE_HG_30HZ_TEMP(1),
        MODE_HG_30HZ_IMG(2),
        MODE_HG_60HZ_IMG(3),
        ;

        private final int value;

        DigitalVideoMode(int val) {
            this.value = val;
        }

        public int getValue() {
            return value;
        }

        /**
         * The fallback is MODE_HG_30HZ_IMG (code 2) rather than the first constant, so an unknown
         * code such as 4 resolves to mode 2.
         */
        public static DigitalVideoMode valueOf(int mode) {
            for (DigitalVideoMode dm : DigitalVideoMode.values()) {
                if (dm.getValue() == mode) {
                    return dm;
                }
            }
            return MODE_HG_30HZ_IMG;
        }
    }

    public enum ProfessionMode {
        ADV_NORMAL_MODE(0),
        ADV_PROFESSIONAL_MODE(1),
        ;

        private final int value;

        ProfessionMode(int val) {
            this.value = val;
        }

        public int getValue() {
            return value;
        }

        /**
         * Any code other than 1 gives ADV_NORMAL_MODE.
         */
        public static ProfessionMode valueOf(int mode) {
            for (ProfessionMode pm : ProfessionMode.values()) {
                if (pm.getValue() == mode) {
                    return pm;
                }
            }
            return ADV_NORMAL_MODE;
        }
    }

    public enum UpgradeMode {
        /**
         * upgrade whole package
         */
        WHOLE_PACKAGE_ZIP(0),
        /**
         * upgrade update package
         */
        UPDATE_PACKAGE_ZIP(1),
        /**
         * upgrade one firmware file
         */
        SINGLE_FIRMWARE_FILE(2),
        /**
         * upgrade one users file
         */
        SINGLE_FILE(3),
        ;

        private final int value;

        UpgradeMode(int val) {
            this.value = val;
        }

        public int getValue() {
            return value;
        }

        /**
         * The fallback is SINGLE_FIRMWARE_FILE, code 2, not the first constant WHOLE_PACKAGE_ZIP.
         * valueOf(9) therefore returns the same constant as valueOf(2).
         */
        public static UpgradeMode valueOf(int mode) {
            for (UpgradeMode um : UpgradeMode.values()) {
                if (um.getValue() == mode) {
                    return um;
                }
            }
            return SINGLE_FIRMWARE_FILE;
        }
    }

    public enum TpdKtbtRecalPointIdx {
        TPD_KTBT_RECAL_P1(0),
        TPD_KTBT_RECAL_P2(1),
        ;

        private final int value;

        TpdKtbtRecalPointIdx(int val) {
            this.value = val;
        }

        public int getValue() {
            return value;
        }

        /**
         * Only 1 selects the second point; every other index, including negative ones, returns
         * TPD_KTBT_RECAL_P1.
         */
        public static TpdKtbtRecalPointIdx valueOf(int pointIdx) {
            for (TpdKtbtRecalPointIdx tk : TpdKtbtRecalPointIdx.values()) {
                if (tk.getValue() == pointIdx) {
                    return tk;
                }
            }
            return TPD_KTBT_RECAL_P1;
        }
    }

    public enum KCalibStattus {
        BASIC_LOW_TEMP_OBJECT(0),
        BASIC_HIGH_TEMP_OBJECT(1),
        BASIC_CALCULATION(2),
        ;

        private final int value;

        KCalibStattus(int val) {
            this.value = val;
        }

        public int getValue() {
            return value;
        }

        /**
         * Unknown codes map to BASIC_LOW_TEMP_OBJECT, the same constant as code 0.
         */
        public static KCalibStattus valueOf(int status) {
            for (KCalibStattus ks : KCalibStattus.values()) {
                if (ks.getValue() == status) {
                    return ks;
                }
            }
            return BASIC_LOW_TEMP_OBJECT;
        }
    }

    public enum BasicEnableStatus {
        BASIC_DISABLE(0),
        BASIC_ENABLE(1),
        ;

        private final int value;

        BasicEnableStatus(int val) {
            this.value = val;
        }

        public int getValue() {
            return value;
        }

        /**
         * Only 1 yields BASIC_ENABLE; any other value, for example 2, reads as disabled.
         */
        public static BasicEnableStatus valueOf(int status) {
            for (BasicEnableStatus es : BasicEnableStatus.values()) {
                if (es.getValue() == status) {
                    return es;
                }
            }
            return BASIC_DISABLE;
        }
    }

    public enum RoiLevel {
        BASIC_ROI_DISABLE(0),
        BASIC_ROI_THIRD(1),
        BASIC_ROI_HALF(2),
        ;

        private final int value;

        RoiLevel(int val) {
            this.value = val;
        }

        public int getValue() {
            return value;
        }

        /**
         * Unknown levels resolve to BASIC_ROI_DISABLE, so a code of 3 turns the region off rather
         * than raising an error.
         */
        public static RoiLevel valueOf(int status) {
            for (RoiLevel es : RoiLevel.values()) {
                if (es.getValue() == status) {
                    return es;
                }
            }
            return BASIC_ROI_DISABLE;
        }
    }

    public enum AllFFCStatus {
        BASIC_ALL_FFC_FUNCTION_AVAILABLE(0),
        BASIC_ALL_FFC_FUNCTION_UNAVAILABLE(1),
        BASIC_ALL_FFC_FUNCTION_CANCEL(2),
        ;

        private final int value;

        AllFFCStatus(int val) {
            this.value = val;
        }

        public int getValue() {
            return value;
        }

        /**
         * Codes other than 1 and 2 resolve to BASIC_ALL_FFC_FUNCTION_AVAILABLE, so valueOf(3)
         * reports the function as available.
         */
        public static AllFFCStatus valueOf(int status) {
            for (AllFFCStatus es : AllFFCStatus.values()) {
                if (es.getValue() == status) {
                    return es;
                }
            }
            return BASIC_ALL_FFC_FUNCTION_AVAILABLE;
        }
    }

    /**
     * Has no valueOf(int). The only lookup here is the built-in valueOf(String), which takes
     * constant names rather than codes and throws on unknown ones.
     */
    public enum DeviceStatus {
        /**
         * device in startup mode
         */
        BASIC_STARTUP_MODE(0),
        /**
         * device in preview mode
         */
        BASIC_PREVIEW_MODE(1),
        /**
         * device in video output mode
         */
        BASIC_VIDEO_OUT_MODE(2),
        /**
         * device in update mode
         */
        BASIC_UPDATE_MODE(3),
        /**
         * device in error mode
         */
        BASIC_DEVICE_ERROR_MODE(4),
        ;

        private final int value;

        DeviceStatus(int val) {
            this.value = val;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Like DeviceStatus, this enum offers getValue only, with no integer lookup.
     */
    public enum FFCShutterBehaviorMode {
        /**
         * update B table only
         */
        ONLY_B_UPDATE(0),
        /**
         * update OOC only
         */
        ONLY_OOC_UPDATE(1),
        /**
         * update B and OOC
         */
        BOTH_B_AND_OOC_UPDATE(2),
        ;

        private final int value;

        FFCShutterBehaviorMode(int val) {
            this.value = val;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Save codes run 0 to 9 and do not line up with DeviceRestoreTypeType. Saving the K value uses
     * 2 while restoring it uses 3, since restore code 0 is taken by all recal data.
     */
    public enum DeviceDataSaveType {
        /**
         * save algorithm parameters
         */
        BASIC_SAVE_ALGORITHM_PARAMETERS(0),
        /**
         * save system parameters
         */
        BASIC_SAVE_SYSTEM_PARAMETERS(1),
        /**
         * save K value
         */
        BASIC_SAVE_K_VALUE(2),
        /**
         * save DPC data
         */
        BASIC_SAVE_DPC_DATA(3),
        /**
         * save RMCOVER data
         */
        BASIC_SAVE_RMCOVER_DATA(4),
        /**
         * save TPD data
         */
        BASIC_SAVE_TPD_DATA(5),
        /**
         * save video output format
         */
        BASIC_SAVE_VIDEO_OUTPUT_FORMAT(6),
        /**
         * save profession scene level
         */
        BASIC_SAVE_PROFESSION_SCENE_LEVLE(7),
        /**
         * save double tpd data
         */
        BASIC_SAVE_DOUBLE_TPD_DATA(8),
        /**
         * save delay chain data
         */
        BASIC_SAVE_DELAY_CHAIN(9),
        ;

        private final int value;

        DeviceDataSaveType(int val) {
            this.value = val;
        }

        public int getValue() {
            return value;
        }

        /**
         * Unknown save types fall back to BASIC_SAVE_ALGORITHM_PARAMETERS, code 0.
         */
        public static DeviceDataSaveType valueOf(int type) {
            for (DeviceDataSaveType ds : DeviceDataSaveType.values()) {
                if (ds.getValue() == type) {
                    return ds;
                }
            }
            return BASIC_SAVE_ALGORITHM_PARAMETERS;
        }
    }

    /**
     * Restore codes are one higher than the matching save codes for algorithm, system, K, DPC,
     * RMCOVER and TPD data (TPD: save 5, restore 6). Profession scene level and double TPD data
     * share codes 7 and 8 with the save enum. Video output format and delay chain have no restore
     * constant, so a number taken from one enum does not name the same data in the other.
     */
    public enum DeviceRestoreTypeType {
        /**
         * restore all recal data
         */
        BASIC_All_RECAL_DATA(0),
        /**
         * restore algorithm parameters
         */
        BASIC_RESTORE_ALGORITHM_PARAMETERS(1),
        /**
         * restore system parameters
         */
        BASIC_RESTORE_SYSTEM_PARAMETERS(2),
        /**
         * restore K value
         */
        BASIC_RESTORE_K_VALUE(3),
        /**
         * restore DPC data
         */
        BASIC_RESTROE_DPC_DATA(4),
        /**
         * restore RMCOVER data
         */
        BASIC_RESTROE_RMCOVER_DATA(5),
        /**
         * restore TPD data
         */
        BASIC_RESTORE_TPD_DATA(6),
        /**
         * restore profession scene level
         */
        BASIC_RESTORE_PROFESSION_SCENE_LEVEL(7),
        /**
         * restore double tpd data
         */
        BASIC_RESTORE_DOUBLE_TPD_DATA(8),
        ;

        private final int value;

        DeviceRestoreTypeType(int val) {
            this.value = val;
        }

        public int getValue() {
            return value;
        }

        /**
         * Unmatched codes return BASIC_All_RECAL_DATA, code 0, rather than failing.
         */
        public static DeviceRestoreTypeType valueOf(int type) {
            for (DeviceRestoreTypeType dt : DeviceRestoreTypeType.values()) {
                if (dt.getValue() == type) {
                    return dt;
                }
            }
            return BASIC_All_RECAL_DATA;
        }
    }

    public enum AutoFFCStatus {
        AUTO_FFC_DISABLED(0),
        AUTO_FFC_ENABLE(1),
        ;

        private final int value;

        AutoFFCStatus(int val) {
            this.value = val;
        }

        public int getValue() {
            return value;
        }
    }

    public enum AutoFFCParam {
        AUTO_TEMP_THRESHOLD(0),
        BASIC_AUTO_MIN_INTERVAL(1),
        BASIC_AUTO_MAX_INTERVAL(2),
        ;

        private final int value;

        AutoFFCParam(int val) {
            this.value = val;
        }

        public int getValue() {
            return value;
        }

        /**
         * Unknown parameter codes resolve to AUTO_TEMP_THRESHOLD, code 0.
         */
        public static AutoFFCParam valueOf(int param) {
            for (AutoFFCParam ap : AutoFFCParam.values()) {
                if (ap.getValue() == param) {
                    return ap;
                }
            }
            return AUTO_TEMP_THRESHOLD;
        }
    }

    /**
     * Codes combine as two bits: 1 is mirror, 2 is flip, 3 = 1 | 2 is both, and 0 is neither.
     */
    public enum MirrorFlipType {
        NO_MIRROR_OR_FLIP(0),
        ONLY_MIRROR(1),
        ONLY_FLIP(2),
        BOTH_MIRROR_AND_FLIP(3),
        ;

        private final int value;

        MirrorFlipType(int val) {
            this.value = val;
        }

        public int getValue() {
            return value;
        }

        /**
         * Codes outside 0 to 3 give NO_MIRROR_OR_FLIP.
         */
        public static MirrorFlipType valueOf(int type) {
            for (MirrorFlipType mr : MirrorFlipType.values()) {
                if (mr.getValue() == type) {
                    return mr;
                }
            }
            return NO_MIRROR_OR_FLIP;
        }
    }

    public enum SingleFileType {
        NORMAL_FILE(0),
        CALIBRATION_FILE(1),
        ;

        private final int value;

        SingleFileType(int val) {
            this.value = val;
        }

        public int getValue() {
            return value;
        }
    }

    public enum RealtimeStatusType {
        ADV_IR_SENSOR_VTEMP(0),
        ADV_IR_FPC_TEMP(1),
        ;

        private final int value;

        RealtimeStatusType(int val) {
            this.value = val;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Holds paths rather than numbers. Each path is relative, with no leading separator. The
     * high_gain and low_gain entries of one kind differ only in that directory. The default_data
     * and secd_cali_data sets reuse the same file names, such as tpd_kt1.bin.
     */
    public enum SdFilePath {
        USER_DATA_OEM("user_data/user_eeprom_data.bin"),

        DEFAULT_DATA_KT_HIGH("default_data/high_gain/tpd_kt1.bin"),
        DEFAULT_DATA_KT_LOW("default_data/low_gain/tpd_kt1.bin"),
        DEFAULT_DATA_BT_HIGH("default_data/high_gain/tpd_bt1.bin"),
        DEFAULT_DATA_BT_LOW("default_data/low_gain/tpd_bt1.bin"),
        DEFAULT_DATA_NUC_T_HIGH("default_data/high_gain/tpd_nuc_t.bin"),
        DEFAULT_DATA_NUC_T_LOW("default_data/low_gain/tpd_nuc_t.bin"),
        DEFAULT_SYSTEM_DATA("system_cfg.bin"),
        DEFAULT_DATA_DUAL_FUSION("default_data/dual_fusion.bin"),

        SECD_CALI_MANUFACTURER_TEMPORARY("secd_cali_data/manufacturer_temporary_data.bin"),

        SECD_CALI_DATA_KT_HIGH("secd_cali_data/high_gain/tpd_kt1.bin"),
        SECD_CALI_DATA_KT_LOW("secd_cali_data/low_gain/tpd_kt1.bin"),
        SECD_CALI_DATA_BT_HIGH("secd_cali_data/high_gain/tpd_bt1.bin"),
        SECD_CALI_DATA_BT_LOW("secd_cali_data/low_gain/tpd_bt1.bin"),
        SECD_CALI_DATA_NUC_T_HIGH("secd_cali_data/high_gain/tpd_nuc_t.bin"),
        SECD_CALI_DATA_NUC_T_LOW("secd_cali_data/low_gain/tpd_nuc_t.bin"),
        DEFAULT_CONFIG_DATA("default_cfg.bin"),

        WHOLE_DATA("whole_data.bin"),

        SECD_CALI_DATA_K_VALUE_HIGH("secd_cali_data/high_gain/tec_k1.bin"),
        SECD_CALI_DATA_K_VALUE_LOW("secd_cali_data/low_gain/tec_k1.bin"),
        SECD_CALI_DATA_DEAD_PIXEL("secd_cali_data/dead_pixel.bin"),
        SECD_CALI_DATA_OEM("secd_cali_data/oem.bin"),

        DEFAULT_DATA_HIGH_GAIN_SMARTDATA("default_data/high_gain/smartdata3.bin"),
        DEFAULT_DATA_LOW_GAIN_SMARTDATA("default_data/low_gain/smartdata3.bin"),
        ;

        private final String value;

        SdFilePath(String val) {
            this.value = val;
        }

        /**
         * Returns the stored relative path; there is no reverse lookup from a path string to a
         * constant.
         */
        public String getValue() {
            return value;
        }
    }

    public enum KCalculateParam {
        K_LOW_TEMP_DATA(0),
        K_HIGH_TEMP_DATA(1),
        ;

        private final int value;

        KCalculateParam(int val) {
            this.value = val;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Which device information basicDeviceInfoGet reads.
     */
    public enum DeviceInfoType {
        /**
         * Codes are contiguous from 0 to 10, one per information item.
         */
        TYPE_DEVICE_NAME(0),
        TYPE_FIRMWARE_VERSION(1),
        TYPE_CUSTOMER_ID(2),
        TYPE_VENDOR_ID(3),
        TYPE_PRODUCT_ID(4),
        TYPE_DEVICE_SN(5),
        TYPE_DEVICE_PN(6),
        TYPE_ISP_VERSION(7),
        TYPE_DEVICE_SYSTEM_VERSION(8),
        TYPE_WHOLE_DATA_VERSION(9),
        TYPE_SENSOR_ID(10),
        ;

        private final int value;

        DeviceInfoType(int val) {
            this.value = val;
        }

        public int getValue() {
            return value;
        }
    }

    public enum GainStatus {
        LOW_GAIN(0),
        HIGH_GAIN(1),
        ;

        private final int value;

        GainStatus(int val) {
            this.value = val;
        }

        public int getValue() {
            return value;
        }
    }

    public enum LogLevel {
        SDK_LOG_DEBUG(0),
        SDK_LOG_ERROR(1),
        SDK_LOG_NO_PRINT(2);

        private int level;

        LogLevel(int level) {
            this.level = level;
        }

        /**
         * Named getLevel instead of getValue, unlike the other enums here, so code written against
         * getValue does not apply to it.
         */
        public int getLevel() {
            return level;
        }
    }

    public enum AdvStreamMidMode {
        ADV_PICTURE_MID_MODE(0),
        ADV_TPD_MID_MODE(1),
        ADV_LCE_MID_MODE(2),
        ADV_IR_MID_MODE(3),
        ADV_SNR_MID_MODE(4),
        ;

        private final int value;

        AdvStreamMidMode(int val) {
            this.value = val;
        }

        public int getValue() {
            return value;
        }

        /**
         * Unknown codes fall back to ADV_PICTURE_MID_MODE, code 0.
         */
        public static AdvStreamMidMode valueOf(int mode) {
            for (AdvStreamMidMode me : AdvStreamMidMode.values()) {
                if (me.getValue() == mode) {
                    return me;
                }
            }
            return ADV_PICTURE_MID_MODE;
        }
    }

    public enum AdvStreamSourceMode {
        /**
         * ir mode
         */
        ADV_IR_SOURCE_MODE(0),
        /**
         * kbc mode
         */
        ADV_KBC_SOURCE_MODE(1),
        /**
         * tnr mode
         */
        ADV_TNR_SOURCE_MODE(2),
        /**
         * hbc dpc mode
         */
        ADV_HBC_DPC_SOURCE_MODE(3),
        /**
         * vbc mode
         */
        ADV_VBC_SOURCE_MODE(4),
        /**
         * snr mode
         */
        ADV_SNR_SOURCE_MODE(5),
        /**
         * dde mode
         */
        ADV_DDE_SOURCE_MODE(6),
        /**
         * agc mode
         */
        ADV_AGC_SOURCE_MODE(7),
        /**
         * gamma mode
         */
        ADV_GAMMA_SOURCE_MODE(8),
        /**
         * tpd mode
         */
        ADV_TPD_SOURCE_MODE(9),
        /**
         * mirror mode
         */
        ADV_MIRROR_SOURCE_MODE(10),
        /**
         * picture mode
         */
        ADV_PICTURE_SOURCE_MODE(11),
        ;

        private final int value;

        AdvStreamSourceMode(int val) {
            this.value = val;
        }

        public int getValue() {
            return value;
        }

        /**
         * Scans twelve constants with codes 0 to 11. Anything else, such as 12, gives
         * ADV_IR_SOURCE_MODE, the same as 0.
         */
        public static AdvStreamSourceMode valueOf(int mode) {
            for (AdvStreamSourceMode sm : AdvStreamSourceMode.values()) {
                if (sm.getValue() == mode) {
                    return sm;
                }
            }
            return ADV_IR_SOURCE_MODE;
        }
    }

    /**
     * StatusSwitch, ManualFFCSwitchStatus and SunDetectSwitchStatus all map off, close or disable
     * to 0 and on, open or enable to 1. None of the three offers an integer lookup.
     */
    public enum StatusSwitch {
        OFF(0),
        ON(1);

        private final int value;

        StatusSwitch(int val) {
            this.value = val;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ManualFFCSwitchStatus {
        CLOSE(0),
        OPEN(1);

        private final int value;

        ManualFFCSwitchStatus(int val) {
            this.value = val;
        }

        public int getValue() {
            return value;
        }
    }

    public enum SunDetectSwitchStatus {
        DISABLE(0),
        ENABLE(1);

        private final int value;

        SunDetectSwitchStatus(int val) {
            this.value = val;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Carries two-character strings instead of ints, so comparing a received flag against getValue
     * needs String.equals, not ==. There is no lookup from a string back to a constant.
     */
    public enum SystemDataUpdateFlag {
        UPDATE_START("01"),
        UPDATE_SUCCESS("11");

        private final String value;

        SystemDataUpdateFlag(String val) {
            this.value = val;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Codes span -2 to 6. The two negative codes stand for no upgrade and failure. The
     * non-negative ones cover init success and failure, reset, and the start and finish of the
     * firmware and whole-data upgrades.
     */
    public enum FirmwareUpgradeCode {
        STATUS_UPGRADE_NONE(-2),
        STATUS_UPGRADE_FAIL(-1),
        STATUS_UPGRADE_INIT_SUCCESS(0),
        STATUS_UPGRADE_INIT_FAIL(1),
        STATUS_UPGRADE_RESET_ROOM(2),
        STATUS_UPGRADE_START_UPGRADE_FIRMWARE(3),
        STATUS_UPGRADE_FINISH_UPGRADE_FIRMWARE(4),
        STATUS_UPGRADE_START_UPGRADE_WHOLE_DATA(5),
        STATUS_UPGRADE_FINISH_UPGRADE_WHOLE_DATA(6),

        ;

        private final int value;

        FirmwareUpgradeCode(int val) {
            this.value = val;
        }

        public int getValue() {
            return value;
        }

        /**
         * An unknown code, such as 7, maps to STATUS_UPGRADE_FAIL, so an unexpected progress value
         * reads as a failed upgrade. STATUS_UPGRADE_NONE is returned only when -2 is received
         * exactly.
         */
        public static FirmwareUpgradeCode valueOf(int code) {
            for (FirmwareUpgradeCode code1 : FirmwareUpgradeCode.values()) {
                if (code1.getValue() == code) {
                    return code1;
                }
            }
            return STATUS_UPGRADE_FAIL;
        }
    }

    /**
     * Codes 0 to 5 are followed by a gap and then 10 and 11 for the bulk variants, so a code
     * cannot serve as an index into values(). Each describe string equals the constant's own name,
     * so getDescribe returns the same text as name().
     */
    public enum DriverType {
        USB_IR_UVC(0, "USB_IR_UVC"),
        SPI_IR_UVC(1, "SPI_IR_UVC"),
        MIPI_IR_I2C_CAMERA(2, "MIPI_IR_I2C_CAMERA"),
        USB_DUAL_TWO_INTER(3, "USB_DUAL_TWO_INTER"),
        MIPI_DUAL_I2C_CAMERA(4, "MIPI_DUAL_I2C_CAMERA"),
        USB_DUAL_UVC_CAMERA(5, "USB_DUAL_UVC_CAMERA"),

        USB_IR_UVC_BULK(10, "USB_IR_UVC_BULK"),
        USB_DUAL_UVC_BULK(11, "USB_DUAL_UVC_BULK");


        private final int value;
        private String describe;

        DriverType(int val, String describe) {
            this.value = val;
            this.describe = describe;
        }

        public int getValue() {
            return value;
        }

        public String getDescribe() {
            return describe;
        }
    }

    /**
     * Codes 0 to 4, exposed through getValue only, with no integer lookup.
     */
    public enum FrameOutputFormat {
        YUYV_IMAGE_OUTPUT(0),
        NV12_IMAGE_OUTPUT(1),
        NV12_AND_TEMP_OUTPUT(2),
        YUYV_AND_TEMP_OUTPUT(3),
        RGBA_IMAGE_OUTPUT(4),
        ;

        private final int value;

        FrameOutputFormat(int val) {
            this.value = val;
        }

        public int getValue() {
            return value;
        }
    }
}
