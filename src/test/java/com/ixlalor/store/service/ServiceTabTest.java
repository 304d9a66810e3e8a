package com.ixlalor.store.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.heytap.store.platform.network.RetrofitManager;
import com.ixlalor.mall.AppEnvironment;
import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.context.initializer.CacheApplicationInitializer;
import com.ixlalor.store.service.data.repo.ServiceEntity;
import com.ixlalor.store.service.data.repo.ServiceModule;
import com.ixlalor.store.service.listener.IServiceModuleResp;
import com.ixlalor.store.service.viewmodel.ServiceViewModel;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Support tab: the tab's loader (ServiceViewModel, as ServiceFragment drives it) hands the fragment the layout the
 * server returns (support.json). Without the app's start, the
 * test starts cache and network as the app's initializers do and takes the fragment's place as the listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServiceTabTest {

  @Test
  public void supportTabGetsTheServerLayout() {
    AppRun.server().clearRequests();
    Application app = RuntimeEnvironment.getApplication();
    new CacheApplicationInitializer().initialize(app);
    RetrofitManager.INSTANCE.init(AppEnvironment.getBaseUrl(), new OkHttpClient.Builder());

    AtomicReference<ServiceEntity> shown = new AtomicReference<>();
    AtomicBoolean done = new AtomicBoolean();
    new ServiceViewModel(new IServiceModuleResp() {
      @Override public void onLayoutData(ServiceEntity data) { shown.set(data); }
      @Override public void onFinally() { done.set(true); }
    }).loadServiceData();

    assertTrue(AppRun.waitFor(done::get, 10000));
    assertNotNull("layout shown", shown.get());
    ServiceModule first = shown.get().getServiceLayout().getHomePageModules().get(0);
    assertEquals("FAQ_MODULE", first.getModuleId());
    assertEquals("Frequently asked questions", first.getMainTitle());
    assertTrue(AppRun.server().requests().contains("POST /api/rest/mallapp/support/layout/fetch"));
  }
}
