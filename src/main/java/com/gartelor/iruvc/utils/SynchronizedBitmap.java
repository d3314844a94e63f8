package com.gartelor.iruvc.utils;

import android.graphics.Bitmap;

/**
 * A frame bitmap shared between the thread that fills it and the view that draws it; both hold
 * dataLock while they touch the bitmap.
 */
public class SynchronizedBitmap {
    public final Object dataLock = new Object();
    public Bitmap bitmap;
    /** Whether the bitmap holds a frame of the running camera. */
    public volatile boolean valid = false;
    /** The camera's kind (1: a camera whose manual shutter is tc1bShutterManual). */
    public int type = 0;
}
