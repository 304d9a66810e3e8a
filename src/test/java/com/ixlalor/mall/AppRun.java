package com.ixlalor.mall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlalor.stubserver.StoreServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/** Test helper: the replacement store server for a run, and what a person does with the app and sees of it. */
public final class AppRun {
  private static final String TEST_USER = "account.test.user";
  private static StoreServer server;

  private AppRun() {}

  /** Starts the replacement server once and points the app's one host setting at it; call before the app starts. */
  public static synchronized StoreServer server() {
    if (server == null) {
      server = StoreServer.start(0);
      System.setProperty(AppEnvironment.SERVER_URL_PROPERTY, server.baseUrl());
    }
    return server;
  }

  /**
   * The JVM made ready as Android would have it, before the app starts: the replacement server, SoLoader in its own
   * test mode (no native libraries here) and a default uncaught-exception handler (Android's runtime always has one,
   * which the app wraps). Call from a test's @BeforeClass.
   */
  public static void prepare() {
    server();
    System.clearProperty(TEST_USER);
    com.facebook.soloader.SoLoader.setInTestMode();
    if (Thread.getDefaultUncaughtExceptionHandler() == null) {
      Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
    }
  }

  /** As {@link #prepare()}; the account stand-in may then sign in the test user of stubs/server/data/account.json. */
  public static void prepareWithTestUser() {
    prepare();
    System.setProperty(TEST_USER, "tester");
  }

  /** Signs the test user in through the app's login entry; true once the app is signed in. */
  public static boolean signIn() {
    System.setProperty(TEST_USER, "tester");
    com.heytap.user.UserServiceHelper.INSTANCE.handleTriggerLogin("test");
    return waitFor(com.heytap.user.UserServiceHelper.INSTANCE::isLogin, 10000);
  }

  /** Runs the main looper (and lets the app's background threads answer) until the condition holds. */
  public static boolean waitFor(BooleanSupplier condition, long millis) {
    long end = System.currentTimeMillis() + millis;
    // Frames come with the clock, not on every post: a looping animation (a loading spinner) lets idling end.
    ShadowChoreographer.setPaused(true);
    while (System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      if (condition.getAsBoolean()) {
        return true;
      }
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        return false;
      }
    }
    shadowOf(Looper.getMainLooper()).idle();
    return condition.getAsBoolean();
  }

  /**
   * Starts the app as Android does (launcher intent to SplashActivity), agrees to the privacy notice, and launches the
   * MainActivity the splash starts. Call prepare() first (a test's @BeforeClass).
   */
  public static com.ixlalor.mall.view.MainActivity startMain() throws ClassNotFoundException {
    return launch(agreeAndBoot());
  }

  /** Taps the bottom tab named by the string resource, once the main screen is drawn; returns the window's root. */
  public static View openTab(com.ixlalor.mall.view.MainActivity main, int name) {
    View root = main.getWindow().getDecorView();
    waitFor(() -> root.findViewById(R.id.main_view_pager2).getWidth() > 0, 5000);
    View tab = findText(root, main.getString(name));
    while (!(tab instanceof com.ixlalor.mall.view.widget.MainTabView)) {
      tab = (View) tab.getParent();
    }
    tab.performClick();
    return root;
  }

  /**
   * Starts SplashActivity from the launcher intent, as Android does. At process start Android also creates the
   * providers the app declares (the downloader's, from its library manifest); Robolectric creates them only when asked.
   */
  public static com.ixlalor.mall.view.SplashActivity launchSplash() {
    android.app.Application app = RuntimeEnvironment.getApplication();
    Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider.class,
        app.getPackageName() + ".com.liulishuo.okdownload");
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(RuntimeEnvironment.getApplication(), com.ixlalor.mall.view.SplashActivity.class.getName());
    return Robolectric.buildActivity(com.ixlalor.mall.view.SplashActivity.class, launcher).setup().get();
  }

  /** Launches the splash and agrees to the privacy notice as a person does, once its start button shows within millis. */
  public static com.ixlalor.mall.view.SplashActivity agreeOnSplash(long millis) {
    com.ixlalor.mall.view.SplashActivity splash = launchSplash();
    View root = splash.getWindow().getDecorView();
    if (!waitFor(() -> root.findViewById(R.id.fl_button) != null && root.findViewById(R.id.fl_button).isShown(), millis)) {
      throw new AssertionError("splash start button not shown");
    }
    ((android.widget.CompoundButton) root.findViewById(R.id.cb_btn)).setChecked(true);
    root.findViewById(R.id.fl_button).performClick();
    return splash;
  }

  /** Splash -> privacy consent -> bootstrap requests; returns the MainActivity intent the splash starts (not launched). */
  public static Intent agreeAndBoot() {
    agreeOnSplash(15000);
    Intent[] next = new Intent[1];
    if (!waitFor(() -> (next[0] = nextStarted()) != null, 20000)) {
      throw new AssertionError("MainActivity not started " + server().requests());
    }
    return next[0];
  }

  /** Lays the activity's window out at the screen size (frames are paused in waitFor), so lists make rows. */
  public static void layOut(Activity activity) {
    layOut(activity.getWindow().getDecorView());
  }

  /** Lays a window (an activity's or a dialog's) out at the screen size. */
  public static void layOut(View decor) {
    android.util.DisplayMetrics screen = decor.getResources().getDisplayMetrics();
    decor.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
    decor.layout(0, 0, screen.widthPixels, screen.heightPixels);
  }

  /** The next activity the app started, or null. */
  public static Intent nextStarted() {
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  /** Starts the activity an intent names, through its whole visible life cycle. */
  @SuppressWarnings("unchecked")
  public static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
    Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  /** The texts a person sees on the screen, in layout order. */
  public static List<String> visibleTexts(View root) {
    List<String> texts = new ArrayList<>();
    collect(root, texts);
    return texts;
  }

  private static void collect(View view, List<String> texts) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      if (text != null && text.toString().trim().length() > 0) {
        texts.add(text.toString().trim());
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collect(group.getChildAt(i), texts);
      }
    }
  }

  /** The first view, shown or not, that matches, or null. */
  public static View find(View view, java.util.function.Predicate<View> match) {
    if (match.test(view)) {
      return view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = find(group.getChildAt(i), match);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** The first visible view showing the text, or null. */
  public static View findText(View root, String text) {
    if (root.getVisibility() != View.VISIBLE) {
      return null;
    }
    if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
      return root;
    }
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = findText(group.getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** Where the view, as laid out, lies on the screen. */
  public static android.graphics.Rect onScreen(View view) {
    int[] at = new int[2];
    view.getLocationOnScreen(at);
    return new android.graphics.Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
  }

  /** Draws the window's content into a PNG file. */
  public static void screenshot(Activity activity, File file) throws IOException {
    View root = activity.getWindow().getDecorView();
    int width = root.getWidth() > 0 ? root.getWidth() : 1080;
    int height = root.getHeight() > 0 ? root.getHeight() : 1920;
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }
}
