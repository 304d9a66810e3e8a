package com.heytap.store.platform.htrouter;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter;
import com.heytap.store.platform.riskcontrol.impl.service.RiskControlServiceImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Router misses: an interface no module provides, a path its group table does not hold, a group no table names and
 * a name that is not a path all resolve to nothing (callers then take their no-service branch); the route next to
 * them still resolves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouterMissTest {

  @Test
  public void unknownServicesAndPathsResolveToNothing() {
    HTAliasRouter.init(RuntimeEnvironment.getApplication());
    HTAliasRouter router = HTAliasRouter.getInstance();

    assertNull(router.getService(Runnable.class));
    assertNull(router.navigation("/riskcontrolcomponent/nosuchservice"));
    assertNull(router.navigation("/nosuchgroup/service"));
    assertNull(router.navigation("riskcontrolcomponent/riskcontrolservice"));
    assertTrue(router.navigation("/riskcontrolcomponent/riskcontrolservice") instanceof RiskControlServiceImpl);
  }
}
