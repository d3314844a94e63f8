package com.gartelor.commonlibrary.service;

/**
 * 异常信息
 */
public interface VideoCaptureErrorMessage {
    /**
     * 屏幕录制权限拒绝
     */
    String ERROR_PERMISSION_DENIED = "screen capture permission denied";
    /**
     * 系统版本小于5.0
     */
    String ERROR_PERMISSION_LOW_VERSION_SYSTEM = "the system version is lower than 5.0";
    /**
     * 启动参数非法
     */
    String ERROR_PARAMS_ILLEGAL_START = "the start params illegal:";
    /**
     * 准备编码异常
     */
    String ERROR_PREPARE_ENCODER = "prepare encoder exception:";
}
