/*
 * Pairs a gateway domain with its country code; AppRepository stores the domain only when it is
 * non-empty.
 */
package com.ixlalor.accountsdk.data.bean;

/**
 * Gateway domain for the account's region (router.mapping.gateway).
 */
public class AlitaDomainBean {
    private String domain;
    private String countryCode;

    public String getDomain() { return domain; }
    public void setDomain(String domain) { this.domain = domain; }
    public String getCountryCode() { return countryCode; }
    public void setCountryCode(String countryCode) { this.countryCode = countryCode; }
}
