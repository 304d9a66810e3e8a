package com.heytap.webpro.core;

/** The container's chrome client: knows the fragment that hosts the page. */
public class WebChromeClient extends android.webkit.WebChromeClient {
    private final WebProFragment fragment;

    public WebChromeClient(WebProFragment fragment) {
        this.fragment = fragment;
    }

    public WebProFragment getFragment() {
        return fragment;
    }
}
