/*
 * Holds the server_info part of a login reply as Gson fills it: address, protocol, ports, timezone
 * and the server's current time in two forms.
 */
package app.spider.com.data.model.login;

import com.google.gson.annotations.SerializedName;

public class ServerInfo {

    /**
     * Ports are Strings, so Gson accepts them whether the JSON sends quoted text or bare numbers,
     * and callers must parse them before using them as numbers.
     */
    @SerializedName(value = "port")
    private String port;
    @SerializedName(value = "timezone")
    private String timezone;
    @SerializedName(value = "https_port")
    private String httpsPort;
    @SerializedName(value = "url")
    private String url;
    @SerializedName(value = "server_protocol")
    private String serverProtocol;
    @SerializedName(value = "rtmp_port")
    private String rtmpPort;
    @SerializedName(value = "time_now")
    private String timeNow;
    /**
     * This is an Integer rather than a String, so a non-numeric value here makes Gson fail the
     * whole parse. A missing key leaves null, and unboxing that null into an int throws
     * NullPointerException.
     */
    @SerializedName(value = "timestamp_now")
    private Integer timestampNow;

    public String getHttpsPort() {
        return httpsPort;
    }

    public String getPort() {
        return port;
    }

    public String getRtmpPort() {
        return rtmpPort;
    }

    public String getServerProtocol() {
        return serverProtocol;
    }

    public String getTimeNow() {
        return timeNow;
    }

    public Integer getTimestampNow() {
        return timestampNow;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getUrl() {
        return url;
    }

    public void setHttpsPort(String httpsPort) {
        this.httpsPort = httpsPort;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setRtmpPort(String rtmpPort) {
        this.rtmpPort = rtmpPort;
    }

    public void setServerProtocol(String serverProtocol) {
        this.serverProtocol = serverProtocol;
    }

    public void setTimeNow(String timeNow) {
        this.timeNow = timeNow;
    }

    public void setTimestampNow(Integer timestampNow) {
        this.timestampNow = timestampNow;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
