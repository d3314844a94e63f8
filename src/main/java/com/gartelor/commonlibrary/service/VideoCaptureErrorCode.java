package com.gartelor.commonlibrary.service;

/**
 * 异常代码
 */
public interface VideoCaptureErrorCode {
    /**
     * 屏幕录制权限拒绝
     */
    int ERROR_PERMISSION_DENIED = 1000;
    /**
     * 系统版本小于5.0
     */
    int ERROR_PERMISSION_LOW_VERSION_SYSTEM = 1001;
    /**
     * 启动参数非法
     */
    int ERROR_PARAMS_ILLEGAL_START = 1002;

    /**
     * 准备编码异常
     */
    int ERROR_PREPARE_ENCODER = 1003;
}
