// Stand-in for the Infisense USB IR SDK (com.infisense.usbir, vendor, not served): the correction
// TemperatureView applies to each temperature it shows.
package com.infisense.usbir.view;

public interface ITsTempListener {
    float tempCorrectByTs(Float temp);
}
