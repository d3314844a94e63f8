package com.gartelor.iruvc.utils;

import android.graphics.Bitmap;

/**
 * A frame bitmap shared between the thread that fills it and the view that draws it; both hold
 * dataLock while they touch the bitmap.
 */
public class SynchronizedBitmap {
    public final Object dataLock = new Object();
    public Bitmap bitmap;
}
