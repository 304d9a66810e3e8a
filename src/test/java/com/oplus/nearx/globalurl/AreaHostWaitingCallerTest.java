package com.oplus.nearx.globalurl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ixlalor.mall.AppRun;
import com.oplus.common.LogLevel;
import com.oplus.nearx.cloudconfig.Env;
import com.oplus.nearx.globalurl.entity.AreaBuildInfo;
import com.oplus.nearx.globalurl.entity.ManagerBuildInfo;
import com.oplus.nearx.globalurl.entity.Response;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Cloud config, as the key management's CloudUrlManager asks it: the caller blocks on the main thread until the host
 * of its country comes, so the SDK's io scheduler must answer on a worker thread, not through the main looper.
 * (Its own JVM: the first fetch of the product must be this one.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AreaHostWaitingCallerTest {

  @Test
  public void hostReachesACallerWaitingOnTheMainThread() throws InterruptedException {
    Application app = RuntimeEnvironment.getApplication();
    AppRun.server();
    AreaManager.INSTANCE.init(new ManagerBuildInfo(LogLevel.LEVEL_VERBOSE, Env.TEST, app));
    AtomicReference<Response> got = new AtomicReference<>();
    CountDownLatch answered = new CountDownLatch(1);
    AreaManager.INSTANCE.getAreaContext(new AreaBuildInfo("global-domain_1962", Collections.emptyMap(), null))
        .fetchHost("com.heytap.omas.omkms", "IN", false, response -> {
          if (response.getData() != null && !response.getData().isEmpty()) {
            got.set(response);
            answered.countDown();
          }
        });
    // no main looper runs while the caller waits
    assertTrue(answered.await(20, TimeUnit.SECONDS));
    assertEquals("kms-in.stub.local", got.get().getData().get(0).getHost());
  }
}
