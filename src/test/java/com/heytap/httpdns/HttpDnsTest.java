/*
 * One Robolectric test initialises HTTP DNS with a region and a request handler, then waits for
 * the init callback's result. It then looks up the white-listed host against the StoreServer from
 * AppRun and reaches the private core component to refresh a unit set. Finally it looks up
 * localhost.
 */
package com.heytap.httpdns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.heytap.common.iinterface.HttpDns;
import com.heytap.httpdns.domainUnit.DomainUnitLogic;
import com.heytap.httpdns.webkit.extension.api.ConfigNearX;
import com.heytap.httpdns.webkit.extension.api.DnsInfo;
import com.heytap.httpdns.webkit.extension.api.HttpDnsNearX;
import com.heytap.httpdns.webkit.extension.api.IHttpDnsInitResultCallback;
import com.heytap.httpdns.webkit.extension.util.IHttpHandler;
import com.heytap.nearx.taphttp.core.HeyCenter;
import com.ixlalor.mall.AppRun;
import com.ixlalor.stubserver.StoreServer;

import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * HTTP DNS as its NearX user (track's OkHttpDns) drives it: set up from the app's settings, a white-listed store
 * host is resolved by the DNS server (the replacement server) to that server; another host by the system resolver.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpDnsTest {

  @Test
  public void whiteListedStoreHostIsResolvedByTheDnsServer() throws Exception {
    StoreServer server = AppRun.server();
    AtomicReference<String> result = new AtomicReference<>();
    ConfigNearX config = new ConfigNearX.Builder().setRegion("IN").setRequestHandler(new IHttpHandler() {}).build();
    HttpDnsNearX.Companion.init(RuntimeEnvironment.getApplication(), config, new IHttpDnsInitResultCallback() {
      @Override public void onSuccess() { result.set("ok"); }
      @Override public void onFail(String message) { result.set(message); }
    });
    // The callback result may arrive on another thread; the AtomicReference carries it across, and
    // waitFor gets up to 10000 ms to see it set before "ok" is required.
    assertTrue(AppRun.waitFor(() -> result.get() != null, 10000));
    assertEquals("ok", result.get());
    HttpDnsNearX dns = HttpDnsNearX.Companion.getInstance();
    assertNotNull(dns);

    List<DnsInfo> store = dns.lookup("shopvendor.example");
    assertEquals(1, store.size());
    assertEquals(InetAddress.getLoopbackAddress().getHostAddress(), store.get(0).getIp());
    assertEquals(1, store.get(0).getDnsType());
    // The iplist request must have named the looked-up host in its dn parameter, and the whitelist
    // must have been fetched, so the answer came through the server.
    assertEquals("shopvendor.example", server.lastParams("/v5/d/iplist").get("dn"));
    assertTrue(server.requests().contains("GET /v5/d/whitelist"));

    // A host marked as having no unit set is refreshed with its unit set without sending the marker as one.
    java.lang.reflect.Field center = HttpDnsNearX.class.getDeclaredField("heyCenter");
    // heyCenter is private, so reflection opens it to get its HttpDns component.
    center.setAccessible(true);
    HttpDns core = ((HeyCenter) center.get(dns)).getComponent(HttpDns.class);
    // Saves the marker entry valid for one more minute; the check after the refresh requires that
    // the set parameter was left out of the iplist request.
    assertTrue(core.saveDnUnitSet("shopvendor.example", DomainUnitLogic.getUnitSetRet, System.currentTimeMillis() + 60000, "1", true));
    assertTrue(core.refreshDnUnitSet("shopvendor.example", true));
    assertNull(server.lastParams("/v5/d/iplist").get("set"));

    List<DnsInfo> other = dns.lookup("localhost");
    // localhost must give at least one record, and every record must carry dnsType 0.
    assertTrue(!other.isEmpty() && other.stream().allMatch(info -> info.getDnsType() == 0));
  }
}
