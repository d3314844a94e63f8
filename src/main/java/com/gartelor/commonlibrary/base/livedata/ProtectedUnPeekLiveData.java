/*
 * Suppresses replay by numbering values. Each accepted setValue bumps currentVersion. Each
 * observer is wrapped when it registers and remembers the version current then, and the wrapper
 * forwards only values numbered later. The wrappers map ties each caller's observer to its
 * wrapper, so a duplicate registration is ignored and removal reaches the object LiveData actually
 * holds.
 */
package com.gartelor.commonlibrary.base.livedata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A LiveData that does not replay: an observer gets only the values set after it started
 * observing, never the one held when it subscribed. Null values are dropped unless
 * isAllowNullValue. Setting is protected here; UnPeekLiveData opens it.
 */
public class ProtectedUnPeekLiveData<T> extends LiveData<T> {
    protected boolean isAllowNullValue;

    /**
     * Starts at -1 for an empty instance; the value constructor raises it to 0, so that initial
     * value counts as already seen by every later observer.
     */
    private final AtomicInteger currentVersion = new AtomicInteger(-1);
    private final Map<Observer<? super T>, Observer<? super T>> wrappers = new HashMap<>();

    public ProtectedUnPeekLiveData(T value) {
        super(value);
        currentVersion.incrementAndGet();
    }

    public ProtectedUnPeekLiveData() {
        super();
    }

    private Observer<T> wrap(Observer<? super T> observer) {
        final int startVersion = currentVersion.get();
        Observer<T> wrapper = new Observer<T>() {
            @Override
            public void onChanged(T t) {
                // LiveData hands a new observer the held value when it becomes active, and at that
                // moment the version still equals startVersion, so that value is dropped. Example:
                // at version 1 an observer registers with start 1; the next setValue makes the
                // version 2 and is delivered.
                if (currentVersion.get() > startVersion && (t != null || isAllowNullValue)) {
                    observer.onChanged(t);
                }
            }
        };
        wrappers.put(observer, wrapper);
        return wrapper;
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        // An observer is registered once only, even when passed again with another owner.
        if (wrappers.containsKey(observer)) {
            return;
        }
        super.observe(owner, wrap(observer));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        if (wrappers.containsKey(observer)) {
            return;
        }
        super.observeForever(wrap(observer));
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        // Callers may pass either their own observer or a wrapper; if no entry is keyed by it, the
        // entry whose value it is gets dropped instead.
        Observer<? super T> wrapper = wrappers.remove(observer);
        if (wrapper == null) {
            wrappers.values().remove(observer);
        }
        super.removeObserver(wrapper != null ? wrapper : observer);
    }

    @Override
    protected void setValue(T value) {
        // A rejected null neither bumps the version nor reaches LiveData.
        if (value != null || isAllowNullValue) {
            currentVersion.incrementAndGet();
            super.setValue(value);
        }
    }

    @Override
    protected void postValue(T value) {
        // No version bump here: LiveData's posted runnable calls setValue on the main thread, and
        // the override above counts the value then.
        if (value != null || isAllowNullValue) {
            super.postValue(value);
        }
    }
}
