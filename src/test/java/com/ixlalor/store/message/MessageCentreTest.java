package com.ixlalor.store.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.heytap.store.platform.network.RetrofitManager;
import com.ixlalor.mall.AppEnvironment;
import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.context.initializer.CacheApplicationInitializer;
import com.ixlalor.store.message.data.MessageCategoryResponse;
import com.ixlalor.store.message.helper.MessageHelper;
import com.ixlalor.store.message.listener.IMessageCategoryResp;
import com.ixlalor.store.message.viewmodel.ActivityMessageCategoryVModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Message centre: the unread count the message service publishes is the server's count of unread messages, and the
 * category screen's loader (as MessageCategoryActivity drives it) lists the server's categories, flagging those with
 * unread messages. Without the app's start, the test starts
 * cache and network as the app's initializers do and takes the screen's place as the listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageCentreTest {

  @Test
  public void categoriesAreListedAndUnreadMessagesCounted() {
    AppRun.server().clearRequests();
    Application app = RuntimeEnvironment.getApplication();
    new CacheApplicationInitializer().initialize(app);
    RetrofitManager.INSTANCE.init(AppEnvironment.getBaseUrl(), new OkHttpClient.Builder());

    MessageHelper.getInstance().syncMessageCount();
    // message.json holds two unread messages (m101 in "Order updates", m201 in "Offers")
    assertTrue(AppRun.waitFor(() -> MessageHelper.getInstance().getBadgeCount() == 2, 10000));

    AtomicReference<List<MessageCategoryResponse>> listed = new AtomicReference<>();
    AtomicBoolean done = new AtomicBoolean();
    new ActivityMessageCategoryVModel(new IMessageCategoryResp() {
      @Override public void onLayoutData(List<MessageCategoryResponse> data) { listed.set(data); }
      @Override public void onFinally() { done.set(true); }
    }).loadMessageCategory();

    assertTrue(AppRun.waitFor(done::get, 10000));
    List<String> names = new ArrayList<>();
    for (MessageCategoryResponse c : listed.get()) names.add(c.getCategoryName());
    assertEquals(List.of("Order updates", "Offers", "Service"), names);
    assertTrue(listed.get().get(0).getHasNewMessage());
    assertTrue(!listed.get().get(2).getHasNewMessage());
    assertEquals("Your order has shipped", listed.get().get(0).getLastMessage().getTitle());
  }
}
