package com.platform.account.webview.api;

import com.platform.account.webview.api.config.AppConfig;

import java.util.List;

/** Set-up of the web container that differs per build. */
public interface IWebViewDiff {
    void init(AppConfig appConfig);

    void setDomainWhiteList(List<String> domainList);
}
