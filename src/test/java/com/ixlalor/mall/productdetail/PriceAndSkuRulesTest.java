/*
 * Parses fixed server JSON with Gson into page, details and add-on responses, runs them through
 * the SKU converter, the price utility, the add-on list helper and the instalment helper, and
 * checks each result. The page gives the SKUs and their option labels. The details give stock and
 * prices keyed by SKU code, so a SKU missing from the details is still built. The default SKU
 * picked from page and details then feeds the member price. One entity is reused across the three
 * discount label calls, and each call sets its show-off flag anew.
 */
package com.ixlalor.mall.productdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.productdetail.helper.RandomPurchaseDataHelper;
import com.ixlalor.mall.productdetail.impl.api.response.ProductDetailsResponse;
import com.ixlalor.mall.productdetail.impl.api.response.ProductPageResponse;
import com.ixlalor.mall.productdetail.impl.api.response.ProductResponse;
import com.ixlalor.mall.productdetail.impl.component.productPriceComponent.ProductPriceComponentEntity;
import com.ixlalor.mall.productdetail.impl.component.sku.Sku;
import com.ixlalor.mall.productdetail.impl.component.sku.SkuConverterUtils;
import com.ixlalor.mall.productdetail.impl.component.sku.UserSku;
import com.ixlalor.mall.productdetail.impl.dialog.randompurchasedialog.ItemType;
import com.ixlalor.mall.productdetail.impl.dialog.randompurchasedialog.RandomProductEntity;
import com.ixlalor.mall.productdetail.utils.PriceUtil;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the product page computes its SKUs and prices by, on a page and details as the server sends them: stock is
 * out only for stock status 0 and the default SKU is the first in stock; a member's price replaces the sale price only
 * for the member tier and level the price names; the discount label is the whole percentage off, shown from 1 to 99.
 * The add-ons offered with Add to cart: out-of-stock SKUs are left out, and a group left with none has no title; the
 * discount is the whole percentage off, rounded down, none at or above the original price, which then is not struck.
 */
@RunWith(RobolectricTestRunner.class)
public class PriceAndSkuRulesTest {

  /**
   * Three SKUs, but the storage attribute lists options only for 256 and 512, so SKU c's '1t' has
   * no label.
   */
  private static final String PAGE = "{'mainSkuList': ["
      + "{'skuCode': 'a', 'attrs': {'storage': '256'}}, {'skuCode': 'b', 'attrs': {'storage': '512'}},"
      + "{'skuCode': 'c', 'attrs': {'storage': '1t'}}],"
      + "'attrMap': [{'attrCode': 'storage', 'attrTitle': 'Storage', 'attrType': 2, 'options': ["
      + "{'optCode': '256', 'optLabel': '256GB'}, {'optCode': '512', 'optLabel': '512GB'}]}]}";
  /**
   * Only SKUs a and b appear in the details, and only b has a price; its three member entries
   * differ by tier and level so that just one matches the user level.
   */
  private static final String DETAILS = "{'products': [{'skuCode': 'a', 'stockStatus': 0}, {'skuCode': 'b', 'stockStatus': 1}],"
      + "'prices': {'b': {'salePrice': '100', 'originalPrice': '120', 'userLevel': 'RCC_3', 'memberSettleInfo': ["
      + "{'nowPrice': '95', 'memberLevel': {'tier': '1', 'level': 3, 'levelName': 'Explorer'}},"
      + "{'nowPrice': '90', 'memberLevel': {'tier': '2', 'level': 3, 'levelName': 'Gold'}},"
      + "{'nowPrice': '85', 'memberLevel': {'tier': '2', 'level': 4, 'levelName': 'Platinum'}}]}}}";

  /**
   * Two add-on groups: cases with SKUs a to d, and chargers with only e.
   */
  private static final String ADD_ONS = "{'currencySymbol': '$', 'relatedProducts': ["
      + "{'displayName': 'Cases', 'productType': 1, 'skuWithMobiles': [{'skuCode': 'a', 'productCode': 'case'},"
      + "{'skuCode': 'b', 'productCode': 'case'}, {'skuCode': 'c', 'productCode': 'case'},"
      + "{'skuCode': 'd', 'productCode': 'case'}]},"
      + "{'displayName': 'Chargers', 'productType': 1,"
      + "'skuWithMobiles': [{'skuCode': 'e', 'productCode': 'charger'}]}]}";
  /**
   * b and e are out of stock, which empties the chargers group; a is cheaper than its original, c
   * costs the same, and d costs more.
   */
  private static final String ADD_ON_DETAILS = "{'products': [{'skuCode': 'b', 'stockStatus': 0},"
      + "{'skuCode': 'e', 'stockStatus': 0}], 'prices': {'a': {'salePrice': '79.99', 'originalPrice': '99.99'},"
      + "'c': {'salePrice': '50', 'originalPrice': '50'}, 'd': {'salePrice': '60', 'originalPrice': '50'}}}";

  @BeforeClass
  public static void startServer() {
    AppRun.prepare();
  }

