package com.oplus.nearx.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.ixlalor.mall.AppRun;
import com.ixlalor.stubserver.StoreServer;
import com.oplus.nearx.track.internal.common.content.GlobalConfigHelper;
import com.oplus.nearx.track.internal.record.BlackEventRuleService;
import com.oplus.nearx.track.internal.record.TrackBean;
import com.oplus.nearx.track.internal.remoteconfig.cloudconfig.GlobalCloudConfig;
import com.oplus.nearx.track.internal.remoteconfig.cloudconfig.entity.AppConfigEntity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The tracker's cloud config: on a test device the tracker's init starts its remote config in the test environment
 * (TestEnv's server and signing key: with no setting, those of the server of mall.server.url), whose blacklist
 * product of the tracker's app id reaches the record manager's filter: a listed event is not recorded, nor uploaded;
 * a listed key is removed. And the global config's app settings are clamped between the upload strategy's bounds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackCloudControlTest {

  @Test
  public void blackListFromTheCloudConfigFiltersEvents() {
    StoreServer server = AppRun.server();
    // the device is online (uploads wait for an internet-capable network)
    ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
    shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), online);
    GlobalConfigHelper.INSTANCE.setTestDevice(true);
    TrackApi.staticInit(RuntimeEnvironment.getApplication(), new TrackApi.StaticConfig.Builder("IN").build());
    TrackApi tracker = TrackApi.getInstance(30004L);

    assertTrue(tracker.init(new TrackApi.Config.Builder("", "").build()));
    assertTrue(AppRun.waitFor(() -> tracker.getConfigManager().getBlackEventRuleConfig().size() == 2, 20000));

    tracker.track("store", "secret_view", Collections.emptyMap());
    tracker.track("store", "view", Collections.singletonMap("page", "home"));
    assertTrue(AppRun.waitFor(() -> tracker.count() == 1, 5000));
    tracker.flush();
    assertTrue(AppRun.waitFor(() -> server.trackedEvents().size() == 1, 10000));
    assertEquals("store/view", server.trackedEvents().get(0));
    TrackBean kept = BlackEventRuleService.INSTANCE.applyBlackList(
        new TrackBean("store", "view", 1L, "{\"phone\":\"123\",\"page\":\"home\"}", 1), 30004L);
    assertEquals("listed with keys: the keys removed", "{\"page\":\"home\"}", kept.getEvent_info());
  }

  @Test
  public void appConfigIsClampedBetweenTheBounds() {
    AppConfigEntity config = new AppConfigEntity();
    config.setUploadIntervalCount(0);
    config.setUploadIntervalTime(Long.MAX_VALUE);
    config.setHashUploadIntervalCount(100000);
    config.setBalanceFlushIntervalTime(1L);
    GlobalCloudConfig global = new GlobalCloudConfig();
    global.setAppConfig(config);

    AppConfigEntity clamped = global.getAppConfig();
    assertEquals(1, clamped.getUploadIntervalCount());
    assertEquals(300000L, clamped.getUploadIntervalTime());
    assertEquals(500, clamped.getHashUploadIntervalCount());
    assertEquals(15000L, clamped.getBalanceFlushIntervalTime());
    assertEquals("within the bounds: kept", 3600000L, clamped.getBalanceIntervalTime());
  }
}
