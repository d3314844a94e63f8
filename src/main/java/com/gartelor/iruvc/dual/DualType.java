/*
 * Transport choice handed to DualBuilder.setDualType for the dual camera.
 */
package com.gartelor.iruvc.dual;

public enum  DualType {
    /**
     * USB双光
     */
    USB_DUAL,
    /**
     * SPI双光
     */
    SPI_DUAL
}
