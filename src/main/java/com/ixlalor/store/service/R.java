package com.ixlalor.store.service;

public final class R {
  public static final class drawable {
    public static int bg_device_selected=2131232059;

    public static int bg_device_unselected=2131232060;
  }

  public static final class id {
    public static int app_bar=2131361980;

    public static int bt_get_red_cable_club_benefit=2131362051;

    public static int btn_action=2131362060;

    public static int btn_confirm=2131362065;

    public static int carousel_item=2131362107;

    public static int cl_book_repair=2131362174;

    public static int cl_two_repair=2131362218;

    public static int iv_battery=2131362723;

    public static int iv_cs_icon=2131362744;

    public static int iv_flash=2131362759;

    public static int iv_phone=2131362805;

    public static int ll_battery=2131362905;

    public static int ll_display=2131362917;

    public static int ll_heating=2131362926;

    public static int lly_container=2131362966;

    public static int recycler_view=2131363368;

    public static int refresh_layout=2131363375;

    public static int rv_service=2131363446;

    public static int service_toolbar=2131363510;

    public static int tv_all=2131363771;

    public static int tv_book_repair=2131363788;

    public static int tv_button=2131363793;

    public static int tv_date=2131363824;

    public static int tv_device_name=2131363850;

    public static int tv_greetings=2131363905;

    public static int tv_more=2131363953;

    public static int tv_quick_apply=2131364002;

    public static int tv_repair=2131364022;

    public static int tv_self_help=2131364039;

    public static int tv_software=2131364052;

    public static int tv_status=2131364057;

    public static int tv_title=2131364073;

    public static int v_divider=2131364176;
  }

  public static final class layout {
    public static int activity_device_detail=2131558446;

    public static int dialog_switch_device=2131558732;

    public static int fragment_service=2131558794;

    public static int item_customer_service_view=2131558826;

    public static int item_device_insurance_info=2131558832;

    public static int item_device_warranty_info=2131558835;

    public static int item_self_help_view=2131558901;

    public static int item_slideshow_banner_layout=2131558908;

    public static int item_switch_device=2131558912;

    public static int service_tool_bar=2131559324;
  }

  public static final class string {
    public static int str_service_24_hour=2131952724;

    public static int str_service_all=2131952725;

    public static int str_service_appointment=2131952726;

    public static int str_service_appointment_content=2131952727;

    public static int str_service_battery=2131952728;

    public static int str_service_been_accepted=2131952729;

    public static int str_service_been_completed=2131952730;

    public static int str_service_been_packaged=2131952731;

    public static int str_service_been_repaired=2131952732;

    public static int str_service_been_replacement=2131952733;

    public static int str_service_been_sent=2131952734;

    public static int str_service_being_detected=2131952735;

    public static int str_service_book_repair=2131952736;

    public static int str_service_book_repair_content=2131952737;

    public static int str_service_call_us=2131952738;

    public static int str_service_care=2131952739;

    public static int str_service_device_value=2131952740;

    public static int str_service_display=2131952741;

    public static int str_service_exchange_bonus=2131952743;

    public static int str_service_exchange_program=2131952744;

    public static int str_service_exchange_upgrade=2131952745;

    public static int str_service_faqs=2131952746;

    public static int str_service_heating=2131952747;

    public static int str_service_help_you=2131952748;

    public static int str_service_how_to_guide=2131952749;

    public static int str_service_more=2131952750;

    public static int str_service_my_device=2131952751;

    public static int str_service_protection=2131952752;

    public static int str_service_quick_apply=2131952753;

    public static int str_service_quick_apply_content=2131952754;

    public static int str_service_rcc=2131952755;

    public static int str_service_rcc_benefits=2131952756;

    public static int str_service_rcc_ex=2131952757;

    public static int str_service_received_your_device=2131952758;

    public static int str_service_recommended_for_you=2131952759;

    public static int str_service_repair=2131952760;

    public static int str_service_repair_request=2131952761;

    public static int str_service_self_help=2131952762;

    public static int str_service_sent_out=2131952763;

    public static int str_service_software_update=2131952764;

    public static int str_service_special_service=2131952765;

    public static int str_service_title=2131952766;

    public static int str_service_trouble_shooting=2131952767;

    public static int str_service_under_repair=2131952768;

    public static int str_service_under_warranty=2131952769;

    public static int str_service_view_detail=2131952770;

    public static int str_service_whats_app=2131952771;

    public static int str_service_your_problem=2131952772;
  }
}
