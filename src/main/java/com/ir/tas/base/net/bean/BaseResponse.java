/*
 * Generic server reply: the payload in Data, plus a numeric Code and text fields.
 */
package com.ir.tas.base.net.bean;

public class BaseResponse<T> {

    public T Data;
    public int Code;
    public String Message;
    public String Translate;
    public String Detail;
}
