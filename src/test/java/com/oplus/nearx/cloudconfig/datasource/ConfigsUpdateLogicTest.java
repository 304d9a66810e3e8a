package com.oplus.nearx.cloudconfig.datasource;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.ixlalor.mall.AppRun;
import com.oplus.common.Logger;
import com.oplus.nearx.cloudconfig.Env;
import com.oplus.nearx.cloudconfig.api.IConfigStateListener;
import com.oplus.nearx.cloudconfig.bean.UpdateConfigItem;
import com.oplus.nearx.cloudconfig.device.MatchConditions;
import com.oplus.nearx.cloudconfig.impl.FixedAreaCodeHost;
import com.oplus.nearx.cloudconfig.retry.DefaultRetryPolicy;
import com.oplus.nearx.cloudconfig.stat.TaskStat;
import com.oplus.nearx.net.ICloudHttpClient;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The cloud config's check for updates: a check whose request fails with an exception does not keep its configs
 * marked as being checked, so the next check of them sends a request again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigsUpdateLogicTest {

  @Test
  public void aCheckThatThrowsDoesNotBlockTheNextOne() {
    Context app = RuntimeEnvironment.getApplication();
    Logger logger = new Logger();
    AtomicInteger sent = new AtomicInteger();
    ICloudHttpClient client = request -> {
      sent.incrementAndGet();
      throw new IllegalStateException("connection reset");
    };
    ILogic logic = new ILogic() {
      @Override public TaskStat newStat(UpdateConfigItem config) { return null; }
      @Override public void recordCustomEvent(Context context, String categoryId, String eventId, Map<String, String> map) {}
      @Override public void onUnexpectedException(String msg, Throwable throwable) {}
    };
    DirConfig dirConfig = new DirConfig(app, Env.TEST, "p1", "", "", logger, false, "main");
    ConfigsUpdateLogic updates = new ConfigsUpdateLogic(dirConfig, logger, new IConfigStateListener() {}, client,
        new FixedAreaCodeHost("https://cloud.stub.local/checkUpdate"), new DefaultRetryPolicy(),
        new CheckUpdateRequest(client, logger, "p1", new MatchConditions()), "", logic);

    updates.requestUpdateConfigs(app, Collections.singletonList("rule"));
    assertTrue(AppRun.waitFor(() -> sent.get() == 1, 5000));
    updates.requestUpdateConfigs(app, Collections.singletonList("rule"));
    assertTrue("the failed check's config is checked again", AppRun.waitFor(() -> sent.get() == 2, 5000));
  }
}
