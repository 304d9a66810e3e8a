/*
 * open wraps the image URLs, start page, last-page-close flag and optional indicator tabs in a
 * BaseViewEntity intent extra, starts the activity, waits for its window to attach and lays it
 * out; pager then finds the GalleryViewPager and takes its ViewPager. The one test serves every
 * image from AppRun's server, so the request log shows which pages loaded, and records every RxBus
 * event from the moment it subscribes. It walks through four openings in turn: three pages with
 * last-close, two tabbed pages, an empty list, and a product viewer whose images are swapped.
 */
package com.heytap.store.platform.imagepicker.gallerypager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.heytap.store.base.core.util.RxBus;
import com.heytap.store.platform.imagepicker.utils.ImageGalleryUtils;
import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.productdetail.imagepicker.ProductDetailViewLargeImgDelegate;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The image gallery page, started as its intent extra says (nothing in the app opens it yet): it shows the given
 * images from the server on the given page, tells each page change, and a drag on past the last page closes it when
 * the entity asks so; a tap closes it, and with no images it closes at once.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageGalleryActivityTest {

  @BeforeClass
  public static void startServer() {
    AppRun.prepare();
  }

  private static ImageGalleryActivity<?> open(List<String> images, int position, boolean lastClose, IndicatorEntity tabs) {
    // Only the images, start position, last-close flag and tabs vary between calls; the other
    // fields are passed as false or null each time.
    BaseViewEntity entity = new BaseViewEntity(images, position, lastClose, false, null, false, false, false, tabs,
        null, null, null);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageGalleryActivity.class)
        .putExtra(ImageGalleryActivityKt.IMAGE_GALLERY_DATA, entity);
    ImageGalleryActivity<?> activity = Robolectric.buildActivity(ImageGalleryActivity.class, intent).setup().get();
    View decor = activity.getWindow().getDecorView();
    AppRun.waitFor(() -> decor.getWindowToken() != null, 2000); // the window's first frame attaches it
    // Layout after attachment lets the pager create and measure its page views before the caller
    // inspects them.
    AppRun.layOut(decor);
    return activity;
  }

  private static ViewPager pager(ImageGalleryActivity<?> activity) {
    GalleryViewPager gallery = new ImageGalleryUtils().traverseViewGroup(activity.getWindow().getDecorView());
    return (ViewPager) gallery.getChildAt(0);
  }

  @Test
  public void showsTheImagesPagesAndCloses() {
    String base = AppRun.server().baseUrl();
    List<String> images = Arrays.asList(base + "gallery/front.png", base + "gallery/side.png", base + "gallery/back.png");
    List<RxBus.Event> events = new CopyOnWriteArrayList<>();
    RxBus.Companion.get().toObservable().subscribe(events::add);

    ImageGalleryActivity<?> gallery = open(images, 1, true, null);
    ViewPager pager = pager(gallery);
    assertEquals(1, pager.getCurrentItem());
    // All three page views must exist and hold a drawable; the wait allows 10 s for the images to
    // arrive.
    assertTrue(AppRun.waitFor(() -> pager.getChildCount() == 3
        && ((ImageView) pager.getChildAt(0)).getDrawable() != null
        && ((ImageView) pager.getChildAt(1)).getDrawable() != null
        && ((ImageView) pager.getChildAt(2)).getDrawable() != null, 10000));
    assertTrue(AppRun.server().requests().toString(), AppRun.server().requests().containsAll(Arrays.asList(
        "GET /gallery/front.png", "GET /gallery/side.png", "GET /gallery/back.png")));

    pager.setCurrentItem(2, false);
    assertEquals(2, gallery.getPosition());
    pager.beginFakeDrag();
    // From the last page, a drag of -300 pulls past the end, and with last-close set the activity
    // finishes.
    pager.fakeDragBy(-300);
    pager.endFakeDrag();
    AppRun.waitFor(gallery::isFinishing, 2000);
    assertTrue(gallery.isFinishing());
    // The expected list reads in call order: SELECT=1 on opening at page 1, SELECT=2 and
    // ON_ITEM_CHANGED=2 after the jump to page 2, then ON_SCROLL_PRODUCT_DETAIL with null data
    // after the drag past the end.
    assertEquals(Arrays.asList(
        ImageGalleryActivityKt.IMAGE_GALLERY_SELECT + "=1", ImageGalleryActivityKt.IMAGE_GALLERY_SELECT + "=2",
        ImageGalleryActivityKt.IMAGE_GALLERY_ON_ITEM_CHANGED + "=2",
        ImageGalleryActivityKt.IMAGE_GALLERY_ON_SCROLL_PRODUCT_DETAIL + "=null"),
        events.stream().map(e -> e.getCode() + "=" + e.getData()).collect(java.util.stream.Collectors.toList()));

    // Indicator tabs name the pages; a tab turns to its page, a tap on an image closes the page.
    gallery = open(Arrays.asList(base + "gallery/front.png", base + "gallery/back.png"), 0, false,
        new IndicatorEntity(null, Arrays.asList("Front", "Back")));
    View root = gallery.getWindow().getDecorView();
    assertTrue(AppRun.visibleTexts(root).containsAll(Arrays.asList("Front", "Back")));
    AppRun.findText(root, "Back").performClick();
    // Tapping the Back tab moves the pager to page 1 of the two.
    assertEquals(1, gallery.getPosition());
    AppRun.find(pager(gallery), v -> v instanceof ImageView).performClick();
    assertTrue(gallery.isFinishing());

    // With an empty image list the activity is already finishing when setup returns.
    assertTrue(open(Collections.emptyList(), 0, false, null).isFinishing());

    // The product page's large-image viewer is opened with one colour's images, then with another's.
    ImageGalleryActivity<?> activity = open(Arrays.asList(base + "gallery/red-1.png", base + "gallery/red-2.png"), 0,
        false, null);
    // The red set must be requested first, so the blue requests checked below come from the swap.
    assertTrue(AppRun.waitFor(() -> AppRun.server().requests().contains("GET /gallery/red-1.png"), 10000));

    GalleryViewPager viewer = new ImageGalleryUtils().traverseViewGroup(activity.getWindow().getDecorView());
    new ProductDetailViewLargeImgDelegate(viewer).showImages(0,
        Arrays.asList(base + "gallery/blue-1.png", base + "gallery/blue-2.png"), null, null);
    // Laying out again after showImages lets the pager build the new pages that load the blue
    // images.
    AppRun.layOut(activity.getWindow().getDecorView());
    assertTrue(AppRun.server().requests().toString(), AppRun.waitFor(() -> AppRun.server().requests()
        .containsAll(Arrays.asList("GET /gallery/blue-1.png", "GET /gallery/blue-2.png")), 10000));
  }
}
