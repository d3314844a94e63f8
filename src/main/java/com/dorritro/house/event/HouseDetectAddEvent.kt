package com.dorritro.house.event

/**
 * 添加房屋检测记录成功、属性通知房屋检测界面进行数据刷新
 */
class HouseDetectAddEvent
