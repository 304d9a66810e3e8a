package com.ixlalor.store.account.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixlalor.mall.AppRun;
import com.ixlalor.store.account.databinding.ActivityIndiaMessageNotificationBinding;
import com.ixlalor.store.base.component.switchbutton.SwitchButton;
import com.ixlalor.stubserver.StoreServer;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * E-mail subscription on the India notification page (the page the India store build opens), signed in: the switch
 * starts off as the server's status has it; turned on, the subscription goes to the server with the channel's event
 * code from the app config and the fingerprint's failure code (no token); a page opened afterwards shows it on, as the
 * server then answers; turned off and confirmed in the dialog, the unsubscription goes and the switch stays off; a
 * subscription the server fails puts the switch back off.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailSubscriptionTest {

  @BeforeClass
  public static void prepare() {
    AppRun.prepareWithTestUser();
  }

  private static long asked(StoreServer server, String path) {
    return server.requests().stream().filter(r -> r.endsWith(path)).count();
  }

  /** Opens the page and waits until the status query has answered and the e-mail switch is usable. */
  private static SwitchButton openEmailSwitch(StoreServer server) throws Exception {
    long queries = asked(server, "/mall/subscribe/info/fetch");
    Application app = RuntimeEnvironment.getApplication();
    IndiaMessageNotificationActivity page = AppRun.launch(IndiaMessageNotificationActivity.intentFor(app));
    ActivityIndiaMessageNotificationBinding binding = page.getBinding();
    SwitchButton email = binding.swEmail;
    assertTrue("status asked " + server.requests(), AppRun.waitFor(
        () -> asked(server, "/mall/subscribe/info/fetch") > queries && email.isEnabled(), 10000));
    assertEquals(View.VISIBLE, binding.clEmailOption.getVisibility());
    return email;
  }

  @Test
  public void emailSwitchSubscribesAndUnsubscribesOnTheServer() throws Exception {
    StoreServer server = AppRun.server();
    AppRun.startMain();
    assertTrue("signed in", AppRun.signIn());

    SwitchButton email = openEmailSwitch(server);
    assertFalse("off, as the server has it", email.isChecked());
    email.performClick();
    assertTrue("subscribed", AppRun.waitFor(() -> email.isChecked() && email.isEnabled()
        && server.lastParams("/amp/partake/activity/engine") != null, 10000));
    Map<String, String> sent = server.lastParams("/amp/partake/activity/engine");
    assertEquals("EMAIL_SUB_IN", sent.get("eventCode"));
    JsonObject risk = JsonParser.parseString(sent.get("partakeData")).getAsJsonObject().getAsJsonObject("andesRisk");
    assertEquals(1003, risk.get("constCode").getAsInt());

    SwitchButton again = openEmailSwitch(server);
    assertTrue("on, as the server now answers", again.isChecked());
    again.performClick();
    ((EmailUnsubscribeConfirmDialog) ShadowDialog.getLatestDialog()).getBinding().negativeButton.performClick();
    assertTrue("unsubscribed", AppRun.waitFor(() -> server.lastParams("/amp/unsubscribe") != null
        && again.isEnabled(), 10000));
    assertEquals("EMAIL_SUB_IN", server.lastParams("/amp/unsubscribe").get("eventCode"));
    assertFalse(again.isChecked());
    SwitchButton last = openEmailSwitch(server);
    assertFalse("off, as the server now answers", last.isChecked());

    server.setDown("/amp/partake/activity/engine", true);
    long tries = asked(server, "/amp/partake/activity/engine");
    last.performClick();
    assertTrue("back off when the subscription fails", AppRun.waitFor(() -> !last.isChecked() && last.isEnabled()
        && asked(server, "/amp/partake/activity/engine") > tries, 10000));
    server.setDown("/amp/partake/activity/engine", false);
  }
}
