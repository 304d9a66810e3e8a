/*
 * Maps this module's layout resources to binding classes for the Android data binding library, and
 * checks each inflated root's tag before building a binding. An R.layout resource id is first
 * turned into a dense local number from 1 to 135 through INTERNAL_LAYOUT_ID_LOOKUP. That number
 * picks one of three creation methods, one per block of 50, and then the case inside it. The
 * single-root getDataBinder serves every layout, while the multi-root one accepts only three. Two
 * lazily loaded holder classes answer the reverse queries: tag string to layout id, and
 * binding-variable id to name. collectDependencies returns the mappers of thirteen other modules.
 */
package com.ixlalor.mall.productdetail.impl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.databinding.ActivityProductDetailBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.CommentViewBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.DetailBankOfferLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.DetailBenefitsBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.DetailBenefitsDetailsListLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.DetailBenefitsGiftBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.DetailBenefitsRandomPurchaseBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.DetailBoxLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.DetailCheckBoxBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.DetailDiscountsLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.DetailHighlightLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.DetailInsuranceLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.DetailPresaleLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.DetailPriceLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.DetailRccLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.DetailRegularListLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.DetailSpecsCompareLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.DetailTradeInLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.DetailsBenefitsGiftItemBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.DeviceAttributeItemBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.DialogAddCartErrorBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.DialogBankOfferDetailsBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.DialogCarrierStoreBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.DialogContactStoreBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.DialogEasyUpgradeBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.DialogHighlightLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.DialogInsuranceLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.DialogMemberBenefitSkeletonLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.DialogNearStoreBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.DialogNotifyMeBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.DialogNotifyMePhoneBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.DialogRandomPurchaseBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.DialogRccLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.DialogSpecsItemBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.DialogSpecsLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.DialogSubscribeSucceedBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.DialogSubscribeWithEmailBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.DialogSubscribeWithVerifyCodeBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.DialogTipsLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.FragmentProductDetailsLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.GalleryItemLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.GalleryLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemBankOffersBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemBenefitBannerLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemBenefitsGiftBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemBottomBarBlackBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemBottomBarRedBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemBottomBarSimpleTextBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemBtnCollapsibleBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemCheckboxBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemCommentLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemDefaultProductBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemDeliveryStoreBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemEasyUpgradeDefaultLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemEasyUpgradeJoinedLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemEntryInviteCodeLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemFaqContentLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemFaqLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemNodeFeaturesBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemNodeFeaturesSubTitleBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemNodeFeaturesValueBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemNodeTitleBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemOfficialLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemOperatorLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemPickedProductBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductBenefitsDetailViewBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductDetailBenefitsDetailsBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductDetailBoxAdapterItemBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductDetailBoxBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductDetailBoxItemBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductDetailGroupOfferBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductDetailHighlightAdapterItemBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductDetailHighlightBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductDetailHighlightItemBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductDetailInsuranceAdapterItemBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductDetailInsuranceBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductDetailInsuranceItemBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductDetailPriceBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductDetailPriceComponentBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductDetailRccBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductDetailRibbonBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductDetailTradeInAnythingAppliedBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductDetailTradeInAppliedBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductDetailTradeInBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductDetailTradeInCommonBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductDetailTradeInDeviceInBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductDetailTradeInDeviceNaBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductDetailTradeInLocationUnavailableBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductMultiViewBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductRccBenefitsBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductRegularListViewBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemRandomPurchaseProductBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemRandomPurchaseTitleBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemRccBenefitBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemRccDialogProductBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemSkuAttrLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemSkuCapacityLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemSkuColorLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemSpecsViewBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.PresaleViewBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.PriceBarLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ProcessItemLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ProductDeliveryViewLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ProductDetailRegularListItemBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ProductEasyUpgradeLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ProductFaqViewLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ProductFeedbackViewLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ProductFlashSaleViewBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ProductPageNetworkErrorBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ProductPageNotExistErrorBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ProductPageServerErrorBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ProductPhoneOperatorViewBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ProductRegularListViewBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ProductTitleBarBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ProductWhatsappBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.QuestionItemLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.QuestionLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.RccBenefitsViewLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.SelectDeviceLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.SelectDeviceLayoutItemBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.SkeletonLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.SkuViewLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.SpecsCompareLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.TradeInAnythingLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.TradeInDialogLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.TradeInImeiVerifyLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.TradeInProcessLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.VideoCommerceLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.WidgetBankOffersBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.WidgetBenefitsBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.WidgetBenefitsGiftBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.WidgetDiscountsBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.WidgetProductBottomBarBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.WidgetRandomPurchaseBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.WindowBenefitHintBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Apart from reading its static tables, the class keeps no state, so any instance gives the same
 * answers. The shown code fills every table exactly once, during class initialisation, and never
 * writes to them again, so lookups during inflation only read fixed data.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats 0 as "not this module's layout". A layout numbered 0 could not be told
   * apart from an unknown one. Each constant is also a switch case label, which Java accepts only
   * because it is a static final int set from a literal.
   */
  private static final int LAYOUT_ACTIVITYPRODUCTDETAIL = 1;

  /**
   * comment_view is one of the three layouts that also have a case in the multi-root
   * getDataBinder. On the single-view path it reaches createBindingLayouts1To50, which wraps the
   * lone root in a one-element array before building the binding.
   */
  private static final int LAYOUT_COMMENTVIEW = 2;

  private static final int LAYOUT_DETAILBANKOFFERLAYOUT = 3;

  private static final int LAYOUT_DETAILBENEFITS = 4;

  private static final int LAYOUT_DETAILBENEFITSDETAILSLISTLAYOUT = 5;

  private static final int LAYOUT_DETAILBENEFITSGIFT = 6;

  private static final int LAYOUT_DETAILBENEFITSRANDOMPURCHASE = 7;

  private static final int LAYOUT_DETAILBOXLAYOUT = 8;

  private static final int LAYOUT_DETAILCHECKBOX = 9;

  private static final int LAYOUT_DETAILDISCOUNTSLAYOUT = 10;

  private static final int LAYOUT_DETAILHIGHLIGHTLAYOUT = 11;

  private static final int LAYOUT_DETAILINSURANCELAYOUT = 12;

  private static final int LAYOUT_DETAILPRESALELAYOUT = 13;

  private static final int LAYOUT_DETAILPRICELAYOUT = 14;

  private static final int LAYOUT_DETAILRCCLAYOUT = 15;

  private static final int LAYOUT_DETAILREGULARLISTLAYOUT = 16;

  private static final int LAYOUT_DETAILSPECSCOMPARELAYOUT = 17;

  private static final int LAYOUT_DETAILTRADEINLAYOUT = 18;

  /**
   * This constant (19) and LAYOUT_DETAILBENEFITSGIFT (6) are separate layouts whose resource names
   * differ by an "s" and a suffix. The tags "layout/detail_benefits_gift_0" and
   * "layout/details_benefits_gift_item_0" keep their cases apart, because the creation methods
   * compare whole strings.
   */
  private static final int LAYOUT_DETAILSBENEFITSGIFTITEM = 19;

  private static final int LAYOUT_DEVICEATTRIBUTEITEM = 20;

  private static final int LAYOUT_DIALOGADDCARTERROR = 21;

  private static final int LAYOUT_DIALOGBANKOFFERDETAILS = 22;

  private static final int LAYOUT_DIALOGCARRIERSTORE = 23;

  private static final int LAYOUT_DIALOGCONTACTSTORE = 24;

  private static final int LAYOUT_DIALOGEASYUPGRADE = 25;

  private static final int LAYOUT_DIALOGHIGHLIGHTLAYOUT = 26;

  private static final int LAYOUT_DIALOGINSURANCELAYOUT = 27;

  private static final int LAYOUT_DIALOGMEMBERBENEFITSKELETONLAYOUT = 28;

  private static final int LAYOUT_DIALOGNEARSTORE = 29;

  private static final int LAYOUT_DIALOGNOTIFYME = 30;

  private static final int LAYOUT_DIALOGNOTIFYMEPHONE = 31;

  private static final int LAYOUT_DIALOGRANDOMPURCHASE = 32;

  private static final int LAYOUT_DIALOGRCCLAYOUT = 33;

  private static final int LAYOUT_DIALOGSPECSITEM = 34;

  private static final int LAYOUT_DIALOGSPECSLAYOUT = 35;

  private static final int LAYOUT_DIALOGSUBSCRIBESUCCEED = 36;

  private static final int LAYOUT_DIALOGSUBSCRIBEWITHEMAIL = 37;

  private static final int LAYOUT_DIALOGSUBSCRIBEWITHVERIFYCODE = 38;

  private static final int LAYOUT_DIALOGTIPSLAYOUT = 39;

  private static final int LAYOUT_FRAGMENTPRODUCTDETAILSLAYOUT = 40;

  private static final int LAYOUT_GALLERYITEMLAYOUT = 41;

  private static final int LAYOUT_GALLERYLAYOUT = 42;

  private static final int LAYOUT_ITEMBANKOFFERS = 43;

  private static final int LAYOUT_ITEMBENEFITBANNERLAYOUT = 44;

  private static final int LAYOUT_ITEMBENEFITSGIFT = 45;

  private static final int LAYOUT_ITEMBOTTOMBARBLACK = 46;

  private static final int LAYOUT_ITEMBOTTOMBARRED = 47;

  private static final int LAYOUT_ITEMBOTTOMBARSIMPLETEXT = 48;

  private static final int LAYOUT_ITEMBTNCOLLAPSIBLE = 49;

  /**
   * 50 is the last number served by createBindingLayouts1To50. With integer division, (50 - 1) /
   * 50 = 0, so item_checkbox still lands in group 0, and its case is the final one in that method.
   */
  private static final int LAYOUT_ITEMCHECKBOX = 50;

  /**
   * 51 opens the second group: (51 - 1) / 50 = 1, so createBindingLayouts51To100 builds
   * item_comment_layout. If this value moved below 51 while its case stayed in the second method,
   * no switch would match it and getDataBinder would return null for a layout this module owns.
   */
  private static final int LAYOUT_ITEMCOMMENTLAYOUT = 51;

  private static final int LAYOUT_ITEMDEFAULTPRODUCT = 52;

  private static final int LAYOUT_ITEMDELIVERYSTORE = 53;

  private static final int LAYOUT_ITEMEASYUPGRADEDEFAULTLAYOUT = 54;

  private static final int LAYOUT_ITEMEASYUPGRADEJOINEDLAYOUT = 55;

  private static final int LAYOUT_ITEMENTRYINVITECODELAYOUT = 56;

  private static final int LAYOUT_ITEMFAQCONTENTLAYOUT = 57;

  private static final int LAYOUT_ITEMFAQLAYOUT = 58;

  private static final int LAYOUT_ITEMNODEFEATURES = 59;

  private static final int LAYOUT_ITEMNODEFEATURESSUBTITLE = 60;

  private static final int LAYOUT_ITEMNODEFEATURESVALUE = 61;

  private static final int LAYOUT_ITEMNODETITLE = 62;

  private static final int LAYOUT_ITEMOFFICIALLAYOUT = 63;

  private static final int LAYOUT_ITEMOPERATORLAYOUT = 64;

  private static final int LAYOUT_ITEMPICKEDPRODUCT = 65;

  private static final int LAYOUT_ITEMPRODUCTBENEFITSDETAILVIEW = 66;

  private static final int LAYOUT_ITEMPRODUCTDETAILBENEFITSDETAILS = 67;

  private static final int LAYOUT_ITEMPRODUCTDETAILBOX = 68;

  private static final int LAYOUT_ITEMPRODUCTDETAILBOXADAPTERITEM = 69;

  private static final int LAYOUT_ITEMPRODUCTDETAILBOXITEM = 70;

  private static final int LAYOUT_ITEMPRODUCTDETAILGROUPOFFER = 71;

  private static final int LAYOUT_ITEMPRODUCTDETAILHIGHLIGHT = 72;

  private static final int LAYOUT_ITEMPRODUCTDETAILHIGHLIGHTADAPTERITEM = 73;

  private static final int LAYOUT_ITEMPRODUCTDETAILHIGHLIGHTITEM = 74;

  private static final int LAYOUT_ITEMPRODUCTDETAILINSURANCE = 75;

  private static final int LAYOUT_ITEMPRODUCTDETAILINSURANCEADAPTERITEM = 76;

  private static final int LAYOUT_ITEMPRODUCTDETAILINSURANCEITEM = 77;

  private static final int LAYOUT_ITEMPRODUCTDETAILPRICE = 78;

  private static final int LAYOUT_ITEMPRODUCTDETAILPRICECOMPONENT = 79;

  private static final int LAYOUT_ITEMPRODUCTDETAILRCC = 80;

  private static final int LAYOUT_ITEMPRODUCTDETAILRIBBON = 81;

  private static final int LAYOUT_ITEMPRODUCTDETAILTRADEIN = 82;

  private static final int LAYOUT_ITEMPRODUCTDETAILTRADEINANYTHINGAPPLIED = 83;

  private static final int LAYOUT_ITEMPRODUCTDETAILTRADEINAPPLIED = 84;

  private static final int LAYOUT_ITEMPRODUCTDETAILTRADEINCOMMON = 85;

  private static final int LAYOUT_ITEMPRODUCTDETAILTRADEINDEVICEIN = 86;

  private static final int LAYOUT_ITEMPRODUCTDETAILTRADEINDEVICENA = 87;

  private static final int LAYOUT_ITEMPRODUCTDETAILTRADEINLOCATIONUNAVAILABLE = 88;

  private static final int LAYOUT_ITEMPRODUCTMULTIVIEW = 89;

  private static final int LAYOUT_ITEMPRODUCTRCCBENEFITS = 90;

  private static final int LAYOUT_ITEMPRODUCTREGULARLISTVIEW = 91;

  private static final int LAYOUT_ITEMRANDOMPURCHASEPRODUCT = 92;

  private static final int LAYOUT_ITEMRANDOMPURCHASETITLE = 93;

  private static final int LAYOUT_ITEMRCCBENEFIT = 94;

  private static final int LAYOUT_ITEMRCCDIALOGPRODUCT = 95;

  private static final int LAYOUT_ITEMSKUATTRLAYOUT = 96;

  private static final int LAYOUT_ITEMSKUCAPACITYLAYOUT = 97;

  private static final int LAYOUT_ITEMSKUCOLORLAYOUT = 98;

  private static final int LAYOUT_ITEMSPECSVIEW = 99;

  /**
   * 100 is the top of the second group. With integer division, (100 - 1) / 50 = 1, so presale_view
   * is the last case of createBindingLayouts51To100 and not the first of the third group.
   */
  private static final int LAYOUT_PRESALEVIEW = 100;

  /**
   * 101 starts the third group: (101 - 1) / 50 = 2 sends price_bar_layout to
   * createBindingLayouts101To135. Every constant from here to 135 must have its case in that
   * method.
   */
  private static final int LAYOUT_PRICEBARLAYOUT = 101;

  private static final int LAYOUT_PROCESSITEMLAYOUT = 102;

  private static final int LAYOUT_PRODUCTDELIVERYVIEWLAYOUT = 103;

  private static final int LAYOUT_PRODUCTDETAILREGULARLISTITEM = 104;

  private static final int LAYOUT_PRODUCTEASYUPGRADELAYOUT = 105;

  /**
   * With LAYOUT_PRODUCTFEEDBACKVIEWLAYOUT and LAYOUT_COMMENTVIEW, this is one of the three numbers
   * the multi-root getDataBinder switches on. Both paths build its binding from a View array; the
   * single-root path makes that array from the one view it has.
   */
  private static final int LAYOUT_PRODUCTFAQVIEWLAYOUT = 106;

  private static final int LAYOUT_PRODUCTFEEDBACKVIEWLAYOUT = 107;

  private static final int LAYOUT_PRODUCTFLASHSALEVIEW = 108;

  private static final int LAYOUT_PRODUCTPAGENETWORKERROR = 109;

  private static final int LAYOUT_PRODUCTPAGENOTEXISTERROR = 110;

  private static final int LAYOUT_PRODUCTPAGESERVERERROR = 111;

  private static final int LAYOUT_PRODUCTPHONEOPERATORVIEW = 112;

  private static final int LAYOUT_PRODUCTREGULARLISTVIEW = 113;

  private static final int LAYOUT_PRODUCTTITLEBAR = 114;

  private static final int LAYOUT_PRODUCTWHATSAPP = 115;

  private static final int LAYOUT_QUESTIONITEMLAYOUT = 116;

  private static final int LAYOUT_QUESTIONLAYOUT = 117;

  private static final int LAYOUT_RCCBENEFITSVIEWLAYOUT = 118;

  private static final int LAYOUT_SELECTDEVICELAYOUT = 119;

  private static final int LAYOUT_SELECTDEVICELAYOUTITEM = 120;

  private static final int LAYOUT_SKELETONLAYOUT = 121;

  private static final int LAYOUT_SKUVIEWLAYOUT = 122;

  private static final int LAYOUT_SPECSCOMPARELAYOUT = 123;

  private static final int LAYOUT_TRADEINANYTHINGLAYOUT = 124;

  private static final int LAYOUT_TRADEINDIALOGLAYOUT = 125;

  private static final int LAYOUT_TRADEINIMEIVERIFYLAYOUT = 126;

  private static final int LAYOUT_TRADEINPROCESSLAYOUT = 127;

  private static final int LAYOUT_VIDEOCOMMERCELAYOUT = 128;

  private static final int LAYOUT_WIDGETBANKOFFERS = 129;

  private static final int LAYOUT_WIDGETBENEFITS = 130;

  private static final int LAYOUT_WIDGETBENEFITSGIFT = 131;

  private static final int LAYOUT_WIDGETDISCOUNTS = 132;

  private static final int LAYOUT_WIDGETPRODUCTBOTTOMBAR = 133;

  private static final int LAYOUT_WIDGETRANDOMPURCHASE = 134;

  /**
   * 135 is the highest local number and equals the entry count of INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup. A new layout numbered 136 would still route to group 2, since (136 - 1) /
   * 50 = 2, but it needs its own case there. One numbered 151 gives index 3, which no dispatch
   * case handles, so getDataBinder would return null.
   */
  private static final int LAYOUT_WINDOWBENEFITHINT = 135;

  /**
   * Keys are R.layout resource ids, which are large and scattered; values are the dense local
   * numbers 1 to 135. SparseIntArray keeps its keys sorted, finds them by binary search and avoids
   * boxing to Integer. The initial capacity of 135 matches the number of put calls below, so the
   * backing arrays need not grow while the static block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(135);

  static {
    // This block runs once, during class initialisation, before any getDataBinder call can read
    // the table. Each put names a different layout resource. If two keys were ever equal, the
    // later put would replace the earlier mapping without any error, and one layout would become
    // unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_detail, LAYOUT_ACTIVITYPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_view, LAYOUT_COMMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_bank_offer_layout, LAYOUT_DETAILBANKOFFERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_benefits, LAYOUT_DETAILBENEFITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_benefits_details_list_layout, LAYOUT_DETAILBENEFITSDETAILSLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_benefits_gift, LAYOUT_DETAILBENEFITSGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_benefits_random_purchase, LAYOUT_DETAILBENEFITSRANDOMPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_box_layout, LAYOUT_DETAILBOXLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_check_box, LAYOUT_DETAILCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_discounts_layout, LAYOUT_DETAILDISCOUNTSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_highlight_layout, LAYOUT_DETAILHIGHLIGHTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_insurance_layout, LAYOUT_DETAILINSURANCELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_presale_layout, LAYOUT_DETAILPRESALELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_price_layout, LAYOUT_DETAILPRICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_rcc_layout, LAYOUT_DETAILRCCLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_regular_list_layout, LAYOUT_DETAILREGULARLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_specs_compare_layout, LAYOUT_DETAILSPECSCOMPARELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_trade_in_layout, LAYOUT_DETAILTRADEINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.details_benefits_gift_item, LAYOUT_DETAILSBENEFITSGIFTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_attribute_item, LAYOUT_DEVICEATTRIBUTEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_cart_error, LAYOUT_DIALOGADDCARTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bank_offer_details, LAYOUT_DIALOGBANKOFFERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_carrier_store, LAYOUT_DIALOGCARRIERSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_contact_store, LAYOUT_DIALOGCONTACTSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_easy_upgrade, LAYOUT_DIALOGEASYUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_highlight_layout, LAYOUT_DIALOGHIGHLIGHTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_insurance_layout, LAYOUT_DIALOGINSURANCELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_member_benefit_skeleton_layout, LAYOUT_DIALOGMEMBERBENEFITSKELETONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_near_store, LAYOUT_DIALOGNEARSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notify_me, LAYOUT_DIALOGNOTIFYME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notify_me_phone, LAYOUT_DIALOGNOTIFYMEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_random_purchase, LAYOUT_DIALOGRANDOMPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rcc_layout, LAYOUT_DIALOGRCCLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_specs_item, LAYOUT_DIALOGSPECSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_specs_layout, LAYOUT_DIALOGSPECSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_subscribe_succeed, LAYOUT_DIALOGSUBSCRIBESUCCEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_subscribe_with_email, LAYOUT_DIALOGSUBSCRIBEWITHEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_subscribe_with_verify_code, LAYOUT_DIALOGSUBSCRIBEWITHVERIFYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tips_layout, LAYOUT_DIALOGTIPSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_details_layout, LAYOUT_FRAGMENTPRODUCTDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gallery_item_layout, LAYOUT_GALLERYITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gallery_layout, LAYOUT_GALLERYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bank_offers, LAYOUT_ITEMBANKOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_benefit_banner_layout, LAYOUT_ITEMBENEFITBANNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_benefits_gift, LAYOUT_ITEMBENEFITSGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bottom_bar_black, LAYOUT_ITEMBOTTOMBARBLACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bottom_bar_red, LAYOUT_ITEMBOTTOMBARRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bottom_bar_simple_text, LAYOUT_ITEMBOTTOMBARSIMPLETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_btn_collapsible, LAYOUT_ITEMBTNCOLLAPSIBLE);
    // This entry and the next straddle the first group boundary. item_checkbox maps to 50 and
    // item_comment_layout to 51, so two different creation methods serve them, though they sit
    // side by side here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkbox, LAYOUT_ITEMCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_layout, LAYOUT_ITEMCOMMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_default_product, LAYOUT_ITEMDEFAULTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delivery_store, LAYOUT_ITEMDELIVERYSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_easy_upgrade_default_layout, LAYOUT_ITEMEASYUPGRADEDEFAULTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_easy_upgrade_joined_layout, LAYOUT_ITEMEASYUPGRADEJOINEDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_entry_invite_code_layout, LAYOUT_ITEMENTRYINVITECODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_faq_content_layout, LAYOUT_ITEMFAQCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_faq_layout, LAYOUT_ITEMFAQLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_node_features, LAYOUT_ITEMNODEFEATURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_node_features_sub_title, LAYOUT_ITEMNODEFEATURESSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_node_features_value, LAYOUT_ITEMNODEFEATURESVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_node_title, LAYOUT_ITEMNODETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_official_layout, LAYOUT_ITEMOFFICIALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_operator_layout, LAYOUT_ITEMOPERATORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_picked_product, LAYOUT_ITEMPICKEDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_benefits_detail_view, LAYOUT_ITEMPRODUCTBENEFITSDETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_benefits_details, LAYOUT_ITEMPRODUCTDETAILBENEFITSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_box, LAYOUT_ITEMPRODUCTDETAILBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_box_adapter_item, LAYOUT_ITEMPRODUCTDETAILBOXADAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_box_item, LAYOUT_ITEMPRODUCTDETAILBOXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_group_offer, LAYOUT_ITEMPRODUCTDETAILGROUPOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_highlight, LAYOUT_ITEMPRODUCTDETAILHIGHLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_highlight_adapter_item, LAYOUT_ITEMPRODUCTDETAILHIGHLIGHTADAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_highlight_item, LAYOUT_ITEMPRODUCTDETAILHIGHLIGHTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_insurance, LAYOUT_ITEMPRODUCTDETAILINSURANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_insurance_adapter_item, LAYOUT_ITEMPRODUCTDETAILINSURANCEADAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_insurance_item, LAYOUT_ITEMPRODUCTDETAILINSURANCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_price, LAYOUT_ITEMPRODUCTDETAILPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_price_component, LAYOUT_ITEMPRODUCTDETAILPRICECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_rcc, LAYOUT_ITEMPRODUCTDETAILRCC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_ribbon, LAYOUT_ITEMPRODUCTDETAILRIBBON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_trade_in, LAYOUT_ITEMPRODUCTDETAILTRADEIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_trade_in_anything_applied, LAYOUT_ITEMPRODUCTDETAILTRADEINANYTHINGAPPLIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_trade_in_applied, LAYOUT_ITEMPRODUCTDETAILTRADEINAPPLIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_trade_in_common, LAYOUT_ITEMPRODUCTDETAILTRADEINCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_trade_in_device_in, LAYOUT_ITEMPRODUCTDETAILTRADEINDEVICEIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_trade_in_device_na, LAYOUT_ITEMPRODUCTDETAILTRADEINDEVICENA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_trade_in_location_unavailable, LAYOUT_ITEMPRODUCTDETAILTRADEINLOCATIONUNAVAILABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_multi_view, LAYOUT_ITEMPRODUCTMULTIVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_rcc_benefits, LAYOUT_ITEMPRODUCTRCCBENEFITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_regular_list_view, LAYOUT_ITEMPRODUCTREGULARLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_random_purchase_product, LAYOUT_ITEMRANDOMPURCHASEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_random_purchase_title, LAYOUT_ITEMRANDOMPURCHASETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rcc_benefit, LAYOUT_ITEMRCCBENEFIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rcc_dialog_product, LAYOUT_ITEMRCCDIALOGPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sku_attr_layout, LAYOUT_ITEMSKUATTRLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sku_capacity_layout, LAYOUT_ITEMSKUCAPACITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sku_color_layout, LAYOUT_ITEMSKUCOLORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_specs_view, LAYOUT_ITEMSPECSVIEW);
    // presale_view (100) and price_bar_layout (101) sit on the second boundary. A lookup of
    // R.layout.price_bar_layout yields 101, which dispatches to createBindingLayouts101To135,
    // while presale_view stays with createBindingLayouts51To100.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.presale_view, LAYOUT_PRESALEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.price_bar_layout, LAYOUT_PRICEBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.process_item_layout, LAYOUT_PROCESSITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_delivery_view_layout, LAYOUT_PRODUCTDELIVERYVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_detail_regular_list_item, LAYOUT_PRODUCTDETAILREGULARLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_easy_upgrade_layout, LAYOUT_PRODUCTEASYUPGRADELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_faq_view_layout, LAYOUT_PRODUCTFAQVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_feedback_view_layout, LAYOUT_PRODUCTFEEDBACKVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_flash_sale_view, LAYOUT_PRODUCTFLASHSALEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_page_network_error, LAYOUT_PRODUCTPAGENETWORKERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_page_not_exist_error, LAYOUT_PRODUCTPAGENOTEXISTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_page_server_error, LAYOUT_PRODUCTPAGESERVERERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_phone_operator_view, LAYOUT_PRODUCTPHONEOPERATORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_regular_list_view, LAYOUT_PRODUCTREGULARLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_title_bar, LAYOUT_PRODUCTTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_whatsapp, LAYOUT_PRODUCTWHATSAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_item_layout, LAYOUT_QUESTIONITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_layout, LAYOUT_QUESTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rcc_benefits_view_layout, LAYOUT_RCCBENEFITSVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_device_layout, LAYOUT_SELECTDEVICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_device_layout_item, LAYOUT_SELECTDEVICELAYOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skeleton_layout, LAYOUT_SKELETONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sku_view_layout, LAYOUT_SKUVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.specs_compare_layout, LAYOUT_SPECSCOMPARELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_in_anything_layout, LAYOUT_TRADEINANYTHINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_in_dialog_layout, LAYOUT_TRADEINDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_in_imei_verify_layout, LAYOUT_TRADEINIMEIVERIFYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_in_process_layout, LAYOUT_TRADEINPROCESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_commerce_layout, LAYOUT_VIDEOCOMMERCELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_bank_offers, LAYOUT_WIDGETBANKOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_benefits, LAYOUT_WIDGETBENEFITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_benefits_gift, LAYOUT_WIDGETBENEFITSGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_discounts, LAYOUT_WIDGETDISCOUNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_product_bottom_bar, LAYOUT_WIDGETPRODUCTBOTTOMBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_random_purchase, LAYOUT_WIDGETRANDOMPURCHASE);
    // This is the last of the 135 entries. The puts here, the LAYOUT_ constants, the cases in the
    // three creation methods and the keys in InnerLayoutIdLookup must stay in step, because no
    // code checks them against each other at run time.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_benefit_hint, LAYOUT_WINDOWBENEFITHINT);
  }

  /**
   * Builds the binding for a layout inflated with a single root view. It turns layoutId into a
   * local number and requires a tag on the root. It then picks a creation method from the number's
   * block of 50 and returns what that method builds. A mapped layout whose tag does not match
   * throws; a layout this module does not map returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Turns the resource id into the local number. An id from another module, or any value that is
    // not one of these layouts, gives SparseIntArray's default of 0. For example,
    // R.layout.detail_price_layout gives 14, while an unrelated id gives 0 and skips straight to
    // the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers belong to this module. An unknown layout therefore skips the tag check
    // entirely and is not treated as an error here.
    if(localizedLayoutId > 0) {
      // The tag is read once, before dispatch, because every case compares it with a fixed string.
      // The view must not be null, since getTag is called on it with no check.
      final Object tag = view.getTag();
      // A missing tag raises a plain RuntimeException. This differs from the
      // IllegalArgumentException the creation methods throw when a tag is present but names a
      // different layout, so the two failures can be told apart.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50, one creation method per group
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked values: local 14 gives (14 - 1) / 50 = 0, local 67 gives 66 / 50 = 1, and local 120
      // gives 119 / 50 = 2. The lookup only yields 1 to 135 here, so the index is 0, 1 or 2, and
      // no default branch is written. Any other index would fall through to return null.
      switch(methodIndex) {
        case 0: {
          // Numbers 1 to 50. The tag already read is passed along, so the creation method does not
          // fetch it again.
          return createBindingLayouts1To50(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Numbers 51 to 100. Every binding in this group is built directly from the single view.
          return createBindingLayouts51To100(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Numbers 101 to 135. The method's name reflects 135 as the current top of this group;
          // two of its cases wrap the view in an array.
          return createBindingLayouts101To135(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layouts this module does not know. Returning null instead of throwing lets a
    // caller that consults several mappers, such as those from collectDependencies, move on to the
    // next one.
    return null;
  }

  /**
   * Builds the binding for a layout inflated with several root views, such as one whose root is a
   * merge element. Only the first root's tag is validated. Only three layouts have cases; every
   * other input returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array. A null first element would still fail at getTag.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same resource-id-to-local-number translation as the single-view method, using the same
    // table, so a 0 result again means the layout belongs elsewhere.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. The other views in the array go to the binding
      // constructor unexamined, so their tags play no part in choosing the case.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only three layouts accept several roots. Any other mapped layout matches no case and falls
      // through to return null, even though this module owns it; activity_product_detail, with
      // local number 1, is one example.
      switch(localizedLayoutId) {
        // The same tag test as on the single-view path, but the binding receives the whole array
        // instead of one wrapped view.
        case  LAYOUT_COMMENTVIEW: {
          if ("layout/comment_view_0".equals(tag)) {
            return new CommentViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for comment_view is invalid. Received: " + tag);
        }
        // product_faq_view_layout is also reachable from createBindingLayouts101To135, which
        // builds the same binding class from a one-element array made from the single root.
        case  LAYOUT_PRODUCTFAQVIEWLAYOUT: {
          if ("layout/product_faq_view_layout_0".equals(tag)) {
            return new ProductFaqViewLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for product_faq_view_layout is invalid. Received: " + tag);
        }
        // As with the FAQ layout, a wrong tag throws. A tag belonging to one of the other two
        // multi-root layouts counts as wrong here, because each case accepts exactly one string.
        case  LAYOUT_PRODUCTFEEDBACKVIEWLAYOUT: {
          if ("layout/product_feedback_view_layout_0".equals(tag)) {
            return new ProductFeedbackViewLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for product_feedback_view_layout is invalid. Received: " + tag);
        }
      }
    }
    // Null covers two cases: layouts unknown to this module, and mapped layouts that have no
    // multi-root case.
    return null;
  }

  /**
   * Turns a root-view tag string back into its R.layout resource id. It returns 0 when the tag is
   * null or not one of this module's 135 tags. The result is a resource id, not a local number;
   * getDataBinder would then turn it into the local number.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the value used for "no layout", before the map is touched, so the
    // HashMap never sees a null key from this method.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys starts that nested class's initialisation under
    // the JVM's class-loading rules. The 135-entry map is therefore only built if a tag lookup is
    // ever made.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null from the map and so 0; a found key is unboxed. For example,
    // "layout/detail_price_layout_0" yields R.layout.detail_price_layout, which
    // INTERNAL_LAYOUT_ID_LOOKUP would turn into 14.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name of a binding variable from its numeric id. The lookup goes through the lazily
   * loaded InnerBrLookup table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 15 return names; for example, 15 gives "viewModel" and 3 gives "adapter". Any other
    // id gets SparseArray.get's default of null, which is returned unchanged, so callers must
    // handle null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the modules this one depends on, so that layouts and tags outside this
   * module can be resolved. The list holds thirteen entries in a fixed order, and each call builds
   * new instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 13 equals the number of add calls below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    // The first entry is the data binding library's own base-adapters mapper. The other twelve
    // come from this module's other dependencies.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.heytap.store.base.core.DataBinderMapperImpl());
    result.add(new com.heytap.store.base.widget.DataBinderMapperImpl());
    result.add(new com.heytap.store.platform.barcode.DataBinderMapperImpl());
    result.add(new com.heytap.store.platform.imagepicker.DataBinderMapperImpl());
    result.add(new com.heytap.user.DataBinderMapperImpl());
    // Each entry is a new instance on every call; the code shown keeps no cached list. Repeated
    // calls therefore yield separate mapper objects, each with the same static tables.
    result.add(new com.ixlalor.app.res.DataBinderMapperImpl());
    result.add(new com.ixlalor.app.service.DataBinderMapperImpl());
    result.add(new com.ixlalor.mall.productdetail.service.DataBinderMapperImpl());
    result.add(new com.ixlalor.servicehelper.DataBinderMapperImpl());
    result.add(new com.ixlalor.store.DataBinderMapperImpl());
    result.add(new com.ixlalor.store.base.component.DataBinderMapperImpl());
    // A fresh ArrayList is returned each time, so a caller that changes it does not affect what
    // later calls return.
    return result;
  }

  /**
   * Builds bindings for local numbers 1 to 50. Each case follows one pattern: if the tag equals
   * the expected "layout/<name>_0" string, the matching binding is built from the view; otherwise
   * an IllegalArgumentException names the layout and the tag received. equals is called on the
   * string literal, so a tag that is not a String fails the match and does not throw
   * ClassCastException.
   */
  private ViewDataBinding createBindingLayouts1To50(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The cases run in ascending local-number order, 1 through 50, in the same order as the
    // constant declarations, which makes a missing or misplaced case easy to spot.
    switch(localizedLayoutId) {
        // Example trace: activity_product_detail has local number 1, so the index is (1 - 1) / 50
        // = 0 and this case runs. With the tag "layout/activity_product_detail_0" it returns a new
        // ActivityProductDetailBindingImpl.
        case LAYOUT_ACTIVITYPRODUCTDETAIL: {
          if ("layout/activity_product_detail_0".equals(tag)) {
            return new ActivityProductDetailBindingImpl(component, view);
          }
          // A tag that is present but different, such as one from another layout, is treated as a
          // caller error. The message appends the tag's string form to aid diagnosis.
          throw new IllegalArgumentException("The tag for activity_product_detail is invalid. Received: " + tag);
        }
        // comment_view's binding is built from a View array on both paths. Wrapping the single
        // root in a one-element array here lets one constructor serve both the single-root and the
        // multi-root getDataBinder.
        case LAYOUT_COMMENTVIEW: {
          if ("layout/comment_view_0".equals(tag)) {
            return new CommentViewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for comment_view is invalid. Received: " + tag);
        }
        case LAYOUT_DETAILBANKOFFERLAYOUT: {
          if ("layout/detail_bank_offer_layout_0".equals(tag)) {
            return new DetailBankOfferLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_bank_offer_layout is invalid. Received: " + tag);
        }
        case LAYOUT_DETAILBENEFITS: {
          if ("layout/detail_benefits_0".equals(tag)) {
            return new DetailBenefitsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_benefits is invalid. Received: " + tag);
        }
        case LAYOUT_DETAILBENEFITSDETAILSLISTLAYOUT: {
          if ("layout/detail_benefits_details_list_layout_0".equals(tag)) {
            return new DetailBenefitsDetailsListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_benefits_details_list_layout is invalid. Received: " + tag);
        }
        case LAYOUT_DETAILBENEFITSGIFT: {
          if ("layout/detail_benefits_gift_0".equals(tag)) {
            return new DetailBenefitsGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_benefits_gift is invalid. Received: " + tag);
        }
        case LAYOUT_DETAILBENEFITSRANDOMPURCHASE: {
          if ("layout/detail_benefits_random_purchase_0".equals(tag)) {
            return new DetailBenefitsRandomPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_benefits_random_purchase is invalid. Received: " + tag);
        }
        // Example of a mismatch: R.layout.detail_box_layout is requested but the root carries
        // "layout/detail_check_box_0". The comparison fails and the exception names
        // detail_box_layout together with the tag received, not the layout the tag belongs to.
        case LAYOUT_DETAILBOXLAYOUT: {
          if ("layout/detail_box_layout_0".equals(tag)) {
            return new DetailBoxLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_box_layout is invalid. Received: " + tag);
        }
        case LAYOUT_DETAILCHECKBOX: {
          if ("layout/detail_check_box_0".equals(tag)) {
            return new DetailCheckBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_check_box is invalid. Received: " + tag);
        }
        case LAYOUT_DETAILDISCOUNTSLAYOUT: {
          if ("layout/detail_discounts_layout_0".equals(tag)) {
            return new DetailDiscountsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_discounts_layout is invalid. Received: " + tag);
        }
        case LAYOUT_DETAILHIGHLIGHTLAYOUT: {
          if ("layout/detail_highlight_layout_0".equals(tag)) {
            return new DetailHighlightLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_highlight_layout is invalid. Received: " + tag);
        }
        case LAYOUT_DETAILINSURANCELAYOUT: {
          if ("layout/detail_insurance_layout_0".equals(tag)) {
            return new DetailInsuranceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_insurance_layout is invalid. Received: " + tag);
        }
        case LAYOUT_DETAILPRESALELAYOUT: {
          if ("layout/detail_presale_layout_0".equals(tag)) {
            return new DetailPresaleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_presale_layout is invalid. Received: " + tag);
        }
        case LAYOUT_DETAILPRICELAYOUT: {
          if ("layout/detail_price_layout_0".equals(tag)) {
            return new DetailPriceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_price_layout is invalid. Received: " + tag);
        }
        case LAYOUT_DETAILRCCLAYOUT: {
          if ("layout/detail_rcc_layout_0".equals(tag)) {
            return new DetailRccLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_rcc_layout is invalid. Received: " + tag);
        }
        case LAYOUT_DETAILREGULARLISTLAYOUT: {
          if ("layout/detail_regular_list_layout_0".equals(tag)) {
            return new DetailRegularListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_regular_list_layout is invalid. Received: " + tag);
        }
        case LAYOUT_DETAILSPECSCOMPARELAYOUT: {
          if ("layout/detail_specs_compare_layout_0".equals(tag)) {
            return new DetailSpecsCompareLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_specs_compare_layout is invalid. Received: " + tag);
        }
        case LAYOUT_DETAILTRADEINLAYOUT: {
          if ("layout/detail_trade_in_layout_0".equals(tag)) {
            return new DetailTradeInLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_trade_in_layout is invalid. Received: " + tag);
        }
        case LAYOUT_DETAILSBENEFITSGIFTITEM: {
          if ("layout/details_benefits_gift_item_0".equals(tag)) {
            return new DetailsBenefitsGiftItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for details_benefits_gift_item is invalid. Received: " + tag);
        }
        case LAYOUT_DEVICEATTRIBUTEITEM: {
          if ("layout/device_attribute_item_0".equals(tag)) {
            return new DeviceAttributeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_attribute_item is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGADDCARTERROR: {
          if ("layout/dialog_add_cart_error_0".equals(tag)) {
            return new DialogAddCartErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_cart_error is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGBANKOFFERDETAILS: {
          if ("layout/dialog_bank_offer_details_0".equals(tag)) {
            return new DialogBankOfferDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bank_offer_details is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGCARRIERSTORE: {
          if ("layout/dialog_carrier_store_0".equals(tag)) {
            return new DialogCarrierStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_carrier_store is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGCONTACTSTORE: {
          if ("layout/dialog_contact_store_0".equals(tag)) {
            return new DialogContactStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_contact_store is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGEASYUPGRADE: {
          if ("layout/dialog_easy_upgrade_0".equals(tag)) {
            return new DialogEasyUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_easy_upgrade is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGHIGHLIGHTLAYOUT: {
          if ("layout/dialog_highlight_layout_0".equals(tag)) {
            return new DialogHighlightLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_highlight_layout is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGINSURANCELAYOUT: {
          if ("layout/dialog_insurance_layout_0".equals(tag)) {
            return new DialogInsuranceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_insurance_layout is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGMEMBERBENEFITSKELETONLAYOUT: {
          if ("layout/dialog_member_benefit_skeleton_layout_0".equals(tag)) {
            return new DialogMemberBenefitSkeletonLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_member_benefit_skeleton_layout is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGNEARSTORE: {
          if ("layout/dialog_near_store_0".equals(tag)) {
            return new DialogNearStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_near_store is invalid. Received: " + tag);
        }
        // equals compares whole strings, so "layout/dialog_notify_me_0" and
        // "layout/dialog_notify_me_phone_0" never match each other's case, even though one layout
        // name begins with the other.
        case LAYOUT_DIALOGNOTIFYME: {
          if ("layout/dialog_notify_me_0".equals(tag)) {
            return new DialogNotifyMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notify_me is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGNOTIFYMEPHONE: {
          if ("layout/dialog_notify_me_phone_0".equals(tag)) {
            return new DialogNotifyMePhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notify_me_phone is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGRANDOMPURCHASE: {
          if ("layout/dialog_random_purchase_0".equals(tag)) {
            return new DialogRandomPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_random_purchase is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGRCCLAYOUT: {
          if ("layout/dialog_rcc_layout_0".equals(tag)) {
            return new DialogRccLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rcc_layout is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGSPECSITEM: {
          if ("layout/dialog_specs_item_0".equals(tag)) {
            return new DialogSpecsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_specs_item is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGSPECSLAYOUT: {
          if ("layout/dialog_specs_layout_0".equals(tag)) {
            return new DialogSpecsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_specs_layout is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGSUBSCRIBESUCCEED: {
          if ("layout/dialog_subscribe_succeed_0".equals(tag)) {
            return new DialogSubscribeSucceedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_subscribe_succeed is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGSUBSCRIBEWITHEMAIL: {
          if ("layout/dialog_subscribe_with_email_0".equals(tag)) {
            return new DialogSubscribeWithEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_subscribe_with_email is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGSUBSCRIBEWITHVERIFYCODE: {
          if ("layout/dialog_subscribe_with_verify_code_0".equals(tag)) {
            return new DialogSubscribeWithVerifyCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_subscribe_with_verify_code is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGTIPSLAYOUT: {
          if ("layout/dialog_tips_layout_0".equals(tag)) {
            return new DialogTipsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tips_layout is invalid. Received: " + tag);
        }
        // A root tagged for a different layout throws here even if that layout is also in this
        // module; the local number alone chooses the case, and the tag only confirms it.
        case LAYOUT_FRAGMENTPRODUCTDETAILSLAYOUT: {
          if ("layout/fragment_product_details_layout_0".equals(tag)) {
            return new FragmentProductDetailsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_details_layout is invalid. Received: " + tag);
        }
        case LAYOUT_GALLERYITEMLAYOUT: {
          if ("layout/gallery_item_layout_0".equals(tag)) {
            return new GalleryItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gallery_item_layout is invalid. Received: " + tag);
        }
        case LAYOUT_GALLERYLAYOUT: {
          if ("layout/gallery_layout_0".equals(tag)) {
            return new GalleryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gallery_layout is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMBANKOFFERS: {
          if ("layout/item_bank_offers_0".equals(tag)) {
            return new ItemBankOffersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bank_offers is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMBENEFITBANNERLAYOUT: {
          if ("layout/item_benefit_banner_layout_0".equals(tag)) {
            return new ItemBenefitBannerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_benefit_banner_layout is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMBENEFITSGIFT: {
          if ("layout/item_benefits_gift_0".equals(tag)) {
            return new ItemBenefitsGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_benefits_gift is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMBOTTOMBARBLACK: {
          if ("layout/item_bottom_bar_black_0".equals(tag)) {
            return new ItemBottomBarBlackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bottom_bar_black is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMBOTTOMBARRED: {
          if ("layout/item_bottom_bar_red_0".equals(tag)) {
            return new ItemBottomBarRedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bottom_bar_red is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMBOTTOMBARSIMPLETEXT: {
          if ("layout/item_bottom_bar_simple_text_0".equals(tag)) {
            return new ItemBottomBarSimpleTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bottom_bar_simple_text is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMBTNCOLLAPSIBLE: {
          if ("layout/item_btn_collapsible_0".equals(tag)) {
            return new ItemBtnCollapsibleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_btn_collapsible is invalid. Received: " + tag);
        }
        // item_checkbox, local number 50, is the last case this method serves.
        case LAYOUT_ITEMCHECKBOX: {
          if ("layout/item_checkbox_0".equals(tag)) {
            return new ItemCheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_checkbox is invalid. Received: " + tag);
        }
      }
    // Returned only for a number this switch does not list. getDataBinder sends only 1 to 50 here,
    // and each of those has a case, so valid input always returns a binding or throws.
    return null;
  }

  /**
   * The same tag-check pattern for local numbers 51 to 100. Every case in this group passes the
   * single view straight to its binding constructor; none wraps it in an array.
   */
  private ViewDataBinding createBindingLayouts51To100(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
        // item_comment_layout, number 51, is the first case here: (51 - 1) / 50 = 1.
        case LAYOUT_ITEMCOMMENTLAYOUT: {
          if ("layout/item_comment_layout_0".equals(tag)) {
            return new ItemCommentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_layout is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMDEFAULTPRODUCT: {
          if ("layout/item_default_product_0".equals(tag)) {
            return new ItemDefaultProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_default_product is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMDELIVERYSTORE: {
          if ("layout/item_delivery_store_0".equals(tag)) {
            return new ItemDeliveryStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_delivery_store is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMEASYUPGRADEDEFAULTLAYOUT: {
          if ("layout/item_easy_upgrade_default_layout_0".equals(tag)) {
            return new ItemEasyUpgradeDefaultLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_easy_upgrade_default_layout is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMEASYUPGRADEJOINEDLAYOUT: {
          if ("layout/item_easy_upgrade_joined_layout_0".equals(tag)) {
            return new ItemEasyUpgradeJoinedLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_easy_upgrade_joined_layout is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMENTRYINVITECODELAYOUT: {
          if ("layout/item_entry_invite_code_layout_0".equals(tag)) {
            return new ItemEntryInviteCodeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_entry_invite_code_layout is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMFAQCONTENTLAYOUT: {
          if ("layout/item_faq_content_layout_0".equals(tag)) {
            return new ItemFaqContentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_faq_content_layout is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMFAQLAYOUT: {
          if ("layout/item_faq_layout_0".equals(tag)) {
            return new ItemFaqLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_faq_layout is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMNODEFEATURES: {
          if ("layout/item_node_features_0".equals(tag)) {
            return new ItemNodeFeaturesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_node_features is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMNODEFEATURESSUBTITLE: {
          if ("layout/item_node_features_sub_title_0".equals(tag)) {
            return new ItemNodeFeaturesSubTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_node_features_sub_title is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMNODEFEATURESVALUE: {
          if ("layout/item_node_features_value_0".equals(tag)) {
            return new ItemNodeFeaturesValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_node_features_value is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMNODETITLE: {
          if ("layout/item_node_title_0".equals(tag)) {
            return new ItemNodeTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_node_title is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMOFFICIALLAYOUT: {
          if ("layout/item_official_layout_0".equals(tag)) {
            return new ItemOfficialLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_official_layout is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMOPERATORLAYOUT: {
          if ("layout/item_operator_layout_0".equals(tag)) {
            return new ItemOperatorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_operator_layout is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMPICKEDPRODUCT: {
          if ("layout/item_picked_product_0".equals(tag)) {
            return new ItemPickedProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_picked_product is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMPRODUCTBENEFITSDETAILVIEW: {
          if ("layout/item_product_benefits_detail_view_0".equals(tag)) {
            return new ItemProductBenefitsDetailViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_benefits_detail_view is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMPRODUCTDETAILBENEFITSDETAILS: {
          if ("layout/item_product_detail_benefits_details_0".equals(tag)) {
            return new ItemProductDetailBenefitsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_detail_benefits_details is invalid. Received: " + tag);
        }
        // item_product_detail_box, its adapter item and its item are three separate layouts
        // numbered 68, 69 and 70. Each accepts only its own tag, so a root inflated from one
        // cannot be bound as another.
        case LAYOUT_ITEMPRODUCTDETAILBOX: {
          if ("layout/item_product_detail_box_0".equals(tag)) {
            return new ItemProductDetailBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_detail_box is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMPRODUCTDETAILBOXADAPTERITEM: {
          if ("layout/item_product_detail_box_adapter_item_0".equals(tag)) {
            return new ItemProductDetailBoxAdapterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_detail_box_adapter_item is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMPRODUCTDETAILBOXITEM: {
          if ("layout/item_product_detail_box_item_0".equals(tag)) {
            return new ItemProductDetailBoxItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_detail_box_item is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMPRODUCTDETAILGROUPOFFER: {
          if ("layout/item_product_detail_group_offer_0".equals(tag)) {
            return new ItemProductDetailGroupOfferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_detail_group_offer is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMPRODUCTDETAILHIGHLIGHT: {
          if ("layout/item_product_detail_highlight_0".equals(tag)) {
            return new ItemProductDetailHighlightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_detail_highlight is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMPRODUCTDETAILHIGHLIGHTADAPTERITEM: {
          if ("layout/item_product_detail_highlight_adapter_item_0".equals(tag)) {
            return new ItemProductDetailHighlightAdapterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_detail_highlight_adapter_item is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMPRODUCTDETAILHIGHLIGHTITEM: {
          if ("layout/item_product_detail_highlight_item_0".equals(tag)) {
            return new ItemProductDetailHighlightItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_detail_highlight_item is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMPRODUCTDETAILINSURANCE: {
          if ("layout/item_product_detail_insurance_0".equals(tag)) {
            return new ItemProductDetailInsuranceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_detail_insurance is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMPRODUCTDETAILINSURANCEADAPTERITEM: {
          if ("layout/item_product_detail_insurance_adapter_item_0".equals(tag)) {
            return new ItemProductDetailInsuranceAdapterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_detail_insurance_adapter_item is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMPRODUCTDETAILINSURANCEITEM: {
          if ("layout/item_product_detail_insurance_item_0".equals(tag)) {
            return new ItemProductDetailInsuranceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_detail_insurance_item is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMPRODUCTDETAILPRICE: {
          if ("layout/item_product_detail_price_0".equals(tag)) {
            return new ItemProductDetailPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_detail_price is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMPRODUCTDETAILPRICECOMPONENT: {
          if ("layout/item_product_detail_price_component_0".equals(tag)) {
            return new ItemProductDetailPriceComponentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_detail_price_component is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMPRODUCTDETAILRCC: {
          if ("layout/item_product_detail_rcc_0".equals(tag)) {
            return new ItemProductDetailRccBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_detail_rcc is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMPRODUCTDETAILRIBBON: {
          if ("layout/item_product_detail_ribbon_0".equals(tag)) {
            return new ItemProductDetailRibbonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_detail_ribbon is invalid. Received: " + tag);
        }
        // The seven trade-in item layouts, numbers 82 to 88, each have their own tag and binding
        // class. If the tag differs, the case throws; it never falls back to a sibling layout.
        case LAYOUT_ITEMPRODUCTDETAILTRADEIN: {
          if ("layout/item_product_detail_trade_in_0".equals(tag)) {
            return new ItemProductDetailTradeInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_detail_trade_in is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMPRODUCTDETAILTRADEINANYTHINGAPPLIED: {
          if ("layout/item_product_detail_trade_in_anything_applied_0".equals(tag)) {
            return new ItemProductDetailTradeInAnythingAppliedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_detail_trade_in_anything_applied is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMPRODUCTDETAILTRADEINAPPLIED: {
          if ("layout/item_product_detail_trade_in_applied_0".equals(tag)) {
            return new ItemProductDetailTradeInAppliedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_detail_trade_in_applied is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMPRODUCTDETAILTRADEINCOMMON: {
          if ("layout/item_product_detail_trade_in_common_0".equals(tag)) {
            return new ItemProductDetailTradeInCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_detail_trade_in_common is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMPRODUCTDETAILTRADEINDEVICEIN: {
          if ("layout/item_product_detail_trade_in_device_in_0".equals(tag)) {
            return new ItemProductDetailTradeInDeviceInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_detail_trade_in_device_in is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMPRODUCTDETAILTRADEINDEVICENA: {
          if ("layout/item_product_detail_trade_in_device_na_0".equals(tag)) {
            return new ItemProductDetailTradeInDeviceNaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_detail_trade_in_device_na is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMPRODUCTDETAILTRADEINLOCATIONUNAVAILABLE: {
          if ("layout/item_product_detail_trade_in_location_unavailable_0".equals(tag)) {
            return new ItemProductDetailTradeInLocationUnavailableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_detail_trade_in_location_unavailable is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMPRODUCTMULTIVIEW: {
          if ("layout/item_product_multi_view_0".equals(tag)) {
            return new ItemProductMultiViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_multi_view is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMPRODUCTRCCBENEFITS: {
          if ("layout/item_product_rcc_benefits_0".equals(tag)) {
            return new ItemProductRccBenefitsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_rcc_benefits is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMPRODUCTREGULARLISTVIEW: {
          if ("layout/item_product_regular_list_view_0".equals(tag)) {
            return new ItemProductRegularListViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_regular_list_view is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMRANDOMPURCHASEPRODUCT: {
          if ("layout/item_random_purchase_product_0".equals(tag)) {
            return new ItemRandomPurchaseProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_random_purchase_product is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMRANDOMPURCHASETITLE: {
          if ("layout/item_random_purchase_title_0".equals(tag)) {
            return new ItemRandomPurchaseTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_random_purchase_title is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMRCCBENEFIT: {
          if ("layout/item_rcc_benefit_0".equals(tag)) {
            return new ItemRccBenefitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rcc_benefit is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMRCCDIALOGPRODUCT: {
          if ("layout/item_rcc_dialog_product_0".equals(tag)) {
            return new ItemRccDialogProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rcc_dialog_product is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMSKUATTRLAYOUT: {
          if ("layout/item_sku_attr_layout_0".equals(tag)) {
            return new ItemSkuAttrLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sku_attr_layout is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMSKUCAPACITYLAYOUT: {
          if ("layout/item_sku_capacity_layout_0".equals(tag)) {
            return new ItemSkuCapacityLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sku_capacity_layout is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMSKUCOLORLAYOUT: {
          if ("layout/item_sku_color_layout_0".equals(tag)) {
            return new ItemSkuColorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sku_color_layout is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMSPECSVIEW: {
          if ("layout/item_specs_view_0".equals(tag)) {
            return new ItemSpecsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_specs_view is invalid. Received: " + tag);
        }
        // presale_view, number 100, is the last case here, since (100 - 1) / 50 = 1.
        case LAYOUT_PRESALEVIEW: {
          if ("layout/presale_view_0".equals(tag)) {
            return new PresaleViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for presale_view is invalid. Received: " + tag);
        }
      }
    // Null is returned only for numbers outside 51 to 100. The dispatcher never sends those here,
    // but the method does not rely on that to compile.
    return null;
  }

  /**
   * Covers local numbers 101 to 135. Unlike the second group, two cases here wrap the single view
   * in a one-element array, because in this mapper their binding classes are built from View
   * arrays.
   */
  private ViewDataBinding createBindingLayouts101To135(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
        // price_bar_layout, number 101, is the first case: (101 - 1) / 50 = 2.
        case LAYOUT_PRICEBARLAYOUT: {
          if ("layout/price_bar_layout_0".equals(tag)) {
            return new PriceBarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for price_bar_layout is invalid. Received: " + tag);
        }
        case LAYOUT_PROCESSITEMLAYOUT: {
          if ("layout/process_item_layout_0".equals(tag)) {
            return new ProcessItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for process_item_layout is invalid. Received: " + tag);
        }
        case LAYOUT_PRODUCTDELIVERYVIEWLAYOUT: {
          if ("layout/product_delivery_view_layout_0".equals(tag)) {
            return new ProductDeliveryViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_delivery_view_layout is invalid. Received: " + tag);
        }
        case LAYOUT_PRODUCTDETAILREGULARLISTITEM: {
          if ("layout/product_detail_regular_list_item_0".equals(tag)) {
            return new ProductDetailRegularListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_detail_regular_list_item is invalid. Received: " + tag);
        }
        case LAYOUT_PRODUCTEASYUPGRADELAYOUT: {
          if ("layout/product_easy_upgrade_layout_0".equals(tag)) {
            return new ProductEasyUpgradeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_easy_upgrade_layout is invalid. Received: " + tag);
        }
        // The FAQ view layout also has a multi-root case. Here its single root becomes a
        // one-element array, so the same binding class serves both inflation paths.
        case LAYOUT_PRODUCTFAQVIEWLAYOUT: {
          if ("layout/product_faq_view_layout_0".equals(tag)) {
            return new ProductFaqViewLayoutBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for product_faq_view_layout is invalid. Received: " + tag);
        }
        // Handled like the FAQ layout: the single root is wrapped in an array. A wrong tag still
        // throws before any binding is built.
        case LAYOUT_PRODUCTFEEDBACKVIEWLAYOUT: {
          if ("layout/product_feedback_view_layout_0".equals(tag)) {
            return new ProductFeedbackViewLayoutBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for product_feedback_view_layout is invalid. Received: " + tag);
        }
        case LAYOUT_PRODUCTFLASHSALEVIEW: {
          if ("layout/product_flash_sale_view_0".equals(tag)) {
            return new ProductFlashSaleViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_flash_sale_view is invalid. Received: " + tag);
        }
        // The three product-page error layouts, numbers 109 to 111, are separate cases. A root
        // tagged for one of them cannot be bound as another, because each case compares against a
        // single exact string.
        case LAYOUT_PRODUCTPAGENETWORKERROR: {
          if ("layout/product_page_network_error_0".equals(tag)) {
            return new ProductPageNetworkErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_page_network_error is invalid. Received: " + tag);
        }
        case LAYOUT_PRODUCTPAGENOTEXISTERROR: {
          if ("layout/product_page_not_exist_error_0".equals(tag)) {
            return new ProductPageNotExistErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_page_not_exist_error is invalid. Received: " + tag);
        }
        case LAYOUT_PRODUCTPAGESERVERERROR: {
          if ("layout/product_page_server_error_0".equals(tag)) {
            return new ProductPageServerErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_page_server_error is invalid. Received: " + tag);
        }
        case LAYOUT_PRODUCTPHONEOPERATORVIEW: {
          if ("layout/product_phone_operator_view_0".equals(tag)) {
            return new ProductPhoneOperatorViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_phone_operator_view is invalid. Received: " + tag);
        }
        case LAYOUT_PRODUCTREGULARLISTVIEW: {
          if ("layout/product_regular_list_view_0".equals(tag)) {
            return new ProductRegularListViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_regular_list_view is invalid. Received: " + tag);
        }
        case LAYOUT_PRODUCTTITLEBAR: {
          if ("layout/product_title_bar_0".equals(tag)) {
            return new ProductTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_title_bar is invalid. Received: " + tag);
        }
        case LAYOUT_PRODUCTWHATSAPP: {
          if ("layout/product_whatsapp_0".equals(tag)) {
            return new ProductWhatsappBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_whatsapp is invalid. Received: " + tag);
        }
        case LAYOUT_QUESTIONITEMLAYOUT: {
          if ("layout/question_item_layout_0".equals(tag)) {
            return new QuestionItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_item_layout is invalid. Received: " + tag);
        }
        case LAYOUT_QUESTIONLAYOUT: {
          if ("layout/question_layout_0".equals(tag)) {
            return new QuestionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_layout is invalid. Received: " + tag);
        }
        case LAYOUT_RCCBENEFITSVIEWLAYOUT: {
          if ("layout/rcc_benefits_view_layout_0".equals(tag)) {
            return new RccBenefitsViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rcc_benefits_view_layout is invalid. Received: " + tag);
        }
        case LAYOUT_SELECTDEVICELAYOUT: {
          if ("layout/select_device_layout_0".equals(tag)) {
            return new SelectDeviceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_device_layout is invalid. Received: " + tag);
        }
        case LAYOUT_SELECTDEVICELAYOUTITEM: {
          if ("layout/select_device_layout_item_0".equals(tag)) {
            return new SelectDeviceLayoutItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_device_layout_item is invalid. Received: " + tag);
        }
        case LAYOUT_SKELETONLAYOUT: {
          if ("layout/skeleton_layout_0".equals(tag)) {
            return new SkeletonLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for skeleton_layout is invalid. Received: " + tag);
        }
        case LAYOUT_SKUVIEWLAYOUT: {
          if ("layout/sku_view_layout_0".equals(tag)) {
            return new SkuViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sku_view_layout is invalid. Received: " + tag);
        }
        case LAYOUT_SPECSCOMPARELAYOUT: {
          if ("layout/specs_compare_layout_0".equals(tag)) {
            return new SpecsCompareLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for specs_compare_layout is invalid. Received: " + tag);
        }
        case LAYOUT_TRADEINANYTHINGLAYOUT: {
          if ("layout/trade_in_anything_layout_0".equals(tag)) {
            return new TradeInAnythingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trade_in_anything_layout is invalid. Received: " + tag);
        }
        // The four trade-in layouts numbered 124 to 127 follow the same rule: exactly one tag per
        // case and one binding class per tag.
        case LAYOUT_TRADEINDIALOGLAYOUT: {
          if ("layout/trade_in_dialog_layout_0".equals(tag)) {
            return new TradeInDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trade_in_dialog_layout is invalid. Received: " + tag);
        }
        case LAYOUT_TRADEINIMEIVERIFYLAYOUT: {
          if ("layout/trade_in_imei_verify_layout_0".equals(tag)) {
            return new TradeInImeiVerifyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trade_in_imei_verify_layout is invalid. Received: " + tag);
        }
        case LAYOUT_TRADEINPROCESSLAYOUT: {
          if ("layout/trade_in_process_layout_0".equals(tag)) {
            return new TradeInProcessLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trade_in_process_layout is invalid. Received: " + tag);
        }
        case LAYOUT_VIDEOCOMMERCELAYOUT: {
          if ("layout/video_commerce_layout_0".equals(tag)) {
            return new VideoCommerceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_commerce_layout is invalid. Received: " + tag);
        }
        case LAYOUT_WIDGETBANKOFFERS: {
          if ("layout/widget_bank_offers_0".equals(tag)) {
            return new WidgetBankOffersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_bank_offers is invalid. Received: " + tag);
        }
        case LAYOUT_WIDGETBENEFITS: {
          if ("layout/widget_benefits_0".equals(tag)) {
            return new WidgetBenefitsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_benefits is invalid. Received: " + tag);
        }
        case LAYOUT_WIDGETBENEFITSGIFT: {
          if ("layout/widget_benefits_gift_0".equals(tag)) {
            return new WidgetBenefitsGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_benefits_gift is invalid. Received: " + tag);
        }
        case LAYOUT_WIDGETDISCOUNTS: {
          if ("layout/widget_discounts_0".equals(tag)) {
            return new WidgetDiscountsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_discounts is invalid. Received: " + tag);
        }
        case LAYOUT_WIDGETPRODUCTBOTTOMBAR: {
          if ("layout/widget_product_bottom_bar_0".equals(tag)) {
            return new WidgetProductBottomBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_product_bottom_bar is invalid. Received: " + tag);
        }
        case LAYOUT_WIDGETRANDOMPURCHASE: {
          if ("layout/widget_random_purchase_0".equals(tag)) {
            return new WidgetRandomPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_random_purchase is invalid. Received: " + tag);
        }
        // window_benefit_hint, number 135, is the last case: (135 - 1) / 50 = 2. This is the
        // highest number the table yields.
        case LAYOUT_WINDOWBENEFITHINT: {
          if ("layout/window_benefit_hint_0".equals(tag)) {
            return new WindowBenefitHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_benefit_hint is invalid. Received: " + tag);
        }
      }
    // Null for any number this switch does not list; the dispatcher sends only 101 to 135 here.
    return null;
  }

  /**
   * Holds the binding-variable names that convertBrIdToString returns. As a nested static class,
   * its table is built only when convertBrIdToString first reads it, not when the outer mapper
   * loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 16 fits the sixteen keys 0 to 15 exactly.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      // Key 0 holds "_all". The remaining names follow in character order, so the names starting
      // with a capital letter come before the lowercase ones.
      sKeys.put(0, "_all");
      sKeys.put(1, "AppServiceHelper");
      sKeys.put(2, "ImageSize");
      sKeys.put(3, "adapter");
      sKeys.put(4, "click");
      sKeys.put(5, "clickListener");
      sKeys.put(6, "data");
      sKeys.put(7, "dialog");
      sKeys.put(8, "entity");
      sKeys.put(9, "layoutData");
      sKeys.put(10, "loginView");
      sKeys.put(11, "singleProductView");
      sKeys.put(12, "store");
      sKeys.put(13, "view");
      sKeys.put(14, "viewClickListener");
      // 15 is the highest id; convertBrIdToString(16) returns null.
      sKeys.put(15, "viewModel");
    }
  }

  /**
   * Maps tag strings back to R.layout ids for getLayoutId. It holds the same 135 layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP, keyed by the exact strings the creation methods compare against.
   */
  private static class InnerLayoutIdLookup {
    /**
     * In the standard HashMap, the initial capacity of 135 is rounded up to a 256-slot table whose
     * 0.75 load threshold is 192. All 135 keys therefore fit without a resize during the static
     * block.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(135);

    static {
      // Example round trip: getLayoutId("layout/activity_product_detail_0") returns
      // R.layout.activity_product_detail. INTERNAL_LAYOUT_ID_LOOKUP turns that into 1, and
      // getDataBinder, given a root with that tag, builds an ActivityProductDetailBindingImpl.
      sKeys.put("layout/activity_product_detail_0", R.layout.activity_product_detail);
      sKeys.put("layout/comment_view_0", R.layout.comment_view);
      sKeys.put("layout/detail_bank_offer_layout_0", R.layout.detail_bank_offer_layout);
      sKeys.put("layout/detail_benefits_0", R.layout.detail_benefits);
      sKeys.put("layout/detail_benefits_details_list_layout_0", R.layout.detail_benefits_details_list_layout);
      sKeys.put("layout/detail_benefits_gift_0", R.layout.detail_benefits_gift);
      sKeys.put("layout/detail_benefits_random_purchase_0", R.layout.detail_benefits_random_purchase);
      sKeys.put("layout/detail_box_layout_0", R.layout.detail_box_layout);
      sKeys.put("layout/detail_check_box_0", R.layout.detail_check_box);
      sKeys.put("layout/detail_discounts_layout_0", R.layout.detail_discounts_layout);
      sKeys.put("layout/detail_highlight_layout_0", R.layout.detail_highlight_layout);
      sKeys.put("layout/detail_insurance_layout_0", R.layout.detail_insurance_layout);
      sKeys.put("layout/detail_presale_layout_0", R.layout.detail_presale_layout);
      sKeys.put("layout/detail_price_layout_0", R.layout.detail_price_layout);
      sKeys.put("layout/detail_rcc_layout_0", R.layout.detail_rcc_layout);
      sKeys.put("layout/detail_regular_list_layout_0", R.layout.detail_regular_list_layout);
      sKeys.put("layout/detail_specs_compare_layout_0", R.layout.detail_specs_compare_layout);
      sKeys.put("layout/detail_trade_in_layout_0", R.layout.detail_trade_in_layout);
      sKeys.put("layout/details_benefits_gift_item_0", R.layout.details_benefits_gift_item);
      sKeys.put("layout/device_attribute_item_0", R.layout.device_attribute_item);
      sKeys.put("layout/dialog_add_cart_error_0", R.layout.dialog_add_cart_error);
      sKeys.put("layout/dialog_bank_offer_details_0", R.layout.dialog_bank_offer_details);
      sKeys.put("layout/dialog_carrier_store_0", R.layout.dialog_carrier_store);
      sKeys.put("layout/dialog_contact_store_0", R.layout.dialog_contact_store);
      sKeys.put("layout/dialog_easy_upgrade_0", R.layout.dialog_easy_upgrade);
      sKeys.put("layout/dialog_highlight_layout_0", R.layout.dialog_highlight_layout);
      sKeys.put("layout/dialog_insurance_layout_0", R.layout.dialog_insurance_layout);
      sKeys.put("layout/dialog_member_benefit_skeleton_layout_0", R.layout.dialog_member_benefit_skeleton_layout);
      sKeys.put("layout/dialog_near_store_0", R.layout.dialog_near_store);
      sKeys.put("layout/dialog_notify_me_0", R.layout.dialog_notify_me);
      sKeys.put("layout/dialog_notify_me_phone_0", R.layout.dialog_notify_me_phone);
      sKeys.put("layout/dialog_random_purchase_0", R.layout.dialog_random_purchase);
      sKeys.put("layout/dialog_rcc_layout_0", R.layout.dialog_rcc_layout);
      sKeys.put("layout/dialog_specs_item_0", R.layout.dialog_specs_item);
      sKeys.put("layout/dialog_specs_layout_0", R.layout.dialog_specs_layout);
      sKeys.put("layout/dialog_subscribe_succeed_0", R.layout.dialog_subscribe_succeed);
      sKeys.put("layout/dialog_subscribe_with_email_0", R.layout.dialog_subscribe_with_email);
      sKeys.put("layout/dialog_subscribe_with_verify_code_0", R.layout.dialog_subscribe_with_verify_code);
      sKeys.put("layout/dialog_tips_layout_0", R.layout.dialog_tips_layout);
      sKeys.put("layout/fragment_product_details_layout_0", R.layout.fragment_product_details_layout);
      sKeys.put("layout/gallery_item_layout_0", R.layout.gallery_item_layout);
      sKeys.put("layout/gallery_layout_0", R.layout.gallery_layout);
      sKeys.put("layout/item_bank_offers_0", R.layout.item_bank_offers);
      sKeys.put("layout/item_benefit_banner_layout_0", R.layout.item_benefit_banner_layout);
      sKeys.put("layout/item_benefits_gift_0", R.layout.item_benefits_gift);
      sKeys.put("layout/item_bottom_bar_black_0", R.layout.item_bottom_bar_black);
      sKeys.put("layout/item_bottom_bar_red_0", R.layout.item_bottom_bar_red);
      sKeys.put("layout/item_bottom_bar_simple_text_0", R.layout.item_bottom_bar_simple_text);
      sKeys.put("layout/item_btn_collapsible_0", R.layout.item_btn_collapsible);
      sKeys.put("layout/item_checkbox_0", R.layout.item_checkbox);
      sKeys.put("layout/item_comment_layout_0", R.layout.item_comment_layout);
      sKeys.put("layout/item_default_product_0", R.layout.item_default_product);
      sKeys.put("layout/item_delivery_store_0", R.layout.item_delivery_store);
      sKeys.put("layout/item_easy_upgrade_default_layout_0", R.layout.item_easy_upgrade_default_layout);
      sKeys.put("layout/item_easy_upgrade_joined_layout_0", R.layout.item_easy_upgrade_joined_layout);
      sKeys.put("layout/item_entry_invite_code_layout_0", R.layout.item_entry_invite_code_layout);
      sKeys.put("layout/item_faq_content_layout_0", R.layout.item_faq_content_layout);
      sKeys.put("layout/item_faq_layout_0", R.layout.item_faq_layout);
      sKeys.put("layout/item_node_features_0", R.layout.item_node_features);
      sKeys.put("layout/item_node_features_sub_title_0", R.layout.item_node_features_sub_title);
      sKeys.put("layout/item_node_features_value_0", R.layout.item_node_features_value);
      sKeys.put("layout/item_node_title_0", R.layout.item_node_title);
      sKeys.put("layout/item_official_layout_0", R.layout.item_official_layout);
      sKeys.put("layout/item_operator_layout_0", R.layout.item_operator_layout);
      sKeys.put("layout/item_picked_product_0", R.layout.item_picked_product);
      sKeys.put("layout/item_product_benefits_detail_view_0", R.layout.item_product_benefits_detail_view);
      sKeys.put("layout/item_product_detail_benefits_details_0", R.layout.item_product_detail_benefits_details);
      sKeys.put("layout/item_product_detail_box_0", R.layout.item_product_detail_box);
      sKeys.put("layout/item_product_detail_box_adapter_item_0", R.layout.item_product_detail_box_adapter_item);
      sKeys.put("layout/item_product_detail_box_item_0", R.layout.item_product_detail_box_item);
      sKeys.put("layout/item_product_detail_group_offer_0", R.layout.item_product_detail_group_offer);
      sKeys.put("layout/item_product_detail_highlight_0", R.layout.item_product_detail_highlight);
      sKeys.put("layout/item_product_detail_highlight_adapter_item_0", R.layout.item_product_detail_highlight_adapter_item);
      sKeys.put("layout/item_product_detail_highlight_item_0", R.layout.item_product_detail_highlight_item);
      sKeys.put("layout/item_product_detail_insurance_0", R.layout.item_product_detail_insurance);
      sKeys.put("layout/item_product_detail_insurance_adapter_item_0", R.layout.item_product_detail_insurance_adapter_item);
      sKeys.put("layout/item_product_detail_insurance_item_0", R.layout.item_product_detail_insurance_item);
      sKeys.put("layout/item_product_detail_price_0", R.layout.item_product_detail_price);
      sKeys.put("layout/item_product_detail_price_component_0", R.layout.item_product_detail_price_component);
      sKeys.put("layout/item_product_detail_rcc_0", R.layout.item_product_detail_rcc);
      sKeys.put("layout/item_product_detail_ribbon_0", R.layout.item_product_detail_ribbon);
      sKeys.put("layout/item_product_detail_trade_in_0", R.layout.item_product_detail_trade_in);
      sKeys.put("layout/item_product_detail_trade_in_anything_applied_0", R.layout.item_product_detail_trade_in_anything_applied);
      sKeys.put("layout/item_product_detail_trade_in_applied_0", R.layout.item_product_detail_trade_in_applied);
      sKeys.put("layout/item_product_detail_trade_in_common_0", R.layout.item_product_detail_trade_in_common);
      sKeys.put("layout/item_product_detail_trade_in_device_in_0", R.layout.item_product_detail_trade_in_device_in);
      sKeys.put("layout/item_product_detail_trade_in_device_na_0", R.layout.item_product_detail_trade_in_device_na);
      sKeys.put("layout/item_product_detail_trade_in_location_unavailable_0", R.layout.item_product_detail_trade_in_location_unavailable);
      sKeys.put("layout/item_product_multi_view_0", R.layout.item_product_multi_view);
      sKeys.put("layout/item_product_rcc_benefits_0", R.layout.item_product_rcc_benefits);
      sKeys.put("layout/item_product_regular_list_view_0", R.layout.item_product_regular_list_view);
      sKeys.put("layout/item_random_purchase_product_0", R.layout.item_random_purchase_product);
      sKeys.put("layout/item_random_purchase_title_0", R.layout.item_random_purchase_title);
      sKeys.put("layout/item_rcc_benefit_0", R.layout.item_rcc_benefit);
      sKeys.put("layout/item_rcc_dialog_product_0", R.layout.item_rcc_dialog_product);
      sKeys.put("layout/item_sku_attr_layout_0", R.layout.item_sku_attr_layout);
      sKeys.put("layout/item_sku_capacity_layout_0", R.layout.item_sku_capacity_layout);
      sKeys.put("layout/item_sku_color_layout_0", R.layout.item_sku_color_layout);
      sKeys.put("layout/item_specs_view_0", R.layout.item_specs_view);
      sKeys.put("layout/presale_view_0", R.layout.presale_view);
      sKeys.put("layout/price_bar_layout_0", R.layout.price_bar_layout);
      sKeys.put("layout/process_item_layout_0", R.layout.process_item_layout);
      sKeys.put("layout/product_delivery_view_layout_0", R.layout.product_delivery_view_layout);
      sKeys.put("layout/product_detail_regular_list_item_0", R.layout.product_detail_regular_list_item);
      sKeys.put("layout/product_easy_upgrade_layout_0", R.layout.product_easy_upgrade_layout);
      // The multi-root layouts are keyed here like every other layout; the map does not record how
      // many roots a layout has.
      sKeys.put("layout/product_faq_view_layout_0", R.layout.product_faq_view_layout);
      sKeys.put("layout/product_feedback_view_layout_0", R.layout.product_feedback_view_layout);
      sKeys.put("layout/product_flash_sale_view_0", R.layout.product_flash_sale_view);
      sKeys.put("layout/product_page_network_error_0", R.layout.product_page_network_error);
      sKeys.put("layout/product_page_not_exist_error_0", R.layout.product_page_not_exist_error);
      sKeys.put("layout/product_page_server_error_0", R.layout.product_page_server_error);
      sKeys.put("layout/product_phone_operator_view_0", R.layout.product_phone_operator_view);
      sKeys.put("layout/product_regular_list_view_0", R.layout.product_regular_list_view);
      sKeys.put("layout/product_title_bar_0", R.layout.product_title_bar);
      sKeys.put("layout/product_whatsapp_0", R.layout.product_whatsapp);
      sKeys.put("layout/question_item_layout_0", R.layout.question_item_layout);
      sKeys.put("layout/question_layout_0", R.layout.question_layout);
      sKeys.put("layout/rcc_benefits_view_layout_0", R.layout.rcc_benefits_view_layout);
      sKeys.put("layout/select_device_layout_0", R.layout.select_device_layout);
      sKeys.put("layout/select_device_layout_item_0", R.layout.select_device_layout_item);
      sKeys.put("layout/skeleton_layout_0", R.layout.skeleton_layout);
      sKeys.put("layout/sku_view_layout_0", R.layout.sku_view_layout);
      sKeys.put("layout/specs_compare_layout_0", R.layout.specs_compare_layout);
      sKeys.put("layout/trade_in_anything_layout_0", R.layout.trade_in_anything_layout);
      sKeys.put("layout/trade_in_dialog_layout_0", R.layout.trade_in_dialog_layout);
      sKeys.put("layout/trade_in_imei_verify_layout_0", R.layout.trade_in_imei_verify_layout);
      sKeys.put("layout/trade_in_process_layout_0", R.layout.trade_in_process_layout);
      sKeys.put("layout/video_commerce_layout_0", R.layout.video_commerce_layout);
      sKeys.put("layout/widget_bank_offers_0", R.layout.widget_bank_offers);
      sKeys.put("layout/widget_benefits_0", R.layout.widget_benefits);
      sKeys.put("layout/widget_benefits_gift_0", R.layout.widget_benefits_gift);
      sKeys.put("layout/widget_discounts_0", R.layout.widget_discounts);
      sKeys.put("layout/widget_product_bottom_bar_0", R.layout.widget_product_bottom_bar);
      sKeys.put("layout/widget_random_purchase_0", R.layout.widget_random_purchase);
      // This is the last of the 135 keys. A tag added to a creation method but not here would make
      // getLayoutId return 0 for it, even though getDataBinder accepts it.
      sKeys.put("layout/window_benefit_hint_0", R.layout.window_benefit_hint);
    }
  }
}
