package com.ixlalor.mall.category;

public final class R {
  public static final class anim {
    public static int anim_scale_in = 2132082783;

    public static int anim_scale_out = 2132082784;
  }

  public static final class color {
    public static int black = 2131101019;

    public static int color_007bff = 2131101062;

    public static int color_4D000000 = 2131101102;

    public static int color_8C000000 = 2131101114;

    public static int color_8C1A1A1A = 2131101115;

    public static int color_8F000000 = 2131101116;

    public static int color_BF000000 = 2131101126;

    public static int color_D9000000 = 2131101134;

    public static int color_EAEAEA = 2131101139;

    public static int color_EFEFEF = 2131101142;

    public static int color_F2000000 = 2131101143;

    public static int color_F21A1A1A = 2131101144;

    public static int color_F50514 = 2131101152;

    public static int color_f6f6f6 = 2131101420;

    public static int purple_200 = 2131104182;

    public static int purple_500 = 2131104183;

    public static int purple_700 = 2131104184;

    public static int search_button_text_color = 2131104201;

    public static int tag_color = 2131104294;

    public static int teal_200 = 2131104295;

    public static int teal_700 = 2131104296;

    public static int white = 2131104426;
  }

  public static final class drawable {
    public static int bg_black = 2131232034;

    public static int bg_gradient_product = 2131232073;

    public static int bg_nps = 2131232088;

    public static int bg_red_radius_20 = 2131232101;

    public static int bg_selector_filter_checkbox = 2131232108;

    public static int bg_shop_cart_badge = 2131232109;

    public static int bg_stroke = 2131232117;

    public static int bg_stroke_black = 2131232118;

    public static int bg_transparent_radius_40 = 2131232125;

    public static int bg_white_black_28 = 2131232129;

    public static int bg_white_radius_4 = 2131232131;

    public static int bg_white_top_radius_6 = 2131232132;

    public static int ic_arrow_right_white = 2131232499;

    public static int ic_arrows_left = 2131232502;

    public static int ic_categrory_contact_icon = 2131232517;

    public static int ic_close = 2131232522;

    public static int ic_close_nps = 2131232526;

    public static int ic_compare = 2131232531;

    public static int ic_dialog_close = 2131232553;

    public static int ic_empty = 2131232562;

    public static int ic_filter = 2131232566;

    public static int ic_nps_end = 2131232614;

    public static int ic_search2 = 2131232649;

    public static int ic_search_clear = 2131232650;

    public static int ic_selector_fiilter_checked_false = 2131232655;

    public static int ic_selector_fiilter_checked_true = 2131232656;

    public static int icon_shopping_car = 2131232753;

    public static int search_input_area_bg = 2131233737;

    public static int selector_filter_sort = 2131233742;
  }

  public static final class id {
    public static int activity_container = 2131361945;

    public static int category_banner = 2131362118;

    public static int category_customer = 2131362119;

    public static int category_fragment_appbar = 2131362120;

    public static int category_main_fragment_eu_id = 2131362121;

    public static int category_main_fragment_id = 2131362122;

    public static int category_nps = 2131362123;

    public static int category_operating_activities = 2131362124;

    public static int category_product_favorite_item = 2131362125;

    public static int category_product_item = 2131362126;

    public static int category_recommend_product = 2131362127;

    public static int category_recycler_view = 2131362128;

    public static int category_trade_in_product = 2131362129;

    public static int category_viewpager2 = 2131362130;

    public static int checkBox = 2131362145;

    public static int cl_main = 2131362197;

    public static int cl_nest = 2131362202;

    public static int cl_nps = 2131362206;

    public static int close = 2131362232;

    public static int cly_bar = 2131362235;

    public static int contact_whatsapp = 2131362283;

    public static int cv_contact = 2131362358;

    public static int desc = 2131362386;

    public static int fl_nps = 2131362540;

    public static int fl_web = 2131362548;

    public static int include_category_search_bar = 2131362657;

    public static int include_option = 2131362668;

    public static int include_recycler = 2131362669;

    public static int include_sort_option = 2131362673;

    public static int iv_back = 2131362721;

    public static int iv_button = 2131362728;

    public static int iv_close = 2131362735;

    public static int iv_line = 2131362776;

    public static int iv_nest = 2131362785;

    public static int iv_search = 2131362817;

    public static int iv_shopping_car = 2131362823;

    public static int line = 2131362884;

    public static int ll_button = 2131362907;

    public static int ll_compare = 2131362910;

    public static int ll_filter = 2131362921;

    public static int lly_content = 2131362967;

    public static int main_nps_end = 2131362997;

    public static int recyclerView_operating_activities = 2131363363;

    public static int recyclerView_product = 2131363364;

    public static int recyclerView_product_favorite = 2131363365;

    public static int recyclerView_recommend_product = 2131363366;

    public static int recyclerView_trade_in_product = 2131363367;

    public static int recyclerview_filter_tag = 2131363370;

    public static int refresh_layout = 2131363375;

    public static int search_input = 2131363478;

    public static int search_input_area = 2131363479;

    public static int tab_layout = 2131363630;

    public static int title = 2131363700;

    public static int toolbarLayout = 2131363718;

    public static int tv_badge = 2131363779;

    public static int tv_button = 2131363793;

    public static int tv_compare = 2131363808;

    public static int tv_confirm = 2131363809;

    public static int tv_content = 2131363813;

    public static int tv_desc = 2131363833;

    public static int tv_describe = 2131363834;

    public static int tv_filter = 2131363889;

    public static int tv_reset = 2131364024;

    public static int tv_result = 2131364025;

    public static int tv_sort_title = 2131364054;

    public static int tv_title = 2131364073;

    public static int tv_uri = 2131364088;
  }

  public static final class layout {
    public static int category_activity = 2131558487;

    public static int category_filter_tag_item = 2131558489;

    public static int category_fragment = 2131558490;

    public static int category_main_fragment = 2131558491;

    public static int category_main_fragment_eu = 2131558492;

    public static int category_more_filter_item = 2131558493;

    public static int category_operating_activities_item = 2131558495;

    public static int category_popwindow_more_filter = 2131558497;

    public static int category_product_favorite_item = 2131558498;

    public static int category_product_item = 2131558500;

    public static int category_recommend_product_item = 2131558503;

    public static int category_sort_filter_item = 2131558505;

    public static int category_trade_in_product_item = 2131558506;

    public static int customer_popwindow_layout = 2131558658;

    public static int item_filter_tag = 2131558844;

    public static int module_category_banner = 2131558958;

    public static int module_category_filter = 2131558959;

    public static int module_category_nps = 2131558960;

    public static int module_category_operating_activities = 2131558961;

    public static int module_category_recommend_product = 2131558962;

    public static int module_category_trade_in_product = 2131558963;

    public static int module_product = 2131558980;

    public static int module_product_favorite = 2131558981;

    public static int nps_popwindow_layout = 2131559046;

    public static int search_bar_layout = 2131559317;

    public static int webview_dialog_layout = 2131559415;
  }

  public static final class string {
    public static int confirm = 2131951850;

    public static int empty_str = 2131951947;

    public static int filter = 2131951958;

    public static int loading_results = 2131952008;

    public static int reset = 2131952318;

    public static int results = 2131952319;

    public static int search_button_text = 2131952326;

    public static int sort_and_filter = 2131952342;

    public static int sort_by = 2131952343;
  }

  public static final class style {
    public static int Theme_Oneplusstoreappandroid_in = 2132018883;
  }
}
