/*
 * Gives EventBus a prebuilt table from subscriber class to its subscriber methods. The static
 * block fills the map once, when the class loads. getSubscriberInfo then only reads the map and
 * returns null for any class that is not listed.
 */
package com.ixlalor.membership.sdk;

import com.ixlalor.membership.sdk.data.event.ActivityResultEvent;
import com.ixlalor.membership.sdk.ui.member.MemberPresenter;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class EventBusIndex implements SubscriberInfoIndex {
  private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

  static {
    SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

    // MemberPresenter's onActivityResultEvent receives ActivityResultEvent on the main thread; the
    // true flag tells EventBus to also check superclasses.
    putIndex(new SimpleSubscriberInfo(MemberPresenter.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo("onActivityResultEvent", ActivityResultEvent.class, ThreadMode.MAIN),
    }));

  }

  private static void putIndex(SubscriberInfo info) {
    // A second entry for the same class would replace the first.
    SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
  }

  @Override
  public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
    SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
    if (info != null) {
      return info;
    } else {
      return null;
    }
  }
}
