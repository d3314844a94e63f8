/*
 * Runs a CRG calibration on the device. It steps the CRG value across its whole range, samples a
 * test reading at each step, and then saves the value one step below the peak. The single static
 * method calls IrcmdEngine in a fixed order: set the CRG value, wait, read twice, and after the
 * sweep set and save the chosen value. Any failed command stops it with IRCMD_CMD_EXECUTE_FAILED,
 * and the optional callback reports progress and the final value.
 */
package com.gartelor.ac020library.helper;

import android.os.SystemClock;
import android.util.Log;

import com.gartelor.ac020library.IrcamEngine;
import com.gartelor.ac020library.IrcmdEngine;
import com.gartelor.ac020library.bean.IrcmdError;

/**
 * CRG矫正功能函数
 */
public class AdvFunction {
    private static final String TAG = "AdvFunction";

    /**
     * CRG矫正
     *
     * @param ircamEngine   IRCAM实例
     * @param ircmdEngine   IRCMD实例
     * @param crgBits       CRG bit数
     * @param step          检测高温点时，CRG步进
     * @param frameRate     视频帧率
     * @param callback      CRG调节时，回调信息
     * @return 执行结果
     */
    public static IrcmdError advCRGRegulation(IrcamEngine ircamEngine, IrcmdEngine ircmdEngine,
                                              int crgBits, int step,
                                              int frameRate, ICrgRegulationCallback callback) {
        // Rejects missing engines before any command is sent to the device.
        if (ircamEngine == null || ircmdEngine == null)
            return IrcmdError.IRCMD_PARAM_ERROR;

        // Together with the even and upper-limit check that follows, only a step of 2 can pass.
        if (crgBits < 1 || step < 1)
            return IrcmdError.IRCMD_PARAM_ERROR;

        //目前仅支持步进为偶数且最大为2的情况
        if (step %2 != 0 || step > 2)
            return IrcmdError.IRCMD_PARAM_ERROR;

        // The range holds 2^crgBits values; for example, crgBits 6 gives 64 CRG indices, 0 to 63.
        int crgMaxLength = (int)Math.pow(2, crgBits);
        Log.d(TAG, "crgMaxLength = " + crgMaxLength);

        short[] tempA = new short[crgMaxLength];
        // max starts at 0, the array default, so a peak is found only where some reading is above
        // 0; if none is, index 0 is chosen.
        short max = tempA[0];
        int minMaxIndex = 0;
        IrcmdError error = IrcmdError.IRCMD_SUCCESS;

        //检查所有步进CRG，获取最大温度的CRG值
        int[] tempsTest1 = new int[1];
        int[] tempsTest2 = new int[1];
        for (int i = 0; i < crgMaxLength; i+=step) {
            error = ircmdEngine.advCRGValueSet(i);
            if (error != IrcmdError.IRCMD_SUCCESS)
                return IrcmdError.IRCMD_CMD_EXECUTE_FAILED;

            // Waits five frame periods before each read, so frameRate 25 gives 1000/25*5 = 200 ms.
            // Because of integer division, a frameRate above 1000 gives 0 ms, and a frameRate of 0
            // throws ArithmeticException.
            long sp = 1000 / frameRate * 5;
            SystemClock.sleep(sp);
            error = ircmdEngine.advIrTestGet(tempsTest1);
            if (error != IrcmdError.IRCMD_SUCCESS)
                return IrcmdError.IRCMD_CMD_EXECUTE_FAILED;
            Log.d(TAG, "CRG index = " + i + "  TEST value 1 = "+ tempsTest1[0]);

            SystemClock.sleep(sp);
            error = ircmdEngine.advIrTestGet(tempsTest2);
            if (error != IrcmdError.IRCMD_SUCCESS)
                return IrcmdError.IRCMD_CMD_EXECUTE_FAILED;
            Log.d(TAG, "CRG index = " + i + "  TEST value 2 = "+ tempsTest2[0]);

            // Keeps the larger of the two readings, cast to short; only indices reached by the
            // step are filled, and the others stay 0.
            tempA[i] = (short) Math.max(tempsTest1[0], tempsTest2[0]);
            Log.d(TAG, "CRG index = " + i + "  TEST value = "+ tempA[i]);

            // Progress is reported as i against crgMaxLength - 1, so with step 2 the last report
            // is crgMaxLength - 2.
            if (callback != null)
                callback.onProcess(i, crgMaxLength - 1);
        }

        // Scans every slot, including the unsampled zeros; the strict > keeps the first index when
        // the maximum is tied.
        for(int i = 0; i<crgMaxLength; i++){
            if (tempA[i] > max){
                max = tempA[i];
                minMaxIndex = i;
            }
        }
        // Backs off one step from the peak and clamps at 0; for example, a peak at 10 with step 2
        // gives 8, and a peak at 0 stays 0.
        minMaxIndex = Math.max(0, minMaxIndex - step);

        Log.d(TAG, "CRG minMaxIndex = " + minMaxIndex);

        // The save below is attempted only after this set succeeds.
        error  = ircmdEngine.advCRGValueSet(minMaxIndex);
        if (error != IrcmdError.IRCMD_SUCCESS)
            return IrcmdError.IRCMD_CMD_EXECUTE_FAILED;

        error = ircmdEngine.advCRGValueSave();
        if (error != IrcmdError.IRCMD_SUCCESS)
            return IrcmdError.IRCMD_CMD_EXECUTE_FAILED;

        if (callback != null)
            callback.onFinish(minMaxIndex);
        Log.d(TAG, "CRG Regulation finish");
        // error is IRCMD_SUCCESS here, since every failure has already returned.
        return error;
    }

    /**
     * CRG调节回调函数
     */
    public interface ICrgRegulationCallback {
        /**
         * CRG调节过程信息
         *
         * @param current   当前步数
         * @param max       终止步数
         */
        void onProcess(int current, int max);

        /**
         * CRG调节成功
         *
         * @param value     CRG值
         */
        void onFinish(int value);
    }
}