  @Test
  public void stockDefaultSkuMemberPriceDiscountLabelAndAddOns() {
    Gson gson = new Gson();
    ProductPageResponse page = gson.fromJson(PAGE, ProductPageResponse.class);
    ProductDetailsResponse details = gson.fromJson(DETAILS, ProductDetailsResponse.class);

    // The last argument is null; stock comes from the details: a has status 0 and is out, b has
    // status 1 and is in, and c, absent from the details, is in.
    List<Sku> skus = SkuConverterUtils.INSTANCE.createSkus(page.getMainSkuList(), page.getAttrMap(), details, null);
    assertTrue(skus.get(0).getOutStock());
    assertFalse(skus.get(1).getOutStock());
    assertFalse("no details: in stock", skus.get(2).getOutStock());
    assertEquals("512GB", skus.get(1).getAttributes().get(0).getValue());
    // c's storage '1t' matches no option of the attribute, so its value is an empty string.
    assertEquals("no matching option", "", skus.get(2).getAttributes().get(0).getValue());
    // a is out of stock, so the first in-stock SKU, b, is picked.
    Sku chosen = SkuConverterUtils.INSTANCE.pickDefaultSku(page.getMainSkuList(), page.getAttrMap(), details, null);
    assertEquals("b", chosen.getId());

    // b's details carry user level 'RCC_3'; of the three member entries, the tier 2, level 3 one
    // is taken, not the tier 1 entry of the same level nor the cheaper level 4 one, so 90 and Gold
    // replace the sale price of 100.
    UserSku member = PriceUtil.INSTANCE.buildUserSku(chosen);
    assertEquals("90", member.getNowPrice());
    assertEquals("Gold", member.getName());
    // The original price stays b's own 120, whichever member entry is taken.
    assertEquals("120", member.getOriginalPrice());

    ProductPriceComponentEntity entity = new ProductPriceComponentEntity();
    // 79.5 of 100 is 20.5% off, labelled as the whole 20.
    assertEquals("20% OFF", PriceUtil.INSTANCE.computeDiscountLabel(79.5f, 100f, entity));
    assertTrue(entity.isShowOff());
    // 99.5 of 100 is 0.5% off, below 1, so there is no label and the flag is cleared.
    assertEquals("", PriceUtil.INSTANCE.computeDiscountLabel(99.5f, 100f, entity));
    assertFalse("under 1% off", entity.isShowOff());
    // An original price of 0 gives no label at all.
    assertEquals("", PriceUtil.INSTANCE.computeDiscountLabel(10f, 0f, entity));
    assertFalse("no original price", entity.isShowOff());

    // add-ons
    ProductResponse product = new ProductResponse();
    product.setPageResponse(gson.fromJson(ADD_ONS, ProductPageResponse.class));
    product.setDetailsResponse(gson.fromJson(ADD_ON_DETAILS, ProductDetailsResponse.class));

    // b and e have stock status 0 and are dropped; chargers then hold nothing and get no title
    // row, which leaves the cases title plus a, c and d: 4 rows.
    List<RandomProductEntity> list = RandomPurchaseDataHelper.INSTANCE.createRandomPurchaseList(product);
    assertEquals(4, list.size());
    assertEquals(ItemType.TITLE, list.get(0).getType());
    assertEquals("Cases", list.get(0).getCategoryTitle());
    RandomProductEntity a = list.get(1);
    assertEquals("a", a.getSkuCode());
    // Each tag is the page's currency symbol placed before the price string as sent.
    assertEquals("$79.99", a.getNowPriceTag());
    assertEquals("$99.99", a.getOriginPriceTag());
    // 1 - 79.99/99.99 is 0.20002, that is 20.002%, rounded down to 20.
    assertEquals("20.002% off: rounded down", 20, a.getDiscountRate());
    assertEquals("c", list.get(2).getSkuCode());
    // c's 50 of 50 is no discount, so the original price is not shown struck and both rate and tag
    // are empty.
    assertEquals("same price: not struck", "", list.get(2).getOriginPriceTag());
    assertEquals(0, list.get(2).getDiscountRate());
    assertEquals("", list.get(2).getDiscountTag());
    assertEquals("d", list.get(3).getSkuCode());
    // d's 60 over an original of 50 would be a negative discount, so no tag is shown.
    assertEquals("dearer than the original", "", list.get(3).getDiscountTag());

    // an add-on at 80 of 100
    product = new ProductResponse();
    // One group with one SKU and no products list in the details, so a counts as in stock.
    product.setPageResponse(gson.fromJson("{'currencySymbol': '$', 'relatedProducts': [{'displayName': 'Cases',"
        + "'productType': 1, 'skuWithMobiles': [{'skuCode': 'a', 'productCode': 'case'}]}]}", ProductPageResponse.class));
    product.setDetailsResponse(gson.fromJson("{'prices': {'a': {'salePrice': '80', 'originalPrice': '100'}}}",
        ProductDetailsResponse.class));

    list = RandomPurchaseDataHelper.INSTANCE.createRandomPurchaseList(product);
    assertEquals(2, list.size());
    // An exact 20% off must come out as 20, not 19, even though rates are rounded down.
    assertEquals("80 of 100: 20% off", 20, list.get(1).getDiscountRate());

    // instalments
    String template = "[monthly_payment] x [month]";
    // The same 12000 over 12 months, once with the zero-interest rule and an empty rate, once with
    // the pmt rule at a rate of "6".
    String interestFree = InstallmentHelper.INSTANCE.buildInstallmentText(template, "zerointerest", 12000f, 12, "", "$");
    String atSixPercent = InstallmentHelper.INSTANCE.buildInstallmentText(template, "pmt", 12000f, 12, "6", "$");
    // The month placeholder is filled with 12.
    assertTrue(atSixPercent, atSixPercent.endsWith(" x 12"));
    // Both texts fill the same template, so they differ only if the 6 rate changes the monthly
    // payment.
    assertNotEquals("interest is charged", interestFree, atSixPercent);
  }
}
