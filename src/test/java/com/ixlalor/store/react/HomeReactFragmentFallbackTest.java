package com.ixlalor.store.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter;
import com.heytap.store.platform.network.RetrofitManager;
import com.ixlalor.mall.AppEnvironment;
import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.R;
import com.ixlalor.mall.context.initializer.CacheApplicationInitializer;
import com.ixlalor.store.react.base.ReactNativeUtils;
import com.ixlalor.store.react.store.HomeReactFragment;

import java.io.File;

import okhttp3.OkHttpClient;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The React Native store home (tab 0 when remote config enables it): without a bundle in the assets, with none offered
 * by the server's version config and no JS engine loading here, the fragment shows its failed-to-load page.
 * MainActivity and EmptyReactFragment do not compile yet, so the fragment is hosted the way EmptyReactFragment adds it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeReactFragmentFallbackTest {

  @Test
  public void homeFragmentShowsItsFallbackWhenNoBundleRuns() {
    // React Native's views log through fbcore (pom: com.facebook.fresco:fbcore 3.2.0, infer-annotation 0.18.0) and
    // the page inflates through the app's data binding mapper (androidx.databinding.DataBinderMapperImpl, still in
    // left-out.txt): the test runs once both are in the build.
    Assume.assumeTrue(inBuild("androidx.databinding.DataBinderMapperImpl")
        && inBuild("com.facebook.common.logging.FLog") && inBuild("com.facebook.infer.annotation.Assertions"));
    AppRun.server().clearRequests();
    Application app = RuntimeEnvironment.getApplication();
    // Robolectric leaves the native library folder unset; SoLoader needs one (it holds no React Native library here)
    app.getApplicationInfo().nativeLibraryDir = new File(app.getFilesDir(), "lib").getPath();
    new CacheApplicationInitializer().initialize(app);
    HTAliasRouter.init(app);
    RetrofitManager.INSTANCE.init(AppEnvironment.getBaseUrl(), new OkHttpClient.Builder());

    // as AppContext does on the first resumed activity once privacy is agreed
    ReactNativeUtils.INSTANCE.preloadRnModules();
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    HomeReactFragment home = new HomeReactFragment();
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();

    View root = home.requireView();
    View error = root.findViewById(R.id.layout_error);
    assertTrue(AppRun.waitFor(() -> error.getVisibility() == View.VISIBLE, 10000));
    assertEquals(View.GONE, root.findViewById(R.id.layout_loading).getVisibility());
    assertTrue(root.findViewById(R.id.btn_refresh).isShown());
  }

  private static boolean inBuild(String className) {
    try {
      Class.forName(className, false, RuntimeEnvironment.getApplication().getClassLoader());
      return true;
    } catch (ClassNotFoundException e) {
      return false;
    }
  }
}
