/*
 * Forwards device commands from Java to a native library, one wrapper per command, and reports
 * each outcome as an IrcmdError. The static block loads the library when the class is first
 * initialized, and setIrcmdHandleNativePtr stores the handle that every wrapper except the log and
 * version calls passes first to its native counterpart. Setters turn enum arguments into ints
 * through getValue, or through ordinal for HdrMode. Getters hand caller-owned arrays or objects to
 * native code and return only the status. A few wrappers check ranges or array lengths in Java and
 * throw IllegalArgumentException before any native call; the rest forward their arguments
 * unchecked.
 */
package com.gartelor.ac020library;

import com.gartelor.ac020library.bean.HdrMode;
import com.gartelor.ac020library.bean.CommonParams;
import com.gartelor.ac020library.bean.IrcmdError;
import com.gartelor.ac020library.bean.ParamAttribute;
import com.gartelor.ac020library.bean.VideoOutputInfo;

public class IrcmdEngine {
    static {
        // Runs once, when the JVM first initializes this class, so the native methods are bound
        // before any wrapper can run. If the library cannot be loaded, the UnsatisfiedLinkError
        // propagates out of class initialization, and later uses of the class fail with
        // NoClassDefFoundError.
        System.loadLibrary("ircmd020");
    }

    /**
     * Opaque handle held as a long and forwarded unchanged; Java never reads its contents. It
     * starts at Java's default 0 and changes only through setIrcmdHandleNativePtr, so calls made
     * before the setter pass 0 to native code.
     */
    private long mIrcmdHandleNativePtr;

    /**
     * Overwrites the handle with no check and no synchronization. Each wrapper reads the field
     * once, while building its native arguments, so a call already under way keeps the value it
     * read. Passing 0 puts the field back to its initial state.
     */
    public void setIrcmdHandleNativePtr(long ircmd_handle_ptr) {
        this.mIrcmdHandleNativePtr = ircmd_handle_ptr;
    }

    /********************* basic func *********************/
    /**
     * @brief  设置Log系统注册的日志等级
     * @param  log_level : 日志级别
     * @retval none
     */
    public void ircmdLogRegister(CommonParams.LogLevel log_level) {
        // Takes no handle, so it can run before setIrcmdHandleNativePtr. The enum is reduced to
        // its getLevel int, and a null log_level throws NullPointerException here before native
        // code runs. The return type is void, so no native status reaches the caller.
        nativeIrcmdLogRegister(log_level.getLevel());
    }

    /**
     * @brief  获取版本
     */
    public String ircmdVersion() {
        // Also handle-free. Each call crosses JNI again, because Java keeps no cached copy of the
        // returned String.
        return nativeIrcmdVersion();
    }

    /**
     * @brief  获得版本编号
     */
    public String ircmdVersionNumber() {
        // Handle-free like ircmdVersion; the two methods differ only in which native entry point
        // supplies the String.
        return nativeIrcmdVersionNumber();
    }

    /**
     * @brief 设置轮询发送命令之间的间隔等待时间
     * @param wait_time 时间
     */
    public IrcmdError vdcmdSetPollingWaitTime(long wait_time) {
        // wait_time is a long passed through with no range check. The native int result is mapped
        // by IrcmdError.valueOf, the same pattern every status-returning wrapper below follows.
        return IrcmdError.valueOf(nativeVdcmdSetPollingWaitTime(mIrcmdHandleNativePtr, wait_time));
    }

    /**
     * @brief  设置增益
     */
    public IrcmdError basicGainSet(CommonParams.GainStatus gain_type) {
        // gain_type.getValue() supplies the int sent to native code. A null enum throws
        // NullPointerException before the call, as it does in every enum-taking wrapper in this
        // class.
        return IrcmdError.valueOf(nativeBasicGainSet(mIrcmdHandleNativePtr, gain_type.getValue()));
    }

    /**
     * @brief  获取增益
     */
    public IrcmdError basicGainGet(int[] gain_type) {
        // Lets only a non-null array of exactly one element through, so a missing or wrongly sized
        // buffer never reaches native code. For example, new int[1] passes, while null, new int[0]
        // and new int[2] all throw IllegalArgumentException.
        if (gain_type == null || gain_type.length != 1) {
            throw new IllegalArgumentException("The param value cannot be empty and length is 1");
        }
        // Java neither clears nor reads gain_type around this call. Its contents after a failing
        // status are whatever they were before the call, plus anything native code wrote.
        return IrcmdError.valueOf(nativeBasicGainGet(mIrcmdHandleNativePtr, gain_type));
    }

    /**
     * @brief  开关自动快门功能
     */
    public IrcmdError basicAutoFFCStatusSet(CommonParams.AutoFFCStatus auto_ffc_status) {
        // Sends the enum's getValue int; no Java state records the switch, so reading it back
        // needs basicAutoFFCStatusGet.
        return IrcmdError.valueOf(nativeBasicAutoFFCStatusSet(mIrcmdHandleNativePtr, auto_ffc_status.getValue()));
    }

    /**
     * @brief  获取自动快门功能开关状态
     */
    public IrcmdError basicAutoFFCStatusGet(int[] auto_ffc_status) {
        // Same one-element rule as basicGainGet: the null and length check runs before JNI, so a
        // bad buffer fails fast in Java.
        if (auto_ffc_status == null || auto_ffc_status.length != 1) {
            throw new IllegalArgumentException("The param value cannot be empty and length is 1");
        }
        return IrcmdError.valueOf(nativeBasicAutoFFCStatusGet(mIrcmdHandleNativePtr, auto_ffc_status));
    }

    /**
     * @brief  设置自动快门参数
     */
    public IrcmdError basicAutoFFCCurrentParamsSet(CommonParams.AutoFFCParam param_type, int param_value) {
        // Accepts 0 to 65535 inclusive, the range of an unsigned 16-bit value. For example, 65535
        // passes, while 65536 and -1 throw IllegalArgumentException before native code runs.
        // param_type gets no check beyond the NullPointerException a null enum raises at getValue.
        if (param_value < 0 || param_value > 65535) {
            throw new IllegalArgumentException("param_type is out of range, range is 0 ~ 65535");
        }
        // Both the enum's int and the range-checked value are forwarded in that order after the
        // handle.
        return IrcmdError.valueOf(nativeBasicAutoFFCCurrentParamsSet(mIrcmdHandleNativePtr, param_type.getValue(), param_value));
    }

    /**
     * @brief  获取自动快门参数
     */
    public IrcmdError basicAutoFFCCurrentParamsGet(CommonParams.AutoFFCParam param_type, int[] param_value) {
        // Unlike basicAutoFFCStatusGet, no length or null check guards param_value, so whatever
        // array the caller supplies reaches native code as is.
        return IrcmdError.valueOf(nativeBasicAutoFFCCurrentParamsGet(mIrcmdHandleNativePtr, param_type.getValue(), param_value));
    }

    /**
     * @brief  获取自动快门参数属性
     */
    public IrcmdError basicAutoFFCParamsAttributeGet(CommonParams.AutoFFCParam param_type, int[] attribute_val) {
        // Uses the same param_type enum as the current-value getter, but a separate native entry
        // point. The size of attribute_val is not checked in Java.
        return IrcmdError.valueOf(nativeBasicAutoFFCParamsAttributeGet(mIrcmdHandleNativePtr, param_type.getValue(), attribute_val));
    }

    /**
     * @brief  将ROM程序重启
     */
    public IrcmdError basicResetToRom() {
        // Sends only the handle. The handle field is left unchanged, so the same value is
        // forwarded to later calls after the reset.
        return IrcmdError.valueOf(nativeBasicResetToRom(mIrcmdHandleNativePtr));
    }

    /**
     * @brief  将设备退回Bootloader状态
     */
    public IrcmdError basicResetToBootloader() {
        // Like basicResetToRom, this sends just the handle and changes no Java-side state.
        return IrcmdError.valueOf(nativeBasicResetToBootloader(mIrcmdHandleNativePtr));
    }

    /**
     * @brief  更新ffc
     */
    public IrcmdError basicFFCUpdate() {
        // Takes no arguments beyond the handle; the result is known only through the returned
        // status.
        return IrcmdError.valueOf(nativeBasicFFCUpdate(mIrcmdHandleNativePtr));
    }

    /**
     * @brief  获取设备信息
     */
    public IrcmdError basicDeviceInfoGet(CommonParams.DeviceInfoType device_info_type, byte[] device_info) {
        // device_info is a caller-sized byte buffer forwarded without a null or length check. The
        // wrapper returns only a status, so the caller must take the information from the bytes.
        return IrcmdError.valueOf(nativeBasicDeviceInfoGet(mIrcmdHandleNativePtr, device_info_type.getValue(), device_info));
    }

    /**
     * @brief  获取设备当前状态
     */
    public IrcmdError basicDeviceCurrentStatusGet(int[] device_status) {
        // No length check here, unlike the getters that guard a one-slot array; device_status goes
        // to native code as given.
        return IrcmdError.valueOf(nativeBasicDeviceCurrentStatusGet(mIrcmdHandleNativePtr, device_status));
    }

    /**
     * @brief  保存数据
     */
    public IrcmdError basicSaveData(CommonParams.DeviceDataSaveType save_data_type) {
        // The enum's getValue int picks what is saved; Java adds no check of its own.
        return IrcmdError.valueOf(nativeBasicSaveData(mIrcmdHandleNativePtr, save_data_type.getValue()));
    }

