/*
 * Makes setValue and postValue of ProtectedUnPeekLiveData public, each passing its argument
 * straight to the parent. The nested Builder holds a null-allowed flag and copies it into the
 * isAllowNullValue field of an instance made with the no-argument constructor.
 */
package com.gartelor.commonlibrary.base.livedata;

import androidx.annotation.CallSuper;

/**
 * 对外公开 setValue / postValue 的 ProtectedUnPeekLiveData
 *
 * @param <T>
 */
public class UnPeekLiveData<T> extends ProtectedUnPeekLiveData<T> {

    public UnPeekLiveData(T value) {
        super(value);
    }

    public UnPeekLiveData() {
        super();
    }

    /**
     * CallSuper requires overrides to call this method so the parent's handling still runs.
     */
    @CallSuper
    @Override
    public void setValue(T t) {
        super.setValue(t);
    }

    @CallSuper
    @Override
    public void postValue(T t) {
        super.postValue(t);
    }

    public static class Builder<T> {

        private boolean isAllowNullValue;

        public Builder() {

        }

        public Builder<T> setAllowNullValue(boolean allowNullValue) {
            isAllowNullValue = allowNullValue;
            return this;
        }

        public UnPeekLiveData<T> create() {
            UnPeekLiveData<T> result = new UnPeekLiveData<T>();
            result.isAllowNullValue = isAllowNullValue;
            return result;
        }

    }
}
