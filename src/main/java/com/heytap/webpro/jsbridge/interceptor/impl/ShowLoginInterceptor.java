/*
 * Abstract interceptor that completes a login flow. intercept finds the "getToken" interceptor
 * registered for the fragment's product, asks it for a user-entity LiveData, and observes that
 * LiveData with the activity as lifecycle owner. onLoginResult turns each emitted CommonResponse
 * into onLoginSucceeded plus success, or into a failure. Subclasses supply onLoginSucceeded.
 */
package com.heytap.webpro.jsbridge.interceptor.impl;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.heytap.webpro.common.CommonResponse;
import com.heytap.webpro.common.exception.NotImplementException;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.jsbridge.JsInterceptorManager;
import com.heytap.webpro.jsbridge.interceptor.BaseJsApiInterceptor;
import com.heytap.webpro.jsbridge.interceptor.IJsApiInterceptor;

public abstract class ShowLoginInterceptor extends BaseJsApiInterceptor {
    protected ShowLoginInterceptor() {
        super(null,null);
    }

    public abstract void onLoginSucceeded(Context context);

    private void onLoginResult(IJsApiFragment jsApiFragment, IJsApiCallback callback,CommonResponse response){
        // A failure is reported for an unsuccessful response, one without data, or an activity
        // that is gone when the response arrives. As a result, onLoginSucceeded only receives a
        // non-null Context.
        if(!response.succeeded || response.data == null || jsApiFragment.getActivity() == null){
            onFailed(callback);
        }else{
            onLoginSucceeded(jsApiFragment.getActivity());
            onSuccess(callback);
        }
    }

    @Override
    public boolean intercept(IJsApiFragment jsApiFragment, JsApiObject request, IJsApiCallback callback) throws NotImplementException {
        IJsApiInterceptor getTokenInterceptor = JsInterceptorManager.getInstance().getInterceptor(jsApiFragment.getProductId(),"vip", "getToken");
        if(getTokenInterceptor instanceof GetTokenInterceptor){
            GetTokenInterceptor getTokenInterceptor1 = (GetTokenInterceptor)getTokenInterceptor;

            LiveData userEntityInfo = getTokenInterceptor1.getUserEntity(jsApiFragment.getActivity());
            if(userEntityInfo != null){
                userEntityInfo.observe(jsApiFragment.getActivity(),response -> onLoginResult(jsApiFragment,callback,(CommonResponse)response));
                return true;
            }
        }
        // Reached when no GetTokenInterceptor is registered under that key, or when it returns a
        // null LiveData.
        throw new NotImplementException("GetTokenInterceptor not impl");

    }
}