    /**
     * @brief  恢复默认数据
     */
    public IrcmdError basicRestoreDefaultData(CommonParams.DeviceRestoreTypeType restore_type) {
        // The restore type is sent as its getValue int. Restoring changes nothing in this object,
        // only what native code does with the handle.
        return IrcmdError.valueOf(nativeBasicRestoreDefaultData(mIrcmdHandleNativePtr, restore_type.getValue()));
    }

    /**
     * @brief  整体开或者关闭FFC功能
     */
    public IrcmdError basicAllFFCFunctionStatusSet(CommonParams.AllFFCStatus all_ffc_staus) {
        // Whole-function FFC switch, kept apart from the automatic FFC switch in
        // basicAutoFFCStatusSet; each has its own native entry point.
        return IrcmdError.valueOf(nativeBasicAllFFCFunctionStatusSet(mIrcmdHandleNativePtr, all_ffc_staus.getValue()));
    }

    /**
     * @brief  获取FFC功能开关状态
     */
    public IrcmdError basicAllFFCFunctionStatusGet(int[] all_ffc_status) {
        // all_ffc_status is forwarded without a null or length check.
        return IrcmdError.valueOf(nativeBasicAllFFCFunctionStatusGet(mIrcmdHandleNativePtr, all_ffc_status));
    }

    /**
     * @brief  获取时域降噪等级
     */
    public IrcmdError basicTimeNoiseReduceLevelGet(int[] time_noisel_reduce_level) {
        // Here the getter comes before its setter. time_noisel_reduce_level is passed unchecked as
        // the buffer for the level.
        return IrcmdError.valueOf(nativeBasicTimeNoiseReduceLevelGet(mIrcmdHandleNativePtr, time_noisel_reduce_level));
    }

    /**
     * @brief  设置时域降噪等级
     */
    public IrcmdError basicTimeNoiseReduceLevelSet(int time_noisel_reduce_level) {
        // The level int is forwarded with no Java range check, so any limit is enforced, if at
        // all, outside this class.
        return IrcmdError.valueOf(nativeBasicTimeNoiseReduceLevelSet(mIrcmdHandleNativePtr, time_noisel_reduce_level));
    }

    /**
     * @brief  获取空域降噪等级
     */
    public IrcmdError basicSpaceNoiseReduceLevelGet(int[] space_noisel_reduce_level_val) {
        // Spatial counterpart of basicTimeNoiseReduceLevelGet, with the same unchecked int array.
        return IrcmdError.valueOf(nativeBasicSpaceNoiseReduceLevelGet(mIrcmdHandleNativePtr, space_noisel_reduce_level_val));
    }

    /**
     * @brief  设置空域降噪等级
     */
    public IrcmdError basicSpaceNoiseReduceLevelSet(int space_noisel_reduce_level) {
        // Like the time-domain setter, this does no range check in Java.
        return IrcmdError.valueOf(nativeBasicSpaceNoiseReduceLevelSet(mIrcmdHandleNativePtr, space_noisel_reduce_level));
    }

    /**
     * @brief  获取当前的细节增强等级
     */
    public IrcmdError basicCurrentDetailEnhanceLevelGet(int[] detail_enhance_level) {
        // The getter name says Current while the setter is named basicImageDetailEnhanceLevelSet;
        // both talk to the same handle.
        return IrcmdError.valueOf(nativeBasicCurrentDetailEnhanceLevelGet(mIrcmdHandleNativePtr, detail_enhance_level));
    }

    /**
     * @brief  图像细节增强等级设置
     */
    public IrcmdError basicImageDetailEnhanceLevelSet(int detail_enhance_level) {
        // detail_enhance_level is sent as a raw int with no bounds check.
        return IrcmdError.valueOf(nativeBasicImageDetailEnhanceLevelSet(mIrcmdHandleNativePtr, detail_enhance_level));
    }

    /**
     * @brief  设置图像基本翻转和镜像
     */
    public IrcmdError basicMirrorAndFlipStatusSet(CommonParams.MirrorFlipType mirror_flip_type) {
        // The mirror and flip choice travels as the enum's getValue int, so changing an enum
        // constant's value changes what is sent.
        return IrcmdError.valueOf(nativeBasicMirrorAndFlipStatusSet(mIrcmdHandleNativePtr, mirror_flip_type.getValue()));
    }

    /**
     * @brief  获取图像基本翻转和镜像状态
     */
    public IrcmdError basicMirrorAndFlipStatusGet(int[] mirror_flip_type) {
        // Returns the combined state as one int in the caller's array; no length check.
        return IrcmdError.valueOf(nativeBasicMirrorAndFlipStatusGet(mIrcmdHandleNativePtr, mirror_flip_type));
    }

    /**
     * @brief  设置快门异常检测
     */
    public IrcmdError nativeShutterExceptionCheckSet(int shutter_check_status) {
        // This public wrapper shares its name with the native method it calls. Java tells them
        // apart by parameter list, (int) here versus (long, int) for the native, so the call binds
        // to the native method and does not recurse.
        return IrcmdError.valueOf(nativeShutterExceptionCheckSet(mIrcmdHandleNativePtr, shutter_check_status));
    }

    /**
     * @brief  设置非均匀算法
     */
    public IrcmdError nativeUniformityAlgorithmSet(int algorithm) {
        // Same overload pattern as nativeShutterExceptionCheckSet: the single-int public method
        // calls the two-argument native of the same name.
        return IrcmdError.valueOf(nativeUniformityAlgorithmSet(mIrcmdHandleNativePtr, algorithm));
    }

    /**
     * @brief  获取非均匀算法
     */
    public IrcmdError basicUniformityAlgorithmGet(int[] algorithm) {
        // The public name carries the basic prefix while its native lacks it; the link between
        // them is the explicit call, not the naming.
        return IrcmdError.valueOf(nativeUniformityAlgorithmGet(mIrcmdHandleNativePtr, algorithm));
    }

    /**
     * @brief  获取快门异常检测状态
     */
    public IrcmdError basicShutterExceptionCheckGet(int[] shutter_check_status) {
        // Getter for the shutter exception setting; shutter_check_status is forwarded unchecked.
        return IrcmdError.valueOf(nativeShutterExceptionCheckGet(mIrcmdHandleNativePtr, shutter_check_status));
    }

    /**
     * @brief  获取调色板数量
     */
    public IrcmdError basicPaletteNumGet(int[] palette_num) {
        // Java never relates this count to the palette_index taken by basicPaletteNameGet or
        // basicPaletteIdxSet; those indexes are forwarded unchecked.
        return IrcmdError.valueOf(nativeBasicPaletteNumGet(mIrcmdHandleNativePtr, palette_num));
    }

    /**
     * @brief  获取调色板名称
     */
    public IrcmdError basicPaletteNameGet(int palette_index, byte[] palette_name) {
        // palette_name is a caller-sized byte buffer. Neither it nor palette_index is validated
        // before the call.
        return IrcmdError.valueOf(nativeBasicPaletteNameGet(mIrcmdHandleNativePtr, palette_index, palette_name));
    }

    /**
     * @brief  设置调色板索引
     */
    public IrcmdError basicPaletteIdxSet(int palette_index) {
        // Sends the raw index. An index outside the palette count is not caught in Java.
        return IrcmdError.valueOf(nativeBasicPaletteIdxSet(mIrcmdHandleNativePtr, palette_index));
    }

    /**
     * @brief  获取调色板索引
     */
    public IrcmdError basicPaletteIdxGet(int[] palette_index) {
        // palette_index is forwarded as the output array with no size check.
        return IrcmdError.valueOf(nativeBasicPaletteIdxGet(mIrcmdHandleNativePtr, palette_index));
    }

    /**
     * @brief  获取指定位置的温度数据
     * @param x 坐标x
     * @param y 坐标y
     */
    private IrcmdError basicPointTempInfoGet(int x, int y, float[] temp_info) {
        return IrcmdError.valueOf(nativeBasicPointTempInfoGet(mIrcmdHandleNativePtr, x, y, temp_info));
    }

    /**
     * @brief  设置图像亮度等级
     */
    public IrcmdError basicImageBrightnessLevelSet(int level) {
        // The level is sent unchecked. basicAttributeOfBrightnessLevelGet is the wrapper that
        // fetches the level's attributes from native code.
        return IrcmdError.valueOf(nativeBasicImageBrightnessLevelSet(mIrcmdHandleNativePtr, level));
    }

    /**
     * @brief  获取当前亮度属性参数
     */
    public IrcmdError basicAttributeOfBrightnessLevelGet(ParamAttribute attribute) {
        // Apart from the status, the only output is whatever native code writes into the attribute
        // object. Java passes the reference without copying it or checking it for null.
        return IrcmdError.valueOf(nativeBasicAttributeOfBrightnessLevelGet(mIrcmdHandleNativePtr, attribute));
    }

    /**
     * @brief  获取当前亮度
     */
    public IrcmdError basicCurrentBrightnessLevelGet(int[] brightness_level) {
        // The current level comes back through brightness_level; no length check.
        return IrcmdError.valueOf(nativeBasicCurrentBrightnessLevelGet(mIrcmdHandleNativePtr, brightness_level));
    }

    /**
     * @brief  恢复图像数据打印
     */
    public IrcmdError basicVideoStreamContinue() {
        // Pairs with basicVideoStreamPause. No Java flag tracks the paused state, so repeated
        // calls are forwarded each time.
        return IrcmdError.valueOf(nativeBasicVideoStreamContinue(mIrcmdHandleNativePtr));
    }

    /**
     * @brief  暂停图像数据的打印
     */
    public IrcmdError basicVideoStreamPause() {
        // Sends only the handle; whether the stream is paused is not recorded in this class.
        return IrcmdError.valueOf(nativeBasicVideoStreamPause(mIrcmdHandleNativePtr));
    }

