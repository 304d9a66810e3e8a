package com.oplus.nearx.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.heytap.store.base.core.datareport.DataReportHelper;
import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.dispatcher.DispatcherImpl;
import com.ixlalor.store.datareport.impl.OBusDataReportImpl;
import com.ixlalor.store.dispatcher.Dispatcher;
import com.ixlalor.stubserver.StoreServer;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Analytics: the app's data reporter (OBusDataReportImpl, as DispatcherImpl.initDataReportSdk starts it) hands the
 * events app code reports to TrackApi, whose record manager stores them in the app id's track database; a flush
 * uploads them to the server's track host. The Application class is not the app's, so the reporter is started with
 * the test's application.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppEventTrackingTest {

  @Test
  public void reportedEventIsRecordedAndUploaded() {
    StoreServer server = AppRun.server();
    // the device is online (uploads wait for an internet-capable network)
    ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
    shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), online);
    Dispatcher.INSTANCE.setDispatcher(new DispatcherImpl());
    new OBusDataReportImpl().init(RuntimeEnvironment.getApplication());
    TrackApi tracker = TrackApi.i(Long.parseLong(Dispatcher.INSTANCE.getDispatcher().getOBusKey().getAppId()));

    DataReportHelper.getDataReporter().onEvent("app_platform_apm", "page_view", Collections.singletonMap("page", "home"));
    assertTrue("in the track database", AppRun.waitFor(() -> tracker.count() == 1, 10000));

    tracker.flush();
    assertTrue("uploaded", AppRun.waitFor(() -> server.trackedEvents().size() == 1, 10000));
    assertEquals("app_platform_apm/page_view", server.trackedEvents().get(0));
    assertTrue("removed once uploaded", AppRun.waitFor(() -> tracker.count() == 0, 5000));
  }
}
