package com.ixlalor.app.res;

public final class R {
  public static final class drawable {
    public static int boot_page_one = 0x7f080586;

    public static int boot_page_three = 0x7f080588;

    public static int boot_page_two = 0x7f08058a;
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0f0000;

    public static int ic_launcher_round = 0x7f0f0001;
  }

  public static final class string {
    public static int appPlatform_key = 0x7f130050;

    public static int oplusPermission_key = 0x7f13025b;

    public static int str_agree = 0x7f13035f;

    public static int str_all = 0x7f130360;

    public static int str_app_exclusive = 0x7f130363;

    public static int str_cancel = 0x7f13037a;

    public static int str_country_switch_now = 0x7f130385;

    public static int str_dialog_message = 0x7f1303ad;

    public static int str_discount_campaigns = 0x7f1303b9;

    public static int str_permission_allowed = 0x7f130442;

    public static int str_privacy_policy = 0x7f130449;

    public static int str_privacy_policy_link = 0x7f13044a;

    public static int str_privacy_policy_link_in = 0x7f13044b;

    public static int str_promotion = 0x7f130450;

    public static int str_splash_page_one_subtext = 0x7f13048f;

    public static int str_splash_page_one_title = 0x7f130490;

    public static int str_splash_page_three_subtext = 0x7f130491;

    public static int str_splash_page_three_title = 0x7f130492;

    public static int str_splash_page_two_subtext = 0x7f130493;

    public static int str_splash_page_two_title = 0x7f130494;

    public static int str_splash_privacy_policy = 0x7f130495;

    public static int str_splash_privacy_policy_content = 0x7f130496;

    public static int str_splash_skip = 0x7f130497;

    public static int str_splash_start = 0x7f130498;

    public static int str_splash_welcome = 0x7f130499;

    public static int str_stay_connected = 0x7f13049a;

    public static int str_switch = 0x7f13049b;

    public static int str_switch_country_notification_content = 0x7f13049c;

    public static int str_switch_country_notification_title = 0x7f13049d;

    public static int str_user_agreement = 0x7f1304a0;

    public static int str_user_agreement_link = 0x7f1304a1;

    public static int str_user_agreement_link_in = 0x7f1304a2;

    public static int user_terms_privacy_urls_conditions = 0x7f1304f3;

    public static int user_terms_privacy_urls_terms = 0x7f1304f4;

    public static int user_terms_userExperience_urls_conditions = 0x7f1304f7;

    public static int user_terms_userExperience_urls_terms = 0x7f1304f8;
  }
}