    /**
     * Sets the lite camera's image processing (HDR) mode; value is the mode's parameter byte.
     */
    public IrcmdError setHdrMode(HdrMode mode, byte value) {
        // Sends mode.ordinal(), the constant's declared position, rather than a getValue code as
        // other enum setters here do. Reordering or inserting HdrMode constants therefore changes
        // the int native code receives; the first constant sends 0. value is a signed Java byte,
        // so an int such as 200 needs a cast and arrives as -56.
        return IrcmdError.valueOf(nativeSetHdrMode(mIrcmdHandleNativePtr, mode.ordinal(), value));
    }

    /**
     * @brief  设置图像场景模式
     */
    public IrcmdError basicImageSceneModeSet(int mode) {
        // The scene mode is a plain int here, not an enum, so Java applies no restriction on the
        // value.
        return IrcmdError.valueOf(nativeBasicImageSceneModeSet(mIrcmdHandleNativePtr, mode));
    }

    /**
     * @brief  获取当前图像场景模式
     */
    public IrcmdError basicCurrentImageSceneModeGet(int[] mode) {
        // mode is the caller's output array, forwarded without a check.
        return IrcmdError.valueOf(nativeBasicCurrentImageSceneModeGet(mIrcmdHandleNativePtr, mode));
    }

    /**
     * @brief  设置图像对比度等级
     */
    public IrcmdError basicImageContrastLevelSet(int level) {
        // Contrast level set as a raw int; the matching attribute getter and current-value getter
        // follow.
        return IrcmdError.valueOf(nativeBasicImageContrastLevelSet(mIrcmdHandleNativePtr, level));
    }

    /**
     * @brief  获取当前对比度等级属性
     */
    public IrcmdError basicAttributeOfContrastLevelGet(ParamAttribute attribute) {
        // Native code writes into the attribute object, as in basicAttributeOfBrightnessLevelGet.
        return IrcmdError.valueOf(nativeBasicAttributeOfContrastLevelGet(mIrcmdHandleNativePtr, attribute));
    }

    /**
     * @brief  获取当前对比度等级
     */
    public IrcmdError basicCurrentContrastLevelGet(int[] contrast_level) {
        // contrast_level receives the level; no Java-side length rule.
        return IrcmdError.valueOf(nativeBasicCurrentContrastLevelGet(mIrcmdHandleNativePtr, contrast_level));
    }

    /**
     * @brief  设置全局对比度
     */
    public IrcmdError basicGlobalContrastLevelSet(int level) {
        // Global contrast is set separately from basicImageContrastLevelSet, through its own
        // native entry point.
        return IrcmdError.valueOf(nativeBasicGlobalContrastLevelSet(mIrcmdHandleNativePtr, level));
    }

    /**
     * @brief  获取图像全局对比度等级的属性
     */
    public IrcmdError basicAttributeOfGlobalContrastLevelGet(ParamAttribute attribute) {
        // Same ParamAttribute pattern, for the global contrast level.
        return IrcmdError.valueOf(nativeBasicAttributeOfGlobalContrastLevelGet(mIrcmdHandleNativePtr, attribute));
    }

    /**
     * @brief  获取全局对比度等级
     */
    public IrcmdError basicGlobalContrastLevelGet(int[] global_contrast_level) {
        // Output array for the global level, unchecked.
        return IrcmdError.valueOf(nativeBasicGlobalContrastLevelGet(mIrcmdHandleNativePtr, global_contrast_level));
    }

    /**
     * @brief  设置图像降噪等级
     */
    public IrcmdError basicImageNoiseReductionLevelSet(int level) {
        // Unchecked int level, like the other image-level setters.
        return IrcmdError.valueOf(nativeBasicImageNoiseReductionLevelSet(mIrcmdHandleNativePtr, level));
    }

    /**
     * @brief  获取当前图像降噪属性
     */
    public IrcmdError basicAttributeOfImageNoiseReductionLevelGet(ParamAttribute attribute) {
        // Attributes come back in the passed object, as with brightness and contrast.
        return IrcmdError.valueOf(nativeBasicAttributeOfImageNoiseReductionLevelGet(mIrcmdHandleNativePtr, attribute));
    }

    /**
     * @brief  获取当前图像降噪等级
     */
    public IrcmdError basicImageNoiseReductionLevelGet(int[] noise_reduction_level) {
        // noise_reduction_level is passed straight to native code.
        return IrcmdError.valueOf(nativeBasicImageNoiseReductionLevelGet(mIrcmdHandleNativePtr, noise_reduction_level));
    }

    /**
     * @brief  设置太阳检测开关状态
     */
    public IrcmdError basicSunDetectSwitchSet(CommonParams.SunDetectSwitchStatus sun_detect_switch_status) {
        // The switch is sent as the enum's getValue int; a null enum throws before the call.
        return IrcmdError.valueOf(nativeBasicSunDetectSwitchSet(mIrcmdHandleNativePtr, sun_detect_switch_status.getValue()));
    }

    /**
     * @brief  获取太阳检测开关状态
     */
    public IrcmdError basicSunDetectSwitchGet(int[] sun_detect_switch_status) {
        // Only a one-element array gets through; anything else throws IllegalArgumentException
        // before JNI.
        if (sun_detect_switch_status == null || sun_detect_switch_status.length != 1) {
            throw new IllegalArgumentException("The param value cannot be empty and length is 1");
        }
        return IrcmdError.valueOf(nativeBasicSunDetectSwitchGet(mIrcmdHandleNativePtr, sun_detect_switch_status));
    }

    /**
     * @brief  设置太阳检测像素比例参数，范围是0-100
     * @param max_pixel_ratio 太阳像素比例上限，范围是0-100
     * @param min_pixel_ratio 太阳像素比例下限，范围是0-100
     */
    public IrcmdError basicSunDetectPixelRatioSet(int max_pixel_ratio, int min_pixel_ratio) {
        // Each bound must lie in 0 to 100 inclusive, and both are checked before their order. So
        // for out-of-range input the message names the parameter that is out of range.
        if (max_pixel_ratio < 0 || max_pixel_ratio > 100) {
            throw new IllegalArgumentException("The param max_pixel_ratio value range is 0-100");
        }
        if (min_pixel_ratio < 0 || min_pixel_ratio > 100) {
            throw new IllegalArgumentException("The param min_pixel_ratio value range is 0-100");
        }
        // Only min above max throws, so equal bounds pass. For example, (80, 20) and (50, 50)
        // pass, while (20, 80) throws because min 80 exceeds max 20.
        if (min_pixel_ratio > max_pixel_ratio) {
            throw new IllegalArgumentException("The param max_pixel_ratio value must be bigger than min_pixel_ratio");
        }
        // Arguments reach native code in the same order, max first and then min.
        return IrcmdError.valueOf(nativeBasicSunDetectPixelRatioSet(mIrcmdHandleNativePtr, max_pixel_ratio, min_pixel_ratio));
    }

    /**
     * @brief  获取太阳检测像素比例参数，范围是0-100
     */
    public IrcmdError basicSunDetectPixelRatioGet(int[] sun_detect_pixel_ratio) {
        // Requires exactly two slots, one for each bound the setter takes; a one- or three-element
        // array throws IllegalArgumentException.
        if (sun_detect_pixel_ratio == null || sun_detect_pixel_ratio.length != 2) {
            throw new IllegalArgumentException("The param value cannot be empty and length is 2");
        }
        return IrcmdError.valueOf(nativeBasicSunDetectPixelRatioGet(mIrcmdHandleNativePtr, sun_detect_pixel_ratio));
    }

    /**
     * @brief  设置太阳检测圆度参数，范围是0-100
     * @param max_roundness_level 太阳圆度上限
     * @param min_roundness_level 太阳圆度下限
     */
    public IrcmdError basicSunDetectRoundnessLevelSet(int max_roundness_level, int min_roundness_level) {
        // Same 0 to 100 inclusive rule as the pixel-ratio setter, applied to each roundness bound
        // in turn.
        if (max_roundness_level < 0 || max_roundness_level > 100) {
            throw new IllegalArgumentException("The param max_roundness_level value range is 0-100");
        }
        if (min_roundness_level < 0 || min_roundness_level > 100) {
            throw new IllegalArgumentException("The param min_roundness_level value range is 0-100");
        }
        // Equal bounds are allowed; for example, max 60 and min 60 passes, while max 40 with min
        // 70 throws.
        if (min_roundness_level > max_roundness_level) {
            throw new IllegalArgumentException("The param max_roundness_level value must be bigger than min_roundness_level");
        }
        // Forwarded as max then min, matching the native parameter order.
        return IrcmdError.valueOf(nativeBasicSunDetectRoundnessLevelSet(mIrcmdHandleNativePtr, max_roundness_level, min_roundness_level));
    }

    /**
     * @brief  获取太阳检测圆度参数，范围是0-100
     */
    public IrcmdError basicSunDetectRoundnessLevelGet(int[] sun_detect_roundness_level) {
        // Two-slot rule, as in basicSunDetectPixelRatioGet.
        if (sun_detect_roundness_level == null || sun_detect_roundness_level.length != 2) {
            throw new IllegalArgumentException("The param value cannot be empty and length is 2");
        }
        return IrcmdError.valueOf(nativeBasicSunDetectRoundnessLevelGet(mIrcmdHandleNativePtr, sun_detect_roundness_level));
    }

    /**
     * @brief  设置过曝保护开关
     */
    public IrcmdError basicOverexposureProtectSwitchSet(int level) {
        // The int named level is forwarded with no range check.
        return IrcmdError.valueOf(nativeBasicOverexposureProtectSwitchSet(mIrcmdHandleNativePtr, level));
    }

