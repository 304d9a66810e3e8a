package com.ixlalor.store.react.base;

public final class R {

  public static final class drawable{
    public static int failed_to_load = 2131232482;
    public static int reload_bg_button = 2131233724;
    public static int reload_bg_button_activity = 2131233725;
    public static int skeleton_color = 2131233765;
  }

  public static final class id{
    public static int btn_refresh = 2131362071;
    public static int container = 2131362284;
    public static int iv_error = 2131362756;
    public static int iv_img = 2131362772;
    public static int layout_1 = 2131362861;
    public static int layout_2 = 2131362862;
    public static int layout_3 = 2131362863;
    public static int layout_error = 2131362865;
    public static int layout_loading = 2131362866;
    public static int layout_rn_content = 2131362867;
    public static int ll_main = 2131362937;
    public static int pb = 2131363237;
    public static int tv_des = 2131363832;
    public static int tv_error_des = 2131363873;
    public static int tv_error_hint = 2131363874;
    public static int tv_hint = 2131363909;
    public static int tv_loading = 2131363934;
    public static int tv_refresh = 2131364019;
  }

  public static final class layout{
    public static int page_network_error = 2131559234;
    public static int rn_updata_layout = 2131559315;
    public static int rn_updata_layout_fragment = 2131559316;
    public static int skeleton_layout = 2131559327;
  }
}
