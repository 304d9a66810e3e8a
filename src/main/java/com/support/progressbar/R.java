package com.support.progressbar;

public final class R {

    public final static class attr {
        public static int brightness = 2130968971;
        public static int couiAutoPlay = 2130969201;
        public static int couiCircleMax = 2130969247;
        public static int couiCircleProgress = 2130969248;
        public static int couiCircleProgressBarBgCircleColor = 2130969249;
        public static int couiCircleProgressBarColor = 2130969250;
        public static int couiCircleProgressBarHeight = 2130969251;
        public static int couiCircleProgressBarLargeStyle = 2130969252;
        public static int couiCircleProgressBarMediumStyle = 2130969253;
        public static int couiCircleProgressBarStyle = 2130969254;
        public static int couiCircleProgressBarType = 2130969255;
        public static int couiCircleProgressBarWidth = 2130969256;
        public static int couiCircularErrorDrawableTint = 2130969257;
        public static int couiCircularMax = 2130969258;
        public static int couiCircularPauseDrawableTint = 2130969259;
        public static int couiCircularProgress = 2130969260;
        public static int couiCircularProgressBarColor = 2130969261;
        public static int couiCircularProgressBarHeight = 2130969262;
        public static int couiCircularProgressBarLargeStyle = 2130969263;
        public static int couiCircularProgressBarMediumStyle = 2130969264;
        public static int couiCircularProgressBarSize = 2130969265;
        public static int couiCircularProgressBarStyle = 2130969266;
        public static int couiCircularProgressBarTrackColor = 2130969267;
        public static int couiCircularProgressBarType = 2130969268;
        public static int couiCircularProgressBarWidth = 2130969269;
        public static int couiDefaultDrawable = 2130969371;
        public static int couiHorizontalProgressBarBackgroundColor = 2130969431;
        public static int couiHorizontalProgressBarProgressColor = 2130969432;
        public static int couiHorizontalProgressBarStyle = 2130969433;
        public static int couiHorizontalProgressNeedRadius = 2130969434;
        public static int couiInstallDefaultColor = 2130969449;
        public static int couiInstallGiftBg = 2130969450;
        public static int couiInstallLoadProgressCircleStyle = 2130969451;
        public static int couiInstallLoadProgressLargeStyle = 2130969452;
        public static int couiInstallLoadProgressSmallStyle = 2130969453;
        public static int couiInstallLoadProgressStyle = 2130969454;
        public static int couiInstallPadding = 2130969455;
        public static int couiInstallTextsize = 2130969456;
        public static int couiInstallTextview = 2130969457;
        public static int couiInstallViewHeight = 2130969458;
        public static int couiInstallViewWidth = 2130969459;
        public static int couiLoadProgressColor = 2130969476;
        public static int couiLoadProgressStyle = 2130969477;
        public static int couiLoadingType = 2130969478;
        public static int couiLoadingViewBgCircleColor = 2130969479;
        public static int couiLoadingViewColor = 2130969480;
        public static int couiLoadingViewHeight = 2130969481;
        public static int couiLoadingViewLargeStyle = 2130969482;
        public static int couiLoadingViewMediumStyle = 2130969483;
        public static int couiLoadingViewStyle = 2130969484;
        public static int couiLoadingViewType = 2130969485;
        public static int couiLoadingViewWidth = 2130969486;
        public static int couiLottieLoadingJsonName = 2130969488;
        public static int couiLottieLoadingRawRes = 2130969489;
        public static int couiLottieLoadingViewHeight = 2130969490;
        public static int couiLottieLoadingViewStyle = 2130969491;
        public static int couiLottieLoadingViewWidth = 2130969492;
        public static int couiMax = 2130969499;
        public static int couiProgress = 2130969530;
        public static int couiProgressbarBackgroundColorDisabled = 2130969531;
        public static int couiProgressbarBackgroundColorNormal = 2130969532;
        public static int couiProgressbarProgressColorDisabled = 2130969533;
        public static int couiRepeatCount = 2130969538;
        public static int couiSeekBarProgressColorDisabled = 2130969579;
        public static int couiSmallLottieLoadingViewHeight = 2130969590;
        public static int couiSmallLottieLoadingViewWidth = 2130969591;
        public static int couiState = 2130969595;
        public static int couiStyle = 2130969604;
        public static int couiTextFix = 2130969691;
        public static int couiThemeColor = 2130969697;
        public static int couiThemeColorSecondary = 2130969698;
        public static int couiThemeTextColor = 2130969700;
        public static int couiTransferProgressStyle = 2130969713;
        public static int couiUploadProgressStyle = 2130969717;
        public static int coui_state_default = 2130969728;
        public static int coui_state_fail = 2130969729;
        public static int coui_state_ing = 2130969730;
        public static int coui_state_wait = 2130969732;
        public static int disabledColor = 2130969800;
        public static int loadingButtonNeedVibrate = 2130970267;
        public static int loadingTips = 2130970270;
    }

