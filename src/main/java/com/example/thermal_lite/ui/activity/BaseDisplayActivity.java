/*
 * Gives display activities a worker thread of their own, with its Handler created in onCreate and
 * its looper quit in onDestroy. Subclasses hand work to it through queueEvent, which keeps at most
 * one pending copy of a Runnable, and cancel it with removeEvent. The worker thread's id is kept
 * so work queued from that thread runs inline instead of being reposted. The queue methods and the
 * teardown in onDestroy lock the activity, so a task cannot be posted while the handler is being
 * cleared.
 */
package com.example.thermal_lite.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.databinding.ViewDataBinding;

import com.gartelor.commonlibrary.base.BaseDBVMActivity;
import com.gartelor.commonlibrary.base.BaseViewModel;
import com.gartelor.iruvccamera.utils.HandlerThreadHandler;

public abstract class BaseDisplayActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseDBVMActivity<VM, DB> {
    private static final String TAG = "BaseDisplayActivity";

    /**
     * Holds -1 while no worker exists, a value no thread id matches.
     */
    private long mWorkerThreadID = -1;
    private Handler mWorkerHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check keeps an existing worker from being replaced and its thread leaked if
        // onCreate ran again.
        if (mWorkerHandler == null) {
            mWorkerHandler = HandlerThreadHandler.createHandler(TAG);
            mWorkerThreadID = mWorkerHandler.getLooper().getThread().getId();
        }
    }


    /**
     * Once onDestroy has cleared the handler this returns at once, so late calls are dropped
     * rather than failing.
     */
    protected final synchronized void queueEvent(final Runnable task, long delayMillis) {
        if ((task == null) || (mWorkerHandler == null)) return;
        try {
            // Removing first means a re-queued task replaces its earlier pending post. For
            // example, queuing the same Runnable twice with 500 ms delays leaves only the second.
            mWorkerHandler.removeCallbacks(task);
            if (delayMillis > 0) {
                mWorkerHandler.postDelayed(task, delayMillis);
            } else if (mWorkerThreadID == Thread.currentThread().getId()) {
                task.run();
            } else {
                mWorkerHandler.post(task);
            }
        } catch (final Exception e) {
            Log.w(TAG, e);
        }
    }

    protected final synchronized void removeEvent(final Runnable task) {
        if (task == null) return;
        try {
            // Any exception is ignored, including the NullPointerException thrown once onDestroy
            // has set the handler to null.
            mWorkerHandler.removeCallbacks(task);
        } catch (final Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        synchronized (this) {
            if (mWorkerHandler != null) {
                // Looper.quit discards every message still queued, so pending tasks never run
                // after the activity is destroyed.
                mWorkerHandler.getLooper().quit();
                mWorkerHandler = null;
                mWorkerThreadID = -1;
            }
        }
    }


}
