package com.platform.usercenter.uws.view;

import android.content.Context;
import android.util.AttributeSet;

import com.heytap.webpro.core.CheckWebView;
import com.heytap.webpro.core.WebProFragment;
import com.heytap.webpro.core.WebProViewClient;

public class UwsCheckWebView extends CheckWebView {

    public UwsCheckWebView(Context context) {
        super(context);
    }

    public UwsCheckWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UwsCheckWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract static class NetCheckWebViewClient extends WebProViewClient {
        public NetCheckWebViewClient(WebProFragment webProFragment) {
            super(webProFragment);
        }
    }
}
