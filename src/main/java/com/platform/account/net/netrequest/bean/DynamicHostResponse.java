package com.platform.account.net.netrequest.bean;

/** Per-country hosts of a service (a JSON map as text) and how long, in minutes, they stay valid. */
public class DynamicHostResponse {
    private String countryDomainMapping;
    private long refreshInterval;

    public String getCountryDomainMapping() { return countryDomainMapping; }
    public void setCountryDomainMapping(String m) { this.countryDomainMapping = m; }
    public long getRefreshInterval() { return refreshInterval; }
    public void setRefreshInterval(long refreshInterval) { this.refreshInterval = refreshInterval; }
}
