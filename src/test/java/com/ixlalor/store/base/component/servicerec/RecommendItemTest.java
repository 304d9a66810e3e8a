/*
 * Inflates the service-recommendation row through data binding, binds one entity and reads back
 * the text of three views.
 */
package com.ixlalor.store.base.component.servicerec;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.ixlalor.store.base.component.R;
import com.ixlalor.store.base.component.databinding.ItemServiceRecommendViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A service recommendation row shows the item's title, description and price, each in its own view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecommendItemTest {

  @Test
  public void theRowShowsTitleDescriptionAndPrice() {
    ItemServiceRecommendViewBinding binding = DataBindingUtil.inflate(
        LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.item_service_recommend_view, null, false);
    RecommendViewEntity entity = new RecommendViewEntity();
    entity.setMainTitle("Care plan");
    entity.setSubTitle("Two years of cover");
    // The price carries a symbol and a comma, so the check shows the string is passed through
    // whole.
    entity.setPrice("$49, card or cash");
    binding.setEntity(entity);
    // Bindings otherwise wait for the next frame. Running them now fills the text views before
    // they are read.
    binding.executePendingBindings();
    assertEquals("Care plan", binding.titleText.getText().toString());
    assertEquals("Two years of cover", binding.subtitleText.getText().toString());
    // The price ends up in actionText, not a view named for price.
    assertEquals("$49, card or cash", binding.actionText.getText().toString());
  }
}