    /**
     * @brief  获取过曝参数
     */
    public IrcmdError basicOverexposureProtectSwitchGet(int[] overexposure_protect_swith_info) {
        // One-element rule, checked before the native call.
        if (overexposure_protect_swith_info == null || overexposure_protect_swith_info.length != 1) {
            throw new IllegalArgumentException("The param value cannot be empty and length is 1");
        }
        return IrcmdError.valueOf(nativeBasicOverexposureProtectSwitchGet(mIrcmdHandleNativePtr, overexposure_protect_swith_info));
    }

    /**
     * @brief  设置图像ROI等级
     */
    public IrcmdError basicImageRoiLevelSet(CommonParams.RoiLevel level) {
        // The ROI level goes out as the enum's getValue int.
        return IrcmdError.valueOf(nativeBasicImageRoiLevelSet(mIrcmdHandleNativePtr, level.getValue()));
    }

    /**
     * @brief  获取图像ROI等级
     */
    public IrcmdError basicImageRoiLevelGet(int[] roi_level) {
        // roi_level is forwarded without a length check.
        return IrcmdError.valueOf(nativeBasicImageRoiLevelGet(mIrcmdHandleNativePtr, roi_level));
    }

    /**
     * @brief  Gamma 设置
     */
    public IrcmdError basicGammaRateSet(int gamma_rate) {
        // gamma_rate is sent as a raw int. The getter is named for a level, not a rate, but uses
        // the same handle.
        return IrcmdError.valueOf(nativeBasicGammaRateSet(mIrcmdHandleNativePtr, gamma_rate));
    }

    /**
     * @brief  获取 Gamma
     */
    public IrcmdError basicCurrentGammaLevelGet(int[] gamma_level) {
        // gamma_level receives the value; no size check.
        return IrcmdError.valueOf(nativeBasicCurrentGammaLevelGet(mIrcmdHandleNativePtr, gamma_level));
    }

    /**
     * @brief  配置视频输出信息并开启预览
     */
    public IrcmdError basicPreviewStart(VideoOutputInfo info) {
        // The VideoOutputInfo reference is handed to native code without Java validating or
        // copying it, so its fields at call time are what native code sees.
        return IrcmdError.valueOf(nativeBasicPreviewStart(mIrcmdHandleNativePtr, info));
    }

    /**
     * @brief  设置数字视频输出格式
     */
    public IrcmdError basicAdvDigitalVideoOutputSet(VideoOutputInfo info) {
        // Takes the same VideoOutputInfo type as basicPreviewStart but uses its own native entry
        // point.
        return IrcmdError.valueOf(nativeAdvDigitalVideoOutputSet(mIrcmdHandleNativePtr, info));
    }

    /**
     * @brief  获取数字视频输出格式设置状态
     */
    public IrcmdError basicAdvDigitalVideoOutputGet(int[] digital_video_output_status) {
        // Reports the output setting through an int array rather than a VideoOutputInfo.
        return IrcmdError.valueOf(nativeAdvDigitalVideoOutputGet(mIrcmdHandleNativePtr, digital_video_output_status));
    }

    /**
     * @brief  停止图像预览
     */
    public IrcmdError basicPreviewStop() {
        // Pairs with basicPreviewStart. No Java state tracks whether a preview is running, so
        // every call is forwarded to native code.
        return IrcmdError.valueOf(nativeBasicPreviewStop(mIrcmdHandleNativePtr));
    }

    /**
     * @brief  获取设备温度
     */
    public IrcmdError basicDeviceTempGet(float[] temper) {
        // temper is a float array forwarded unchecked; the value comes back as a float, not an
        // int.
        return IrcmdError.valueOf(nativeBasicDeviceTempGet(mIrcmdHandleNativePtr, temper));
    }

    /**
     * @brief  获取设备通电时间
     */
    public IrcmdError advPoweredTimeGet(int[] powered_time) {
        // powered_time is an int array with no length check.
        return IrcmdError.valueOf(nativeAdvPoweredTimeGet(mIrcmdHandleNativePtr, powered_time));
    }

    /**
     * @brief  快门命令
     * @param  type 快门行为模式
     */
    public IrcmdError advManualFFCUpdate(CommonParams.FFCShutterBehaviorMode type) {
        // The shutter behavior is sent as the enum's getValue int.
        return IrcmdError.valueOf(nativeAdvManualFFCUpdate(mIrcmdHandleNativePtr, type.getValue()));
    }

    /**
     * @brief  关闭快门
     */
    public IrcmdError advShutterTabClose() {
        // Handle-only command; Java keeps no record of whether the shutter is closed.
        return IrcmdError.valueOf(nativeAdvShutterTabClose(mIrcmdHandleNativePtr));
    }

    /**
     * @brief  开启快门
     */
    public IrcmdError advShutterTabOpen() {
        // Counterpart of advShutterTabClose, also handle-only.
        return IrcmdError.valueOf(nativeAdvShutterTabOpen(mIrcmdHandleNativePtr));
    }

    /**
     * @brief  打开无快门模式
     */
    public IrcmdError advExternalTriggerShutterless() {
        // Sends only the handle; no mode flag is kept in Java.
        return IrcmdError.valueOf(nativeAdvExternalTriggerShutterless(mIrcmdHandleNativePtr));
    }

    /**
     * @brief  设置快门状态
     * @param shutter_status 快门状态
     */
    public IrcmdError advShutterStatusSet(CommonParams.ShutterStatus shutter_status) {
        // Status enum reduced to its getValue int, as in the other enum setters.
        return IrcmdError.valueOf(nativeAdvShutterStatusSet(mIrcmdHandleNativePtr, shutter_status.getValue()));
    }

    /**
     * @brief  获取快门状态
     */
    public IrcmdError advShutterStatusGet(int[] shutter_status) {
        // Reads the status into the caller's array, unchecked.
        return IrcmdError.valueOf(nativeAdvShutterStatusGet(mIrcmdHandleNativePtr, shutter_status));
    }

    /**
     * @brief  不使用快门执行FFC
     */
    public IrcmdError advFFCWithoutShutter() {
        // A separate native entry point from basicFFCUpdate and advManualFFCUpdate; all three take
        // the handle.
        return IrcmdError.valueOf(nativeAdvFFCWithoutShutter(mIrcmdHandleNativePtr));
    }

    /**
     * @brief  设置图像流来源模式
     */
    public IrcmdError advStreamSourceModeSet(CommonParams.AdvStreamSourceMode mode) {
        // The source mode goes out as the enum's getValue int.
        return IrcmdError.valueOf(nativeAdvStreamSourceModeSet(mIrcmdHandleNativePtr, mode.getValue()));
    }

    /**
     * @brief  获取图像流来源模式
     */
    public IrcmdError advStreamSourceModeGet(int[] mode) {
        // mode receives the source mode, unchecked.
        return IrcmdError.valueOf(nativeAdvStreamSourceModeGet(mIrcmdHandleNativePtr, mode));
    }

    /**
     * @brief  设置图像流中间数据模式
     */
    public IrcmdError advStreamMidModeSet(CommonParams.AdvStreamMidMode mode) {
        // Uses AdvStreamMidMode, a different enum from the source-mode setter, with the same
        // getValue conversion.
        return IrcmdError.valueOf(nativeAdvStreamMidModeSet(mIrcmdHandleNativePtr, mode.getValue()));
    }

    /**
     * @brief  获取图像流中间数据模式
     */
    public IrcmdError advStreamMidModeGet(int[] mode) {
        // Same unchecked output pattern as advStreamSourceModeGet.
        return IrcmdError.valueOf(nativeAdvStreamMidModeGet(mIrcmdHandleNativePtr, mode));
    }

    /**
     * @brief  获取当前设备模式
     */
    public IrcmdError advDeviceModeCheck(int[] device_mode) {
        // Despite the Check name, this is a plain getter that fills device_mode.
        return IrcmdError.valueOf(nativeAdvDeviceModeCheck(mIrcmdHandleNativePtr, device_mode));
    }

    /**
     * @brief  获取设备实时数据
     */
    public IrcmdError advDeviceRealtimeStatusGet(CommonParams.RealtimeStatusType type, int[] status) {
        // The enum selects which status is read, and status receives it; the array size is not
        // checked.
        return IrcmdError.valueOf(nativeAdvDeviceRealtimeStatusGet(mIrcmdHandleNativePtr, type.getValue(), status));
    }

    /**
     * @brief  设置TPD参数
     */
    public IrcmdError advTpdParametersSet(CommonParams.GainStatus param_mode, int gain, short T0, short A1, short A2) {
        // param_mode reuses the GainStatus enum, gain is an int, and T0, A1 and A2 are shorts. An
        // int outside -32768 to 32767 therefore needs a cast that wraps; for example, (short)
        // 40000 becomes -25536.
        return IrcmdError.valueOf(nativeAdvTpdParametersSet(mIrcmdHandleNativePtr, param_mode.getValue(), gain, T0, A1, A2));
    }

    /**
     * @brief  设置TPD DDR参数
     */
    public IrcmdError advTpdParametersDdrSet(short T0, short A1, short A2) {
        // Takes the same three short values as advTpdParametersSet but no mode or gain.
        return IrcmdError.valueOf(nativeAdvTpdParametersDdrSet(mIrcmdHandleNativePtr, T0, A1, A2));
    }

    /**
     * @brief  获取TPD参数
     */
    public IrcmdError advTpdParametersGet(CommonParams.GainStatus param_mode, short[] params) {
        // params is a short array filled for the chosen GainStatus; no length check.
        return IrcmdError.valueOf(nativeAdvTpdParametersGet(mIrcmdHandleNativePtr, param_mode.getValue(), params));
    }

