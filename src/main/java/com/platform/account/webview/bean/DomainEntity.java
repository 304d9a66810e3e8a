package com.platform.account.webview.bean;

/** A white-listed web domain and its trust score. */
public class DomainEntity {
    private String url;
    private int score;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public int getScore() { return score; }
    public void setScore(int score) { this.score = score; }
}
