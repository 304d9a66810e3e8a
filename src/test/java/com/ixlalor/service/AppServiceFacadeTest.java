package com.ixlalor.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter;
import com.ixlalor.app.service.IAppService;
import com.ixlalor.mall.AppRun;
import com.ixlalor.servicehelper.AppServiceHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app-services facade: other parts reach IAppService through the route /service/appService. Its URL check keeps
 * an https page on a host of the server's white list and sends anything else to the store's own page.
 */
@RunWith(RobolectricTestRunner.class)
public class AppServiceFacadeTest {

  @BeforeClass
  public static void prepare() {
    AppRun.prepare();
  }

  @Test
  public void facadeCertifiesUrlsByTheWhiteList() {
    AppRun.agreeAndBoot();
    assertTrue(HTAliasRouter.getInstance().getService(IAppService.class) instanceof AppServiceImpl);

    String listed = "https://image.shopvendor.example/campaign/summer";
    assertEquals(listed, AppServiceHelper.Companion.getCertifiedUrl(listed));
    String store = AppServiceHelper.Companion.getCertifiedUrl("https://elsewhere.example/page");
    assertTrue(store, store.startsWith("https://www.shopvendor.example/"));
    assertEquals(store, AppServiceHelper.Companion.getCertifiedUrl("http://image.shopvendor.example/campaign/summer"));
  }
}