    /**
     * @brief  获取FPGA版本
     */
    public IrcmdError advFpgaVersionGet(byte[] buffer) {
        // The caller sizes the byte buffer; nothing checks it before JNI.
        return IrcmdError.valueOf(nativeAdvFpgaVersionGet(mIrcmdHandleNativePtr, buffer));
    }

    /**
     * @brief  设置算法参数
     */
    public IrcmdError advAlgorithmParametersWrite(int index, int[] params) {
        // Sends index together with the caller's whole int array. Java does not check the array's
        // length or nullness.
        return IrcmdError.valueOf(nativeAdvAlgorithmParametersWrite(mIrcmdHandleNativePtr, index, params));
    }

    /**
     * @brief  读取算法参数
     */
    public IrcmdError advAlgorithmParametersRead(int index, int[] param_list) {
        // param_list serves as the output array for the indexed parameters.
        return IrcmdError.valueOf(nativeAdvAlgorithmParametersRead(mIrcmdHandleNativePtr, index, param_list));
    }

    /**
     * @brief   读取ISP参数
     */
    public IrcmdError advISPParamRead(long param_addr, long[] value) {
        // Overload chosen by array type: long[] routes to nativeAdvISPParamRead and byte[] to
        // nativeAdvISPParamReadByte. param_addr is a long, so values above Integer.MAX_VALUE fit.
        return IrcmdError.valueOf(nativeAdvISPParamRead(mIrcmdHandleNativePtr, param_addr, value));
    }

    /**
     * @brief   读取ISP参数
     */
    public IrcmdError advISPParamRead(long param_addr, byte[] value) {
        // Byte-buffer variant of the read; the address is forwarded the same way.
        return IrcmdError.valueOf(nativeAdvISPParamReadByte(mIrcmdHandleNativePtr, param_addr, value));
    }

    /**
     * @brief 设置ISP参数
     */
    public IrcmdError advISPParamWrite(long param_addr, long[] value) {
        // Only a long[] write form exists here; there is no byte[] overload.
        return IrcmdError.valueOf(nativeAdvISPParamWrite(mIrcmdHandleNativePtr, param_addr, value));
    }

    /**
     * @brief 设置Tpd点测温
     * @param index 点id
     * @param x x轴坐标
     * @param y y轴坐标
     */
    public IrcmdError advTPDPointCoordSet(int index, int x, int y) {
        // index, x and y go out in that order, with no Java bounds check.
        return IrcmdError.valueOf(nativeAdvTPDPointCoordSet(mIrcmdHandleNativePtr, index, x, y));
    }

    /**
     * @brief 设置Tpd框测温
     * @param index 框id
     * @param x1 框左边坐标
     * @param y1 框上边坐标
     * @param x2 框右边坐标
     * @param y2 框下边坐标
     */
    public IrcmdError advTPDRectCoordSet(int index, int x1, int y1, int x2, int y2) {
        // Corners go out as index, x1, y1, x2, y2. No check that x1 <= x2 or y1 <= y2, so swapped
        // corners reach native code unchanged.
        return IrcmdError.valueOf(nativeAdvTPDRectCoordSet(mIrcmdHandleNativePtr, index, x1, y1, x2, y2));
    }

    /**
     * @brief 设置手动FFC开关状态
     */
    public IrcmdError advManualFFCSwitchSet(CommonParams.ManualFFCSwitchStatus manual_ffc_switch_status) {
        // The switch is sent as its getValue int.
        return IrcmdError.valueOf(nativeAdvManualFFCSwitchSet(mIrcmdHandleNativePtr, manual_ffc_switch_status.getValue()));
    }

    /**
     * @brief 获取手动FFC开关状态
     */
    public IrcmdError advManualFFCSwitchGet(int[] manual_ffc_switch_status) {
        // One-element rule before JNI, as in the other switch getters.
        if (manual_ffc_switch_status == null || manual_ffc_switch_status.length != 1) {
            throw new IllegalArgumentException("The param value cannot be empty and length is 1");
        }
        return IrcmdError.valueOf(nativeAdvManualFFCSwitchGet(mIrcmdHandleNativePtr, manual_ffc_switch_status));
    }

    /**
     * @brief 读取系统数据更新flag
     */
    public IrcmdError eepromSystemDataUpdateFlagRead(byte[] update_flag) {
        // Only null is rejected. Unlike the switch getters, no length rule applies, so the buffer
        // size is left to the caller.
        if (update_flag == null) {
            throw new IllegalArgumentException("The param value cannot be empty");
        }
        return IrcmdError.valueOf(nativeEepromSystemDataUpdateFlagRead(mIrcmdHandleNativePtr, update_flag));
    }

    /**
     * @brief 写入系统数据更新flag
     */
    public IrcmdError eepromSystemDataUpdateFlagWrite(byte[] para_flag) {
        // Same null-only check as the read; the array's bytes are forwarded as they are.
        if (para_flag == null) {
            throw new IllegalArgumentException("The param value cannot be empty");
        }
        return IrcmdError.valueOf(nativeEepromSystemDataUpdateFlagWrite(mIrcmdHandleNativePtr, para_flag));
    }

    /**
     * @brief 进入重启模式
     */
    public IrcmdError advEnterRebootMode() {
        // Handle-only; the handle field stays set after the command.
        return IrcmdError.valueOf(nativeAdvEnterRebootMode(mIrcmdHandleNativePtr));
    }

    /**
     * @brief 进入重启模式2
     */
    public IrcmdError advEnterRebootMode2() {
        // A second handle-only reboot command with its own native entry point.
        return IrcmdError.valueOf(nativeAdvEnterRebootMode2(mIrcmdHandleNativePtr));
    }

    /**
     * @brief 设置cel_level。
     */
    public IrcmdError advCelLevelSet(int cel_level) {
        // cel_level is forwarded unchecked; advCelLevelRestore needs no value.
        return IrcmdError.valueOf(nativeAdvCelLevelSet(mIrcmdHandleNativePtr, cel_level));
    }

    /**
     * @brief 恢复初始cel_level
     */
    public IrcmdError advCelLevelRestore() {
        // Sends only the handle.
        return IrcmdError.valueOf(nativeAdvCelLevelRestore(mIrcmdHandleNativePtr));
    }

    /**
     * @brief 设置Profession mode
     */
    public IrcmdError advProfessionModeSet(CommonParams.ProfessionMode profession_mode) {
        // The mode is sent as its getValue int.
        return IrcmdError.valueOf(nativeAdvProfessionModeSet(mIrcmdHandleNativePtr, profession_mode.getValue()));
    }

    /**
     * @brief 获取Profession mode
     */
    public IrcmdError advProfessionModeGet(int[] profession_mode) {
        // profession_mode receives the mode, unchecked.
        return IrcmdError.valueOf(nativeAdvProfessionModeGet(mIrcmdHandleNativePtr, profession_mode));
    }

    /**
     * @brief 设置环境校正开关
     */
    public IrcmdError advEnvCorrectSwitchSet(CommonParams.BasicEnableStatus env_correct_switch_status) {
        // The switch uses BasicEnableStatus, the enum shared by several on/off setters in this
        // class.
        return IrcmdError.valueOf(nativeAdvEnvCorrectSwitchSet(mIrcmdHandleNativePtr, env_correct_switch_status.getValue()));
    }

    /**
     * @brief 获取环境校正开关
     */
    public IrcmdError advEnvCorrectSwitchGet(int[] env_correct_switch) {
        // Output array, no length check.
        return IrcmdError.valueOf(nativeAdvEnvCorrectSwitchGet(mIrcmdHandleNativePtr, env_correct_switch));
    }

    /**
     * @brief 设置环境校正TU
     */
    public IrcmdError advEnvCorrectTUSet(int tu) {
        // TU, TA, TAU and EMS each have a set and get pair with the same shape: a raw int out and
        // an int array back.
        return IrcmdError.valueOf(nativeAdvEnvCorrectTUSet(mIrcmdHandleNativePtr, tu));
    }

    /**
     * @brief 获取环境校正TU
     */
    public IrcmdError advEnvCorrectTUGet(int[] tu) {
        // tu is forwarded as the output array unchecked.
        return IrcmdError.valueOf(nativeAdvEnvCorrectTUGet(mIrcmdHandleNativePtr, tu));
    }

    /**
     * @brief  设置环境校正TA
     */
    public IrcmdError advEnvCorrectTASet(int ta) {
        // Raw int sent without a range check.
        return IrcmdError.valueOf(nativeAdvEnvCorrectTASet(mIrcmdHandleNativePtr, ta));
    }

    /**
     * @brief  获取环境校正TA
     */
    public IrcmdError advEnvCorrectTAGet(int[] ta) {
        // ta array forwarded unchecked.
        return IrcmdError.valueOf(nativeAdvEnvCorrectTAGet(mIrcmdHandleNativePtr, ta));
    }

    /**
     * @brief  设置环境校正TAU
     */
    public IrcmdError advEnvCorrectTAUSet(int tau) {
        // Raw int, no Java range check.
        return IrcmdError.valueOf(nativeAdvEnvCorrectTAUSet(mIrcmdHandleNativePtr, tau));
    }

    /**
     * @brief  获取环境校正TAU
     */
    public IrcmdError advEnvCorrectTAUGet(int[] tau) {
        // tau array forwarded unchecked.
        return IrcmdError.valueOf(nativeAdvEnvCorrectTAUGet(mIrcmdHandleNativePtr, tau));
    }

