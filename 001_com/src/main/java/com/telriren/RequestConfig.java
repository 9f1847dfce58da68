/*
 * Mutable options read by the collector; the tests change mode after collection, and the next
 * report reflects it.
 */
package com.telriren;

public final class RequestConfig {
    public String appId;
    public String appSecret;
    public String extraInfo;
    public int actionCode;
    public int mode;
    public boolean enabled;
    public boolean debug;
}
