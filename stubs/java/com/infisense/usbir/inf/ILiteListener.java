// Stand-in for the Infisense USB IR SDK (com.infisense.usbir, vendor, not served): the lite camera's
// temperature compensation hooks that TemperatureView asks for each temperature it shows.
package com.infisense.usbir.inf;

public interface ILiteListener {
    float getDeltaNucAndVTemp();

    float compensateTemp(float temp);
}
