package com.ir.sdk.util.compression;

final class Preconditions {

    /**
     * Throws a NullPointerException with no message when reference is null; otherwise returns the
     * same reference so calls can be chained.
     */
    static <T> T checkNotNull(T reference) {

        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * 用于判断传入方法的参数是否为Null
     *
     * @param reference    待判断的对象
     * @param errorMessage 当抛出异常时，输出提示信息
     * @param <T>          待判断对象的类型
     * @return 判断过后的对象
     */
    static <T> T checkNotNull(T reference, Object errorMessage) {

        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

}
