package com.ixlalor.store.base.component;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.mall.AppRun;
import com.ixlalor.store.base.component.device.BenefitsEntity;
import com.ixlalor.store.base.component.device.DeviceEntity;
import com.ixlalor.store.base.component.device.DeviceView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Store component views, without starting the app: a device card on a phone lays its two benefits out in two columns.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StoreComponentViewsTest {

  @Test
  public void aDeviceCardGivesTwoBenefitsTwoColumns() {
    DeviceView card = new DeviceView(RuntimeEnvironment.getApplication());
    card.setData(new DeviceEntity("My device", "", "", "Nova 12", "", "", "", "", "Your benefits", "",
        DeviceEntity.Status.BINDED.ordinal(), true,
        Arrays.asList(new BenefitsEntity("Free care", null), new BenefitsEntity("Extra warranty", null)), null, null));
    RecyclerView benefits = (RecyclerView) AppRun.find(card, v -> v instanceof RecyclerView);
    assertEquals(2, ((GridLayoutManager) benefits.getLayoutManager()).getSpanCount());
  }
}
