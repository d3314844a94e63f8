/*
 * Supplies a fixed 256 by 192 temperature frame to the sampling base view. It keeps its own
 * buffer, which the caller refills with setTempData and the base hands to LibIRTemp.
 */
package com.example.thermal_lite.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.gartelor.irutilslibrary.LibIRTemp;

public class CustomTemperatureView extends DataTemperatureView {

    protected int mTempDataLength;
    public static final int TEMP_HEIGHT = 192;
    public static final int TEMP_WIDTH = 256;
    private byte[] mTempData;

    public CustomTemperatureView(Context context) {
        super(context);
        init();
    }

    public CustomTemperatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomTemperatureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Two bytes per pixel: 256 × 192 × 2 = 98304 bytes.
        mTempDataLength = TEMP_WIDTH * TEMP_HEIGHT * 2;
        mTempData = new byte[mTempDataLength];
    }


    @Override
    LibIRTemp initLibIRTemp() {
        // Called from the base constructor before this class's init runs, so it relies only on the
        // static size constants.
        LibIRTemp libIRTemp = new LibIRTemp(TEMP_WIDTH, TEMP_HEIGHT);
        libIRTemp.setScale(64);
        return libIRTemp;
    }

    @Override
    byte[] getTempData() {
        return mTempData;
    }

    public void setTempData(byte[] tempData) {
        if (mTempData != null) {
            // Copies exactly mTempDataLength bytes into the retained buffer; a shorter source
            // makes arraycopy throw.
            System.arraycopy(tempData, 0, mTempData, 0, mTempDataLength);
        }
    }

    @Override
    public int getTempHeight() {
        return TEMP_HEIGHT;
    }

    @Override
    public int getTempWidth() {
        return TEMP_WIDTH;
    }
}
