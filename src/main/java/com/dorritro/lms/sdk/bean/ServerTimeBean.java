/*
 * Holds a record id and three Long time values with plain accessors, plus a toString for logging;
 * being Serializable, an instance can be written out and read back whole.
 */
package com.dorritro.lms.sdk.bean;

import java.io.Serializable;

public class ServerTimeBean implements Serializable {
    /**
     * A fixed id stops the JVM from computing one, so adding fields later keeps earlier serialized
     * data readable.
     */
    private static final long serialVersionUID = -1L;

    /**
     * Boxed Longs, so any field can be null, e.g. after the no-argument constructor, and unboxing
     * such a value into a long throws.
     */
    public Long dbid;
    //最后一次联网时间
    Long lastServerTime;
    //最后一次刷新token时间
    Long lastRefreshTokenTime;
    Long phoneRunTime;

    public ServerTimeBean(Long dbid, Long lastServerTime, Long lastRefreshTokenTime, Long phoneRunTime) {
        this.dbid = dbid;
        this.lastServerTime = lastServerTime;
        this.lastRefreshTokenTime = lastRefreshTokenTime;
        this.phoneRunTime = phoneRunTime;
    }

    public ServerTimeBean() {
    }

    public Long getDbid() {
        return dbid;
    }

    public void setDbid(Long dbid) {
        this.dbid = dbid;
    }

    public Long getLastServerTime() {
        return lastServerTime;
    }

    public void setLastServerTime(Long lastServerTime) {
        this.lastServerTime = lastServerTime;
    }

    public Long getLastRefreshTokenTime() {
        return lastRefreshTokenTime;
    }

    public void setLastRefreshTokenTime(Long lastRefreshTokenTime) {
        this.lastRefreshTokenTime = lastRefreshTokenTime;
    }

    public Long getPhoneRunTime() {
        return phoneRunTime;
    }

    public void setPhoneRunTime(Long phoneRunTime) {
        this.phoneRunTime = phoneRunTime;
    }

    @Override
    public String toString() {
        return "ServerTimeBean{" +
                "dbid=" + dbid +
                ", lastServerTime=" + lastServerTime +
                ", lastRefreshTokenTime=" + lastRefreshTokenTime +
                ", phoneRunTime=" + phoneRunTime +
                '}';
    }
}
