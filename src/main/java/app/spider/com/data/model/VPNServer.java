/*
 * Gson model of a VPN server entry, filled from the country and flag_url keys and read through
 * getters only.
 */
package app.spider.com.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the VPN server list.
 */
public class VPNServer {
    @SerializedName("country")
    private String country;
    @SerializedName("flag_url")
    private String flagUrl;

    public String getCountry() {
        return country;
    }

    public String getFlagUrl() {
        return flagUrl;
    }
}
