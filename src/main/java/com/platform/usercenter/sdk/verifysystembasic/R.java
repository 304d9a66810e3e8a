package com.platform.usercenter.sdk.verifysystembasic;

public final class R {
  public static final class anim {
    public static int verify_sys_operation_dialog_enter=0x7F150125;
    public static int verify_sys_push_in_down=0x7F150126;
    public static int verify_sys_push_in_up=0x7F150127;
    public static int verify_sys_push_out_down=0x7F150128;
    public static int verify_sys_push_out_up=0x7F150129;
    public static int verify_sys_slide_in_left=0x7F15012A;
    public static int verify_sys_slide_in_right=0x7F15012B;
    public static int verify_sys_slide_out_left=0x7F15012C;
    public static int verify_sys_slide_out_right=0x7F15012D;
  }
  public static final class array {
    public static int countries=0x7f030025;
  }
  public static final class attr {
    public static int textDirection=0x7f040b74;
    public static int textLevel=0x7f040b7f;
  }
  public static final class bool {
    public static int is_right_to_left=0x7f050014;
  }
  public static final class color {
    public static int ac_panel_global_bg=0x7f060543;
    public static int colorAccent=0x7f060581;
    public static int colorPrimary=0x7f060582;
    public static int colorPrimaryDark=0x7f060583;
    public static int color_transparent=0x7f060861;
    public static int uc_app_background=0x7f061252;
    public static int uc_color_30_000000=0x7f061253;
    public static int uc_transparent=0x7f061255;
    public static int verify_sys_bg_white=0x7f06127c;
    public static int verify_sys_black=0x7f06127d;
    public static int verify_sys_black_90=0x7f06127e;
    public static int verify_sys_color_ff363636=0x7f06127f;
    public static int verify_sys_mine_divider_color=0x7f061280;
    public static int verify_sys_navigation_bar_color=0x7f061281;
    public static int verify_sys_panel_bg_white=0x7f061282;
    public static int verify_sys_setting_guild_bg=0x7f061283;
    public static int verify_sys_toolbar_bg=0x7f061284;
    public static int verify_sys_toolbar_bg_no_high=0x7f061285;
    public static int verify_sys_white=0x7f061286;
    public static int wbcf_custom_auth_back_tint=0x7f06128d;
    public static int wbcf_custom_auth_bg=0x7f06128e;
    public static int wbcf_custom_auth_btn_checked_bg=0x7f06128f;
    public static int wbcf_custom_auth_btn_text=0x7f061290;
    public static int wbcf_custom_auth_btn_unchecked_bg=0x7f061291;
    public static int wbcf_custom_auth_name_text=0x7f061292;
    public static int wbcf_custom_auth_text=0x7f061293;
    public static int wbcf_custom_auth_title=0x7f061294;
    public static int wbcf_custom_auth_title_bar=0x7f061295;
    public static int wbcf_custom_border=0x7f061296;
    public static int wbcf_custom_border_error=0x7f061297;
    public static int wbcf_custom_cancel_btn_bg=0x7f061298;
    public static int wbcf_custom_customer_tip_text=0x7f061299;
    public static int wbcf_custom_dialog_bg=0x7f06129a;
    public static int wbcf_custom_dialog_left_text=0x7f06129b;
    public static int wbcf_custom_dialog_right_text=0x7f06129c;
    public static int wbcf_custom_dialog_text=0x7f06129d;
    public static int wbcf_custom_dialog_title_text=0x7f06129e;
    public static int wbcf_custom_initial_border=0x7f06129f;
    public static int wbcf_custom_long_tip_bg=0x7f0612a0;
    public static int wbcf_custom_long_tip_text=0x7f0612a1;
    public static int wbcf_custom_result_bg=0x7f0612a2;
    public static int wbcf_custom_result_quit_btn_text=0x7f0612a3;
    public static int wbcf_custom_result_reason_text=0x7f0612a4;
    public static int wbcf_custom_result_title=0x7f0612a5;
    public static int wbcf_custom_tips_text=0x7f0612a6;
    public static int wbcf_custom_tips_text_error=0x7f0612a7;
    public static int wbcf_custom_verify_bg=0x7f0612a8;
    public static int wbcf_custom_yes_btn_bg=0x7f0612a9;
  }
  public static final class dimen {
    public static int NXM0=0x7f070003;
    public static int NXM1=0x7f070004;
    public static int NXM10=0x7f070005;
    public static int NXM11=0x7f070006;
    public static int NXM12=0x7f070007;
    public static int NXM13=0x7f070008;
    public static int NXM2=0x7f070009;
    public static int NXM3=0x7f07000a;
    public static int NXM4=0x7f07000b;
    public static int NXM5=0x7f07000c;
    public static int NXM6=0x7f07000d;
    public static int NXM7=0x7f07000e;
    public static int NXM8=0x7f07000f;
    public static int NXM9=0x7f070010;
    public static int uc_32_dp=0x7f07115d;
    public static int verify_sys_12dp=0x7f0711c2;
    public static int verify_sys_14dp=0x7f0711c3;
    public static int verify_sys_14sp=0x7f0711c4;
    public static int verify_sys_152dp=0x7f0711c5;
    public static int verify_sys_16dp=0x7f0711c6;
    public static int verify_sys_16sp=0x7f0711c7;
    public static int verify_sys_18dp=0x7f0711c8;
    public static int verify_sys_20dp=0x7f0711c9;
    public static int verify_sys_24dp=0x7f0711ca;
    public static int verify_sys_26dp=0x7f0711cb;
    public static int verify_sys_27dp=0x7f0711cc;
    public static int verify_sys_30dp=0x7f0711cd;
    public static int verify_sys_33dp=0x7f0711ce;
    public static int verify_sys_40dp=0x7f0711cf;
    public static int verify_sys_TD15=0x7f0711d0;
  }
  public static final class drawable {
    public static int transparent=0x7f080ccb;
    public static int verify_sys_activity_manage_pwd_middle=0x7f080d55;
    public static int verify_sys_background_null=0x7f080d56;
    public static int verify_sys_color_actionbar_back_black=0x7f080d57;
    public static int verify_sys_color_actionbar_back_white=0x7f080d58;
    public static int verify_sys_list_big_item_normal=0x7f080d59;
    public static int verify_sys_list_middle_selector=0x7f080d5a;
    public static int verify_sys_shape_big=0x7f080d5b;
  }
  public static final class id {
    public static int G1=0x7f0a000b;
    public static int G2=0x7f0a000c;
    public static int G3=0x7f0a000d;
    public static int G4=0x7f0a000e;
    public static int G5=0x7f0a000f;
    public static int abl=0x7f0a004b;
    public static int account_topmost_layout=0x7f0a007c;
    public static int anyRtl=0x7f0a00ba;
    public static int bottom_line=0x7f0a00ed;
    public static int check_animation_view=0x7f0a0162;
    public static int container=0x7f0a01ec;
    public static int country=0x7f0a0221;
    public static int country_content=0x7f0a0222;
    public static int country_header=0x7f0a0223;
    public static int empty_layout=0x7f0a029f;
    public static int error_loading_view=0x7f0a02af;
    public static int firstStrong=0x7f0a02c7;
    public static int firstStrongLtr=0x7f0a02c8;
    public static int firstStrongRtl=0x7f0a02c9;
    public static int foreground=0x7f0a02ff;
    public static int fragment_container_view=0x7f0a030a;
    public static int fragment_verify_main=0x7f0a030c;
    public static int ht_spell_bar=0x7f0a033f;
    public static int inherit=0x7f0a037d;
    public static int list=0x7f0a044a;
    public static int locale=0x7f0a04a6;
    public static int ltr=0x7f0a04ae;
    public static int mobile_prefix=0x7f0a04e5;
    public static int nav_verify=0x7f0a0510;
    public static int operate=0x7f0a0580;
    public static int panel_layout_container=0x7f0a0593;
    public static int rtl=0x7f0a0664;
    public static int search_header=0x7f0a0695;
    public static int text=0x7f0a0748;
    public static int toolbar=0x7f0a0785;
    public static int verify_sys_tv_tip=0x7f0a0953;
  }
  public static final class integer {
    public static int theme_statusbar_icon_tint_boolean=0x7f0b008e;
    public static int uc_theme_statusbar_icon_tint_boolean=0x7f0b008f;
    public static int verify_sys_theme_statusbar_icon_tint_boolean=0x7f0b0091;
  }
  public static final class layout {
    public static int verify_sys_activity_basic_main=0x7f0d03db;
    public static int verify_sys_activity_layout_webview=0x7f0d03dc;
    public static int verify_sys_activity_select_country_code=0x7f0d03dd;
    public static int verify_sys_activity_teenage_main=0x7f0d03de;
    public static int verify_sys_activity_teenage_web=0x7f0d03df;
    public static int verify_sys_country_areacode=0x7f0d03e0;
    public static int verify_sys_fragment_check_env=0x7f0d03e1;
    public static int verify_sys_fragment_dialog_check_env=0x7f0d03e2;
    public static int verify_sys_fragment_main=0x7f0d03e3;
    public static int verify_sys_fragment_result=0x7f0d03e4;
    public static int verify_sys_fragment_teenage_main=0x7f0d03e5;
    public static int verify_sys_item_country_header=0x7f0d03e6;
    public static int verify_sys_layout_dialog=0x7f0d03e7;
    public static int widget__item_country_areacode=0x7f0d03f8;
  }
  public static final class menu {
    public static int verify_sys_toolbar_cancel=0x7f0e0006;
  }
  public static final class mipmap {
    public static int verify_sys_security_checking=0x7f0f0003;
    public static int verify_sys_security_done=0x7f0f0004;
    public static int verify_sys_security_fail=0x7f0f0005;
  }
  public static final class navigation {
    public static int verify_sys_basic=0x7f100000;
  }
  public static final class string {
    public static int select_country_code_empty_tip=0x7f1302d0;
    public static int select_country_code_group_favor=0x7f1302d1;
    public static int select_country_code_search_tips=0x7f1302d2;
    public static int select_country_code_title=0x7f1302d3;
    public static int verify_sys_check_env_high_risk_str=0x7f1304fc;
    public static int verify_sys_check_env_safe_str=0x7f1304fd;
    public static int verify_sys_check_env_str=0x7f1304fe;
    public static int verify_sys_get=0x7f1304ff;
    public static int verify_sys_more=0x7f130500;
    public static int verify_sys_permission_dialog_content_denied=0x7f130501;
    public static int verify_sys_permission_dialog_negative=0x7f130502;
    public static int verify_sys_permission_dialog_positive=0x7f130503;
    public static int verify_sys_permission_dialog_title_denied=0x7f130504;
    public static int verify_sys_verify_cancel=0x7f130505;
    public static int verify_sys_verify_id=0x7f130506;
    public static int verify_sys_verify_id_failed=0x7f130507;
  }
  public static final class style {
    public static int AppBaseTheme=0x7f140052;
    public static int ColorOS3Theme=0x7f14020e;
    public static int ColorOS_Preference_Item_Style=0x7f14020f;
    public static int ColorTranslucentStyle=0x7f140210;
    public static int VerifySysAppBaseTheme=0x7f140736;
    public static int VerifySysHeytapNoneTitlebarTheme=0x7f140737;
    public static int activity_noneAnimation=0x7f140921;
    public static int color_list_style=0x7f140924;
    public static int verify_sys_AppTheme_PopupOverlay=0x7f140995;
    public static int verify_sys_ColorTranslucentHasActionBarStyle=0x7f140996;
    public static int verify_sys_HTOS_Preference_Item_Style=0x7f140997;
    public static int verify_sys_ToolbarNavigationButtonStyle=0x7f140998;
    public static int verify_sys_activity_noneAnimation=0x7f140999;
    public static int verify_sys_color_list_divider=0x7f14099a;
    public static int verify_sys_dialog=0x7f14099b;
  }
  public static final class styleable {
    public static int[] DirectionTextView={
      0x7f040b74
    };
    public static int DirectionTextView_textDirection=0;
    public static int[] SuitableFontView={
      0x7f040b7f
    };
    public static int SuitableFontView_textLevel=0;
  }
  public static final class xml {
    public static int verify_sys_file_path=0x7f160011;
  }
}