    /**
     * @brief  设置环境校正EMS
     */
    public IrcmdError advEnvCorrectEMSSet(int ems) {
        // Raw int, no Java range check.
        return IrcmdError.valueOf(nativeAdvEnvCorrectEMSSet(mIrcmdHandleNativePtr, ems));
    }

    /**
     * @brief  获取环境校正EMS
     */
    public IrcmdError advEnvCorrectEMSGet(int[] ems) {
        // ems array forwarded unchecked.
        return IrcmdError.valueOf(nativeAdvEnvCorrectEMSGet(mIrcmdHandleNativePtr, ems));
    }

    /**
     * @brief 自动去锅盖校准
     */
    public IrcmdError advAutoRmcoverCali() {
        // Start, cancel and clear for this calibration are three separate handle-only calls; Java
        // holds no calibration state between them.
        return IrcmdError.valueOf(nativeAdvAutoRmcoverCali(mIrcmdHandleNativePtr));
    }

    /**
     * @brief 取消去锅盖校准
     */
    public IrcmdError advRmcoverCaliCancel() {
        // Handle-only.
        return IrcmdError.valueOf(nativeAdvRmcoverCaliCancel(mIrcmdHandleNativePtr));
    }

    /**
     * @brief 清除去锅盖校准结果
     */
    public IrcmdError advRmcoverCaliClear() {
        // Handle-only.
        return IrcmdError.valueOf(nativeAdvRmcoverCaliClear(mIrcmdHandleNativePtr));
    }

    /**
     * @brief K值校准
     */
    public IrcmdError advKValueCalibration(CommonParams.KCalibStattus status) {
        // The status enum KCalibStattus is sent as its getValue int.
        return IrcmdError.valueOf(nativeAdvKValueCalibration(mIrcmdHandleNativePtr, status.getValue()));
    }

    /**
     * @brief K值校准取消
     */
    public IrcmdError advKValueCalibrationCancel() {
        // Handle-only, like the other cancel calls.
        return IrcmdError.valueOf(nativeAdvKValueCalibrationCancel(mIrcmdHandleNativePtr));
    }

    /**
     * @brief K值校准清除
     */
    public IrcmdError advKValueClear() {
        // Handle-only.
        return IrcmdError.valueOf(nativeAdvKValueClear(mIrcmdHandleNativePtr));
    }

    /**
     * @brief 1点温度校准
     * @param{tf} 当前温度
     */
    public IrcmdError advRecalTpdBy1Point(float tf) {
        // tf is a Java float passed straight through.
        return IrcmdError.valueOf(nativeAdvRecalTpdBy1Point(mIrcmdHandleNativePtr, tf));
    }

    /**
     * @brief 1点温度校准取消
     */
    public IrcmdError advRecalTpdBy1PointCancel() {
        // Handle-only.
        return IrcmdError.valueOf(nativeAdvRecalTpdBy1PointCancel(mIrcmdHandleNativePtr));
    }

    /**
     * @brief 1点温度校准清除
     */
    public IrcmdError advRecalTpdBy1PointClear() {
        // Handle-only.
        return IrcmdError.valueOf(nativeAdvRecalTpdBy1PointClear(mIrcmdHandleNativePtr));
    }

    /**
     * @brief 2点温度校准
     * @param{idx} 当前的温度点
     * @param{tf} 现在的温度
     */
    public IrcmdError advRecalTpdBy2Point(CommonParams.TpdKtbtRecalPointIdx idx, float tf) {
        // idx selects the point through its getValue int, and tf is sent with it. Java does not
        // track which points have been given.
        return IrcmdError.valueOf(nativeAdvRecalTpdBy2Point(mIrcmdHandleNativePtr, idx.getValue(), tf));
    }

    /**
     * @brief 2点温度校准取消
     */
    public IrcmdError advRecalTpdBy2PointCancel() {
        // Handle-only.
        return IrcmdError.valueOf(nativeAdvRecalTpdBy2PointCancel(mIrcmdHandleNativePtr));
    }

    /**
     * @brief 2点温度校准清除
     */
    public IrcmdError advRecalTpdBy2PointClear() {
        // Handle-only.
        return IrcmdError.valueOf(nativeAdvRecalTpdBy2PointClear(mIrcmdHandleNativePtr));
    }

    /**
     * @brief 自动进行DPCcalib操作
     */
    public IrcmdError advAutoDpcCali() {
        // Handle-only start of the automatic calibration.
        return IrcmdError.valueOf(nativeAdvAutoDpcCali(mIrcmdHandleNativePtr));
    }

    /**
     * @brief 手动dpc校准保存dpc的位置
     * @param x 坐标x
     * @param y 坐标y
     */
    public IrcmdError advSetCursorPositionToDpc(int x, int y) {
        // x and y go out unchecked, in that order.
        return IrcmdError.valueOf(nativeAdvSetCursorPositionToDpc(mIrcmdHandleNativePtr, x, y));
    }

    /**
     * @brief 手动dpc校准保存Non_dpc的位置
     * @param x 坐标x
     * @param y 坐标y
     */
    public IrcmdError advSetCursorPositionToNonDpc(int x, int y) {
        // Same argument shape as advSetCursorPositionToDpc, but through a separate native entry
        // point.
        return IrcmdError.valueOf(nativeAdvSetCursorPositionToNonDpc(mIrcmdHandleNativePtr, x, y));
    }

    /**
     * @brief 取消校准
     */
    public IrcmdError advDpcCalibDataCancel() {
        // Handle-only.
        return IrcmdError.valueOf(nativeAdvDpcCalibDataCancel(mIrcmdHandleNativePtr));
    }

    /**
     * @brief 清除校准
     */
    public IrcmdError advDpcCalibDataClear() {
        // Handle-only.
        return IrcmdError.valueOf(nativeAdvDpcCalibDataClear(mIrcmdHandleNativePtr));
    }

    /**
     * @brief dpc光标状态设置
     */
    public IrcmdError advDpcCursorSwitchStatusSet(CommonParams.BasicEnableStatus cursor_switch_status) {
        // BasicEnableStatus sent as its getValue int.
        return IrcmdError.valueOf(nativeAdvDpcCursorSwitchStatusSet(mIrcmdHandleNativePtr, cursor_switch_status.getValue()));
    }

    /**
     * @brief dpc光标状态获取
     */
    public IrcmdError advDpcCursorSwitchStatusGet(int[] cursor_switch_status) {
        // Output array, unchecked.
        return IrcmdError.valueOf(nativeAdvDpcCursorSwitchStatusGet(mIrcmdHandleNativePtr, cursor_switch_status));
    }

    /**
     * @brief dpc 点位置的坐标设置
     */
    public IrcmdError advDpcCursorPositionSet(int x, int y) {
        // x then y, forwarded with no bounds check.
        return IrcmdError.valueOf(nativeAdvDpcCursorPositionSet(mIrcmdHandleNativePtr, x, y));
    }

    /**
     * @brief dpc 点位置的坐标获取
     */
    public IrcmdError advDpcCursorPositionGet(int[] cursor_position) {
        // cursor_position is forwarded without a length check.
        return IrcmdError.valueOf(nativeAdvDpcCursorPositionGet(mIrcmdHandleNativePtr, cursor_position));
    }

    /**
     * @brief 调色板开关
     */
    public IrcmdError advPaletteSwitchSet(CommonParams.BasicEnableStatus palette_switch) {
        // BasicEnableStatus sent as its getValue int; this class has no matching getter.
        return IrcmdError.valueOf(nativeAdvPaletteSwitchSet(mIrcmdHandleNativePtr, palette_switch.getValue()));
    }

    /**
     * @brief 边缘增强等级设置
     */
    public IrcmdError advEdgeEnhanceLevelSet(CommonParams.EdgeEnhanceLevel edge_enhance_level) {
        // The level enum is converted with getValue.
        return IrcmdError.valueOf(nativeAdvEdgeEnhanceLevelSet(mIrcmdHandleNativePtr, edge_enhance_level.getValue()));
    }

    /**
     * @brief 边缘增强等级获取
     */
    public IrcmdError advEdgeEnhanceLevelGet(int[] edge_enhance_level) {
        // Output array, unchecked.
        return IrcmdError.valueOf(nativeAdvEdgeEnhanceLevelGet(mIrcmdHandleNativePtr, edge_enhance_level));
    }


    /**
     * @brief NUC旁路状态设置
     */
    public IrcmdError advNucByPassStatusSet(CommonParams.BasicEnableStatus nuc_bypass_status) {
        // Only a setter exists here; the enum is sent as its getValue int.
        return IrcmdError.valueOf(nativeAdvNucByPassStatusSet(mIrcmdHandleNativePtr, nuc_bypass_status.getValue()));
    }

    /**
     * @brief 二次标定状态设置
     */
    public IrcmdError advSecondCaliFlagSet(CommonParams.AdvSecondCalibFlagStatus second_calib_flag_status,
                                           CommonParams.BasicEnableStatus status) {
        // Sends two enum ints: which flag, then its enable state.
        return IrcmdError.valueOf(nativeAdvSecondCaliFlagSet(mIrcmdHandleNativePtr, second_calib_flag_status.getValue(), status.getValue()));
    }

    /**
     * @brief 二次标定状态获取
     */
    public IrcmdError advSecondCaliFlagGet(CommonParams.AdvSecondCalibFlagStatus second_calib_flag_status, int[] status) {
        // The flag enum selects what is read into status.
        return IrcmdError.valueOf(nativeAdvSecondCaliFlagGet(mIrcmdHandleNativePtr, second_calib_flag_status.getValue(), status));
    }

