package com.oplus.nearx.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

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

/**
 * Analytics: the app's data reporter (OBusDataReportImpl, as DispatcherImpl.initDataReportSdk starts it) sends the
 * events app code reports to TrackApi, which uploads them to the track upload URL (setting track.upload.url) once a
 * batch is full. The Application class is not the app's, so the reporter is started with the test's application.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppEventTrackingTest {

  @Test
  public void reportedEventsReachTheTrackServer() {
    StoreServer server = AppRun.server();
    System.setProperty("track.upload.url", server.baseUrl() + "track/upload");
    Dispatcher.INSTANCE.setDispatcher(new DispatcherImpl());
    new OBusDataReportImpl().init(RuntimeEnvironment.getApplication());

    for (int i = 0; i < TrackApi.BATCH_SIZE; i++) {
      DataReportHelper.getDataReporter().onEvent("app_platform_apm", "page_view_" + i, Collections.singletonMap("page", "home"));
    }
    assertTrue("uploaded", AppRun.waitFor(() -> server.trackedEvents().size() == TrackApi.BATCH_SIZE, 10000));
    assertEquals("app_platform_apm/page_view_0", server.trackedEvents().get(0));
  }
}