    public final static class color {
        public static int couiLoadingViewMediumColor = 2131101950;
        public static int coui_circular_progress_shadow_color = 2131102340;
        public static int coui_circular_progressbar_default_track_primary_tint = 2131102341;
        public static int coui_circular_progressbar_default_track_secondary_tint = 2131102342;
        public static int coui_install_load_progress_circle_color_pause = 2131102830;
        public static int coui_install_load_progress_circle_color_reload = 2131102831;
        public static int coui_install_load_progress_text_color_in_progress = 2131102832;
        public static int coui_loading_view_backgroud_circle__default_color = 2131102852;
        public static int coui_loading_view_default_color = 2131102853;
        public static int coui_progressbar_background_color_disabled = 2131102921;
        public static int coui_progressbar_background_color_normal = 2131102922;
        public static int coui_progressbar_background_dark_color_disabled = 2131102923;
        public static int coui_progressbar_background_dark_color_normal = 2131102924;
        public static int coui_progressbar_background_light_color_disabled = 2131102925;
        public static int coui_progressbar_background_light_color_normal = 2131102926;
        public static int coui_progressbar_background_selector = 2131102927;
        public static int coui_progressbar_color_disabled = 2131102928;
        public static int coui_progressbar_dark_color_disabled = 2131102929;
        public static int coui_progressbar_light_color_disabled = 2131102930;
        public static int coui_progressbar_progress_color_disabled = 2131102931;
        public static int coui_progressbar_progress_dark_color_disabled = 2131102932;
        public static int coui_progressbar_progress_light_color_disabled = 2131102933;
        public static int coui_progressbar_progress_selector = 2131102934;
        public static int coui_tint_selector = 2131103005;
        public static int coui_upload_or_download_paintcolor = 2131103016;
    }

    public final static class dimen {
        public static int coui_circle_loading_large_strokewidth = 2131165928;
        public static int coui_circle_loading_medium_strokewidth = 2131165929;
        public static int coui_circle_loading_strokewidth = 2131165930;
        public static int coui_circular_progress_default_length = 2131165931;
        public static int coui_circular_progress_default_padding = 2131165932;
        public static int coui_circular_progress_error_diameter = 2131165933;
        public static int coui_circular_progress_error_icon_circle_bias = 2131165934;
        public static int coui_circular_progress_error_icon_circle_radius = 2131165935;
        public static int coui_circular_progress_error_icon_rect_bias = 2131165936;
        public static int coui_circular_progress_error_icon_rect_height = 2131165937;
        public static int coui_circular_progress_error_icon_rect_width = 2131165938;
        public static int coui_circular_progress_error_stroke_width = 2131165939;
        public static int coui_circular_progress_large_length = 2131165940;
        public static int coui_circular_progress_large_stroke_width = 2131165941;
        public static int coui_circular_progress_medium_length = 2131165942;
        public static int coui_circular_progress_medium_stroke_width = 2131165943;
        public static int coui_circular_progress_pause_icon_rect_gap = 2131165944;
        public static int coui_circular_progress_pause_icon_rect_height = 2131165945;
        public static int coui_circular_progress_pause_icon_rect_radius = 2131165946;
        public static int coui_circular_progress_pause_icon_rect_width = 2131165947;
        public static int coui_circular_progress_shadow_radius = 2131165948;
        public static int coui_circular_progress_shadow_x_bias = 2131165949;
        public static int coui_circular_progress_shadow_y_bias = 2131165950;
        public static int coui_install_download_progress_circle_height = 2131166248;
        public static int coui_install_download_progress_circle_round_border_radius = 2131166249;
        public static int coui_install_download_progress_circle_width = 2131166250;
        public static int coui_install_download_progress_default_circle_radius = 2131166251;
        public static int coui_install_download_progress_height = 2131166252;
        public static int coui_install_download_progress_height_large = 2131166253;
        public static int coui_install_download_progress_round_border_radius = 2131166254;
        public static int coui_install_download_progress_round_border_radius_offset = 2131166255;
        public static int coui_install_download_progress_round_border_radius_small = 2131166256;
        public static int coui_install_download_progress_textsize = 2131166257;
        public static int coui_install_download_progress_textsize_large = 2131166258;
        public static int coui_install_download_progress_width = 2131166259;
        public static int coui_install_download_progress_width_in_foreign_language = 2131166260;
        public static int coui_install_download_progress_width_large = 2131166261;
        public static int coui_loading_large_height = 2131166299;
        public static int coui_loading_large_width = 2131166300;
        public static int coui_loading_max_large_height = 2131166301;
        public static int coui_loading_max_large_width = 2131166302;
        public static int coui_loading_menu_icon_margin_horizontal = 2131166303;
        public static int coui_loading_small_height = 2131166304;
        public static int coui_loading_small_width = 2131166305;
        public static int coui_loading_small_width_in_menu = 2131166306;
        public static int coui_loading_textview_bottom_margin = 2131166307;
        public static int coui_loading_textview_left_margin = 2131166308;
        public static int coui_loading_textview_top_margin = 2131166309;
        public static int coui_loading_textview_top_margin_small = 2131166310;
        public static int coui_loading_view_default_height = 2131166311;
        public static int coui_loading_view_default_length = 2131166312;
        public static int coui_loading_view_default_width = 2131166313;
        public static int coui_loading_view_large_height = 2131166314;
        public static int coui_loading_view_large_width = 2131166315;
        public static int coui_loading_view_medium_height = 2131166316;
        public static int coui_loading_view_medium_width = 2131166317;
        public static int coui_loading_view_refresh_height = 2131166318;
        public static int coui_loading_view_refresh_width = 2131166319;
        public static int coui_lottie_loading_view_large_height = 2131166320;
        public static int coui_lottie_loading_view_large_width = 2131166321;
        public static int coui_lottie_loading_view_small_height = 2131166322;
        public static int coui_lottie_loading_view_small_width = 2131166323;
        public static int coui_upload_or_download_strokewidth = 2131166814;
    }

