package com.oplus.nearx.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.heytap.baselib.database.DbConfig;
import com.heytap.baselib.database.ITapDatabase;
import com.heytap.baselib.database.TapDatabase;
import com.heytap.store.base.core.datareport.DataReportHelper;
import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.dispatcher.DispatcherImpl;
import com.ixlalor.store.datareport.impl.OBusDataReportImpl;
import com.ixlalor.store.dispatcher.Dispatcher;
import com.ixlalor.stubserver.StoreServer;
import com.oplus.nearx.track.internal.common.DataType;
import com.oplus.nearx.track.internal.storage.db.app.track.dao.TrackEventDaoImpl;
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventAllNet;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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
 * the test's application. A track database at its cache size pushes out its oldest events to store a new one.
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
    TrackApi tracker = TrackApi.getInstance(Long.parseLong(Dispatcher.INSTANCE.getDispatcher().getOBusKey().getAppId()));

    DataReportHelper.getDataReporter().onEvent("app_platform_apm", "page_view", Collections.singletonMap("page", "home"));
    assertTrue("in the track database", AppRun.waitFor(() -> tracker.count() == 1, 10000));

    tracker.flush();
    assertTrue("uploaded", AppRun.waitFor(() -> server.trackedEvents().size() == 1, 10000));
    assertEquals("app_platform_apm/page_view", server.trackedEvents().get(0));
    assertTrue("removed once uploaded", AppRun.waitFor(() -> tracker.count() == 0, 5000));
  }

  @Test
  public void fullDatabaseMakesRoomForANewEvent() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // the database file has reached the cache size and holds ten TECH events, no BIZ ones
    File file = new File(app.getCacheDir(), "track_full");
    try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
      raf.setLength(TrackApi.MAX_CACHE_SIZE);
    }
    TapDatabase db = new TapDatabase(app, new DbConfig("track_full_db", 1, new Class<?>[] {TrackEventAllNet.class}, null));
    List<Object> old = new ArrayList<>();
    for (int i = 0; i < 10; i++) old.add(new TrackEventAllNet(0L, "old" + i, i, DataType.TECH.value(), 1, 0));
    db.insert(old, ITapDatabase.InsertType.TYPE_INSERT_IGNORE_ON_CONFLICT);

    TrackEventDaoImpl dao = new TrackEventDaoImpl(30005L, db, file);
    assertEquals("stored", 1, dao.insertEvent(Collections.singletonList(
        new TrackEventAllNet(0L, "new", 100L, DataType.BIZ.value(), 1, 0))));
    assertEquals("the oldest made room", 0, db.queryDataCount(TrackEventAllNet.class, "data_type=2"));
    assertEquals(1, db.queryDataCount(TrackEventAllNet.class, "data_type=1"));
  }
}
