package com.oppo.store.debugtool;

public final class R {
  public static final class array {
    public static int spinner_values=2130903081;
  }

  public static final class drawable {
    public static int debug_tool_icon=2131232448;

    public static int dk_confirm_button_background=2131232463;

    public static int dk_sys_info=2131232464;

    public static int dk_web_door=2131232465;

    public static int dk_web_door_history_item_magnifier=2131232466;

    public static int ic_title_bar_back=2131232672;

    public static int web_door_history_item_background=2131234142;
  }

  public static final class id {
    public static int clear=2131362223;

    public static int content=2131362285;

    public static int history_list=2131362615;

    public static int icon=2131362628;

    public static int info_list=2131362684;

    public static int label=2131362846;

    public static int ll_toolpanel_item=2131362956;

    public static int name=2131363085;

    public static int rn_check_btn=2131363409;

    public static int rv_kits=2131363439;

    public static int skuId_input=2131363528;

    public static int skuId_spinner=2131363529;

    public static int text=2131363656;

    public static int toolbar=2131363717;

    public static int tv_back=2131363778;

    public static int tv_sub_title_name=2131364061;

    public static int tv_title=2131364073;

    public static int tv_title_name=2131364075;

    public static int url_explore=2131364167;

    public static int web_address_input=2131364236;
  }

  public static final class layout {
    public static int activity_debug_tools=2131558445;

    public static int activity_sys_info=2131558460;

    public static int activity_web_door=2131558462;

    public static int detail_params_layout=2131558684;

    public static int item_debug_group_title=2131558827;

    public static int item_debug_tool=2131558828;

    public static int item_sys_info=2131558913;

    public static int item_sys_title=2131558914;

    public static int item_web_door_history=2131558919;
  }
}
