package com.ixlalor.store.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.heytap.store.platform.network.RetrofitManager;
import com.heytap.user.bean.AccountMemberResponse;
import com.ixlalor.mall.AppEnvironment;
import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.context.initializer.CacheApplicationInitializer;
import com.ixlalor.store.account.data.repo.AccountModuleResponse;
import com.ixlalor.store.account.data.repo.BaseModule;
import com.ixlalor.store.account.listener.IAccountModuleResp;
import com.ixlalor.store.account.viewmodel.AccountViewModel;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Account tab: the tab's loader (AccountViewModel, as AccountFragment drives it) hands the fragment the page modules
 * the server returns (account.json) and, since nobody is signed in, no member info. Without the app's start (see
 * AccountSignInTest for it), the test takes the fragment's place as the listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountTabTest {

  @Test
  public void accountTabGetsTheServerPage() {
    AppRun.server().clearRequests();
    Application app = RuntimeEnvironment.getApplication();
    new CacheApplicationInitializer().initialize(app);
    RetrofitManager.INSTANCE.init(AppEnvironment.getBaseUrl(), new OkHttpClient.Builder());

    AtomicReference<AccountModuleResponse> page = new AtomicReference<>();
    AtomicReference<AccountMemberResponse> member = new AtomicReference<>();
    AtomicBoolean done = new AtomicBoolean();
    new AccountViewModel(new IAccountModuleResp() {
      @Override public void onFinally() { done.set(true); }
      @Override public void onLayoutData(AccountModuleResponse data, AccountMemberResponse account) {
        page.set(data);
        member.set(account);
      }
    }).loadAccountModuleData(app);

    assertTrue(AppRun.waitFor(done::get, 10000));
    assertNotNull("page shown", page.get());
    assertNull(member.get());
    BaseModule menu = page.get().getBaseModules().get(0);
    assertEquals("ACCOUNT_MENU_MODULE", menu.getModuleId());
    assertEquals("Orders", menu.getCommonEventList().get(0).getMainTitle());
    assertTrue(AppRun.server().requests().contains("POST /api/rest/mallapp/account/page/fetch"));
  }
}
