/*
 * Maps this module's layout resources to the binding classes that bind them, for the androidx data
 * binding runtime. A static table turns each R.layout value into a small local constant. The two
 * getDataBinder overloads use that constant to pick a binding class, after checking the root
 * view's tag against an expected string; that string also chooses between a layout's default and
 * sw650dp variant. The single-view overload splits its work across three helper methods by
 * constant range, while getLayoutId goes the other way, from tag string to R.layout value.
 * convertBrIdToString turns a small id into a name, and collectDependencies lists other mappers;
 * all tables are filled once in static initializers and only read afterwards.
 */
package com.ixlalor.store.base.component;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.databinding.AccountBenefitsClubViewBindingImpl;
import com.ixlalor.store.base.component.databinding.AccountBenefitsItemBindingImpl;
import com.ixlalor.store.base.component.databinding.AccountBenefitsViewBindingImpl;
import com.ixlalor.store.base.component.databinding.AccountCouponCoinViewBindingImpl;
import com.ixlalor.store.base.component.databinding.AccountCouponViewBindingImpl;
import com.ixlalor.store.base.component.databinding.AccountEasterEggDialogBindingImpl;
import com.ixlalor.store.base.component.databinding.AccountItemGeneralMenuBindingImpl;
import com.ixlalor.store.base.component.databinding.AccountMenuListViewBindingImpl;
import com.ixlalor.store.base.component.databinding.AccountOneBenefitsItemBindingImpl;
import com.ixlalor.store.base.component.databinding.AccountOrdersViewBindingImpl;
import com.ixlalor.store.base.component.databinding.AccountOrdersViewBindingSw650dpImpl;
import com.ixlalor.store.base.component.databinding.AccountPointsMallViewBindingImpl;
import com.ixlalor.store.base.component.databinding.AccountPointsMallViewBindingSw650dpImpl;
import com.ixlalor.store.base.component.databinding.AccountUserinfoLayoutBindingImpl;
import com.ixlalor.store.base.component.databinding.AddressInputLayoutBindingImpl;
import com.ixlalor.store.base.component.databinding.AdvantageItemBindingImpl;
import com.ixlalor.store.base.component.databinding.AdvantageLayoutBindingImpl;
import com.ixlalor.store.base.component.databinding.AppBarLayoutBindingImpl;
import com.ixlalor.store.base.component.databinding.BannerReviewItemBindingImpl;
import com.ixlalor.store.base.component.databinding.BasicServiceViewBindingImpl;
import com.ixlalor.store.base.component.databinding.CardTitleBindingImpl;
import com.ixlalor.store.base.component.databinding.CarouselActivityItemBindingImpl;
import com.ixlalor.store.base.component.databinding.CarouselLayoutBindingImpl;
import com.ixlalor.store.base.component.databinding.CarouselNewsItemBindingImpl;
import com.ixlalor.store.base.component.databinding.CategoryBannerLayoutBindingImpl;
import com.ixlalor.store.base.component.databinding.CategoryNavigationLayoutBindingImpl;
import com.ixlalor.store.base.component.databinding.CategoryOperatingActivitiesLayoutBindingImpl;
import com.ixlalor.store.base.component.databinding.CategoryOperatingActivitiesLayoutBindingSw650dpImpl;
import com.ixlalor.store.base.component.databinding.CategoryProductFavoriteLayoutBindingImpl;
import com.ixlalor.store.base.component.databinding.CategoryProductFavoriteLayoutBindingSw650dpImpl;
import com.ixlalor.store.base.component.databinding.CategoryProductItemLayoutBindingImpl;
import com.ixlalor.store.base.component.databinding.CategoryProductItemLayoutBindingSw650dpImpl;
import com.ixlalor.store.base.component.databinding.CategoryProductTagItemBindingImpl;
import com.ixlalor.store.base.component.databinding.CategoryRecommendProductItemLayoutBindingImpl;
import com.ixlalor.store.base.component.databinding.CategoryTradeInProductItemLayoutBindingImpl;
import com.ixlalor.store.base.component.databinding.CeilingFeedTitleBarViewBindingImpl;
import com.ixlalor.store.base.component.databinding.CommentLayoutBindingImpl;
import com.ixlalor.store.base.component.databinding.CommentListItemBindingImpl;
import com.ixlalor.store.base.component.databinding.ContactViewBindingImpl;
import com.ixlalor.store.base.component.databinding.CountDownTimeViewBindingImpl;
import com.ixlalor.store.base.component.databinding.CouponDialogContentLayoutBindingImpl;
import com.ixlalor.store.base.component.databinding.CustomNavigationTabItemBindingImpl;
import com.ixlalor.store.base.component.databinding.DeviceItemBindingImpl;
import com.ixlalor.store.base.component.databinding.DeviceListLayoutBindingImpl;
import com.ixlalor.store.base.component.databinding.DialogContentLayoutBindingImpl;
import com.ixlalor.store.base.component.databinding.DiscoverFeedContentPicturesItemBindingImpl;
import com.ixlalor.store.base.component.databinding.DiscoverItemFeedsAtricleBindingImpl;
import com.ixlalor.store.base.component.databinding.DiscoverItemFeedsBottomBindingImpl;
import com.ixlalor.store.base.component.databinding.DiscoverItemFeedsContentArticleBindingImpl;
import com.ixlalor.store.base.component.databinding.DiscoverItemFeedsContentPicturesBindingImpl;
import com.ixlalor.store.base.component.databinding.DiscoverItemFeedsPicturesBindingImpl;
import com.ixlalor.store.base.component.databinding.DiscoverItemFeedsVideoBindingImpl;
import com.ixlalor.store.base.component.databinding.DiscoverItemFeedsContentVideoBindingImpl;
import com.ixlalor.store.base.component.databinding.DiscoverToolBarBindingImpl;
import com.ixlalor.store.base.component.databinding.DiscoverTopicItemBindingImpl;
import com.ixlalor.store.base.component.databinding.EmptyPageLayoutBindingImpl;
import com.ixlalor.store.base.component.databinding.FaqViewBindingImpl;
import com.ixlalor.store.base.component.databinding.FeaturedProductsItemBindingImpl;
import com.ixlalor.store.base.component.databinding.FeaturedProductsMainCardBindingImpl;
import com.ixlalor.store.base.component.databinding.FeaturedProductsMainCardBindingSw650dpImpl;
import com.ixlalor.store.base.component.databinding.FeaturedProductsRankingHorCardBindingImpl;
import com.ixlalor.store.base.component.databinding.FeaturedProductsRankingHorCardBindingSw650dpImpl;
import com.ixlalor.store.base.component.databinding.FeaturedProductsRankingVerticalCardBindingImpl;
import com.ixlalor.store.base.component.databinding.FeaturedProductsRankingVerticalCardBindingSw650dpImpl;
import com.ixlalor.store.base.component.databinding.GoodsShelfLayoutBindingImpl;
import com.ixlalor.store.base.component.databinding.GoodsShelfListItemBindingImpl;
import com.ixlalor.store.base.component.databinding.GoodsShelfListItemBindingSw650dpImpl;
import com.ixlalor.store.base.component.databinding.HeaderLayoutBindingImpl;
import com.ixlalor.store.base.component.databinding.ItemAccessoryProductBindingImpl;
import com.ixlalor.store.base.component.databinding.ItemBasicServiceViewBindingImpl;
import com.ixlalor.store.base.component.databinding.ItemBenefitsViewBindingImpl;
import com.ixlalor.store.base.component.databinding.ItemContactViewBindingImpl;
import com.ixlalor.store.base.component.databinding.ItemCouponStyleBindingImpl;
import com.ixlalor.store.base.component.databinding.ItemCouponStyleSingleBindingImpl;
import com.ixlalor.store.base.component.databinding.ItemDeviceInfoViewBindingImpl;
import com.ixlalor.store.base.component.databinding.ItemDeviceViewBindingImpl;
import com.ixlalor.store.base.component.databinding.ItemFaqViewBindingImpl;
import com.ixlalor.store.base.component.databinding.ItemFeedPupWindowBindingImpl;
import com.ixlalor.store.base.component.databinding.ItemFeedTitleBarViewBindingImpl;
import com.ixlalor.store.base.component.databinding.ItemFullImageBindingImpl;
import com.ixlalor.store.base.component.databinding.ItemHelpInfoViewBindingImpl;
import com.ixlalor.store.base.component.databinding.ItemMultiCouponBindingImpl;
import com.ixlalor.store.base.component.databinding.ItemNewFaqViewBindingImpl;
import com.ixlalor.store.base.component.databinding.ItemNewbieBindingImpl;
import com.ixlalor.store.base.component.databinding.ItemPadCouponBindingImpl;
import com.ixlalor.store.base.component.databinding.ItemPadCouponStyleBindingImpl;
import com.ixlalor.store.base.component.databinding.ItemPadFullImageBindingImpl;
import com.ixlalor.store.base.component.databinding.ItemPadSingleProductLayoutBindingImpl;
import com.ixlalor.store.base.component.databinding.ItemRedCoinsViewBindingImpl;
import com.ixlalor.store.base.component.databinding.ItemRedCoinsViewBindingSw650dpImpl;
import com.ixlalor.store.base.component.databinding.ItemRedeemMerchViewBindingImpl;
import com.ixlalor.store.base.component.databinding.ItemServiceRccViewBindingImpl;
import com.ixlalor.store.base.component.databinding.ItemServiceRecommendViewBindingImpl;
import com.ixlalor.store.base.component.databinding.ItemSoftwareUpdateViewBindingImpl;
import com.ixlalor.store.base.component.databinding.ItemStoreLoginBindingImpl;
import com.ixlalor.store.base.component.databinding.ItemTopicListBindingImpl;
import com.ixlalor.store.base.component.databinding.ItemTradeInTypeAutoPriceBindingImpl;
import com.ixlalor.store.base.component.databinding.ItemTradeInTypeNoticeBindingImpl;
import com.ixlalor.store.base.component.databinding.LanternItemBindingImpl;
import com.ixlalor.store.base.component.databinding.LanternItemBindingSw650dpImpl;
import com.ixlalor.store.base.component.databinding.LaternLayoutBindingImpl;
import com.ixlalor.store.base.component.databinding.LimitedTimeItemStyleOneBindingImpl;
import com.ixlalor.store.base.component.databinding.LimitedTimeLayoutBindingImpl;
import com.ixlalor.store.base.component.databinding.LimitedTimeListItemBindingImpl;
import com.ixlalor.store.base.component.databinding.LiveModuleLayoutBindingImpl;
import com.ixlalor.store.base.component.databinding.MessageNotificationLayoutBindingImpl;
import com.ixlalor.store.base.component.databinding.MessagePromotionLayoutBindingImpl;
import com.ixlalor.store.base.component.databinding.NewBieWindowBindingImpl;
import com.ixlalor.store.base.component.databinding.NewFaqViewBindingImpl;
import com.ixlalor.store.base.component.databinding.NotificationLayoutBindingImpl;
import com.ixlalor.store.base.component.databinding.PadSingleProductLayoutBindingImpl;
import com.ixlalor.store.base.component.databinding.PadSlideShowLayoutBindingImpl;
import com.ixlalor.store.base.component.databinding.PageNetworkErrorBindingImpl;
import com.ixlalor.store.base.component.databinding.RecommendViewBindingImpl;
import com.ixlalor.store.base.component.databinding.RedCoinsViewListItemBindingImpl;
import com.ixlalor.store.base.component.databinding.RedeemMerchViewListItemBindingImpl;
import com.ixlalor.store.base.component.databinding.RegularActivityLayoutBindingImpl;
import com.ixlalor.store.base.component.databinding.RegularActivityListOneCardItemBindingImpl;
import com.ixlalor.store.base.component.databinding.RegularActivityListPadCardItemBindingImpl;
import com.ixlalor.store.base.component.databinding.RegularActivityListTwoCardItemBindingImpl;
import com.ixlalor.store.base.component.databinding.ReviewItemBottomBindingImpl;
import com.ixlalor.store.base.component.databinding.ReviewItemContentBindingImpl;
import com.ixlalor.store.base.component.databinding.ReviewsItemBindingImpl;
import com.ixlalor.store.base.component.databinding.ServiceToolBarBindingImpl;
import com.ixlalor.store.base.component.databinding.SingleImgeLayoutBindingImpl;
import com.ixlalor.store.base.component.databinding.SingleProductLayoutBindingImpl;
import com.ixlalor.store.base.component.databinding.TopicListBindingImpl;
import com.ixlalor.store.base.component.databinding.TopicListSmallFontBindingImpl;
import com.ixlalor.store.base.component.databinding.TopicListWithTitleBindingImpl;
import com.ixlalor.store.base.component.databinding.TradeInStoreLayoutBindingImpl;
import com.ixlalor.store.base.component.databinding.ViewSeemoreBindingImpl;
import com.ixlalor.store.base.component.databinding.WindowFeedBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper base class, whose methods the data binding runtime calls.
 * It holds no instance fields, so every instance behaves the same, and every lookup goes through
 * the static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants run from 1 to 121 with no gaps. They start at 1 because SparseIntArray.get
   * returns 0 for a key it does not hold, so getDataBinder treats any value above 0 as a known
   * layout; a constant of 0 could not be told apart from a miss.
   */
  private static final int LAYOUT_ACCOUNTBENEFITSCLUBVIEW = 1;

  private static final int LAYOUT_ACCOUNTBENEFITSITEM = 2;

  /**
   * Constant 3 is one of the 23 layouts whose binding class takes an array of views, so it appears
   * in both getDataBinder overloads, not just in createBindingGroup1.
   */
  private static final int LAYOUT_ACCOUNTBENEFITSVIEW = 3;

  private static final int LAYOUT_ACCOUNTCOUPONCOINVIEW = 4;

  private static final int LAYOUT_ACCOUNTCOUPONVIEW = 5;

  private static final int LAYOUT_ACCOUNTEASTEREGGDIALOG = 6;

  private static final int LAYOUT_ACCOUNTITEMGENERALMENU = 7;

  private static final int LAYOUT_ACCOUNTMENULISTVIEW = 8;

  private static final int LAYOUT_ACCOUNTONEBENEFITSITEM = 9;

  /**
   * account_orders_view has a default and an sw650dp variant that share this one constant.
   * createBindingGroup1 tells them apart only by the tag string, never by the constant.
   */
  private static final int LAYOUT_ACCOUNTORDERSVIEW = 10;

  /**
   * Like account_orders_view, this constant covers two tag variants, and its binding is also built
   * from a View array, so both getDataBinder overloads list it.
   */
  private static final int LAYOUT_ACCOUNTPOINTSMALLVIEW = 11;

  private static final int LAYOUT_ACCOUNTUSERINFOLAYOUT = 12;

  private static final int LAYOUT_ADDRESSINPUTLAYOUT = 13;

  private static final int LAYOUT_ADVANTAGEITEM = 14;

  private static final int LAYOUT_ADVANTAGELAYOUT = 15;

  private static final int LAYOUT_APPBARLAYOUT = 16;

  private static final int LAYOUT_BANNERREVIEWITEM = 17;

  private static final int LAYOUT_BASICSERVICEVIEW = 18;

  private static final int LAYOUT_CARDTITLE = 19;

  private static final int LAYOUT_CAROUSELACTIVITYITEM = 20;

  private static final int LAYOUT_CAROUSELLAYOUT = 21;

  private static final int LAYOUT_CAROUSELNEWSITEM = 22;

  private static final int LAYOUT_CATEGORYBANNERLAYOUT = 23;

  private static final int LAYOUT_CATEGORYNAVIGATIONLAYOUT = 24;

  /**
   * Constants 25, 26 and 27 each cover an sw650dp tag and a default tag, so the constant alone
   * does not say which binding class will be built.
   */
  private static final int LAYOUT_CATEGORYOPERATINGACTIVITIESLAYOUT = 25;

  private static final int LAYOUT_CATEGORYPRODUCTFAVORITELAYOUT = 26;

  private static final int LAYOUT_CATEGORYPRODUCTITEMLAYOUT = 27;

  private static final int LAYOUT_CATEGORYPRODUCTTAGITEM = 28;

  private static final int LAYOUT_CATEGORYRECOMMENDPRODUCTITEMLAYOUT = 29;

  private static final int LAYOUT_CATEGORYTRADEINPRODUCTITEMLAYOUT = 30;

  private static final int LAYOUT_CEILINGFEEDTITLEBARVIEW = 31;

  private static final int LAYOUT_COMMENTLAYOUT = 32;

  private static final int LAYOUT_COMMENTLISTITEM = 33;

  private static final int LAYOUT_CONTACTVIEW = 34;

  private static final int LAYOUT_COUNTDOWNTIMEVIEW = 35;

  private static final int LAYOUT_COUPONDIALOGCONTENTLAYOUT = 36;

  private static final int LAYOUT_CUSTOMNAVIGATIONTABITEM = 37;

  private static final int LAYOUT_DEVICEITEM = 38;

  private static final int LAYOUT_DEVICELISTLAYOUT = 39;

  private static final int LAYOUT_DIALOGCONTENTLAYOUT = 40;

  private static final int LAYOUT_DISCOVERFEEDCONTENTPICTURESITEM = 41;

  private static final int LAYOUT_DISCOVERITEMFEEDSATRICLE = 42;

  private static final int LAYOUT_DISCOVERITEMFEEDSBOTTOM = 43;

  private static final int LAYOUT_DISCOVERITEMFEEDSCONTENTARTICLE = 44;

  private static final int LAYOUT_DISCOVERITEMFEEDSCONTENTPICTURES = 45;

  private static final int LAYOUT_DISCOVERITEMFEEDSPICTURES = 46;

  private static final int LAYOUT_DISCOVERTOOLBAR = 47;

  private static final int LAYOUT_DISCOVERTOPICITEM = 48;

  /**
   * Constant 49: (49 - 1) / 50 = 0 in integer division, so empty_page_layout is built in
   * createBindingGroup1.
   */
  private static final int LAYOUT_EMPTYPAGELAYOUT = 49;

  /**
   * 50 is the last constant handled by createBindingGroup1, since (50 - 1) / 50 = 0 in integer
   * division.
   */
  private static final int LAYOUT_FAQVIEW = 50;

  /**
   * 51 is the first constant routed to createBindingGroup2, since (51 - 1) / 50 = 1. Every
   * constant must appear in the switch of the helper its range selects; otherwise the single-view
   * getDataBinder returns null for it.
   */
  private static final int LAYOUT_FEATUREDPRODUCTSITEM = 51;

  private static final int LAYOUT_FEATUREDPRODUCTSMAINCARD = 52;

  private static final int LAYOUT_FEATUREDPRODUCTSRANKINGHORCARD = 53;

  private static final int LAYOUT_FEATUREDPRODUCTSRANKINGVERTICALCARD = 54;

  private static final int LAYOUT_GOODSSHELFLAYOUT = 55;

  private static final int LAYOUT_GOODSSHELFLISTITEM = 56;

  private static final int LAYOUT_HEADERLAYOUT = 57;

  private static final int LAYOUT_ITEMACCESSORYPRODUCT = 58;

  private static final int LAYOUT_ITEMBASICSERVICEVIEW = 59;

  private static final int LAYOUT_ITEMBENEFITSVIEW = 60;

  private static final int LAYOUT_ITEMCONTACTVIEW = 61;

  private static final int LAYOUT_ITEMCOUPONSTYLE = 62;

  private static final int LAYOUT_ITEMCOUPONSTYLESINGLE = 63;

  private static final int LAYOUT_ITEMDEVICEINFOVIEW = 64;

  private static final int LAYOUT_ITEMDEVICEVIEW = 65;

  private static final int LAYOUT_ITEMFAQVIEW = 66;

  private static final int LAYOUT_ITEMFEEDPUPWINDOW = 67;

  private static final int LAYOUT_ITEMFEEDTITLEBARVIEW = 68;

  private static final int LAYOUT_ITEMFULLIMAGE = 69;

  private static final int LAYOUT_ITEMHELPINFOVIEW = 70;

  private static final int LAYOUT_ITEMMULTICOUPON = 71;

  private static final int LAYOUT_ITEMNEWFAQVIEW = 72;

  private static final int LAYOUT_ITEMNEWBIE = 73;

  private static final int LAYOUT_ITEMPADCOUPON = 74;

  private static final int LAYOUT_ITEMPADCOUPONSTYLE = 75;

  private static final int LAYOUT_ITEMPADFULLIMAGE = 76;

  private static final int LAYOUT_ITEMPADSINGLEPRODUCTLAYOUT = 77;

  /**
   * item_red_coins_view has both variants under this one constant, and its binding is also built
   * from a View array, so both getDataBinder overloads list it.
   */
  private static final int LAYOUT_ITEMREDCOINSVIEW = 78;

  private static final int LAYOUT_ITEMREDEEMMERCHVIEW = 79;

  private static final int LAYOUT_ITEMSERVICERCCVIEW = 80;

  private static final int LAYOUT_ITEMSERVICERECOMMENDVIEW = 81;

  private static final int LAYOUT_ITEMSOFTWAREUPDATEVIEW = 82;

  private static final int LAYOUT_ITEMSTORELOGIN = 83;

  private static final int LAYOUT_ITEMTOPICLIST = 84;

  private static final int LAYOUT_ITEMTRADEINTYPEAUTOPRICE = 85;

  private static final int LAYOUT_ITEMTRADEINTYPENOTICE = 86;

  /**
   * lantern_item's sw650dp tag is checked before the default tag in createBindingGroup2. Each
   * branch compares the whole tag with equals, so the order of the two checks does not change the
   * result.
   */
  private static final int LAYOUT_LANTERNITEM = 87;

  private static final int LAYOUT_LATERNLAYOUT = 88;

  private static final int LAYOUT_LIMITEDTIMEITEMSTYLEONE = 89;

  private static final int LAYOUT_LIMITEDTIMELAYOUT = 90;

  private static final int LAYOUT_LIMITEDTIMELISTITEM = 91;

  private static final int LAYOUT_LIVEMODULELAYOUT = 92;

  private static final int LAYOUT_MESSAGENOTIFICATIONLAYOUT = 93;

  private static final int LAYOUT_MESSAGEPROMOTIONLAYOUT = 94;

  private static final int LAYOUT_NEWBIEWINDOW = 95;

  private static final int LAYOUT_NEWFAQVIEW = 96;

  private static final int LAYOUT_NOTIFICATIONLAYOUT = 97;

  private static final int LAYOUT_PADSINGLEPRODUCTLAYOUT = 98;

  private static final int LAYOUT_PADSLIDESHOWLAYOUT = 99;

  /**
   * 100 is the last constant handled by createBindingGroup2, since (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_PAGENETWORKERROR = 100;

  /**
   * 101 opens the range for createBindingGroup3, since (101 - 1) / 50 = 2; that helper covers 101
   * to 121.
   */
  private static final int LAYOUT_RECOMMENDVIEW = 101;

  private static final int LAYOUT_REDCOINSVIEWLISTITEM = 102;

  private static final int LAYOUT_REDEEMMERCHVIEWLISTITEM = 103;

  private static final int LAYOUT_REGULARACTIVITYLAYOUT = 104;

  private static final int LAYOUT_REGULARACTIVITYLISTONECARDITEM = 105;

  private static final int LAYOUT_REGULARACTIVITYLISTPADCARDITEM = 106;

  private static final int LAYOUT_REGULARACTIVITYLISTTWOCARDITEM = 107;

  private static final int LAYOUT_REVIEWITEMBOTTOM = 108;

  private static final int LAYOUT_REVIEWITEMCONTENT = 109;

  private static final int LAYOUT_REVIEWSITEM = 110;

  private static final int LAYOUT_SERVICETOOLBAR = 111;

  private static final int LAYOUT_SINGLEIMGELAYOUT = 112;

  private static final int LAYOUT_SINGLEPRODUCTLAYOUT = 113;

  private static final int LAYOUT_TOPICLIST = 114;

  private static final int LAYOUT_TOPICLISTSMALLFONT = 115;

  private static final int LAYOUT_TOPICLISTWITHTITLE = 116;

  private static final int LAYOUT_TRADEINSTORELAYOUT = 117;

  private static final int LAYOUT_VIEWSEEMORE = 118;

  /**
   * Values up to 119 follow the alphabetical order of the layout names; the next two constants
   * break that order.
   */
  private static final int LAYOUT_WINDOWFEED = 119;

  /**
   * 120 and 121 come after the alphabetical run, and their layouts take their ids from a different
   * R class than the rest of the table, as the static block below shows.
   */
  private static final int LAYOUT_DISCOVERITEMFEEDSVIDEO = 120;

  /**
   * 121 is the highest constant. (121 - 1) / 50 = 2, so it still lands in createBindingGroup3 and
   * no fourth helper is needed; a constant of 151 or more would give method index 3, which the
   * dispatcher has no case for, so it would get null.
   */
  private static final int LAYOUT_DISCOVERITEMFEEDSCONTENTVIDEO = 121;

  /**
   * Keys are R.layout values and values are the local constants above. 119 is only the initial
   * capacity; SparseIntArray grows on put, so all 121 entries fit, and any missing key reads back
   * as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(119);

  static {
    // Filled once in the static initializer; no shown method writes to the table afterwards. Each
    // layout appears once, under its base name, even when it has an sw650dp variant, because both
    // variants share one R.layout value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_benefits_club_view, LAYOUT_ACCOUNTBENEFITSCLUBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_benefits_item, LAYOUT_ACCOUNTBENEFITSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_benefits_view, LAYOUT_ACCOUNTBENEFITSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_coupon_coin_view, LAYOUT_ACCOUNTCOUPONCOINVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_coupon_view, LAYOUT_ACCOUNTCOUPONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_easter_egg_dialog, LAYOUT_ACCOUNTEASTEREGGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_item_general_menu, LAYOUT_ACCOUNTITEMGENERALMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_menu_list_view, LAYOUT_ACCOUNTMENULISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_one_benefits_item, LAYOUT_ACCOUNTONEBENEFITSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_orders_view, LAYOUT_ACCOUNTORDERSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_points_mall_view, LAYOUT_ACCOUNTPOINTSMALLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_userinfo_layout, LAYOUT_ACCOUNTUSERINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.address_input_layout, LAYOUT_ADDRESSINPUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.advantage_item, LAYOUT_ADVANTAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.advantage_layout, LAYOUT_ADVANTAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_layout, LAYOUT_APPBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_review_item, LAYOUT_BANNERREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.basic_service_view, LAYOUT_BASICSERVICEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_title, LAYOUT_CARDTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carousel_activity_item, LAYOUT_CAROUSELACTIVITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carousel_layout, LAYOUT_CAROUSELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carousel_news_item, LAYOUT_CAROUSELNEWSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_banner_layout, LAYOUT_CATEGORYBANNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_navigation_layout, LAYOUT_CATEGORYNAVIGATIONLAYOUT);
    // Only one entry is needed for category_operating_activities_layout, although two tags and two
    // binding classes exist for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_operating_activities_layout, LAYOUT_CATEGORYOPERATINGACTIVITIESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_product_favorite_layout, LAYOUT_CATEGORYPRODUCTFAVORITELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_product_item_layout, LAYOUT_CATEGORYPRODUCTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_product_tag_item, LAYOUT_CATEGORYPRODUCTTAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_recommend_product_item_layout, LAYOUT_CATEGORYRECOMMENDPRODUCTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_trade_in_product_item_layout, LAYOUT_CATEGORYTRADEINPRODUCTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ceiling_feed_title_bar_view, LAYOUT_CEILINGFEEDTITLEBARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_layout, LAYOUT_COMMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_list_item, LAYOUT_COMMENTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_view, LAYOUT_CONTACTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.count_down_time_view, LAYOUT_COUNTDOWNTIMEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_dialog_content_layout, LAYOUT_COUPONDIALOGCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_navigation_tab_item, LAYOUT_CUSTOMNAVIGATIONTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_item, LAYOUT_DEVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_list_layout, LAYOUT_DEVICELISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_content_layout, LAYOUT_DIALOGCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_feed_content_pictures_item, LAYOUT_DISCOVERFEEDCONTENTPICTURESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_item_feeds_atricle, LAYOUT_DISCOVERITEMFEEDSATRICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_item_feeds_bottom, LAYOUT_DISCOVERITEMFEEDSBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_item_feeds_content_article, LAYOUT_DISCOVERITEMFEEDSCONTENTARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_item_feeds_content_pictures, LAYOUT_DISCOVERITEMFEEDSCONTENTPICTURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_item_feeds_pictures, LAYOUT_DISCOVERITEMFEEDSPICTURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_tool_bar, LAYOUT_DISCOVERTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_topic_item, LAYOUT_DISCOVERTOPICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_page_layout, LAYOUT_EMPTYPAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.faq_view, LAYOUT_FAQVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.featured_products_item, LAYOUT_FEATUREDPRODUCTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.featured_products_main_card, LAYOUT_FEATUREDPRODUCTSMAINCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.featured_products_ranking_hor_card, LAYOUT_FEATUREDPRODUCTSRANKINGHORCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.featured_products_ranking_vertical_card, LAYOUT_FEATUREDPRODUCTSRANKINGVERTICALCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_shelf_layout, LAYOUT_GOODSSHELFLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_shelf_list_item, LAYOUT_GOODSSHELFLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_layout, LAYOUT_HEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_accessory_product, LAYOUT_ITEMACCESSORYPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_basic_service_view, LAYOUT_ITEMBASICSERVICEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_benefits_view, LAYOUT_ITEMBENEFITSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_view, LAYOUT_ITEMCONTACTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon_style, LAYOUT_ITEMCOUPONSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon_style_single, LAYOUT_ITEMCOUPONSTYLESINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_info_view, LAYOUT_ITEMDEVICEINFOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_view, LAYOUT_ITEMDEVICEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_faq_view, LAYOUT_ITEMFAQVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_pup_window, LAYOUT_ITEMFEEDPUPWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_title_bar_view, LAYOUT_ITEMFEEDTITLEBARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_full_image, LAYOUT_ITEMFULLIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_help_info_view, LAYOUT_ITEMHELPINFOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multi_coupon, LAYOUT_ITEMMULTICOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_faq_view, LAYOUT_ITEMNEWFAQVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_newbie, LAYOUT_ITEMNEWBIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pad_coupon, LAYOUT_ITEMPADCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pad_coupon_style, LAYOUT_ITEMPADCOUPONSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pad_full_image, LAYOUT_ITEMPADFULLIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pad_single_product_layout, LAYOUT_ITEMPADSINGLEPRODUCTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_red_coins_view, LAYOUT_ITEMREDCOINSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_redeem_merch_view, LAYOUT_ITEMREDEEMMERCHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_rcc_view, LAYOUT_ITEMSERVICERCCVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_recommend_view, LAYOUT_ITEMSERVICERECOMMENDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_software_update_view, LAYOUT_ITEMSOFTWAREUPDATEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_login, LAYOUT_ITEMSTORELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic_list, LAYOUT_ITEMTOPICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trade_in_type_auto_price, LAYOUT_ITEMTRADEINTYPEAUTOPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trade_in_type_notice, LAYOUT_ITEMTRADEINTYPENOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lantern_item, LAYOUT_LANTERNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.latern_layout, LAYOUT_LATERNLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.limited_time_item_style_one, LAYOUT_LIMITEDTIMEITEMSTYLEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.limited_time_layout, LAYOUT_LIMITEDTIMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.limited_time_list_item, LAYOUT_LIMITEDTIMELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_module_layout, LAYOUT_LIVEMODULELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_notification_layout, LAYOUT_MESSAGENOTIFICATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_promotion_layout, LAYOUT_MESSAGEPROMOTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_bie_window, LAYOUT_NEWBIEWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_faq_view, LAYOUT_NEWFAQVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_layout, LAYOUT_NOTIFICATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pad_single_product_layout, LAYOUT_PADSINGLEPRODUCTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pad_slide_show_layout, LAYOUT_PADSLIDESHOWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_network_error, LAYOUT_PAGENETWORKERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommend_view, LAYOUT_RECOMMENDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.red_coins_view_list_item, LAYOUT_REDCOINSVIEWLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.redeem_merch_view_list_item, LAYOUT_REDEEMMERCHVIEWLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.regular_activity_layout, LAYOUT_REGULARACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.regular_activity_list_one_card_item, LAYOUT_REGULARACTIVITYLISTONECARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.regular_activity_list_pad_card_item, LAYOUT_REGULARACTIVITYLISTPADCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.regular_activity_list_two_card_item, LAYOUT_REGULARACTIVITYLISTTWOCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.review_item_bottom, LAYOUT_REVIEWITEMBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.review_item_content, LAYOUT_REVIEWITEMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reviews_item, LAYOUT_REVIEWSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_tool_bar, LAYOUT_SERVICETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_imge_layout, LAYOUT_SINGLEIMGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_product_layout, LAYOUT_SINGLEPRODUCTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topic_list, LAYOUT_TOPICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topic_list_small_font, LAYOUT_TOPICLISTSMALLFONT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topic_list_with_title, LAYOUT_TOPICLISTWITHTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_in_store_layout, LAYOUT_TRADEINSTORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_seemore, LAYOUT_VIEWSEEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_feed, LAYOUT_WINDOWFEED);
    // The last two entries read their ids from a different R class than the others. Their local
    // constants 120 and 121 still route to createBindingGroup3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.mall.store.R.layout.discover_item_feeds_video, LAYOUT_DISCOVERITEMFEEDSVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.mall.store.R.layout.discover_item_feeds_content_video, LAYOUT_DISCOVERITEMFEEDSCONTENTVIDEO);
  }

  /**
   * Looks up a root tag string in InnerLayoutIdLookup and returns its R.layout value. The default
   * tag and the sw650dp tag of a layout give the same value: "layout-sw650dp/lantern_item_0" and
   * "layout/lantern_item_0" both return R.layout.lantern_item.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag, so callers only need to test for 0.
    if (tag == null) {
      return 0;
    }
    // The map holds Integer objects, and a miss yields null. That null is turned into 0 rather
    // than unboxed, because unboxing null would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored under localId in InnerBrLookup: 4 gives "data" and 0 gives "_all". Ids
   * outside 0 to 10 return null, because SparseArray.get gives null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Handles layouts whose binding classes take an array of root views. Only the 23 layouts in the
   * switch below are built here, and they are the same 23 that the single-view overload wraps into
   * a one-element array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component,
      View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, so views[0] below is only read when at
    // least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Converts the R.layout value to a local constant. An unknown layout gives 0 and goes straight
    // to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // No range split happens in this overload. All 23 array-built layouts share one switch,
    // whatever their constant, from 3 up to 104.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of the other views in the array are not
      // checked here.
      final Object tag = views[0].getTag();
      // The tag check runs before the switch, so a root without a tag throws even for a known
      // layout this overload would otherwise return null for, such as account_benefits_club_view.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts that are in the table but not listed here fall out of the switch to the null
      // return at the end; these are the layouts whose binding classes take one view.
      switch(localizedLayoutId) {
        // Each case compares the tag with equals on a string literal. A tag that is not a String,
        // or that names another layout, never matches, and the case throws
        // IllegalArgumentException with the received tag in the message.
        case  LAYOUT_ACCOUNTBENEFITSVIEW: {
          if ("layout/account_benefits_view_0".equals(tag)) {
            return new AccountBenefitsViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for account_benefits_view is invalid. Received: " + tag);
        }
        // The caller's array goes to the constructor unchanged, with all its views, even though
        // only views[0] had its tag checked.
        case  LAYOUT_ACCOUNTMENULISTVIEW: {
          if ("layout/account_menu_list_view_0".equals(tag)) {
            return new AccountMenuListViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for account_menu_list_view is invalid. Received: " + tag);
        }
        // One constant leads to two binding classes: the sw650dp tag builds the Sw650dpImpl class
        // and the plain layout tag builds the default class; any other tag throws.
        case  LAYOUT_ACCOUNTPOINTSMALLVIEW: {
          // The sw650dp tag is tested first here, but each test is an exact equals, so swapping
          // the two checks would give the same result.
          if ("layout-sw650dp/account_points_mall_view_0".equals(tag)) {
            return new AccountPointsMallViewBindingSw650dpImpl(component, views);
          }
          if ("layout/account_points_mall_view_0".equals(tag)) {
            return new AccountPointsMallViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for account_points_mall_view is invalid. Received: " + tag);
        }
        // account_userinfo_layout, constant 12, is built from the caller's array here and from a
        // wrapped single view in createBindingGroup1.
        case  LAYOUT_ACCOUNTUSERINFOLAYOUT: {
          if ("layout/account_userinfo_layout_0".equals(tag)) {
            return new AccountUserinfoLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for account_userinfo_layout is invalid. Received: " + tag);
        }
        // Constant 24; its single-view counterpart is in createBindingGroup1, because (24 - 1) /
        // 50 = 0.
        case  LAYOUT_CATEGORYNAVIGATIONLAYOUT: {
          if ("layout/category_navigation_layout_0".equals(tag)) {
            return new CategoryNavigationLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for category_navigation_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CEILINGFEEDTITLEBARVIEW: {
          if ("layout/ceiling_feed_title_bar_view_0".equals(tag)) {
            return new CeilingFeedTitleBarViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for ceiling_feed_title_bar_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTLAYOUT: {
          if ("layout/comment_layout_0".equals(tag)) {
            return new CommentLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for comment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTVIEW: {
          if ("layout/contact_view_0".equals(tag)) {
            return new ContactViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for contact_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMNAVIGATIONTABITEM: {
          if ("layout/custom_navigation_tab_item_0".equals(tag)) {
            return new CustomNavigationTabItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for custom_navigation_tab_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICELISTLAYOUT: {
          if ("layout/device_list_layout_0".equals(tag)) {
            return new DeviceListLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for device_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FAQVIEW: {
          if ("layout/faq_view_0".equals(tag)) {
            return new FaqViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for faq_view is invalid. Received: " + tag);
        }
        // Constant 51 is the first array-built layout whose single-view case lives in
        // createBindingGroup2, since (51 - 1) / 50 = 1.
        case  LAYOUT_FEATUREDPRODUCTSITEM: {
          if ("layout/featured_products_item_0".equals(tag)) {
            return new FeaturedProductsItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for featured_products_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSSHELFLAYOUT: {
          if ("layout/goods_shelf_layout_0".equals(tag)) {
            return new GoodsShelfLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for goods_shelf_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEINFOVIEW: {
          if ("layout/item_device_info_view_0".equals(tag)) {
            return new ItemDeviceInfoViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for item_device_info_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHELPINFOVIEW: {
          if ("layout/item_help_info_view_0".equals(tag)) {
            return new ItemHelpInfoViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for item_help_info_view is invalid. Received: " + tag);
        }
        // Here the default tag is checked before the sw650dp tag, the reverse of
        // account_points_mall_view; the outcome is the same either way.
        case  LAYOUT_ITEMREDCOINSVIEW: {
          if ("layout/item_red_coins_view_0".equals(tag)) {
            return new ItemRedCoinsViewBindingImpl(component, views);
          }
          if ("layout-sw650dp/item_red_coins_view_0".equals(tag)) {
            return new ItemRedCoinsViewBindingSw650dpImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for item_red_coins_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERVICERCCVIEW: {
          if ("layout/item_service_rcc_view_0".equals(tag)) {
            return new ItemServiceRccViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for item_service_rcc_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSOFTWAREUPDATEVIEW: {
          if ("layout/item_software_update_view_0".equals(tag)) {
            return new ItemSoftwareUpdateViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for item_software_update_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRADEINTYPEAUTOPRICE: {
          if ("layout/item_trade_in_type_auto_price_0".equals(tag)) {
            return new ItemTradeInTypeAutoPriceBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for item_trade_in_type_auto_price is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEMODULELAYOUT: {
          if ("layout/live_module_layout_0".equals(tag)) {
            return new LiveModuleLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for live_module_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWFAQVIEW: {
          if ("layout/new_faq_view_0".equals(tag)) {
            return new NewFaqViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for new_faq_view is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONLAYOUT: {
          if ("layout/notification_layout_0".equals(tag)) {
            return new NotificationLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for notification_layout is invalid. Received: " + tag);
        }
        // regular_activity_layout, constant 104, is the only array-built layout with a constant
        // above 100, so its single-view case is in createBindingGroup3.
        case  LAYOUT_REGULARACTIVITYLAYOUT: {
          if ("layout/regular_activity_layout_0".equals(tag)) {
            return new RegularActivityLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for regular_activity_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout is not in INTERNAL_LAYOUT_ID_LOOKUP, or when it is known but is not
    // one of the 23 array-built layouts.
    return null;
  }

  /**
   * Holds the cases for local constants 1 to 50 and is called only from the single-view
   * getDataBinder, after that method has rejected a null tag. For layouts whose binding classes
   * take an array, view is wrapped in a new one-element array.
   */
  private final ViewDataBinding createBindingGroup1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The switch uses the local constants declared in this class, which are compile-time int
    // constants, so Java rejects a duplicate case label at compile time.
    switch(localizedLayoutId) {
      // Every case follows the same rule: build the binding only when the tag equals the expected
      // string, otherwise throw IllegalArgumentException naming the layout and the received tag.
      // No case falls back to another layout.
      case  LAYOUT_ACCOUNTBENEFITSCLUBVIEW: {
        if ("layout/account_benefits_club_view_0".equals(tag)) {
          return new AccountBenefitsClubViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_benefits_club_view is invalid. Received: " + tag);
      }
      // account_benefits_item takes the single view directly and is absent from the array
      // overload, so asking that overload for it returns null.
      case  LAYOUT_ACCOUNTBENEFITSITEM: {
        if ("layout/account_benefits_item_0".equals(tag)) {
          return new AccountBenefitsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_benefits_item is invalid. Received: " + tag);
      }
      // account_benefits_view is array-built, so the single view is wrapped in new View[]{view};
      // the array overload builds the same class straight from the caller's array.
      case  LAYOUT_ACCOUNTBENEFITSVIEW: {
        if ("layout/account_benefits_view_0".equals(tag)) {
          return new AccountBenefitsViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for account_benefits_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOUNTCOUPONCOINVIEW: {
        if ("layout/account_coupon_coin_view_0".equals(tag)) {
          return new AccountCouponCoinViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_coupon_coin_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOUNTCOUPONVIEW: {
        if ("layout/account_coupon_view_0".equals(tag)) {
          return new AccountCouponViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_coupon_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOUNTEASTEREGGDIALOG: {
        if ("layout/account_easter_egg_dialog_0".equals(tag)) {
          return new AccountEasterEggDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_easter_egg_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOUNTITEMGENERALMENU: {
        if ("layout/account_item_general_menu_0".equals(tag)) {
          return new AccountItemGeneralMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_item_general_menu is invalid. Received: " + tag);
      }
      // account_menu_list_view, constant 8, is wrapped the same way; (8 - 1) / 50 = 0 routes it
      // here.
      case  LAYOUT_ACCOUNTMENULISTVIEW: {
        if ("layout/account_menu_list_view_0".equals(tag)) {
          return new AccountMenuListViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for account_menu_list_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOUNTONEBENEFITSITEM: {
        if ("layout/account_one_benefits_item_0".equals(tag)) {
          return new AccountOneBenefitsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_one_benefits_item is invalid. Received: " + tag);
      }
      // account_orders_view has two variants, but unlike account_points_mall_view both of its
      // binding classes take one view, so it is not listed in the array overload.
      case  LAYOUT_ACCOUNTORDERSVIEW: {
        // The sw650dp tag gives AccountOrdersViewBindingSw650dpImpl and the default tag gives
        // AccountOrdersViewBindingImpl; both receive the same component and view.
        if ("layout-sw650dp/account_orders_view_0".equals(tag)) {
          return new AccountOrdersViewBindingSw650dpImpl(component, view);
        }
        if ("layout/account_orders_view_0".equals(tag)) {
          return new AccountOrdersViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_orders_view is invalid. Received: " + tag);
      }
      // Both variants of this layout are array-built, so each branch wraps view before passing it
      // on.
      case  LAYOUT_ACCOUNTPOINTSMALLVIEW: {
        if ("layout-sw650dp/account_points_mall_view_0".equals(tag)) {
          return new AccountPointsMallViewBindingSw650dpImpl(component, new View[]{view});
        }
        if ("layout/account_points_mall_view_0".equals(tag)) {
          return new AccountPointsMallViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for account_points_mall_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOUNTUSERINFOLAYOUT: {
        if ("layout/account_userinfo_layout_0".equals(tag)) {
          return new AccountUserinfoLayoutBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for account_userinfo_layout is invalid. Received: " + tag);
      }
      // Constant 13: (13 - 1) / 50 = 0, so address_input_layout is handled in this first group.
      case  LAYOUT_ADDRESSINPUTLAYOUT: {
        if ("layout/address_input_layout_0".equals(tag)) {
          return new AddressInputLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for address_input_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ADVANTAGEITEM: {
        if ("layout/advantage_item_0".equals(tag)) {
          return new AdvantageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for advantage_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADVANTAGELAYOUT: {
        if ("layout/advantage_layout_0".equals(tag)) {
          return new AdvantageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for advantage_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_APPBARLAYOUT: {
        if ("layout/app_bar_layout_0".equals(tag)) {
          return new AppBarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_bar_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BANNERREVIEWITEM: {
        if ("layout/banner_review_item_0".equals(tag)) {
          return new BannerReviewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for banner_review_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BASICSERVICEVIEW: {
        if ("layout/basic_service_view_0".equals(tag)) {
          return new BasicServiceViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for basic_service_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDTITLE: {
        if ("layout/card_title_0".equals(tag)) {
          return new CardTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_title is invalid. Received: " + tag);
      }
      case  LAYOUT_CAROUSELACTIVITYITEM: {
        if ("layout/carousel_activity_item_0".equals(tag)) {
          return new CarouselActivityItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for carousel_activity_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CAROUSELLAYOUT: {
        if ("layout/carousel_layout_0".equals(tag)) {
          return new CarouselLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for carousel_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CAROUSELNEWSITEM: {
        if ("layout/carousel_news_item_0".equals(tag)) {
          return new CarouselNewsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for carousel_news_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CATEGORYBANNERLAYOUT: {
        if ("layout/category_banner_layout_0".equals(tag)) {
          return new CategoryBannerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for category_banner_layout is invalid. Received: " + tag);
      }
      // category_navigation_layout is array-built and wrapped here, matching its case in the array
      // overload.
      case  LAYOUT_CATEGORYNAVIGATIONLAYOUT: {
        if ("layout/category_navigation_layout_0".equals(tag)) {
          return new CategoryNavigationLayoutBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for category_navigation_layout is invalid. Received: " + tag);
      }
      // The tag picks the class: "layout-sw650dp/category_operating_activities_layout_0" builds
      // the Sw650dpImpl class, and "layout/category_operating_activities_layout_0" builds the
      // default class.
      case  LAYOUT_CATEGORYOPERATINGACTIVITIESLAYOUT: {
        if ("layout-sw650dp/category_operating_activities_layout_0".equals(tag)) {
          return new CategoryOperatingActivitiesLayoutBindingSw650dpImpl(component, view);
        }
        if ("layout/category_operating_activities_layout_0".equals(tag)) {
          return new CategoryOperatingActivitiesLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for category_operating_activities_layout is invalid. Received: " + tag);
      }
      // The default tag is tested first here and the sw650dp tag second; only an exact match on
      // one of them builds a binding.
      case  LAYOUT_CATEGORYPRODUCTFAVORITELAYOUT: {
        if ("layout/category_product_favorite_layout_0".equals(tag)) {
          return new CategoryProductFavoriteLayoutBindingImpl(component, view);
        }
        if ("layout-sw650dp/category_product_favorite_layout_0".equals(tag)) {
          return new CategoryProductFavoriteLayoutBindingSw650dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for category_product_favorite_layout is invalid. Received: " + tag);
      }
      // category_product_item_layout also has two variants, both built from one view, so the array
      // overload does not list it.
      case  LAYOUT_CATEGORYPRODUCTITEMLAYOUT: {
        if ("layout-sw650dp/category_product_item_layout_0".equals(tag)) {
          return new CategoryProductItemLayoutBindingSw650dpImpl(component, view);
        }
        if ("layout/category_product_item_layout_0".equals(tag)) {
          return new CategoryProductItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for category_product_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CATEGORYPRODUCTTAGITEM: {
        if ("layout/category_product_tag_item_0".equals(tag)) {
          return new CategoryProductTagItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for category_product_tag_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CATEGORYRECOMMENDPRODUCTITEMLAYOUT: {
        if ("layout/category_recommend_product_item_layout_0".equals(tag)) {
          return new CategoryRecommendProductItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for category_recommend_product_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CATEGORYTRADEINPRODUCTITEMLAYOUT: {
        if ("layout/category_trade_in_product_item_layout_0".equals(tag)) {
          return new CategoryTradeInProductItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for category_trade_in_product_item_layout is invalid. Received: " + tag);
      }
      // ceiling_feed_title_bar_view, constant 31, is wrapped into an array because its binding
      // class takes views as an array.
      case  LAYOUT_CEILINGFEEDTITLEBARVIEW: {
        if ("layout/ceiling_feed_title_bar_view_0".equals(tag)) {
          return new CeilingFeedTitleBarViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for ceiling_feed_title_bar_view is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTLAYOUT: {
        if ("layout/comment_layout_0".equals(tag)) {
          return new CommentLayoutBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for comment_layout is invalid. Received: " + tag);
      }
      // comment_list_item takes one view directly, while the neighbouring comment_layout case
      // above takes a wrapped array.
      case  LAYOUT_COMMENTLISTITEM: {
        if ("layout/comment_list_item_0".equals(tag)) {
          return new CommentListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTACTVIEW: {
        if ("layout/contact_view_0".equals(tag)) {
          return new ContactViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for contact_view is invalid. Received: " + tag);
      }
      case  LAYOUT_COUNTDOWNTIMEVIEW: {
        if ("layout/count_down_time_view_0".equals(tag)) {
          return new CountDownTimeViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for count_down_time_view is invalid. Received: " + tag);
      }
      case  LAYOUT_COUPONDIALOGCONTENTLAYOUT: {
        if ("layout/coupon_dialog_content_layout_0".equals(tag)) {
          return new CouponDialogContentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_dialog_content_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMNAVIGATIONTABITEM: {
        if ("layout/custom_navigation_tab_item_0".equals(tag)) {
          return new CustomNavigationTabItemBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for custom_navigation_tab_item is invalid. Received: " + tag);
      }
      // device_item takes one view, but device_list_layout, the next case, is array-built; each
      // layout's own binding class decides which form it takes.
      case  LAYOUT_DEVICEITEM: {
        if ("layout/device_item_0".equals(tag)) {
          return new DeviceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICELISTLAYOUT: {
        if ("layout/device_list_layout_0".equals(tag)) {
          return new DeviceListLayoutBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for device_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONTENTLAYOUT: {
        if ("layout/dialog_content_layout_0".equals(tag)) {
          return new DialogContentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_content_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCOVERFEEDCONTENTPICTURESITEM: {
        if ("layout/discover_feed_content_pictures_item_0".equals(tag)) {
          return new DiscoverFeedContentPicturesItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_feed_content_pictures_item is invalid. Received: " + tag);
      }
      // The layout name is used as it stands in the tag, so the expected string must match the
      // resource name exactly, including its spelling.
      case  LAYOUT_DISCOVERITEMFEEDSATRICLE: {
        if ("layout/discover_item_feeds_atricle_0".equals(tag)) {
          return new DiscoverItemFeedsAtricleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_item_feeds_atricle is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCOVERITEMFEEDSBOTTOM: {
        if ("layout/discover_item_feeds_bottom_0".equals(tag)) {
          return new DiscoverItemFeedsBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_item_feeds_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCOVERITEMFEEDSCONTENTARTICLE: {
        if ("layout/discover_item_feeds_content_article_0".equals(tag)) {
          return new DiscoverItemFeedsContentArticleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_item_feeds_content_article is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCOVERITEMFEEDSCONTENTPICTURES: {
        if ("layout/discover_item_feeds_content_pictures_0".equals(tag)) {
          return new DiscoverItemFeedsContentPicturesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_item_feeds_content_pictures is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCOVERITEMFEEDSPICTURES: {
        if ("layout/discover_item_feeds_pictures_0".equals(tag)) {
          return new DiscoverItemFeedsPicturesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_item_feeds_pictures is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCOVERTOOLBAR: {
        if ("layout/discover_tool_bar_0".equals(tag)) {
          return new DiscoverToolBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_tool_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCOVERTOPICITEM: {
        if ("layout/discover_topic_item_0".equals(tag)) {
          return new DiscoverTopicItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_topic_item is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYPAGELAYOUT: {
        if ("layout/empty_page_layout_0".equals(tag)) {
          return new EmptyPageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_page_layout is invalid. Received: " + tag);
      }
      // faq_view, constant 50, is the last case here; constant 51 would be routed to
      // createBindingGroup2 instead.
      case  LAYOUT_FAQVIEW: {
        if ("layout/faq_view_0".equals(tag)) {
          return new FaqViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for faq_view is invalid. Received: " + tag);
      }
    }
    // Only reached for a constant outside 1 to 50, which the dispatcher never passes, because
    // every value in that range has a case above.
    return null;
  }

  /**
   * Holds the cases for constants 51 to 100, with the same tag rules as createBindingGroup1, and
   * every value in that range has a case.
   */
  private final ViewDataBinding createBindingGroup2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // featured_products_item is array-built, so the view is wrapped; its constant 51 is the
      // first of this group.
      case  LAYOUT_FEATUREDPRODUCTSITEM: {
        if ("layout/featured_products_item_0".equals(tag)) {
          return new FeaturedProductsItemBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for featured_products_item is invalid. Received: " + tag);
      }
      // Three featured_products card layouts in a row have two variants each. The horizontal and
      // main cards test sw650dp first and the vertical card tests the default first, which makes
      // no difference to the result.
      case  LAYOUT_FEATUREDPRODUCTSMAINCARD: {
        if ("layout-sw650dp/featured_products_main_card_0".equals(tag)) {
          return new FeaturedProductsMainCardBindingSw650dpImpl(component, view);
        }
        if ("layout/featured_products_main_card_0".equals(tag)) {
          return new FeaturedProductsMainCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for featured_products_main_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FEATUREDPRODUCTSRANKINGHORCARD: {
        if ("layout-sw650dp/featured_products_ranking_hor_card_0".equals(tag)) {
          return new FeaturedProductsRankingHorCardBindingSw650dpImpl(component, view);
        }
        if ("layout/featured_products_ranking_hor_card_0".equals(tag)) {
          return new FeaturedProductsRankingHorCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for featured_products_ranking_hor_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FEATUREDPRODUCTSRANKINGVERTICALCARD: {
        if ("layout/featured_products_ranking_vertical_card_0".equals(tag)) {
          return new FeaturedProductsRankingVerticalCardBindingImpl(component, view);
        }
        if ("layout-sw650dp/featured_products_ranking_vertical_card_0".equals(tag)) {
          return new FeaturedProductsRankingVerticalCardBindingSw650dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for featured_products_ranking_vertical_card is invalid. Received: " + tag);
      }
      // goods_shelf_layout, constant 55, is array-built and also listed in the array overload.
      case  LAYOUT_GOODSSHELFLAYOUT: {
        if ("layout/goods_shelf_layout_0".equals(tag)) {
          return new GoodsShelfLayoutBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for goods_shelf_layout is invalid. Received: " + tag);
      }
      // The default tag builds GoodsShelfListItemBindingImpl and the sw650dp tag builds
      // GoodsShelfListItemBindingSw650dpImpl.
      case  LAYOUT_GOODSSHELFLISTITEM: {
        if ("layout/goods_shelf_list_item_0".equals(tag)) {
          return new GoodsShelfListItemBindingImpl(component, view);
        }
        if ("layout-sw650dp/goods_shelf_list_item_0".equals(tag)) {
          return new GoodsShelfListItemBindingSw650dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_shelf_list_item is invalid. Received: " + tag);
      }
      // header_layout, constant 57: (57 - 1) / 50 = 1, so the dispatcher sends it here.
      case  LAYOUT_HEADERLAYOUT: {
        if ("layout/header_layout_0".equals(tag)) {
          return new HeaderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMACCESSORYPRODUCT: {
        if ("layout/item_accessory_product_0".equals(tag)) {
          return new ItemAccessoryProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_accessory_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBASICSERVICEVIEW: {
        if ("layout/item_basic_service_view_0".equals(tag)) {
          return new ItemBasicServiceViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_basic_service_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBENEFITSVIEW: {
        if ("layout/item_benefits_view_0".equals(tag)) {
          return new ItemBenefitsViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_benefits_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTACTVIEW: {
        if ("layout/item_contact_view_0".equals(tag)) {
          return new ItemContactViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contact_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOUPONSTYLE: {
        if ("layout/item_coupon_style_0".equals(tag)) {
          return new ItemCouponStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon_style is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOUPONSTYLESINGLE: {
        if ("layout/item_coupon_style_single_0".equals(tag)) {
          return new ItemCouponStyleSingleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon_style_single is invalid. Received: " + tag);
      }
      // item_device_info_view is array-built and wrapped, while item_device_view in the next case
      // takes the view directly.
      case  LAYOUT_ITEMDEVICEINFOVIEW: {
        if ("layout/item_device_info_view_0".equals(tag)) {
          return new ItemDeviceInfoViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for item_device_info_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICEVIEW: {
        if ("layout/item_device_view_0".equals(tag)) {
          return new ItemDeviceViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFAQVIEW: {
        if ("layout/item_faq_view_0".equals(tag)) {
          return new ItemFaqViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_faq_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDPUPWINDOW: {
        if ("layout/item_feed_pup_window_0".equals(tag)) {
          return new ItemFeedPupWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_pup_window is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDTITLEBARVIEW: {
        if ("layout/item_feed_title_bar_view_0".equals(tag)) {
          return new ItemFeedTitleBarViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_title_bar_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFULLIMAGE: {
        if ("layout/item_full_image_0".equals(tag)) {
          return new ItemFullImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_full_image is invalid. Received: " + tag);
      }
      // item_help_info_view, constant 70, is array-built, so it appears in both overloads.
      case  LAYOUT_ITEMHELPINFOVIEW: {
        if ("layout/item_help_info_view_0".equals(tag)) {
          return new ItemHelpInfoViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for item_help_info_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTICOUPON: {
        if ("layout/item_multi_coupon_0".equals(tag)) {
          return new ItemMultiCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multi_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWFAQVIEW: {
        if ("layout/item_new_faq_view_0".equals(tag)) {
          return new ItemNewFaqViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_faq_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWBIE: {
        if ("layout/item_newbie_0".equals(tag)) {
          return new ItemNewbieBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_newbie is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPADCOUPON: {
        if ("layout/item_pad_coupon_0".equals(tag)) {
          return new ItemPadCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pad_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPADCOUPONSTYLE: {
        if ("layout/item_pad_coupon_style_0".equals(tag)) {
          return new ItemPadCouponStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pad_coupon_style is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPADFULLIMAGE: {
        if ("layout/item_pad_full_image_0".equals(tag)) {
          return new ItemPadFullImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pad_full_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPADSINGLEPRODUCTLAYOUT: {
        if ("layout/item_pad_single_product_layout_0".equals(tag)) {
          return new ItemPadSingleProductLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pad_single_product_layout is invalid. Received: " + tag);
      }
      // item_red_coins_view is the only layout in this group that has two variants and an
      // array-built binding, so both branches wrap the view.
      case  LAYOUT_ITEMREDCOINSVIEW: {
        if ("layout/item_red_coins_view_0".equals(tag)) {
          return new ItemRedCoinsViewBindingImpl(component, new View[]{view});
        }
        if ("layout-sw650dp/item_red_coins_view_0".equals(tag)) {
          return new ItemRedCoinsViewBindingSw650dpImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for item_red_coins_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREDEEMMERCHVIEW: {
        if ("layout/item_redeem_merch_view_0".equals(tag)) {
          return new ItemRedeemMerchViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_redeem_merch_view is invalid. Received: " + tag);
      }
      // Constants 80, 82 and 85 in this group are array-built; their cases wrap the view, unlike
      // the single-view cases between them.
      case  LAYOUT_ITEMSERVICERCCVIEW: {
        if ("layout/item_service_rcc_view_0".equals(tag)) {
          return new ItemServiceRccViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for item_service_rcc_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSERVICERECOMMENDVIEW: {
        if ("layout/item_service_recommend_view_0".equals(tag)) {
          return new ItemServiceRecommendViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service_recommend_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSOFTWAREUPDATEVIEW: {
        if ("layout/item_software_update_view_0".equals(tag)) {
          return new ItemSoftwareUpdateViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for item_software_update_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTORELOGIN: {
        if ("layout/item_store_login_0".equals(tag)) {
          return new ItemStoreLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_store_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOPICLIST: {
        if ("layout/item_topic_list_0".equals(tag)) {
          return new ItemTopicListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRADEINTYPEAUTOPRICE: {
        if ("layout/item_trade_in_type_auto_price_0".equals(tag)) {
          return new ItemTradeInTypeAutoPriceBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for item_trade_in_type_auto_price is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRADEINTYPENOTICE: {
        if ("layout/item_trade_in_type_notice_0".equals(tag)) {
          return new ItemTradeInTypeNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trade_in_type_notice is invalid. Received: " + tag);
      }
      // The sw650dp tag builds LanternItemBindingSw650dpImpl and the default tag builds
      // LanternItemBindingImpl; any other tag throws.
      case  LAYOUT_LANTERNITEM: {
        if ("layout-sw650dp/lantern_item_0".equals(tag)) {
          return new LanternItemBindingSw650dpImpl(component, view);
        }
        if ("layout/lantern_item_0".equals(tag)) {
          return new LanternItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lantern_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LATERNLAYOUT: {
        if ("layout/latern_layout_0".equals(tag)) {
          return new LaternLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for latern_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LIMITEDTIMEITEMSTYLEONE: {
        if ("layout/limited_time_item_style_one_0".equals(tag)) {
          return new LimitedTimeItemStyleOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for limited_time_item_style_one is invalid. Received: " + tag);
      }
      case  LAYOUT_LIMITEDTIMELAYOUT: {
        if ("layout/limited_time_layout_0".equals(tag)) {
          return new LimitedTimeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for limited_time_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LIMITEDTIMELISTITEM: {
        if ("layout/limited_time_list_item_0".equals(tag)) {
          return new LimitedTimeListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for limited_time_list_item is invalid. Received: " + tag);
      }
      // live_module_layout, constant 92, is array-built and wrapped here.
      case  LAYOUT_LIVEMODULELAYOUT: {
        if ("layout/live_module_layout_0".equals(tag)) {
          return new LiveModuleLayoutBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for live_module_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGENOTIFICATIONLAYOUT: {
        if ("layout/message_notification_layout_0".equals(tag)) {
          return new MessageNotificationLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_notification_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGEPROMOTIONLAYOUT: {
        if ("layout/message_promotion_layout_0".equals(tag)) {
          return new MessagePromotionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_promotion_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWBIEWINDOW: {
        if ("layout/new_bie_window_0".equals(tag)) {
          return new NewBieWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_bie_window is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWFAQVIEW: {
        if ("layout/new_faq_view_0".equals(tag)) {
          return new NewFaqViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for new_faq_view is invalid. Received: " + tag);
      }
      // notification_layout, constant 97, is the last array-built layout in this group.
      case  LAYOUT_NOTIFICATIONLAYOUT: {
        if ("layout/notification_layout_0".equals(tag)) {
          return new NotificationLayoutBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for notification_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PADSINGLEPRODUCTLAYOUT: {
        if ("layout/pad_single_product_layout_0".equals(tag)) {
          return new PadSingleProductLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pad_single_product_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PADSLIDESHOWLAYOUT: {
        if ("layout/pad_slide_show_layout_0".equals(tag)) {
          return new PadSlideShowLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pad_slide_show_layout is invalid. Received: " + tag);
      }
      // page_network_error, constant 100, is the last case of this group, since (100 - 1) / 50 =
      // 1.
      case  LAYOUT_PAGENETWORKERROR: {
        if ("layout/page_network_error_0".equals(tag)) {
          return new PageNetworkErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_network_error is invalid. Received: " + tag);
      }
    }
    // Only reached for constants outside 51 to 100.
    return null;
  }

  /**
   * Holds constants 101 to 121, including the layouts at 120 and 121 whose ids come from a
   * different R class. No layout here has an sw650dp variant, and regular_activity_layout is the
   * only array-built one.
   */
  private final ViewDataBinding createBindingGroup3(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Its 21 cases cover every value from 101 to 121, so the trailing null is never reached
    // through the dispatcher.
    switch(localizedLayoutId) {
      // recommend_view, constant 101: (101 - 1) / 50 = 2, making it the first case routed here.
      case  LAYOUT_RECOMMENDVIEW: {
        if ("layout/recommend_view_0".equals(tag)) {
          return new RecommendViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recommend_view is invalid. Received: " + tag);
      }
      case  LAYOUT_REDCOINSVIEWLISTITEM: {
        if ("layout/red_coins_view_list_item_0".equals(tag)) {
          return new RedCoinsViewListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for red_coins_view_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_REDEEMMERCHVIEWLISTITEM: {
        if ("layout/redeem_merch_view_list_item_0".equals(tag)) {
          return new RedeemMerchViewListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for redeem_merch_view_list_item is invalid. Received: " + tag);
      }
      // The view is wrapped into a one-element array, matching the array overload, which builds
      // the same class from the caller's views.
      case  LAYOUT_REGULARACTIVITYLAYOUT: {
        if ("layout/regular_activity_layout_0".equals(tag)) {
          return new RegularActivityLayoutBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for regular_activity_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_REGULARACTIVITYLISTONECARDITEM: {
        if ("layout/regular_activity_list_one_card_item_0".equals(tag)) {
          return new RegularActivityListOneCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for regular_activity_list_one_card_item is invalid. Received: " + tag);
      }
      case  LAYOUT_REGULARACTIVITYLISTPADCARDITEM: {
        if ("layout/regular_activity_list_pad_card_item_0".equals(tag)) {
          return new RegularActivityListPadCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for regular_activity_list_pad_card_item is invalid. Received: " + tag);
      }
      case  LAYOUT_REGULARACTIVITYLISTTWOCARDITEM: {
        if ("layout/regular_activity_list_two_card_item_0".equals(tag)) {
          return new RegularActivityListTwoCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for regular_activity_list_two_card_item is invalid. Received: " + tag);
      }
      case  LAYOUT_REVIEWITEMBOTTOM: {
        if ("layout/review_item_bottom_0".equals(tag)) {
          return new ReviewItemBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for review_item_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_REVIEWITEMCONTENT: {
        if ("layout/review_item_content_0".equals(tag)) {
          return new ReviewItemContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for review_item_content is invalid. Received: " + tag);
      }
      // reviews_item, constant 110: (110 - 1) / 50 = 2 in integer division, so it is reached
      // through this helper.
      case  LAYOUT_REVIEWSITEM: {
        if ("layout/reviews_item_0".equals(tag)) {
          return new ReviewsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reviews_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICETOOLBAR: {
        if ("layout/service_tool_bar_0".equals(tag)) {
          return new ServiceToolBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_tool_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_SINGLEIMGELAYOUT: {
        if ("layout/single_imge_layout_0".equals(tag)) {
          return new SingleImgeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for single_imge_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SINGLEPRODUCTLAYOUT: {
        if ("layout/single_product_layout_0".equals(tag)) {
          return new SingleProductLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for single_product_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPICLIST: {
        if ("layout/topic_list_0".equals(tag)) {
          return new TopicListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for topic_list is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPICLISTSMALLFONT: {
        if ("layout/topic_list_small_font_0".equals(tag)) {
          return new TopicListSmallFontBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for topic_list_small_font is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPICLISTWITHTITLE: {
        if ("layout/topic_list_with_title_0".equals(tag)) {
          return new TopicListWithTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for topic_list_with_title is invalid. Received: " + tag);
      }
      case  LAYOUT_TRADEINSTORELAYOUT: {
        if ("layout/trade_in_store_layout_0".equals(tag)) {
          return new TradeInStoreLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trade_in_store_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSEEMORE: {
        if ("layout/view_seemore_0".equals(tag)) {
          return new ViewSeemoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_seemore is invalid. Received: " + tag);
      }
      // window_feed, constant 119, is the last layout in alphabetical order.
      case  LAYOUT_WINDOWFEED: {
        if ("layout/window_feed_0".equals(tag)) {
          return new WindowFeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_feed is invalid. Received: " + tag);
      }
      // Constants 120 and 121 sit at the end of this switch, after window_feed, rather than in
      // alphabetical place; only the numeric value matters for routing.
      case  LAYOUT_DISCOVERITEMFEEDSVIDEO: {
        if ("layout/discover_item_feeds_video_0".equals(tag)) {
          return new DiscoverItemFeedsVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_item_feeds_video is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCOVERITEMFEEDSCONTENTVIDEO: {
        if ("layout/discover_item_feeds_content_video_0".equals(tag)) {
          return new DiscoverItemFeedsContentVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_item_feeds_content_video is invalid. Received: " + tag);
      }
    }
    // Only reached for constants outside 101 to 121.
    return null;
  }

  /**
   * Entry point for a single root view. It checks the tag, picks a helper by the constant's range,
   * and lets that helper build the binding or throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Same lookup as in the array overload; 0 means the layout is not in the table, and the method
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read here, before dispatch, because each helper compares it with the expected
      // string for the layout.
      final Object tag = view.getTag();
      // A missing tag is treated as an error, not as a miss: it throws RuntimeException instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // find which method will have it. -1 is necessary because first id starts with 1;
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked values: constant 1 gives 0 / 50 = 0, 50 gives 49 / 50 = 0, 51 gives 50 / 50 = 1,
      // 100 gives 99 / 50 = 1, 101 gives 100 / 50 = 2, and 121 gives 120 / 50 = 2. Without the
      // minus one, 50 would go to group 2 and 100 to group 3, where they have no case.
      switch(methodIndex) {
        case 0: {
          return createBindingGroup1(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBindingGroup2(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return createBindingGroup3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only when the layout is not in INTERNAL_LAYOUT_ID_LOOKUP; for every known layout,
    // one of the three helpers either returns a binding or throws.
    return null;
  }

  /**
   * Returns other DataBinderMapper instances, one per dependency package, for the data binding
   * runtime to use alongside this mapper. A new list with new instances is built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 8 matches the eight add calls below, so the list does not need to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // The first entry is the androidx baseAdapters mapper; the other seven belong to packages
    // outside this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.heytap.store.base.core.DataBinderMapperImpl());
    result.add(new com.heytap.store.base.widget.DataBinderMapperImpl());
    result.add(new com.ixlalor.app.res.DataBinderMapperImpl());
    result.add(new com.ixlalor.app.service.DataBinderMapperImpl());
    result.add(new com.ixlalor.servicehelper.DataBinderMapperImpl());
    result.add(new com.ixlalor.store.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names for the small ids accepted by convertBrIdToString. As a separate nested class,
   * its table is built when sKeys is first read rather than when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    /**
     * Eleven ids, 0 to 10, each with one name; the initial capacity matches that count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Key 1 is put before key 0. SparseArray keeps its keys sorted on put, so insertion order
      // has no effect on lookups.
      sKeys.put(1, "ImageSize");
      // Id 0 maps to "_all", so convertBrIdToString(0) returns that string rather than null.
      sKeys.put(0, "_all");
      sKeys.put(2, "click");
      sKeys.put(3, "clickListener");
      sKeys.put(4, "data");
      sKeys.put(5, "entity");
      sKeys.put(6, "loginView");
      sKeys.put(7, "singleProductView");
      sKeys.put(8, "view");
      sKeys.put(9, "viewClickListener");
      sKeys.put(10, "viewModel");
    }
  }

  /**
   * Tag-to-id table behind getLayoutId. Like InnerBrLookup, it is built on first access, which
   * here is the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 130 is only an initial capacity hint; HashMap grows when needed, so all 132 entries below
     * fit.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(130);

    static {
      // Each key is a full root tag string, the same strings the getDataBinder paths compare
      // against, and each value is the R.layout value for that layout.
      sKeys.put("layout/account_benefits_club_view_0", R.layout.account_benefits_club_view);
      sKeys.put("layout/account_benefits_item_0", R.layout.account_benefits_item);
      sKeys.put("layout/account_benefits_view_0", R.layout.account_benefits_view);
      sKeys.put("layout/account_coupon_coin_view_0", R.layout.account_coupon_coin_view);
      sKeys.put("layout/account_coupon_view_0", R.layout.account_coupon_view);
      sKeys.put("layout/account_easter_egg_dialog_0", R.layout.account_easter_egg_dialog);
      sKeys.put("layout/account_item_general_menu_0", R.layout.account_item_general_menu);
      sKeys.put("layout/account_menu_list_view_0", R.layout.account_menu_list_view);
      sKeys.put("layout/account_one_benefits_item_0", R.layout.account_one_benefits_item);
      // Both account_orders_view tags map to R.layout.account_orders_view, so getLayoutId cannot
      // tell the variants apart; only the tag comparison in createBindingGroup1 does.
      sKeys.put("layout-sw650dp/account_orders_view_0", R.layout.account_orders_view);
      sKeys.put("layout/account_orders_view_0", R.layout.account_orders_view);
      sKeys.put("layout-sw650dp/account_points_mall_view_0", R.layout.account_points_mall_view);
      sKeys.put("layout/account_points_mall_view_0", R.layout.account_points_mall_view);
      sKeys.put("layout/account_userinfo_layout_0", R.layout.account_userinfo_layout);
      sKeys.put("layout/address_input_layout_0", R.layout.address_input_layout);
      sKeys.put("layout/advantage_item_0", R.layout.advantage_item);
      sKeys.put("layout/advantage_layout_0", R.layout.advantage_layout);
      sKeys.put("layout/app_bar_layout_0", R.layout.app_bar_layout);
      sKeys.put("layout/banner_review_item_0", R.layout.banner_review_item);
      sKeys.put("layout/basic_service_view_0", R.layout.basic_service_view);
      sKeys.put("layout/card_title_0", R.layout.card_title);
      sKeys.put("layout/carousel_activity_item_0", R.layout.carousel_activity_item);
      sKeys.put("layout/carousel_layout_0", R.layout.carousel_layout);
      sKeys.put("layout/carousel_news_item_0", R.layout.carousel_news_item);
      sKeys.put("layout/category_banner_layout_0", R.layout.category_banner_layout);
      sKeys.put("layout/category_navigation_layout_0", R.layout.category_navigation_layout);
      // Two keys for one layout: eleven layouts have such an sw650dp and default pair, which is
      // why there are 132 keys for 121 layouts.
      sKeys.put("layout-sw650dp/category_operating_activities_layout_0", R.layout.category_operating_activities_layout);
      sKeys.put("layout/category_operating_activities_layout_0", R.layout.category_operating_activities_layout);
      sKeys.put("layout/category_product_favorite_layout_0", R.layout.category_product_favorite_layout);
      sKeys.put("layout-sw650dp/category_product_favorite_layout_0", R.layout.category_product_favorite_layout);
      sKeys.put("layout-sw650dp/category_product_item_layout_0", R.layout.category_product_item_layout);
      sKeys.put("layout/category_product_item_layout_0", R.layout.category_product_item_layout);
      sKeys.put("layout/category_product_tag_item_0", R.layout.category_product_tag_item);
      sKeys.put("layout/category_recommend_product_item_layout_0", R.layout.category_recommend_product_item_layout);
      sKeys.put("layout/category_trade_in_product_item_layout_0", R.layout.category_trade_in_product_item_layout);
      sKeys.put("layout/ceiling_feed_title_bar_view_0", R.layout.ceiling_feed_title_bar_view);
      sKeys.put("layout/comment_layout_0", R.layout.comment_layout);
      sKeys.put("layout/comment_list_item_0", R.layout.comment_list_item);
      sKeys.put("layout/contact_view_0", R.layout.contact_view);
      sKeys.put("layout/count_down_time_view_0", R.layout.count_down_time_view);
      sKeys.put("layout/coupon_dialog_content_layout_0", R.layout.coupon_dialog_content_layout);
      sKeys.put("layout/custom_navigation_tab_item_0", R.layout.custom_navigation_tab_item);
      sKeys.put("layout/device_item_0", R.layout.device_item);
      sKeys.put("layout/device_list_layout_0", R.layout.device_list_layout);
      sKeys.put("layout/dialog_content_layout_0", R.layout.dialog_content_layout);
      sKeys.put("layout/discover_feed_content_pictures_item_0", R.layout.discover_feed_content_pictures_item);
      sKeys.put("layout/discover_item_feeds_atricle_0", R.layout.discover_item_feeds_atricle);
      sKeys.put("layout/discover_item_feeds_bottom_0", R.layout.discover_item_feeds_bottom);
      sKeys.put("layout/discover_item_feeds_content_article_0", R.layout.discover_item_feeds_content_article);
      sKeys.put("layout/discover_item_feeds_content_pictures_0", R.layout.discover_item_feeds_content_pictures);
      sKeys.put("layout/discover_item_feeds_pictures_0", R.layout.discover_item_feeds_pictures);
      sKeys.put("layout/discover_tool_bar_0", R.layout.discover_tool_bar);
      sKeys.put("layout/discover_topic_item_0", R.layout.discover_topic_item);
      sKeys.put("layout/empty_page_layout_0", R.layout.empty_page_layout);
      sKeys.put("layout/faq_view_0", R.layout.faq_view);
      sKeys.put("layout/featured_products_item_0", R.layout.featured_products_item);
      sKeys.put("layout-sw650dp/featured_products_main_card_0", R.layout.featured_products_main_card);
      sKeys.put("layout/featured_products_main_card_0", R.layout.featured_products_main_card);
      sKeys.put("layout-sw650dp/featured_products_ranking_hor_card_0", R.layout.featured_products_ranking_hor_card);
      sKeys.put("layout/featured_products_ranking_hor_card_0", R.layout.featured_products_ranking_hor_card);
      sKeys.put("layout/featured_products_ranking_vertical_card_0", R.layout.featured_products_ranking_vertical_card);
      sKeys.put("layout-sw650dp/featured_products_ranking_vertical_card_0", R.layout.featured_products_ranking_vertical_card);
      sKeys.put("layout/goods_shelf_layout_0", R.layout.goods_shelf_layout);
      sKeys.put("layout/goods_shelf_list_item_0", R.layout.goods_shelf_list_item);
      sKeys.put("layout-sw650dp/goods_shelf_list_item_0", R.layout.goods_shelf_list_item);
      sKeys.put("layout/header_layout_0", R.layout.header_layout);
      sKeys.put("layout/item_accessory_product_0", R.layout.item_accessory_product);
      sKeys.put("layout/item_basic_service_view_0", R.layout.item_basic_service_view);
      sKeys.put("layout/item_benefits_view_0", R.layout.item_benefits_view);
      sKeys.put("layout/item_contact_view_0", R.layout.item_contact_view);
      sKeys.put("layout/item_coupon_style_0", R.layout.item_coupon_style);
      sKeys.put("layout/item_coupon_style_single_0", R.layout.item_coupon_style_single);
      sKeys.put("layout/item_device_info_view_0", R.layout.item_device_info_view);
      sKeys.put("layout/item_device_view_0", R.layout.item_device_view);
      sKeys.put("layout/item_faq_view_0", R.layout.item_faq_view);
      sKeys.put("layout/item_feed_pup_window_0", R.layout.item_feed_pup_window);
      sKeys.put("layout/item_feed_title_bar_view_0", R.layout.item_feed_title_bar_view);
      sKeys.put("layout/item_full_image_0", R.layout.item_full_image);
      sKeys.put("layout/item_help_info_view_0", R.layout.item_help_info_view);
      sKeys.put("layout/item_multi_coupon_0", R.layout.item_multi_coupon);
      sKeys.put("layout/item_new_faq_view_0", R.layout.item_new_faq_view);
      sKeys.put("layout/item_newbie_0", R.layout.item_newbie);
      sKeys.put("layout/item_pad_coupon_0", R.layout.item_pad_coupon);
      sKeys.put("layout/item_pad_coupon_style_0", R.layout.item_pad_coupon_style);
      sKeys.put("layout/item_pad_full_image_0", R.layout.item_pad_full_image);
      sKeys.put("layout/item_pad_single_product_layout_0", R.layout.item_pad_single_product_layout);
      // For item_red_coins_view, getLayoutId returns the same R.layout value for
      // "layout/item_red_coins_view_0" and "layout-sw650dp/item_red_coins_view_0".
      sKeys.put("layout/item_red_coins_view_0", R.layout.item_red_coins_view);
      sKeys.put("layout-sw650dp/item_red_coins_view_0", R.layout.item_red_coins_view);
      sKeys.put("layout/item_redeem_merch_view_0", R.layout.item_redeem_merch_view);
      sKeys.put("layout/item_service_rcc_view_0", R.layout.item_service_rcc_view);
      sKeys.put("layout/item_service_recommend_view_0", R.layout.item_service_recommend_view);
      sKeys.put("layout/item_software_update_view_0", R.layout.item_software_update_view);
      sKeys.put("layout/item_store_login_0", R.layout.item_store_login);
      sKeys.put("layout/item_topic_list_0", R.layout.item_topic_list);
      sKeys.put("layout/item_trade_in_type_auto_price_0", R.layout.item_trade_in_type_auto_price);
      sKeys.put("layout/item_trade_in_type_notice_0", R.layout.item_trade_in_type_notice);
      sKeys.put("layout-sw650dp/lantern_item_0", R.layout.lantern_item);
      sKeys.put("layout/lantern_item_0", R.layout.lantern_item);
      sKeys.put("layout/latern_layout_0", R.layout.latern_layout);
      sKeys.put("layout/limited_time_item_style_one_0", R.layout.limited_time_item_style_one);
      sKeys.put("layout/limited_time_layout_0", R.layout.limited_time_layout);
      sKeys.put("layout/limited_time_list_item_0", R.layout.limited_time_list_item);
      sKeys.put("layout/live_module_layout_0", R.layout.live_module_layout);
      sKeys.put("layout/message_notification_layout_0", R.layout.message_notification_layout);
      sKeys.put("layout/message_promotion_layout_0", R.layout.message_promotion_layout);
      sKeys.put("layout/new_bie_window_0", R.layout.new_bie_window);
      sKeys.put("layout/new_faq_view_0", R.layout.new_faq_view);
      sKeys.put("layout/notification_layout_0", R.layout.notification_layout);
      sKeys.put("layout/pad_single_product_layout_0", R.layout.pad_single_product_layout);
      sKeys.put("layout/pad_slide_show_layout_0", R.layout.pad_slide_show_layout);
      sKeys.put("layout/page_network_error_0", R.layout.page_network_error);
      sKeys.put("layout/recommend_view_0", R.layout.recommend_view);
      sKeys.put("layout/red_coins_view_list_item_0", R.layout.red_coins_view_list_item);
      sKeys.put("layout/redeem_merch_view_list_item_0", R.layout.redeem_merch_view_list_item);
      sKeys.put("layout/regular_activity_layout_0", R.layout.regular_activity_layout);
      sKeys.put("layout/regular_activity_list_one_card_item_0", R.layout.regular_activity_list_one_card_item);
      sKeys.put("layout/regular_activity_list_pad_card_item_0", R.layout.regular_activity_list_pad_card_item);
      sKeys.put("layout/regular_activity_list_two_card_item_0", R.layout.regular_activity_list_two_card_item);
      sKeys.put("layout/review_item_bottom_0", R.layout.review_item_bottom);
      sKeys.put("layout/review_item_content_0", R.layout.review_item_content);
      sKeys.put("layout/reviews_item_0", R.layout.reviews_item);
      sKeys.put("layout/service_tool_bar_0", R.layout.service_tool_bar);
      sKeys.put("layout/single_imge_layout_0", R.layout.single_imge_layout);
      sKeys.put("layout/single_product_layout_0", R.layout.single_product_layout);
      sKeys.put("layout/topic_list_0", R.layout.topic_list);
      sKeys.put("layout/topic_list_small_font_0", R.layout.topic_list_small_font);
      sKeys.put("layout/topic_list_with_title_0", R.layout.topic_list_with_title);
      sKeys.put("layout/trade_in_store_layout_0", R.layout.trade_in_store_layout);
      sKeys.put("layout/view_seemore_0", R.layout.view_seemore);
      sKeys.put("layout/window_feed_0", R.layout.window_feed);
      // The last two keys point to ids from the other R class, matching the last two entries of
      // INTERNAL_LAYOUT_ID_LOOKUP, so both tables agree on these layouts.
      sKeys.put("layout/discover_item_feeds_video_0", com.ixlalor.mall.store.R.layout.discover_item_feeds_video);
      sKeys.put("layout/discover_item_feeds_content_video_0", com.ixlalor.mall.store.R.layout.discover_item_feeds_content_video);
    }
  }
}