    public final static class drawable {
        public static int coui_install_load_progress_circle_load = 2131232332;
        public static int coui_install_load_progress_circle_pause = 2131232333;
        public static int coui_install_load_progress_circle_reload = 2131232334;
        public static int coui_progress_indeterminate_horizontal = 2131232367;
        public static int coui_progressbar_indeterminate1 = 2131232368;
        public static int coui_progressbar_indeterminate2 = 2131232369;
        public static int coui_progressbar_indeterminate3 = 2131232370;
        public static int coui_rate_star_big_half = 2131232371;
        public static int coui_rate_star_big_off = 2131232372;
        public static int coui_rate_star_big_on = 2131232373;
        public static int coui_rate_star_small_half = 2131232374;
        public static int coui_rate_star_small_off = 2131232375;
        public static int coui_rate_star_small_on = 2131232376;
        public static int coui_ratingbar_drawable_big = 2131232377;
        public static int coui_ratingbar_drawable_small = 2131232378;
    }

    public final static class id {
        public static int bigRoundButton = 2131362017;
        public static int defaultSmallRoundButton = 2131362375;
        public static int default_type = 2131362379;
        public static int defualtUpOrDown = 2131362381;
        public static int failUpOrDown = 2131362493;
        public static int follow_theme = 2131362555;
        public static int installGift = 2131362694;
        public static int large = 2131362850;
        public static int large_animation = 2131362853;
        public static int large_animation_with_text_vertical = 2131362854;
        public static int large_size = 2131362855;
        public static int medium = 2131363023;
        public static int medium_size = 2131363024;
        public static int menu_loading_end = 2131363029;
        public static int menu_loading_start = 2131363030;
        public static int on_image = 2131363196;
        public static int small = 2131363534;
        public static int smallCircleButton = 2131363536;
        public static int small_animation = 2131363538;
        public static int small_animation_with_text_horizontal = 2131363539;
        public static int small_animation_with_text_vertical = 2131363540;
        public static int upingOrDowning = 2131364164;
        public static int waitUpOrDown = 2131364235;
    }

    public final static class layout {
        public static int menu_loading_end = 2131558951;
        public static int menu_loading_start = 2131558952;
    }

    public final static class string {
        public static int coui_install_download_progress_textview = 2131951866;
        public static int coui_install_load_progress_apostrophe = 2131951867;
        public static int coui_loading_view_access_string = 2131951872;
        public static int coui_lottie_loading_large_dark_json = 2131951874;
        public static int coui_lottie_loading_large_json = 2131951875;
        public static int coui_lottie_loading_large_light_json = 2131951876;
        public static int coui_lottie_loading_small_dark_json = 2131951877;
        public static int coui_lottie_loading_small_json = 2131951878;
        public static int coui_lottie_loading_small_light_json = 2131951879;
    }

