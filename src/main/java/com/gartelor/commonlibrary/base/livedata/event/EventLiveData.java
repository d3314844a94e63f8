package com.gartelor.commonlibrary.base.livedata.event;

import com.gartelor.commonlibrary.base.livedata.UnPeekLiveData;

/**
 * A one-off event for the screen: each value reaches the observers present when it is set, and
 * is not delivered again to an observer that subscribes later (after a rotation, say).
 */
public class EventLiveData<T> extends UnPeekLiveData<T> {
}