    /**
     * @brief 二次标定状态复位
     */
    public IrcmdError advSecondCaliFlagReset() {
        // Handle-only.
        return IrcmdError.valueOf(nativeAdvSecondCaliFlagReset(mIrcmdHandleNativePtr));
    }

    /**
     * @brief 保存默认参数
     */
    public IrcmdError advSaveDefaultParam() {
        // Handle-only.
        return IrcmdError.valueOf(nativeAdvSaveDefaultParam(mIrcmdHandleNativePtr));
    }

    /**
     * @brief 获取图像中心区域的温度数据
     */
    public IrcmdError advTpdImageCenterAvgArrayGet(int x, int y, int[] data_array) {
        // x and y are sent with data_array as the output buffer; no size check.
        return IrcmdError.valueOf(nativeAdvTpdImageCenterAvgArrayGet(mIrcmdHandleNativePtr, x, y, data_array));
    }

    /**
     * @brief  开始心跳包
     */
    public IrcmdError heartPacketStart() {
        // This class schedules nothing, so any repeated sending needs the caller to call
        // heartPacketSend.
        return IrcmdError.valueOf(nativeHeartPacketStart(mIrcmdHandleNativePtr));
    }

    /**
     * @brief 发送心跳包数据
     */
    public IrcmdError heartPacketSend() {
        // Handle-only; each call is one native send.
        return IrcmdError.valueOf(nativeHeartPacketSend(mIrcmdHandleNativePtr));
    }

    /**
     * @brief 设置图传权限
     * @param status 权限状态
     * @return 设置是否成功
     */
    public IrcmdError advStreamPermissionSet(CommonParams.BasicEnableStatus status) {
        // The public name has no Mid, but it calls nativeAdvStreamMidPermissionSet with the enum's
        // getValue int.
        return IrcmdError.valueOf(nativeAdvStreamMidPermissionSet(mIrcmdHandleNativePtr, status.getValue()));
    }

    /**
     * @brief  设置等温线模式
     * @param  mode 等温线模式
     */
    public IrcmdError advIsothermalModeSet(int mode) {
        // Natives from here on use snake_case names. A Java declaration renamed without the native
        // side fails with UnsatisfiedLinkError on first call.
        return IrcmdError.valueOf(native_adv_isothermal_mode_set(mIrcmdHandleNativePtr, mode));
    }

    /**
     * @brief  等温线模式状态获取
     * @param  result 等温线模式状态
     */
    public IrcmdError advIsothermalModeGet(int[] result) {
        // result is forwarded as the output array without checks.
        return IrcmdError.valueOf(native_adv_isothermal_mode_get(mIrcmdHandleNativePtr, result));
    }

    /**
     * @brief  设置等温线上下限
     * @param  lower_limit 下限；upper_limit 上限
     */
    public IrcmdError advIsothermalLimitSet(float lower_limit, float upper_limit) {
        // Sends lower then upper as floats, with no check that lower_limit <= upper_limit.
        return IrcmdError.valueOf(native_adv_isothermal_limit_set(mIrcmdHandleNativePtr, lower_limit, upper_limit));
    }

    /**
     * @brief  OOC数据保存到FLASH
     */
    public IrcmdError advOocDataSaveToFlash() {
        // Handle-only.
        return IrcmdError.valueOf(native_adv_ooc_data_save_to_flash(mIrcmdHandleNativePtr));
    }

    /**
     * @brief  写入双光相关参数
     * @param  id 关键参数id
     * @param  value 参数值
     */
    public IrcmdError advVlParamWrite(long id, long value) {
        // id and value are both longs forwarded unchecked.
        return IrcmdError.valueOf(nativeAdvVlParamWrite(mIrcmdHandleNativePtr, id, value));
    }

    /**
     * @brief  读取双光相关参数
     * @param  id 关键参数id
     * @param  value 参数值
     */
    public IrcmdError advVlParamRead(long id, byte[] value) {
        // Reading fills a caller-sized byte array, while writing takes a single long.
        return IrcmdError.valueOf(nativeAdvVlParamRead(mIrcmdHandleNativePtr, id, value));
    }

    /**
     * @brief  设置CRG值
     */
    public IrcmdError advCRGValueSet(int value) {
        // Raw int, no range check.
        return IrcmdError.valueOf(nativeAdvCRGValueSet(mIrcmdHandleNativePtr, value));
    }

    /**
     * @brief  获取CRG值
     */
    public IrcmdError advCRGValueGet(int[] value) {
        // Output array, unchecked.
        return IrcmdError.valueOf(nativeAdvCRGValueGet(mIrcmdHandleNativePtr, value));
    }

    /**
     * @brief  保存CRG值
     */
    public IrcmdError advCRGValueSave() {
        // Handle-only; it commits nothing on the Java side.
        return IrcmdError.valueOf(nativeAdvCRGValueSave(mIrcmdHandleNativePtr));
    }

    /**
     * @brief  获取IR测试状态
     */
    public IrcmdError advIrTestGet(int[] door) {
        // door is forwarded as the output array without a check.
        return IrcmdError.valueOf(nativeAdvIrTestGet(mIrcmdHandleNativePtr, door));
    }
    /********************* native func *********************/
    native void nativeIrcmdLogRegister(int log_level);
    /**
     * These natives are package-private, so other classes in the package can call them directly
     * and skip the Java checks and the IrcmdError mapping. The version natives return Java Strings
     * rather than a status.
     */
    native String nativeIrcmdVersion();
    native String nativeIrcmdVersionNumber();

