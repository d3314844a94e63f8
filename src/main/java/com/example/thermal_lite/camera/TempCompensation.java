package com.example.thermal_lite.camera;

/**
 * Compensation of the lite camera's readings for the drift between two shutters. While it is not
 * running (nothing has started it) the readings pass unchanged and the drift is 0.
 */
public class TempCompensation {
    private static TempCompensation mInstance;

    private volatile boolean mRunning;
    private volatile float mDeltaNucAndVTemp;

    private TempCompensation() {
    }

    public static synchronized TempCompensation getInstance() {
        if (mInstance == null) {
            mInstance = new TempCompensation();
        }
        return mInstance;
    }

    /**
     * The drift of the sensor's temperature since the last shutter, 0 when not running.
     */
    public float getDeltaNucAndVTemp() {
        return mRunning ? mDeltaNucAndVTemp : 0f;
    }

    public float compensateTemp(float temp) {
        return temp - getDeltaNucAndVTemp();
    }

    /**
     * @param keepDelta whether the drift measured so far is kept for a later start
     */
    public void stopTempCompensation(boolean keepDelta) {
        mRunning = false;
        if (!keepDelta) {
            mDeltaNucAndVTemp = 0f;
        }
    }
}
