package com.ixlalor.store.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter;
import com.heytap.store.platform.network.RetrofitManager;
import com.ixlalor.mall.AppEnvironment;
import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.R;
import com.ixlalor.mall.context.initializer.CacheApplicationInitializer;
import com.ixlalor.store.react.checkout.CheckoutReactActivity;
import com.ixlalor.store.react.orderlist.OrderListReactActivity;
import com.ixlalor.store.react.shopcart.ShopCartReactActivity;

import java.io.File;

import okhttp3.OkHttpClient;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Cart, checkout and order list are React Native screens. The JS bundles are not in the app's assets, the version
 * config on the server offers none for this app version, and no JS engine loads here: each screen asks the server for
 * the version config and then shows its failed-to-load page with the refresh button instead of a React view.
 * The Application class does not compile yet (left-out.txt), so the test starts the pieces the screens use as the
 * app's initializers do.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReactScreensFallbackTest {

  @Test
  public void cartCheckoutAndOrderListShowTheirFallbackWhenNoBundleRuns() throws Exception {
    // React Native's views log through fbcore (pom: com.facebook.fresco:fbcore 3.2.0, infer-annotation 0.18.0) and
    // the page inflates through the app's data binding mapper (androidx.databinding.DataBinderMapperImpl, still in
    // left-out.txt): the test runs once both are in the build.
    Assume.assumeTrue(inBuild("androidx.databinding.DataBinderMapperImpl")
        && inBuild("com.facebook.common.logging.FLog") && inBuild("com.facebook.infer.annotation.Assertions"));
    AppRun.server().clearRequests();
    Application app = RuntimeEnvironment.getApplication();
    // Robolectric leaves the native library folder unset; SoLoader needs one (it holds no React Native library here)
    app.getApplicationInfo().nativeLibraryDir = new File(app.getFilesDir(), "lib").getPath();
    new CacheApplicationInitializer().initialize(app);
    HTAliasRouter.init(app);
    RetrofitManager.INSTANCE.init(AppEnvironment.getBaseUrl(), new OkHttpClient.Builder());

    ShopCartReactActivity.start(app);
    assertFallback(AppRun.nextStarted());
    CheckoutReactActivity.start(app, "{\"originUrl\":\"" + AppEnvironment.getBaseUrl() + "checkout\"}");
    assertFallback(AppRun.nextStarted());
    OrderListReactActivity.Companion.launch(app, AppEnvironment.getBaseUrl() + "orders");
    assertFallback(AppRun.nextStarted());

    assertTrue(AppRun.server().requests().contains("GET /json/rn_version_config.json"));
  }

  private static void assertFallback(Intent started) throws ClassNotFoundException {
    assertNotNull(started);
    Activity screen = AppRun.launch(started);
    View error = screen.findViewById(R.id.layout_error);
    assertTrue(started.getComponent().getShortClassName(),
        AppRun.waitFor(() -> error.getVisibility() == View.VISIBLE, 10000));
    assertEquals(View.GONE, screen.findViewById(R.id.layout_loading).getVisibility());
    assertTrue(screen.findViewById(R.id.btn_refresh).isShown());
  }

  private static boolean inBuild(String className) {
    try {
      Class.forName(className, false, RuntimeEnvironment.getApplication().getClassLoader());
      return true;
    } catch (ClassNotFoundException e) {
      return false;
    }
  }
}
