package com.platform.usercenter.sdk.verifysystembasic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixlalor.mall.AppRun;
import com.platform.usercenter.sdk.verifysystembasic.ui.webview.VerifySysBasicWebExtFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Verification web page: the intent the verification flow's WebViewObserver builds (key_web_url and the SDK flags)
 * opens VerifySysWebExtActivity, which shows the verification web fragment and loads the page's url (on the
 * replacement server) in its WebView. VerifyFlowTest reaches it through its callers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VerifyWebPageTest {

  @Test
  public void verificationPageOpensItsUrl() throws Exception {
    String url = AppRun.server().baseUrl() + "verify/index.html";
    Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(),
            "com.platform.usercenter.sdk.verifysystembasic.ui.webview.VerifySysWebExtActivity")
        .putExtra("key_web_url", url).putExtra("key_open_sdk", false).putExtra("key_is_panel", false);
    FragmentActivity page = AppRun.launch(intent);

    Fragment shown = page.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
    assertTrue(String.valueOf(shown), shown instanceof VerifySysBasicWebExtFragment);
    VerifySysBasicWebExtFragment web = (VerifySysBasicWebExtFragment) shown;
    assertNotNull(web.mWebView);
    assertEquals(url, shadowOf(web.mWebView).getLastLoadedUrl());
    assertTrue(web.mWebView.getSettings().getUserAgentString().endsWith(" account"));
  }
}
