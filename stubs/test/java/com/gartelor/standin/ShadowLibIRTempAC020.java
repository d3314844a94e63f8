package com.gartelor.standin;

import com.gartelor.irutilslibrary.LibIRTempAC020;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the camera SDK's temperature-correction library libadvirtempac020.so, which is not
 * in the tree: a plain radiometric correction (Stefan-Boltzmann, radiance ~ T^4 in Kelvin). The
 * camera measures tm as the radiance of a black body; that radiance is the object's own (emissivity
 * ems) plus the ambient tu it reflects (1 - ems), seen through air of transmission
 * tau = exp(-0.01 / m * d) that adds its own radiance at ta (1 - tau):
 * tm^4 = tau * (ems * t^4 + (1 - ems) * tu^4) + (1 - tau) * ta^4, solved for the object's t.
 * A lower emissivity thus reads a hotter surface (above the ambient). The gain's table and the
 * humidity are not used.
 */
@Implements(LibIRTempAC020.class)
public class ShadowLibIRTempAC020 {

    private static final double K = 273.15;

    @Implementation
    protected static String get_irtemp_ac020_version() {
        return "advirtempac020-stand-in 1.0.0";
    }

    @Implementation
    protected static float temp_correction_with_new_method(float ug_tuv, byte[] mg_rg, float ems, float ta, float tu, float d, float rh) {
        double tau = Math.exp(-0.01 * d);
        double object = (Math.pow(ug_tuv + K, 4) - (1 - tau) * Math.pow(ta + K, 4)) / tau - (1 - ems) * Math.pow(tu + K, 4);
        return (float) (Math.pow(Math.max(object / ems, 0), 0.25) - K);
    }
}
