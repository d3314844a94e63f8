/*
 * Mutable holder for one recorded event: its ids, optional Key list and SN, timing and product
 * fields, with toString printing all of them.
 */
package com.dorritro.dc.lib.bean

class Event {
    var eventId : String = ""
    var eventName : String = ""
    /**
     * Stays null until assigned, and toString then prints keyList=null.
     */
    var keyList : ArrayList<Key>? = null
    var sn: String? = null//当前乐智影的SN
    var sustainTime : Long = 0//事件持续时长
    var timeZone : Int = 0//时区
    var triggerTime : Long = 0//触发时间
    var canalSoftCode: String = ""
    var productModel: Int = 0

    override fun toString(): String {
        return "Event(eventId='$eventId', eventName='$eventName', keyList=$keyList, sn=$sn, sustainTime=$sustainTime, timeZone=$timeZone, triggerTime=$triggerTime, canalSoftCode='$canalSoftCode', productModel=$productModel)"
    }


}
