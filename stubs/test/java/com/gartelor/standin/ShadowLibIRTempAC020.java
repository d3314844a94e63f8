package com.gartelor.standin;

import com.gartelor.irutilslibrary.LibIRTempAC020;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the camera SDK's temperature-correction library libadvirtempac020.so, which is not
 * in the tree: the correction gives back the measured temperature unchanged (instead of 0 °C).
 */
@Implements(LibIRTempAC020.class)
public class ShadowLibIRTempAC020 {

    @Implementation
    protected static String get_irtemp_ac020_version() {
        return "advirtempac020-stand-in 1.0.0";
    }

    @Implementation
    protected static float temp_correction_with_new_method(float ug_tuv, byte[] mg_rg, float ems, float ta, float tu, float d, float rh) {
        return ug_tuv;
    }
}
