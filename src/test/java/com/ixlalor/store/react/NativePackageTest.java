package com.ixlalor.store.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.view.MainActivity;
import com.ixlalor.mall.webview.CommonWebActivity;
import com.ixlalor.store.react.base.AppNativeModule;
import com.ixlalor.store.react.base.NativePackage;
import com.ixlalor.store.react.base.ShopCartNativeModule;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * React Native's bridge context (the one ReactInstanceManager makes) builds the app's NativePackage into its modules.
 * No JS engine on the JVM: the test calls the {@code @ReactMethod}s as the bridge would, JS callbacks as Callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class NativePackageTest {

  @BeforeClass
  public static void startServer() {
    AppRun.prepare();
  }

  @Test
  public void nativePackageRegistersModulesWhoseMethodsDoTheirNativeWork() throws Exception {
    MainActivity main = AppRun.startMain();
    ReactApplicationContext context = new BridgeReactContext(RuntimeEnvironment.getApplication());
    NativePackage nativePackage = new NativePackage();
    Map<String, NativeModule> modules = new HashMap<>();
    for (NativeModule module : nativePackage.createNativeModules(context)) {
      modules.put(module.getName(), module);
    }
    assertEquals(modules.keySet().toString(), 5, modules.size());
    for (String name : new String[] {"AppNativeModule", "ProductDetailNativeModule", "HomeNativeModule",
        "ShopCartNativeModule", "RNBackgroundTimer"}) {
      assertTrue(name, modules.containsKey(name));
    }
    List<String> managers = new ArrayList<>();
    for (ViewManager<?, ?> manager : nativePackage.createViewManagers(context)) {
      managers.add(manager.getName());
    }
    assertEquals(managers.toString(), 7, managers.size());

    AppNativeModule app = (AppNativeModule) modules.get("AppNativeModule");
    // JS asks whether notifications are allowed: the system setting answers (on by default)
    Object[] notify = new Object[1];
    app.getHasNotificationPermission(args -> notify[0] = args[0]);
    assertEquals(true, notify[0]);
    // no one signed in
    Object[] login = new Object[1];
    app.isLogin(args -> login[0] = args[0]);
    assertEquals(false, login[0]);
    // the store domain the JS pages call
    Object[] domain = new Object[1];
    app.getStoreDomain(args -> domain[0] = args[0]);
    assertTrue(String.valueOf(domain[0]), String.valueOf(domain[0]).startsWith("https://")
        && String.valueOf(domain[0]).length() > "https://".length());
    // a JS link opens the app's web screen on that url
    String url = domain[0] + "/product/1.html";
    app.startWeb(url);
    Intent[] next = new Intent[1];
    assertTrue(AppRun.waitFor(() -> (next[0] = AppRun.nextStarted()) != null, 5000));
    assertEquals(CommonWebActivity.class.getName(), next[0].getComponent().getClassName());
    assertTrue(next[0].getExtras().toString(), next[0].getExtras().toString().contains(url));
    // the cart page's "web cart" fallback opens the web cart and closes the screen on top
    ((ShopCartNativeModule) modules.get("ShopCartNativeModule")).startWebShopCart();
    assertTrue(AppRun.waitFor(() -> (next[0] = AppRun.nextStarted()) != null, 5000));
    assertEquals(CommonWebActivity.class.getName(), next[0].getComponent().getClassName());
    assertTrue(main.isFinishing());
  }
}
