package com.oplus.nearx.track;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.oplus.nearx.track.internal.remoteconfig.cloudconfig.CloudCtrlUpdateInterceptor;

import java.util.Arrays;
import java.util.HashSet;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Config versions the upload gateway tells (header "productId:version,..."): each remote-config product of the
 * tracker keeps the version told last (a version that is no number counts 0, an entry without one is skipped), and
 * these are the versions the tracker reports back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackConfigVersionTest {

  @Test
  public void gatewayVersionsAreKeptPerProduct() {
    TrackApi.staticInit(RuntimeEnvironment.getApplication(), new TrackApi.StaticConfig.Builder("IN").build());
    TrackApi tracker = TrackApi.getInstance(30003L);
    CloudCtrlUpdateInterceptor interceptor = new CloudCtrlUpdateInterceptor();

    interceptor.handleGatewayUpdate("compass_rule:7,compass_black:x,compass_none");
    interceptor.handleGatewayUpdate("compass_rule:8");
    assertEquals(new HashSet<>(Arrays.asList(new Pair<>("compass_rule", 8), new Pair<>("compass_black", 0))),
        new HashSet<>(tracker.getConfigManager().getProductVersion()));
  }
}
