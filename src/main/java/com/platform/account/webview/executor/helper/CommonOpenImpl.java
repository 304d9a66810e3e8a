/*
 * Answers the page's openCandidate call with exactly one reply. Each candidate key is read in turn
 * and skipped when empty or when no activity resolves its VIEW intent. The first candidate that
 * starts ends the call with success.
 */
package com.platform.account.webview.executor.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.jsapi.JsApiResponse;
import com.platform.account.webview.util.AccountLogUtil;

/**
 * Runs common.openCandidate: opens the first of the page's candidate links (deepLink, then url)
 * that some app can show; answers success when one opened, failure otherwise.
 */
public class CommonOpenImpl implements IExecutorInterceptor {
    @Override
    public void invoke(IJsApiFragment fragment, JsApiObject request, IJsApiCallback callback, String moduleString) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            JsApiResponse.invokeFailed(callback, "no activity");
            return;
        }
        for (String key : new String[]{"deepLink", "url"}) {
            String link = request.getString(key);
            if (TextUtils.isEmpty(link)) continue;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            // Checking resolution first avoids a failed start for an app that isn't installed. For
            // example, a deepLink to a missing app falls through to the url.
            if (intent.resolveActivity(activity.getPackageManager()) == null) continue;
            try {
                activity.startActivity(intent);
                JsApiResponse.invokeSuccess(callback);
                return;
            } catch (Exception e) {
                // A start that throws is only logged under the executor's tag, and the next
                // candidate is tried.
                AccountLogUtil.error(moduleString, e.getMessage());
            }
        }
        JsApiResponse.invokeFailed(callback, "no candidate can be opened");
    }
}
