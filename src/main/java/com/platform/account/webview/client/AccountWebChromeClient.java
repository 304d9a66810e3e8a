/*
 * WebView chrome client for the account container that adds two behaviours to WebProChromeClient:
 * a fallback video poster, and routing of page console output into AccountLogUtil by severity.
 */
package com.platform.account.webview.client;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.webkit.ConsoleMessage;

import com.heytap.webpro.core.WebProChromeClient;
import com.heytap.webpro.core.WebProFragment;
import com.platform.account.webview.R;
import com.platform.account.webview.api.AppContext;
import com.platform.account.webview.util.AccountLogUtil;

public class AccountWebChromeClient extends WebProChromeClient {

    public AccountWebChromeClient(WebProFragment fragment) {
        super(fragment);
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        // When the parent supplies no poster, the bundled empty icon is decoded from resources
        // through AppContext, which must therefore be initialized.
        if (super.getDefaultVideoPoster() == null) {
            return BitmapFactory.decodeResource(AppContext.getContext().getResources(),
                    R.drawable.icon_empty);
        }
        return super.getDefaultVideoPoster();
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage cm) {
        super.onConsoleMessage(cm);
        // Maps console levels to log calls: WARNING goes to warn, ERROR to error, DEBUG to debug,
        // and any other level, such as LOG or TIP, to info.
        switch (cm.messageLevel()) {
            case WARNING:
                AccountLogUtil.warn("AccountWebChromeClient", cm.message());
                break;
            case ERROR:
                AccountLogUtil.error("AccountWebChromeClient", cm.message());
                break;
            case DEBUG:
                AccountLogUtil.debug("AccountWebChromeClient", cm.message());
                break;
            default:
                AccountLogUtil.info("AccountWebChromeClient", cm.message());
                break;
        }
        // Returning true reports the message as handled under the WebChromeClient contract,
        // whatever super returned.
        return true;
    }
}
