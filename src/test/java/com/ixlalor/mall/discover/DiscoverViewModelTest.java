package com.ixlalor.mall.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.discover.api.response.ModuleResponse;
import com.ixlalor.mall.discover.api.response.TopicContentResponse;
import com.ixlalor.mall.discover.viewmodel.DiscoverViewModel;
import com.ixlalor.stubserver.StoreServer;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The older discover page's calls (DiscoverViewModel) once the app has started: modules paged by topic and index or
 * by the last module's id (unset cursors left out of the request), the bottom topic list, and a post's counters keyed
 * by its url (an article's action, a picture post's first picture, else its plain url).
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverViewModelTest {

  @BeforeClass
  public static void startServer() {
    AppRun.prepare();
  }

  private static List<String> ids(List<ModuleResponse> modules) {
    return modules.stream().map(ModuleResponse::getModuleId).collect(Collectors.toList());
  }

  @Test
  public void modulesTopicsAndCountersAskedAsSet() throws Exception {
    AppRun.startMain();
    StoreServer server = AppRun.server();
    DiscoverViewModel model = new DiscoverViewModel();
    assertEquals(List.of("M1", "M2", "M3"), ids(model.fetchModuleList().blockingFirst()));
    Map<String, String> asked = server.lastParams("/mall/discover/module/list");
    assertFalse(asked.toString(), asked.containsKey("topicId") || asked.containsKey("lastIndex"));

    model.setTopicId("7");
    model.setLastIndex(0);
    assertEquals(List.of("M2"), ids(model.fetchModuleList().blockingFirst()));
    DiscoverViewModel paged = new DiscoverViewModel(); // the older discover screen's cursor: the last module shown
    paged.setLastModuleId("M1");
    assertEquals(List.of("M2", "M3"), ids(paged.fetchModuleList().blockingFirst()));
    assertEquals("M1", server.lastParams("/mall/discover/module/list").get("lastModuleId"));

    List<TopicContentResponse> topics = model.fetchBottomTopicContents().blockingFirst();
    assertEquals(List.of("Photography", "Tips"),
        topics.stream().map(TopicContentResponse::getTopicName).collect(Collectors.toList()));
    asked = server.lastParams("/mall/discover/topic/contents");
    assertEquals("50", asked.get("pageSize"));
    assertFalse(asked.containsKey("lastTopicId"));

    // counters are keyed by the post's url: an article's action, a picture post's first picture, else its url
    List<ModuleResponse> modules = new DiscoverViewModel().fetchModuleList().blockingFirst();
    ModuleResponse article = modules.get(0), pictures = modules.get(1), video = modules.get(2);

    assertEquals("2302", model.fetchViewCount(article).blockingFirst());
    assertEquals("52", model.fetchModuleThumbUpCount(pictures).blockingFirst());
    assertEquals("https://image.shopvendor.example/discover/m2-1.jpg",
        server.lastParams("/mall/discover/module/thumbup").get("topicContentUrl"));
    assertEquals("51", model.fetchThumbUpCount(pictures).blockingFirst());
    assertEquals("513", model.fetchViewCount(video).blockingFirst());
  }
}
