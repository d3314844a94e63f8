/*
 * Mutable holder for three int calibration values, passed as one object to the native KTBT
 * calibration call; each field reads 0 until its setter runs.
 */
package com.gartelor.irutilslibrary.bean;

public class TempCalibParam_t {
    private int Ktemp;
    private int Btemp;
    private int AddressCA;

    public int getKtemp() {
        return Ktemp;
    }

    public void setKtemp(int ktemp) {
        this.Ktemp = ktemp;
    }

    public int getBtemp() {
        return Btemp;
    }

    public void setBtemp(int btemp) {
        this.Btemp = btemp;
    }

    public int getAddressCA() {
        return AddressCA;
    }

    public void setAddressCA(int addressCA) {
        this.AddressCA = addressCA;
    }
}
