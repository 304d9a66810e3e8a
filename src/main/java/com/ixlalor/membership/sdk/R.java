package com.ixlalor.membership.sdk;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int activity_close_enter = 0x7f150052;

    public static int activity_close_exit = 0x7f150053;

    public static int fast_out_extra_slow_in = 0x7f1500b6;

    public static int progress_indeterminate_material = 0x7f150113;

    public static int progress_indeterminate_rotation_material = 0x7f150114;
  }

  public static final class animator {
    private animator() {}

    public static int webview_in = 0x7f020024;

    public static int webview_out = 0x7f020025;
  }

  public static final class bool {
    private bool() {}

    public static int account_statusbar_light = 0x7f050006;
  }

  public static final class color {
    private color() {}

    public static int actionBar_divider_color = 0x7f06054c;

    public static int actionBar_icon_color = 0x7f06054d;

    public static int actionbar_text_color = 0x7f06054e;

    public static int colorAccent = 0x7f060581;

    public static int colorPrimary = 0x7f060582;

    public static int colorPrimaryDark = 0x7f060583;

    public static int color_000000 = 0x7f060584;

    public static int color_8C000000 = 0x7f0605ba;

    public static int color_F2000000 = 0x7f0605d7;

    public static int color_F2FFFFFF = 0x7f0605dc;

    public static int color_FFFFFF = 0x7f0605eb;

    public static int color_black_nav = 0x7f060686;

    public static int color_black_tool_bar = 0x7f060687;

    public static int color_dark_black_30 = 0x7f0606a5;

    public static int color_dark_black_75 = 0x7f0606a9;

    public static int color_white = 0x7f06086f;

    public static int color_white_nav = 0x7f060870;

    public static int custom_link_color = 0x7f060d48;

    public static int dialog_background_color = 0x7f060d75;

    public static int oneplus_contorl_text_color_primary_default = 0x7f061173;

    public static int oneplus_red_color = 0x7f061174;

    public static int rcc_activity_bg = 0x7f0611bb;

    public static int ripple_light = 0x7f0611c6;

    public static int statusBar_background_color = 0x7f0611e8;

    public static int white_disabled_material = 0x7f0612ab;
  }

  public static final class drawable {
    private drawable() {}

    public static int dialog_bg = 0x7f0806c9;

    public static int dialog_btn_agree_bg = 0x7f0806ca;

    public static int dialog_btn_cancel_bg = 0x7f0806cb;

    public static int ic_close = 0x7f08070a;

    public static int ic_dialog_close = 0x7f080729;

    public static int ic_empty = 0x7f080732;

    public static int ic_membership_back = 0x7f080754;

    public static int ic_membership_notification = 0x7f080755;

    public static int ic_rcc_top = 0x7f08077e;

    public static int ic_title_bar_back = 0x7f0807a0;

    public static int membership_background = 0x7f08084f;

    public static int op_home_push_dialog_top = 0x7f080b1c;

    public static int op_notification_ui_shape_dialog_bg = 0x7f080b1d;

    public static int op_progress_progressdialog_horizontal_material = 0x7f080b1e;

    public static int op_progress_progressdialog_material = 0x7f080b1f;

    public static int op_vector_drawable_progress_bar_progressdialog = 0x7f080b20;

    public static int rcc_logo = 0x7f080bb2;
  }

  public static final class id {
    private id() {}

    public static int action_no_connection_refresh = 0x7f0a0092;

    public static int body = 0x7f0a00e3;

    public static int btn_stay_connected = 0x7f0a011c;

    public static int dialog_parent_view = 0x7f0a0263;

    public static int fl_rcc_logo = 0x7f0a02ed;

    public static int freshWeb_container = 0x7f0a0310;

    public static int iv_close = 0x7f0a03af;

    public static int iv_error = 0x7f0a03c4;

    public static int iv_member_back = 0x7f0a03dd;

    public static int iv_message = 0x7f0a03de;

    public static int iv_rcc = 0x7f0a03fb;

    public static int main_layout = 0x7f0a04b4;

    public static int navigation_bar = 0x7f0a0511;

    public static int no_network_layout = 0x7f0a0546;

    public static int progress_number = 0x7f0a05fe;

    public static int progress_percent = 0x7f0a05ff;

    public static int status_bar = 0x7f0a070a;

    public static int toolbar = 0x7f0a0785;

    public static int tv_btn_agree = 0x7f0a07ce;

    public static int tv_btn_back = 0x7f0a07cf;

    public static int tv_content = 0x7f0a07e5;

    public static int tv_desc = 0x7f0a07f9;

    public static int tv_net_error = 0x7f0a0876;

    public static int tv_remind = 0x7f0a08b4;

    public static int tv_title = 0x7f0a08e9;

    public static int web_container = 0x7f0a098d;

    public static int web_layout = 0x7f0a098e;

    public static int web_progress_bar = 0x7f0a098f;
  }

  public static final class interpolator {
    private interpolator() {}

    public static int trim_end_interpolator = 0x7f0c000b;

    public static int trim_start_interpolator = 0x7f0c000c;
  }

  public static final class layout {
    private layout() {}

    public static int activity_membership_main = 0x7f0d0034;

    public static int activity_membership_privacy = 0x7f0d0035;

    public static int dialog_ea_message_notifation = 0x7f0d0131;

    public static int dialog_privacy_agreement = 0x7f0d0142;

    public static int layout_membership_no_network = 0x7f0d020b;

    public static int layout_membership_toolbar = 0x7f0d020c;

    public static int op_alert_progress_dialog_horizontal = 0x7f0d033e;

    public static int op_alert_progress_dialog_spinner = 0x7f0d033f;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_membership_default_no_network = 0x7f0f0002;
  }

  public static final class string {
    private string() {}

    public static int account_connect_exception = 0x7f13004b;

    public static int app_name = 0x7f130051;

    public static int permission_explanation = 0x7f130263;

    public static int permission_set = 0x7f130264;

    public static int red_cable_club = 0x7f1302b9;

    public static int str_dialog_btn_agree = 0x7f1303a5;

    public static int str_dialog_btn_decline = 0x7f1303a6;

    public static int str_dialog_permission_allow = 0x7f1303af;

    public static int str_dialog_permission_phone = 0x7f1303b0;

    public static int str_dialog_permission_phone_title = 0x7f1303b1;

    public static int str_dialog_permission_reject = 0x7f1303b2;

    public static int str_dialog_privacy_policy = 0x7f1303b3;

    public static int str_dialog_privacy_policy_agree = 0x7f1303b4;

    public static int str_dialog_title_notice = 0x7f1303b6;

    public static int text_check_connection = 0x7f1304b9;

    public static int text_no_connection_refresh = 0x7f1304ba;

    public static int tip_net_unavailable = 0x7f1304bd;
  }

  public static final class style {
    private style() {}

    public static int FullWidthDialog = 0x7f140232;

    public static int MemberShipAppTheme = 0x7f140258;

    public static int MemberShipAppTheme_NoActionBar = 0x7f140259;

    public static int MemberShipAppTheme_NoActionBar_TranslucentStatus = 0x7f14025a;

    public static int Member_Ship_FadeDialog_Theme = 0x7f14025b;

    public static int OnePlusAlertProgressDialog = 0x7f14049c;

    public static int Oneplus_Widget_Material_ProgressDialog_ProgressBar = 0x7f1404a2;

    public static int Oneplus_Widget_Material_ProgressDialog_ProgressBar_Horizontal = 0x7f1404a3;
  }

  public static final class xml {
    private xml() {}

    public static int membership_network_security_config = 0x7f160001;

    public static int sdk_file_paths = 0x7f16000a;
  }
}