    public final static class style {
        public static int COUIProgressHorizontal = 2132017654;
        public static int COUIRatingBarSmall = 2132017655;
        public static int Widget_COUI_COUICircleProgressBar = 2132019118;
        public static int Widget_COUI_COUICircleProgressBar_Large = 2132019119;
        public static int Widget_COUI_COUICircleProgressBar_Medium = 2132019120;
        public static int Widget_COUI_COUICircularProgressBar = 2132019121;
        public static int Widget_COUI_COUICircularProgressBar_Large = 2132019122;
        public static int Widget_COUI_COUICircularProgressBar_Large_FollowTheme = 2132019123;
        public static int Widget_COUI_COUICircularProgressBar_Large_OnImage = 2132019124;
        public static int Widget_COUI_COUICircularProgressBar_Medium = 2132019125;
        public static int Widget_COUI_COUICircularProgressBar_Medium_FollowTheme = 2132019126;
        public static int Widget_COUI_COUICircularProgressBar_Medium_OnImage = 2132019127;
        public static int Widget_COUI_COUICompProgressIndicator_SmallLottieViewStyleInMenu = 2132019128;
        public static int Widget_COUI_COUICompProgressIndicator_TipsTextView = 2132019129;
        public static int Widget_COUI_COUICompProgressIndicator_TipsTextView_Vertical = 2132019130;
        public static int Widget_COUI_COUILoadProgress = 2132019137;
        public static int Widget_COUI_COUILoadProgress_InstallDownload = 2132019138;
        public static int Widget_COUI_COUILoadProgress_InstallDownloadCircle = 2132019139;
        public static int Widget_COUI_COUILoadProgress_InstallDownloadLarge = 2132019140;
        public static int Widget_COUI_COUILoadProgress_InstallDownloadSmall = 2132019141;
        public static int Widget_COUI_COUILoadProgress_Transfer = 2132019142;
        public static int Widget_COUI_COUILoadingView = 2132019143;
        public static int Widget_COUI_COUILoadingView_Large = 2132019144;
        public static int Widget_COUI_COUILoadingView_Medium = 2132019145;
        public static int Widget_COUI_COUILottieLoadingView = 2132019146;
        public static int Widget_COUI_COUILottieLoadingView_Dark = 2132019147;
        public static int Widget_COUI_COUILottieLoadingView_Large = 2132019148;
        public static int Widget_COUI_COUILottieLoadingView_Large_Dark = 2132019149;
        public static int Widget_COUI_COUILottieLoadingView_Large_Light = 2132019150;
        public static int Widget_COUI_COUILottieLoadingView_Light = 2132019151;
        public static int Widget_COUI_ProgressBar = 2132019200;
        public static int Widget_COUI_ProgressBar_Horizontal = 2132019201;
        public static int Widget_COUI_ProgressBar_Inverse = 2132019202;
        public static int Widget_COUI_ProgressBar_Large = 2132019203;
        public static int Widget_COUI_ProgressBar_Large_Inverse = 2132019204;
        public static int Widget_COUI_ProgressBar_Small = 2132019205;
        public static int Widget_COUI_ProgressBar_Small_Inverse = 2132019206;
        public static int Widget_COUI_ProgressBar_Small_Title = 2132019207;
    }

    public final static class styleable {
        public static int[] COUICircleProgressBar = {2130969247, 2130969248, 2130969249, 2130969250, 2130969251,
                2130969255, 2130969256};
        public static int COUICircleProgressBar_couiCircleMax = 0;
        public static int COUICircleProgressBar_couiCircleProgress = 1;
        public static int COUICircleProgressBar_couiCircleProgressBarBgCircleColor = 2;
        public static int COUICircleProgressBar_couiCircleProgressBarColor = 3;
        public static int COUICircleProgressBar_couiCircleProgressBarHeight = 4;
        public static int COUICircleProgressBar_couiCircleProgressBarType = 5;
        public static int COUICircleProgressBar_couiCircleProgressBarWidth = 6;

        public static int[] COUICircularProgressBar = {2130969257, 2130969258, 2130969259, 2130969260,
                2130969261, 2130969262, 2130969265, 2130969267, 2130969268, 2130969269};
        public static int COUICircularProgressBar_couiCircularErrorDrawableTint = 0;
        public static int COUICircularProgressBar_couiCircularMax = 1;
        public static int COUICircularProgressBar_couiCircularPauseDrawableTint = 2;
        public static int COUICircularProgressBar_couiCircularProgress = 3;
        public static int COUICircularProgressBar_couiCircularProgressBarColor = 4;
        public static int COUICircularProgressBar_couiCircularProgressBarHeight = 5;
        public static int COUICircularProgressBar_couiCircularProgressBarSize = 6;
        public static int COUICircularProgressBar_couiCircularProgressBarTrackColor = 7;
        public static int COUICircularProgressBar_couiCircularProgressBarType = 8;
        public static int COUICircularProgressBar_couiCircularProgressBarWidth = 9;

