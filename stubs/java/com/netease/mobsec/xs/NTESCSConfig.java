// Stand-in for the NetEase mobile security SDK's NTESCSConfig (com.netease.mobsec.xs): holds the options only.
package com.netease.mobsec.xs;

public class NTESCSConfig {
    private String url;
    private int timeout;
    private int cacheTime;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setCacheTime(int cacheTime) {
        this.cacheTime = cacheTime;
    }

    public String getUrl() {
        return url;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getCacheTime() {
        return cacheTime;
    }
}
