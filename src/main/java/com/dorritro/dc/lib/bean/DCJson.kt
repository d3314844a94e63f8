/*
 * Payload that groups a list of Event records with the soft code of the current connection.
 */
package com.dorritro.dc.lib.bean

class DCJson {
    //事件列表
    var eventList : ArrayList<Event> = arrayListOf()
    //当前乐智影SN对应蓝牙的连接信息
    var softCode : String = ""

    override fun toString(): String {
        return "DCJson(eventList=$eventList, softCode='$softCode')"
    }
}
