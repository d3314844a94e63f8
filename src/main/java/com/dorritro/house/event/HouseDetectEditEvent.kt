/*
 * Event carrying the id of an edited periodic house inspection.
 */
package com.dorritro.house.event

data class HouseDetectEditEvent(

    /** 房屋定检ID */
    val id: Long

)
