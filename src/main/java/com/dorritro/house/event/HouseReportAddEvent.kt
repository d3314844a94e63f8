package com.dorritro.house.event

/**
 * 报告新增成功、通知刷新列表
 */
class HouseReportAddEvent
