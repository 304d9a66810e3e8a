/*
 * Answers the "vip"/"managePermission" bridge call. intercept parses a required type and
 * permissions array. "isGranted" replies at once with {"hasPermission": bool} from
 * arePermissionsGranted. "requestPermission" asks the fragment for the permissions and forwards
 * each CommonResponse its LiveData emits through handlePermissionResult. isPermissionGranted fills
 * knownPermissions from Manifest.permission's public fields on first use and reuses it afterwards.
 */
package com.heytap.webpro.jsbridge.interceptor.impl;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;

import com.heytap.basic.utils.log.Logger;
import com.heytap.webpro.common.CommonResponse;
import com.heytap.webpro.common.exception.ParamException;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.jsbridge.interceptor.BaseJsApiInterceptor;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PermissionInterceptor extends BaseJsApiInterceptor {

    /**
     * This set is null until the first isPermissionGranted call fills it, and it is not rebuilt
     * after that.
     */
    private Set knownPermissions;

    public PermissionInterceptor() {
        super("vip", "managePermission");
    }

    private void handlePermissionResult(IJsApiCallback callback, CommonResponse response){
        if(response.succeeded){
            onSuccess(callback,(JSONObject) response.data);
        }else{
            // The failure code defaults to 5000 when the response has no data or its data lacks
            // "code". For example, data {"code":4001} gives 4001, and null data gives 5000.
            int code = 5000;
            if(response.data != null)
                code = ((JSONObject)response.data).optInt("code",5000);
            onFailed(callback, code,response.message);
        }

    }


    /**
     * Synchronized so that concurrent first calls build knownPermissions only once. If reflection
     * throws, the error is logged and the set keeps whatever was added before the throw.
     */
    public synchronized boolean isPermissionGranted(Context context, String permission){
        if (knownPermissions == null){
            knownPermissions = new HashSet();
            try{
                Class cls = Manifest.permission.class;
                for(Field field : cls.getFields()){
                    if(field instanceof Field){
                        String fieldValue = (String) field.get("");
                        knownPermissions.add(fieldValue);
                    }
                }
            }catch(Exception e){
                Logger.error("PermissionInterceptor", "Could not access field!", e);
            }
        }
        // permissions not declared in Manifest.permission are treated as granted
        return context != null && (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED || !knownPermissions.contains(permission));
    }

    public boolean arePermissionsGranted(Context context, String[] permissions){
        boolean allGranted = true;

        if (context == null){
            return false;
        }
        // Using &= checks every permission instead of stopping at the first denial. An empty array
        // leaves allGranted true.
        for (String permisson: permissions){
            allGranted &= isPermissionGranted(context,permisson);
        }
        return allGranted;

    }



    public LiveData requestPermissions(IJsApiFragment jsApiFragment, String[] permissions, JSONObject reqParams){
        return jsApiFragment.requestPermission(permissions);
    }

    @Override
    public boolean intercept(IJsApiFragment jsApiFragment, JsApiObject request, IJsApiCallback callback) throws ParamException, JSONException {
        JSONObject jsonReq = request.getJsonObject();
        String type = jsonReq.getString("type");
        JSONArray jsonPermissions = jsonReq.getJSONArray("permissions");
        // getString and getJSONArray already throw JSONException for missing keys. This check
        // additionally rejects an empty type string or an empty array.
        if (TextUtils.isEmpty(type) || jsonPermissions.length() == 0) {
            throw new ParamException("param error");
        }
        String[] permissions = new String[jsonPermissions.length()];
        for (int i = 0; i < jsonPermissions.length(); i++) {
            permissions[i]  = jsonPermissions.getString(i);
        }

        JSONObject jsonResObj = new JSONObject();
        if(type.equals("isGranted")){
            jsonResObj.put("hasPermission", arePermissionsGranted(jsApiFragment.getActivity(), permissions));
            onSuccess(callback,jsonResObj);
        }else if(type.equals("requestPermission")){
            // The activity is the lifecycle owner, so responses are delivered only while it is
            // active, and the observer is removed when the activity is destroyed.
            requestPermissions(jsApiFragment,permissions,jsonReq).observe(jsApiFragment.getActivity(),response ->handlePermissionResult(callback,(CommonResponse) response));
        }else{
            throw new ParamException("type is not implemented");
        }
        return true;
    }
}
