/*
 * Static Java front for a native infrared temperature library. Each public method forwards to a
 * private native counterpart. Before doing so, it either range-checks scalar inputs and throws
 * IllegalArgumentException, or null-checks array arguments and logs, then returns -1 instead of
 * calling native code. Nothing is kept between calls, and every table and output array comes from
 * the caller. The library load in the static initialiser runs once, on first use of the class, so
 * any method can be the first call.
 */
package com.gartelor.irutilslibrary;

import android.util.Log;

import com.gartelor.irutilslibrary.bean.GainStatus;
import com.gartelor.irutilslibrary.bean.LogLevel;
import com.gartelor.irutilslibrary.bean.TempCalibParam_t;

public class LibIRTempAC020 {
    static {
        // If the library cannot be found, class initialisation fails with UnsatisfiedLinkError and
        // the class cannot be used afterwards.
        System.loadLibrary("advirtempac020");
    }

    private native static void irtemp_ac020_log_register(int level);

    public static void irtempLogRegister(LogLevel level) {
        // A null level throws NullPointerException here, before the native call is reached.
        irtemp_ac020_log_register(level.getLevel());
    }

    private native static String get_irtemp_ac020_version();

    public static String getIRTempVersion(){
        return get_irtemp_ac020_version();
    }

    private native static float temp_correction_with_new_method(float ug_tuv, byte[] mg_rg, float ems, float ta, float tu, float d, float rh);

    /**
     * Checks run in a fixed order: ems, gain status, the gain-dependent temperature ranges,
     * distance, then humidity, so the first failing argument decides the exception. NaN values
     * pass every range test because every comparison with NaN is false.
     */
    public static float temperatureCorrection(float ug_tuv, byte[] mg_rg, byte[] lg_rg, float ems, float ta, float tu, float d, float rh, GainStatus gain_status) {

        if(ems < 0 || ems > 1) {
            throw new IllegalArgumentException("The min ems is 0 and max is 1, your ems is " + ems);
        }

        // A null gain_status fails instanceof, so null is rejected here with RuntimeException
        // rather than IllegalArgumentException.
        if(!(gain_status instanceof GainStatus)){
            throw new RuntimeException("The format of the parameter type and the type value do not match.");
        }

        gain_status.getValue();

        if(gain_status == GainStatus.LOW_GAIN){
            if(ug_tuv < 0 || ug_tuv > 550) {
                throw new IllegalArgumentException("The min temp is 0 and max is 550 in low gain with unit:Celcius");
            }
            if(ta < -43 || ta > 600) {
                throw new IllegalArgumentException("The min ta is -43 and max is 600 in low gain with unit:Celcius");
            }
            if(tu < -43 || tu > 600) {
                throw new IllegalArgumentException("The min tu is -43 and max is 600 in low gain with unit:Celcius");
            }
        }else{
            if(ug_tuv < -20 || ug_tuv > 150) {
                throw new IllegalArgumentException("The min temp is -20 and max is 150 in high gain with unit:Celcius");
            }
            if(ta < -43 || ta > 157) {
                throw new IllegalArgumentException("The min ta is -43 and max is 157 in high gain with unit:Celcius");
            }
            if(tu < -43 || tu > 157) {
                throw new IllegalArgumentException("The min tu is -43 and max is 157 in high gain with unit:Celcius");
            }
        }

        if(d < 0 || d > 50) {
            throw new IllegalArgumentException("The min dist is 0 and max is 50, your dist is " + d);
        }

        if(rh < 0 || rh > 1) {
            throw new IllegalArgumentException("The hum dist is 0 and max is 1, your hum is " + rh);
        }

        // Only HIGH_GAIN sends mg_rg to the native method; every other status sends lg_rg. The
        // array not chosen is never checked or passed, so it may be null.
        if (gain_status == GainStatus.HIGH_GAIN) {
            return temp_correction_with_new_method(ug_tuv, mg_rg, ems, ta, tu, d, rh);
        }else {
            return temp_correction_with_new_method(ug_tuv, lg_rg, ems, ta, tu, d, rh);
        }
    }

    private native static int reverse_calc_NUC_with_nuc_t_table_advance(short[] nuc_t_table, float temp, short[] nuc);

    public static int reverseCalcNucWithNucTTableAdvance(short[] nuc_t_table, float temp, short[] nuc) {
        // temp is not checked; only the two arrays must be non-null for the native call to happen,
        // and -1 marks the skipped call.
        if (null != nuc_t_table && null != nuc) {
            return reverse_calc_NUC_with_nuc_t_table_advance(nuc_t_table, temp, nuc);
        }
        Log.e("LibIrTempAC020", "nuc_t_table is null or nuc is null");
        return -1;
    }

    private native static int remap_temp_method(short[] nuc_t_table, int channel, int[] Table_Temp);

    public static int remapTemp(short[] nuc_t_table, int channel, int[] Table_Temp) {
        // channel is passed through without any check.
        if (null != nuc_t_table && null != Table_Temp) {
            return remap_temp_method(nuc_t_table, channel, Table_Temp);
        }
        Log.e("LibIrTempAC020", "nuc_t_table is null or temp is null");
        return -1;
    }

    private native static int multi_point_only_nuc_t_calibration(byte[] buff, short[] NucTTableA, short[] NucTTableD, float[][] Output_TableA, float[][] Output_TableD);

    public static int multiPointOnlyNucTCalibration(byte[] buff, short[] NucTTableA, short[] NucTTableD, float[][] Output_TableA, float[][] Output_TableD) {
        if (null != buff && null != NucTTableA && null != NucTTableD && null != Output_TableA && null != Output_TableD) {
            return multi_point_only_nuc_t_calibration(buff, NucTTableA, NucTTableD, Output_TableA, Output_TableD);
        }
        Log.e("LibIrTempAC020", "nuc_t_table is null or temp is null");
        return -1;
    }

    private native static int multi_point_ktbt_nuc_t_calibration(byte[] buff, short[] TableA, short[] TableB, short[] TableC, short[] NucTTable, short[] TableD, short[] TableE, TempCalibParam_t temp_calib_param, float[][] Output_TableA, float[][] Output_TableD, int calibType, int sensorType);

    public static int multiPointKTBTNucTCalibration(byte[] buff, short[] TableA,  short[] TableB, short[] TableC, short[] NucTTable, short[] TableD, short[] TableE, TempCalibParam_t temp_calib_param, float[][] Output_TableA, float[][] Output_TableD, int calibType, int sensorType) {
        // Only buff, TableA, NucTTable and the two output arrays are null-checked; TableB, TableC,
        // TableD, TableE and temp_calib_param may reach the native method as null.
        if (null != buff && null != TableA && null != NucTTable && null != Output_TableA && null != Output_TableD) {
            return multi_point_ktbt_nuc_t_calibration(buff, TableA, TableB, TableC, NucTTable, TableD, TableE, temp_calib_param, Output_TableA, Output_TableD, calibType, sensorType);
        }
        Log.e("LibIrTempAC020", "nuc_t_table is null or temp is null");
        return -1;
    }

}
