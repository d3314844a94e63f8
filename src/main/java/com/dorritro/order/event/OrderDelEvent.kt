package com.dorritro.order.event

/**
 * 订单删除事件.
 */
class OrderDelEvent
