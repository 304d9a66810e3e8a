package com.heytap.webpro.jsapi;

import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.heytap.webpro.common.CommonResponse;

/** The web page host a JS-API executor works on. */
public interface IJsApiFragment {
    FragmentActivity getActivity();

    WebView getWebView();

    String getProductId();

    LiveData<CommonResponse> requestPermission(String[] permissions);
}
