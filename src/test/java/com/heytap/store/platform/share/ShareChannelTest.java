package com.heytap.store.platform.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.heytap.store.base.core.bean.ShareEntity;
import com.heytap.store.platform.share.sdk.oauth.OAuthMethod;
import com.heytap.store.platform.share.sdk.oauth.OAuthProvider;
import com.heytap.store.platform.share.sdk.oauth.OAuthService;
import com.heytap.store.platform.share.sdk.share.ShareMethod;
import com.heytap.store.platform.share.sdk.share.ShareProvider;
import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.R;
import com.ixlalor.mall.view.ArticleShareDialog;
import com.ixlalor.mall.view.MainActivity;
import com.ixlalor.mall.view.ShareDialogActivity;
import com.ixlalor.servicehelper.AppServiceHelper;

import io.reactivex.Observable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Sharing as a page asks for it: the system chooser offers the app's share sheet, and its WhatsApp button hands the page's title,
 * description and link to WhatsApp (installed on this device) through the system chooser.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareChannelTest {

  @BeforeClass
  public static void prepare() {
    AppRun.prepare();
  }

  @Test
  public void shareSheetSendsThePageToWhatsApp() throws Exception {
    MainActivity main = AppRun.startMain();
    Application app = RuntimeEnvironment.getApplication();
    PackageInfo whatsApp = new PackageInfo();
    whatsApp.packageName = "com.whatsapp";
    whatsApp.applicationInfo = new ApplicationInfo();
    whatsApp.applicationInfo.packageName = "com.whatsapp";
    shadowOf(app.getPackageManager()).installPackage(whatsApp);
    while (AppRun.nextStarted() != null) {
      // what the start opened is not this test's concern
    }

    ShareEntity page = new ShareEntity("https://www.shopvendor.example/p/1001", "Phone 12", null, "Now in blue",
        null, 1, null);
    AppServiceHelper.Companion.showArticleShareDialog(main, page);
    Intent[] sheet = new Intent[1];
    assertTrue(AppRun.waitFor(() -> (sheet[0] = AppRun.nextStarted()) != null, 5000));
    assertEquals(Intent.ACTION_CHOOSER, sheet[0].getAction());
    Intent sheetIntent = sheet[0].getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(ShareDialogActivity.class.getName(), sheetIntent.getComponent().getClassName());
    Activity dialog = AppRun.launch(sheetIntent);

    android.widget.TextView whatsAppButton = dialog.findViewById(R.id.btn_share_to_whatsapp);
    assertEquals("the entry is labelled", dialog.getString(R.string.str_share_whatsapp), whatsAppButton.getText().toString());
    assertTrue("and has its icon", whatsAppButton.getCompoundDrawablesRelative()[1] != null);
    dialog.findViewById(R.id.btn_share_to_whatsapp).performClick();
    Intent chooser = AppRun.nextStarted();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("com.whatsapp", send.getPackage());
    assertEquals("Phone 12\nNow in blue\nhttps://www.shopvendor.example/p/1001", send.getStringExtra(Intent.EXTRA_TEXT));
    assertTrue(dialog.isFinishing());

    // A saved image goes out as a content Uri the receiving app may read, not as a file path.
    java.io.File image = new java.io.File(main.getCacheDir(), "share.jpg");
    assertTrue(image.createNewFile());
    new com.ixlalor.mall.util.SystemShareHelper().shareImageFile(main, image);
    Intent sendImage = AppRun.nextStarted();
    assertEquals("content", ((android.net.Uri) sendImage.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    assertTrue((sendImage.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

    // the same panel as a dialog over the page, made with the page to share, hands it to WhatsApp too
    ArticleShareDialog panel = new ArticleShareDialog(main, page, com.heytap.store.base.core.R.style.Dialog_Bottom_Center);
    panel.show();
    panel.findViewById(R.id.btn_share_to_whatsapp).performClick();
    Intent viaPanel = AppRun.nextStarted();
    assertEquals(send.getStringExtra(Intent.EXTRA_TEXT),
        ((Intent) viaPanel.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    assertFalse(panel.isShowing());

    // A sign-in or share whose service's check fails (its app is missing) ends with that error and is not started.
    java.util.concurrent.atomic.AtomicInteger started = new java.util.concurrent.atomic.AtomicInteger();
    class Missing extends OAuthService<String, Observable<String>> {
      @Override public Throwable checkException() { return new IllegalStateException("the app is missing"); }
      @Override public Observable<String> startService() { started.incrementAndGet(); return getResultObserver(); }
    }
    new OAuthMethod<Object, String, Observable<String>, Missing, OAuthProvider<Missing>>() {}
        .start(Missing::new).test().assertError(IllegalStateException.class);
    new ShareMethod<Object, String, Observable<String>, Missing, ShareProvider<Missing>>() {
      @Override public ShareProvider<Missing> createProvider(Activity activity, Object param) { return Missing::new; }
    }.share(main, page).test().assertError(IllegalStateException.class);
    assertEquals(0, started.get());
  }
}
