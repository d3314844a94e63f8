/*
 * Holds one camera's device details, gathered over UDP or Bluetooth, as public mutable string
 * fields that can be serialized. fromSource starts as UDP and power as "0". Any extra key/value
 * pairs go into params. isIXUDP tests both the source and the part number, and toString writes out
 * every field for logging.
 */
package com.ir.tas.base.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 设备信息
 */
public class Device implements Serializable {

    //1.从相机获取的device name
    public String name;

    //2.UDP模式需要获取的参数
    //2.1: RTSP url
    public String rtsp_url;
    //2.2:	IP地址
    public String ip;
    //2.3:	PN
    public String pn;
    //2.4:	SN
    public String sn;
    //2.5:	型号 model
    public String model;
    // Serial_no 序列号
    public String Serial_no;
    //2.6:	port 从相机获取的rtsp端口值
    public String port;
    //2.7:	相机版本
    public String version;
    /*
    	2.8:	camera codec分辨率
    			width  camera codec分辨率宽
    			height  camera codec分辨率高
    			type  类型
    */
    public String width;
    public String height;
    public String type;
    //2.9:	power 电池level
    public String power = "0";
    /*
    	2.10:  FromSource：表示数据来源于UDP或BT
    */
    public FromSourceType fromSource = FromSourceType.UDP;

    public enum FromSourceType {
        UDP,
        BT,
    }

    /**
     * Each new Device gets its own empty HashMap, so a repeated key replaces the earlier value.
     */
    public Map<String, String> params = new HashMap<>();

    public boolean isIXUDP(){
        // With UDP, pn must not be null or startsWith throws NullPointerException; with BT the &&
        // stops before pn is read. For example, UDP with pn "IX200" gives true.
        return fromSource == FromSourceType.UDP && pn.startsWith("IX");
    }

    @Override
    public String toString() {
        return "Device{" +
                "name='" + name + '\'' +
                ", rtsp_url='" + rtsp_url + '\'' +
                ", ip='" + ip + '\'' +
                ", pn='" + pn + '\'' +
                ", sn='" + sn + '\'' +
                ", model='" + model + '\'' +
                ", Serial_no='" + Serial_no + '\'' +
                ", port='" + port + '\'' +
                ", version='" + version + '\'' +
                ", width='" + width + '\'' +
                ", height='" + height + '\'' +
                ", type='" + type + '\'' +
                ", power='" + power + '\'' +
                ", fromSource=" + fromSource +
                ", params=" + params +
                '}';
    }
}
