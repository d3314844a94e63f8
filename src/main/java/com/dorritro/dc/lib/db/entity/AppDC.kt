package com.dorritro.dc.lib.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 事件数据
 */
@Entity(tableName = "app_dc")
class AppDC {
    /**
     * Leave id at 0 so Room assigns it on insert. DAO queries treat id order as insertion order.
     * Field names are the column names used in the SQL strings of AppDCDao. status is 1 for new
     * rows, 0 for existing rows and -1 for deleted rows.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    /**
     * 唯一ID
     */
    var user_id = ""

    /**@param
     * 保存的乐智影SN
     */
    var device_sn = ""

    /**@param
     * 事件ID
     */
    var event_public_id = ""

    /**@param
     * 事件名称
     */
    var event_public_name = ""

    /**@param
     *公钥
     */
    var event_public_key = ""

    /**@param
     * 公钥解析的数据【正常/Normal/ABS_MIL On:0x02】
     */
    var event_public_data = ""

    /**@param
     *公钥解析数据转16进制 【正常/Normal 0x02】
     */
    var event_public_data_base = ""

    /**@param
     *公钥解析数据类型 【正常/Normal ON:】
     */
    var event_public_data_type = ""

    /**@param
     * 开始时间时间戳
     */
    var time_start = 0L

    /**@param
     * 结束时间
     */
    var time_end = 0L

    /**@param
     * 耗时
     */
    var use_time = 0L

    /**@param
     * 渠道软件编码(SC)
     */
    var canal_soft_code = ""

    /**@param
     *protoSn
     */
    var product_model = 0L

    /**@param
     * 创建时间
     */
    var create_time = 0L

    /**@param
     * 是否已经上传 0-已存在的 1-新增的
     */
    var status : Int = 0

    //重写类的toString方法
    override fun toString(): String {
        return "AppDC(id=$id, user_id='$user_id', device_sn='$device_sn', event_public_id='$event_public_id', event_public_name='$event_public_name', event_public_key='$event_public_key', event_public_data='$event_public_data', event_public_data_base='$event_public_data_base', event_public_data_type='$event_public_data_type', time_start=$time_start, time_end=$time_end, use_time=$use_time, canal_soft_code='$canal_soft_code', product_model=$product_model, status=$status, create_time=$create_time)"
    }
}
