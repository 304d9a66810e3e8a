/*
 * Extends the web fragment with business-specific behaviour: it installs a BizUwsWebViewClient,
 * appends business info to the WebView user agent, and owns a UwsMonitorObserver that exists only
 * between onViewCreated and onDestroyView. The client reads that observer when a page finishes, so
 * readers must allow for it being null outside that window.
 */
package com.platform.usercenter.bizuws.view;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import com.platform.usercenter.bizuws.utils.UwsMonitorObserver;
import com.platform.usercenter.uws.util.UwsUaBuilder;
import com.platform.usercenter.uws.view.UwsWebExtFragment;
import com.platform.usercenter.uws.view.web_client.UwsWebViewClient;

public abstract class BizUwsWebExtFragment extends UwsWebExtFragment {
    /**
     * Created in onViewCreated and set back to null in onDestroyView; BizUwsWebViewClient reads it
     * directly and checks for null first.
     */
    protected UwsMonitorObserver monitorObserver;

    @Override
    protected UwsWebViewClient onCreateUcWebViewClient() {
        return new BizUwsWebViewClient(this);
    }

    @Override
    public void onDestroyView() {
        // Page stay is reported while the observer still exists; nulling it afterwards makes the
        // client skip any late page-finished reports.
        monitorObserver.reportPageStay();
        monitorObserver = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        monitorObserver = new UwsMonitorObserver(this);
    }

    @Override
    protected void setWebViewSettings(WebSettings settings) {
        // Builds on the WebView's current user agent rather than replacing it, adding business
        // info through withBizInfo.
        final String ua = UwsUaBuilder.newBuilder(getContext(), settings.getUserAgentString())
                .withBizInfo().build();
        settings.setUserAgentString(ua);
    }


}