    /**
     * Each native from here on takes the handle first and returns a raw int status, which only the
     * wrappers above translate.
     */
    native int nativeVdcmdSetPollingWaitTime(long handle, long wait_time);
    native int nativeBasicGainSet(long handle, int param_val);
    /**
     * int[] parameters are the caller's own array objects; Java makes no copy before passing them.
     */
    native int nativeBasicGainGet(long handle, int[] param_val);
    native int nativeBasicAutoFFCStatusSet(long handle, int param_val);
    native int nativeBasicAutoFFCStatusGet(long handle, int[] param_val);
    native int nativeBasicAutoFFCCurrentParamsSet(long handle, int param_type, int param_val);
    native int nativeBasicAutoFFCCurrentParamsGet(long handle, int param_type, int[] param_val);
    native int nativeBasicAutoFFCParamsAttributeGet(long handle, int param_type, int[] attribute_val);
    native int nativeBasicResetToRom(long handle);
    native int nativeBasicResetToBootloader(long handle);
    native int nativeBasicFFCUpdate(long handle);
    /**
     * byte[] buffers are passed the same way, sized by the caller.
     */
    native int nativeBasicDeviceInfoGet(long handle, int param_type, byte[] param_val);
    native int nativeBasicDeviceCurrentStatusGet(long handle, int[] param_val);
    native int nativeBasicSaveData(long handle, int param_type);
    native int nativeBasicRestoreDefaultData(long handle, int param_type);
    native int nativeBasicAllFFCFunctionStatusSet(long handle, int param_val);
    native int nativeBasicAllFFCFunctionStatusGet(long handle, int[] param_val);
    native int nativeBasicTimeNoiseReduceLevelGet(long handle, int[] param_val);
    native int nativeBasicTimeNoiseReduceLevelSet(long handle, int param_val);
    native int nativeBasicSpaceNoiseReduceLevelGet(long handle, int[] param_val);
    native int nativeBasicSpaceNoiseReduceLevelSet(long handle, int param_val);
    native int nativeBasicCurrentDetailEnhanceLevelGet(long handle, int[] param_val);
    native int nativeBasicImageDetailEnhanceLevelSet(long handle, int param_val);
    native int nativeBasicMirrorAndFlipStatusSet(long handle, int param_val);
    native int nativeBasicMirrorAndFlipStatusGet(long handle, int[] param_val);
    /**
     * Shares its name with the public single-int wrapper; the leading long parameter keeps the two
     * signatures distinct.
     */
    native int nativeShutterExceptionCheckSet(long handle, int param_val);
    native int nativeUniformityAlgorithmSet(long handle, int param_val);
    native int nativeUniformityAlgorithmGet(long handle, int[] param_val);
    native int nativeShutterExceptionCheckGet(long handle, int[] param_val);
    native int nativeBasicPaletteNumGet(long handle, int[] param_val);
    native int nativeBasicPaletteNameGet(long handle, int palette_index, byte[] param_val);
    native int nativeBasicPaletteIdxSet(long handle, int param_val);
    native int nativeBasicPaletteIdxGet(long handle, int[] param_val);
    native int nativeBasicPointTempInfoGet(long handle, int x, int y, float[] param_val);
    native int nativeBasicImageBrightnessLevelSet(long handle, int param_val);
    /**
     * Object parameters such as ParamAttribute are passed by reference.
     */
    native int nativeBasicAttributeOfBrightnessLevelGet(long handle, ParamAttribute param_val);
    native int nativeBasicCurrentBrightnessLevelGet(long handle, int[] param_val);
    native int nativeBasicVideoStreamContinue(long handle);
    native int nativeBasicVideoStreamPause(long handle);
    native int nativeBasicImageSceneModeSet(long handle, int param_val);
    /**
     * mode carries the HdrMode ordinal and param_val a signed Java byte.
     */
    native int nativeSetHdrMode(long handle, int mode, byte param_val);
    native int nativeBasicCurrentImageSceneModeGet(long handle, int[] param_val);
    native int nativeBasicImageContrastLevelSet(long handle, int param_val);
    native int nativeBasicAttributeOfContrastLevelGet(long handle, ParamAttribute param_val);
    native int nativeBasicCurrentContrastLevelGet(long handle, int[] param_val);
    native int nativeBasicGlobalContrastLevelSet(long handle, int param_val);
    native int nativeBasicAttributeOfGlobalContrastLevelGet(long handle, ParamAttribute param_val);
    native int nativeBasicGlobalContrastLevelGet(long handle, int[] param_val);
    native int nativeBasicImageNoiseReductionLevelSet(long handle, int param_val);
    native int nativeBasicAttributeOfImageNoiseReductionLevelGet(long handle, ParamAttribute param_val);
    native int nativeBasicImageNoiseReductionLevelGet(long handle, int[] param_val);
    native int nativeBasicSunDetectSwitchSet(long handle, int param_val);
    native int nativeBasicSunDetectSwitchGet(long handle, int[] param_val);
    native int nativeBasicSunDetectPixelRatioSet(long handle, int param1_val, int param2_val);
    native int nativeBasicSunDetectPixelRatioGet(long handle, int[] param_val);
    native int nativeBasicSunDetectRoundnessLevelSet(long handle, int param1_val, int param2_val);
    native int nativeBasicSunDetectRoundnessLevelGet(long handle, int[] param_val);
    native int nativeBasicOverexposureProtectSwitchSet(long handle, int param_val);
    native int nativeBasicOverexposureProtectSwitchGet(long handle, int[] param_val);
    native int nativeBasicImageRoiLevelSet(long handle, int param_val);
    native int nativeBasicImageRoiLevelGet(long handle, int[] param_val);
    native int nativeBasicGammaRateSet(long handle, int param_val);
    native int nativeBasicCurrentGammaLevelGet(long handle, int[] param_val);
    /**
     * Takes the VideoOutputInfo object itself; the same type is used by
     * nativeAdvDigitalVideoOutputSet.
     */
    native int nativeBasicPreviewStart(long handle, VideoOutputInfo param_val);
    native int nativeAdvDigitalVideoOutputSet(long handle, VideoOutputInfo param_val);
    native int nativeAdvDigitalVideoOutputGet(long handle, int[] param_val);
    native int nativeBasicPreviewStop(long handle);
    native int nativeBasicDeviceTempGet(long handle, float[] param_val);
    native int nativeAdvPoweredTimeGet(long handle, int[] param_val);
    native int nativeAdvManualFFCUpdate(long handle, int param_val);
    native int nativeAdvShutterTabClose(long handle);
    native int nativeAdvShutterTabOpen(long handle);
    native int nativeAdvExternalTriggerShutterless(long handle);
    native int nativeAdvShutterStatusSet(long handle, int param_val);
    native int nativeAdvShutterStatusGet(long handle, int[] param_val);
    native int nativeAdvFFCWithoutShutter(long handle);
    native int nativeAdvStreamSourceModeSet(long handle, int param_val);
    native int nativeAdvStreamSourceModeGet(long handle, int[] param_val);
    native int nativeAdvStreamMidModeSet(long handle, int param_val);
    native int nativeAdvStreamMidModeGet(long handle, int[] param_val);
    native int nativeAdvDeviceModeCheck(long handle, int[] param_val);
    native int nativeAdvDeviceRealtimeStatusGet(long handle, int param1_val, int[] param2_val);
    /**
     * Mixed signature: two ints followed by three shorts, matching advTpdParametersSet.
     */
    native int nativeAdvTpdParametersSet(long handle, int param1_val, int param2_val, short param3_val, short param4_val, short param5_val);
    native int nativeAdvTpdParametersDdrSet(long handle, short param1_val, short param2_val, short param3_val);
    native int nativeAdvTpdParametersGet(long handle, int param1_val, short[] param2_val);
    native int nativeAdvFpgaVersionGet(long handle, byte[] param_val);
    native int nativeAdvAlgorithmParametersWrite(long handle, int param1_val, int[] param2_val);
    native int nativeAdvAlgorithmParametersRead(long handle, int param1_val, int[] param2_val);
    /**
     * The long[] and byte[] reads have distinct native names, so the Java overload of
     * advISPParamRead chooses between them.
     */
    native int nativeAdvISPParamRead(long handle, long param1_val, long[] param2_val);
    native int nativeAdvISPParamReadByte(long handle, long param1_val, byte[] param2_val);
    native int nativeAdvISPParamWrite(long handle, long param1_val, long[] param2_val);
    native int nativeAdvTPDPointCoordSet(long handle, int param1_val, int param2_val, int param3_val);
    native int nativeAdvTPDRectCoordSet(long handle, int param1_val, int param2_val, int param3_val, int param4_val, int param5_val);
    native int nativeAdvManualFFCSwitchSet(long handle, int param_val);
    native int nativeAdvManualFFCSwitchGet(long handle, int[] param_val);
    native int nativeEepromSystemDataUpdateFlagRead(long handle, byte[] param_val);
    native int nativeEepromSystemDataUpdateFlagWrite(long handle, byte[] param_val);
    native int nativeAdvEnterRebootMode(long handle);
    native int nativeAdvEnterRebootMode2(long handle);
    native int nativeAdvCelLevelSet(long handle, int param_val);
    native int nativeAdvCelLevelRestore(long handle);
    native int nativeAdvProfessionModeSet(long handle, int param_val);
    native int nativeAdvProfessionModeGet(long handle, int[] param_val);
    native int nativeAdvEnvCorrectSwitchSet(long handle, int param_val);
    native int nativeAdvEnvCorrectSwitchGet(long handle, int[] param_val);
    native int nativeAdvEnvCorrectTUSet(long handle, int param_val);
    native int nativeAdvEnvCorrectTUGet(long handle, int[] param_val);
    native int nativeAdvEnvCorrectTASet(long handle, int param_val);
    native int nativeAdvEnvCorrectTAGet(long handle, int[] param_val);
    native int nativeAdvEnvCorrectTAUSet(long handle, int param_val);
    native int nativeAdvEnvCorrectTAUGet(long handle, int[] param_val);
    native int nativeAdvEnvCorrectEMSSet(long handle, int param_val);
    native int nativeAdvEnvCorrectEMSGet(long handle, int[] param_val);
    native int nativeAdvAutoRmcoverCali(long handle);
    native int nativeAdvRmcoverCaliCancel(long handle);
    native int nativeAdvRmcoverCaliClear(long handle);
    native int nativeAdvKValueCalibration(long handle, int param_val);
    native int nativeAdvKValueCalibrationCancel(long handle);
    native int nativeAdvKValueClear(long handle);
    /**
     * Takes a float, not an int, for the value.
     */
    native int nativeAdvRecalTpdBy1Point(long handle, float param_val);
    native int nativeAdvRecalTpdBy1PointCancel(long handle);
    native int nativeAdvRecalTpdBy1PointClear(long handle);
    native int nativeAdvRecalTpdBy2Point(long handle, int param1_val, float param2_val);
    native int nativeAdvRecalTpdBy2PointCancel(long handle);
    native int nativeAdvRecalTpdBy2PointClear(long handle);
    native int nativeAdvAutoDpcCali(long handle);
    native int nativeAdvSetCursorPositionToDpc(long handle, int param1_val, int param2_val);
    native int nativeAdvSetCursorPositionToNonDpc(long handle, int param1_val, int param2_val);
    native int nativeAdvDpcCalibDataCancel(long handle);
    native int nativeAdvDpcCalibDataClear(long handle);
    native int nativeAdvDpcCursorSwitchStatusSet(long handle, int param_val);
    native int nativeAdvDpcCursorSwitchStatusGet(long handle, int[] param_val);
    native int nativeAdvDpcCursorPositionSet(long handle, int param1_val, int param2_val);
    native int nativeAdvDpcCursorPositionGet(long handle, int[] param_val);
    native int nativeAdvPaletteSwitchSet(long handle, int param_val);
    native int nativeAdvEdgeEnhanceLevelSet(long handle, int param_val);
    native int nativeAdvEdgeEnhanceLevelGet(long handle, int[] param_val);
    native int nativeAdvNucByPassStatusSet(long handle, int param_val);
    native int nativeAdvSecondCaliFlagSet(long handle, int param1_val, int param2_val);
    native int nativeAdvSecondCaliFlagGet(long handle, int param1_val, int[] param2_val);
    native int nativeAdvSecondCaliFlagReset(long handle);
    native int nativeAdvSaveDefaultParam(long handle);
    native int nativeAdvTpdImageCenterAvgArrayGet(long handle, int param1_val, int param2_val, int[] param3_val);
    native int nativeHeartPacketStart(long handle);
    native int nativeHeartPacketSend(long handle);
    /**
     * Its name differs from the public advStreamPermissionSet wrapper.
     */
    native int nativeAdvStreamMidPermissionSet(long handle, int status);
    /**
     * snake_case native name; it binds by this exact name.
     */
    native int native_adv_isothermal_mode_set(long handle, int param_val);
    native int native_adv_isothermal_mode_get(long handle, int[] param_val);
    native int native_adv_isothermal_limit_set(long handle, float param1_val, float param2_val);
    native int native_adv_ooc_data_save_to_flash(long handle);
    /**
     * Both arguments after the handle are longs.
     */
    native int nativeAdvVlParamWrite(long handle, long param1_val, long param2_val);
    native int nativeAdvVlParamRead(long handle, long param1_val, byte[] param2_val);
    native int nativeAdvCRGValueSet(long handle, int param_val);
    native int nativeAdvCRGValueGet(long handle, int[] param_val);
    native int nativeAdvCRGValueSave(long handle);
    /**
     * Last native, with the same int-array output shape as the getters.
     */
    native int nativeAdvIrTestGet(long handle, int[] param_val);
}