        public static int[] COUICompProgressIndicator = {2130969201, 2130969478, 2130969488, 2130969489,
                2130969490, 2130969492, 2130969538, 2130969590, 2130969591, 2130969691, 2130970270};
        public static int COUICompProgressIndicator_couiAutoPlay = 0;
        public static int COUICompProgressIndicator_couiLoadingType = 1;
        public static int COUICompProgressIndicator_couiLottieLoadingJsonName = 2;
        public static int COUICompProgressIndicator_couiLottieLoadingRawRes = 3;
        public static int COUICompProgressIndicator_couiLottieLoadingViewHeight = 4;
        public static int COUICompProgressIndicator_couiLottieLoadingViewWidth = 5;
        public static int COUICompProgressIndicator_couiRepeatCount = 6;
        public static int COUICompProgressIndicator_couiSmallLottieLoadingViewHeight = 7;
        public static int COUICompProgressIndicator_couiSmallLottieLoadingViewWidth = 8;
        public static int COUICompProgressIndicator_couiTextFix = 9;
        public static int COUICompProgressIndicator_loadingTips = 10;

        public static int[] COUIHorizontalProgressBar = {2130969431, 2130969432, 2130969434};
        public static int COUIHorizontalProgressBar_couiHorizontalProgressBarBackgroundColor = 0;
        public static int COUIHorizontalProgressBar_couiHorizontalProgressBarProgressColor = 1;
        public static int COUIHorizontalProgressBar_couiHorizontalProgressNeedRadius = 2;

        public static int[] COUIInstallLoadProgress = {2130968971, 2130969449, 2130969450, 2130969455,
                2130969456, 2130969457, 2130969458, 2130969459, 2130969604, 2130969697, 2130969698, 2130969700,
                2130969800};
        public static int COUIInstallLoadProgress_brightness = 0;
        public static int COUIInstallLoadProgress_couiInstallDefaultColor = 1;
        public static int COUIInstallLoadProgress_couiInstallGiftBg = 2;
        public static int COUIInstallLoadProgress_couiInstallPadding = 3;
        public static int COUIInstallLoadProgress_couiInstallTextsize = 4;
        public static int COUIInstallLoadProgress_couiInstallTextview = 5;
        public static int COUIInstallLoadProgress_couiInstallViewHeight = 6;
        public static int COUIInstallLoadProgress_couiInstallViewWidth = 7;
        public static int COUIInstallLoadProgress_couiStyle = 8;
        public static int COUIInstallLoadProgress_couiThemeColor = 9;
        public static int COUIInstallLoadProgress_couiThemeColorSecondary = 10;
        public static int COUIInstallLoadProgress_couiThemeTextColor = 11;
        public static int COUIInstallLoadProgress_disabledColor = 12;

        public static int[] COUILoadProgress = {2130969371, 2130969476, 2130969499, 2130969530, 2130969595,
                2130969728, 2130969729, 2130969730, 2130969732, 2130970267};
        public static int COUILoadProgress_couiDefaultDrawable = 0;
        public static int COUILoadProgress_couiLoadProgressColor = 1;
        public static int COUILoadProgress_couiMax = 2;
        public static int COUILoadProgress_couiProgress = 3;
        public static int COUILoadProgress_couiState = 4;
        public static int COUILoadProgress_coui_state_default = 5;
        public static int COUILoadProgress_coui_state_fail = 6;
        public static int COUILoadProgress_coui_state_ing = 7;
        public static int COUILoadProgress_coui_state_wait = 8;
        public static int COUILoadProgress_loadingButtonNeedVibrate = 9;
        public static int[] COUILoadingView = {2130969479, 2130969480, 2130969481, 2130969485, 2130969486};
        public static int COUILoadingView_couiLoadingViewBgCircleColor = 0;
        public static int COUILoadingView_couiLoadingViewColor = 1;
        public static int COUILoadingView_couiLoadingViewHeight = 2;
        public static int COUILoadingView_couiLoadingViewType = 3;
        public static int COUILoadingView_couiLoadingViewWidth = 4;
        public static int[] COUILottieLoadingView = {2130969488, 2130969490, 2130969492};
        public static int COUILottieLoadingView_couiLottieLoadingJsonName = 0;
        public static int COUILottieLoadingView_couiLottieLoadingViewHeight = 1;
        public static int COUILottieLoadingView_couiLottieLoadingViewWidth = 2;
    }
}
