package com.fenlavio;

public final class R {
    private R() {}

    public static final class array {
        public static int polyline_gradiant = 2130903051;

        private array() {}
    }

    public static final class attr {
        public static int customFont = 2130969197;
        public static int imageStyle = 2130969416;
        public static int layoutStyle = 2130969483;
        public static int style = 2130969999;
        public static int styledButton = 2130970000;
        public static int styledView = 2130970001;
        public static int underlined = 2130970214;

        private attr() {}
    }

    public static final class color {
        public static int am_status_early = 2131099686;
        public static int background_error = 2131099726;
        public static int bg_bottom_sheet = 2131099735;
        public static int bg_dark_primary_color = 2131099747;
        public static int bg_light_color = 2131099750;
        public static int bg_light_primary_color = 2131099751;
        public static int black = 2131099760;
        public static int black_70 = 2131099761;
        public static int blue = 2131099763;
        public static int button_primary_color = 2131099780;
        public static int button_primary_color_1 = 2131099781;
        public static int color_button = 2131099796;
        public static int color_button_primary = 2131099797;
        public static int color_button_secundary = 2131099798;
        public static int color_polyline = 2131099802;
        public static int color_text_primary = 2131099805;
        public static int dark_divider_color = 2131099820;
        public static int dark_text_color_primary = 2131099821;
        public static int dark_text_color_secondary = 2131099822;
        public static int darkgray = 2131099823;
        public static int errorgray = 2131099868;
        public static int gainsboro_gray = 2131099879;
        public static int gray = 2131099880;
        public static int gray_10 = 2131099881;
        public static int gray_20 = 2131099882;
        public static int gray_30 = 2131099883;
        public static int gray_card_deatil = 2131099884;
        public static int gray_flight_details = 2131099885;
        public static int green_base = 2131099888;
        public static int light_divider_color = 2131099899;
        public static int light_gray = 2131099900;
        public static int light_text_color_primary = 2131099901;
        public static int light_text_color_secondary = 2131099902;
        public static int premium_blue = 2131100580;
        public static int premium_blue_60 = 2131100581;
        public static int red = 2131100604;
        public static int snow_gray = 2131100614;
        public static int text_code_am = 2131100626;
        public static int text_color_primary = 2131100629;
        public static int text_color_secundary = 2131100630;
        public static int white = 2131100637;
        public static int yellow = 2131100640;
        public static int yellow_hrs = 2131100641;

        private color() {}
    }

    public static final class dimen {
        public static int airplane_margen = 2131165265;
        public static int airplane_vertical_margin = 2131165266;
        public static int am_component_airplane_size_new = 2131165268;
        public static int am_subtitle_2_size = 2131165269;
        public static int am_subtitle_2_size_max = 2131165270;
        public static int am_subtitle_size = 2131165271;
        public static int am_subtitle_size_max = 2131165272;
        public static int am_text_2_size = 2131165273;
        public static int am_text_2_size_max = 2131165274;
        public static int am_text_size = 2131165275;
        public static int am_text_size_max = 2131165276;
        public static int am_title_2_size = 2131165277;
        public static int am_title_2_size_max = 2131165278;
        public static int am_title_2_size_new = 2131165279;
        public static int am_title_size = 2131165280;
        public static int am_title_size_max = 2131165281;
        public static int bottom_sheet_date = 2131165391;
        public static int bottom_sheet_date_max = 2131165392;
        public static int bottom_sheet_descrip = 2131165393;
        public static int bottom_sheet_descrip_max = 2131165394;
        public static int bottom_sheet_title_detail = 2131165395;
        public static int bottom_sheet_title_detail_max = 2131165396;
        public static int bottom_sheet_tittle = 2131165397;
        public static int bottom_sheet_tittle_max = 2131165398;
        public static int bottom_sheet_tittle_max_new = 2131165399;
        public static int bottom_sheet_tittle_new = 2131165400;
        public static int fab_margin = 2131165506;

        private dimen() {}
    }

    public static final class drawable {
        public static int background_bottom_sheet = 2131230962;
        public static int background_error = 2131230963;
        public static int bg_button_custom_dark = 2131230977;
        public static int bg_button_custom_light = 2131230978;
        public static int bg_deverted = 2131230981;
        public static int circle = 2131231007;
        public static int custom_switch_selector = 2131231031;
        public static int empty_circle = 2131231040;
        public static int empty_square = 2131231041;
        public static int empty_square_light = 2131231042;
        public static int floatting_circle_button = 2131231130;
        public static int floatting_square_button = 2131231131;
        public static int gray_circle = 2131231134;
        public static int horizontal_progress_airplane_component = 2131231135;
        public static int ic_add = 2131231137;
        public static int ic_add_circle = 2131231138;
        public static int ic_airplane = 2131231140;
        public static int ic_airplane_seekbar_h = 2131231142;
        public static int ic_amx_logo = 2131231145;
        public static int ic_arrow_right = 2131231150;
        public static int ic_back_default = 2131231154;
        public static int ic_current_location_default = 2131231174;
        public static int ic_diverted = 2131231176;
        public static int ic_marker = 2131231197;
        public static int ic_marker_cancel = 2131231198;
        public static int ic_remove = 2131231218;
        public static int ic_remove_circle = 2131231219;
        public static int ic_share_default = 2131231230;
        public static int ic_switch_off = 2131231241;
        public static int ic_switch_on = 2131231242;
        public static int ic_white_down_arrow = 2131231246;
        public static int ic_white_up_arrow = 2131231247;
        public static int icon_airplane_seekbar = 2131231248;
        public static int img_737_8 = 2131231250;
        public static int img_737_8_max = 2131231251;
        public static int img_737_9_max = 2131231252;
        public static int img_787_8 = 2131231253;
        public static int img_787_9 = 2131231254;
        public static int img_e190 = 2131231255;
        public static int label_status_center_trak_flight = 2131231265;
        public static int label_status_end_trak_flight = 2131231266;
        public static int label_status_start_trak_flight = 2131231267;
        public static int progress_airplane_component = 2131231402;
        public static int vertical_progress_airplane_component = 2131231443;

        private drawable() {}
    }

    public static final class font {
        public static int garnett_regular = 2131296257;
        public static int garnett_regular_italic = 2131296258;
        public static int garnett_semibold = 2131296259;
        public static int garnett_semibold_italic = 2131296260;

        private font() {}
    }

    public static final class id {
        public static int AMConstraintLayout = 2131361793;
        public static int background = 2131362013;
        public static int blue = 2131362022;
        public static int border = 2131362023;
        public static int btnLocation = 2131362040;
        public static int btnPermission = 2131362043;
        public static int btn_back = 2131362049;
        public static int btn_share = 2131362055;
        public static int circle = 2131362074;
        public static int componentAirPlane = 2131362084;
        public static int containerView = 2131362090;
        public static int coordinator = 2131362095;
        public static int dark = 2131362104;
        public static int dividerIropsInfo = 2131362135;
        public static int dynamicHeader = 2131362147;
        public static int dynamicTravel = 2131362148;
        public static int fill = 2131362225;
        public static int garnett_regular = 2131362256;
        public static int garnett_regular_italic = 2131362257;
        public static int garnett_semibold = 2131362258;
        public static int garnett_semibold_italic = 2131362259;
        public static int guideline = 2131362269;
        public static int guidelineStatus = 2131362276;
        public static int icaoType = 2131362290;
        public static int iconIropsInfo = 2131362292;
        public static int imvIcon = 2131362312;
        public static int imvIconDiverted = 2131362313;
        public static int ivAddToWatchList = 2131362342;
        public static int ivArrowTrackFlight = 2131362343;
        public static int ivArrowTravelHistory = 2131362344;
        public static int ivCurrentLocation = 2131362345;
        public static int ivNotificationIcon = 2131362346;
        public static int ivPlanePreview = 2131362347;
        public static int layoutAirportCitys = 2131362356;
        public static int layoutAirportNames = 2131362357;
        public static int layoutBoardingTerminals = 2131362358;
        public static int layoutCodeStatus = 2131362359;
        public static int layoutTHDestination = 2131362360;
        public static int layoutTHOrigin = 2131362361;
        public static int layoutTapToRefresh = 2131362362;
        public static int light = 2131362369;
        public static int lineal = 2131362379;
        public static int lyDiverted = 2131362390;
        public static int lyInfo = 2131362393;
        public static int lySeekBak = 2131362397;
        public static int lyTravelA = 2131362398;
        public static int lyTravelD = 2131362399;
        public static int main_bottom_sheet = 2131362446;
        public static int map = 2131362447;
        public static int mapContainer = 2131362448;
        public static int materialDivider0 = 2131362453;
        public static int materialDivider1 = 2131362454;
        public static int materialDivider3 = 2131362455;
        public static int none = 2131362575;
        public static int pbAirplane = 2131362619;
        public static int pointBottom = 2131362627;
        public static int pointEnd = 2131362628;
        public static int pointStart = 2131362629;
        public static int pointTop = 2131362630;
        public static int primary = 2131362643;
        public static int progress = 2131362644;
        public static int radial = 2131362649;
        public static int secondary = 2131362705;
        public static int standar = 2131362740;
        public static int standard = 2131362741;
        public static int standard_bottom_sheet = 2131362742;
        public static int statusComponent = 2131362749;
        public static int swNotification = 2131362764;
        public static int swWatchFlight = 2131362765;
        public static int tailNumber = 2131362780;
        public static int textView = 2131362789;
        public static int tinted = 2131362810;
        public static int tvAM = 2131362832;
        public static int tvAddToWatchList = 2131362833;
        public static int tvArrivalTerminal = 2131362835;
        public static int tvBoardingTerminal = 2131362838;
        public static int tvCheckIn = 2131362839;
        public static int tvDepartureTime = 2131362845;
        public static int tvDestination = 2131362846;
        public static int tvDestinationAirport = 2131362847;
        public static int tvDestinationAirportName = 2131362848;
        public static int tvEstimateA = 2131362850;
        public static int tvEstimateD = 2131362851;
        public static int tvFlightDate = 2131362855;
        public static int tvGateDestination = 2131362858;
        public static int tvGateOrigin = 2131362860;
        public static int tvLastUpdated = 2131362864;
        public static int tvLocation = 2131362865;
        public static int tvNameTracker = 2131362870;
        public static int tvNonstop = 2131362873;
        public static int tvOperatedLabel = 2131362874;
        public static int tvOrigin = 2131362875;
        public static int tvOriginAirport = 2131362876;
        public static int tvOriginAirportName = 2131362877;
        public static int tvOriginalArrivalTime = 2131362878;
        public static int tvOriginalDepartureTime = 2131362879;
        public static int tvPDName = 2131362880;
        public static int tvStatus = 2131362884;
        public static int tvStatusFlight = 2131362885;
        public static int tvTHDestination = 2131362887;
        public static int tvTHDestinationDateTime = 2131362888;
        public static int tvTHDestinationIata = 2131362889;
        public static int tvTHOrigin = 2131362890;
        public static int tvTHOriginDateTime = 2131362891;
        public static int tvTest = 2131362892;
        public static int tvText = 2131362893;
        public static int tvTextIropsInfo = 2131362894;
        public static int tvTimeStatus = 2131362897;
        public static int tvTitleIropsInfo = 2131362899;
        public static int tvTravelHistory = 2131362900;
        public static int vanilla = 2131362937;
        public static int viewAddToWatchlist = 2131362940;
        public static int viewAditionalInfo = 2131362941;
        public static int viewBtnTrackFlight = 2131362943;
        public static int viewHeader = 2131362946;
        public static int viewIropsInfo = 2131362947;
        public static int viewPlaneDetails = 2131362951;
        public static int viewTitleTravelHistory = 2131362952;
        public static int viewTravelHistory = 2131362954;
        public static int vtArplane = 2131362966;

        private id() {}
    }

    public static final class layout {
        public static int airplane_component = 2131558436;
        public static int airplane_component_hold = 2131558437;
        public static int component_map = 2131558492;
        public static int fragment_flight_details = 2131558530;
        public static int fragment_map_full_screen = 2131558531;
        public static int fragment_map_small_screen = 2131558532;
        public static int layout_header_large = 2131558544;
        public static int layout_header_normal = 2131558545;
        public static int layout_travel_large = 2131558546;
        public static int layout_travel_normal = 2131558547;
        public static int preview_bottom = 2131558642;
        public static int status_detail_component = 2131558651;
        public static int switch_component = 2131558653;
        public static int textview_with_point = 2131558654;
        public static int vertical_airplane_component = 2131558655;

        private layout() {}
    }

    public static final class raw {
        public static int style_aubergine_without_names = 2131886087;
        public static int style_custom_night_json = 2131886088;
        public static int style_dark_json = 2131886089;
        public static int style_night_json = 2131886090;
        public static int style_silver_json = 2131886091;
        public static int style_standard_without_names = 2131886092;

        private raw() {}
    }

    public static final class string {
        public static int add_watchlist = 2131951668;
        public static int app_name = 2131951679;
        public static int arrival_terminal = 2131951701;
        public static int arrival_terminal_v2 = 2131951702;
        public static int boarding_terminal = 2131951722;
        public static int boarding_terminal_v2 = 2131951723;
        public static int btn_track_flight = 2131951734;
        public static int btn_track_flight_v2 = 2131951735;
        public static int close_travel_history = 2131951780;
        public static int date_dormate_dummy = 2131951806;
        public static int flight_details_duration_time = 2131951915;
        public static int get_flight_notifications = 2131951921;
        public static int map_error = 2131951959;
        public static int model_738_7S8 = 2131951998;
        public static int model_788 = 2131951999;
        public static int model_789 = 2131952000;
        public static int model_7M8_7M7 = 2131952001;
        public static int model_7M9 = 2131952002;
        public static int model_e190 = 2131952003;
        public static int model_name_empty = 2131952004;
        public static int operated_by = 2131952072;
        public static int operated_by_and = 2131952073;
        public static int plane_age = 2131952083;
        public static int plane_first_flight = 2131952084;
        public static int plane_icao_type = 2131952085;
        public static int plane_tail_no = 2131952086;
        public static int remove_watchlist = 2131952107;
        public static int text_gate = 2131952157;
        public static int travel_history = 2131952166;

        private string() {}
    }

    public static final class style {
        public static int AppTheme = 2132017168;
        public static int Base_AppTheme = 2132017296;
        public static int Base_Theme_FlightTrackerTranslucentStatus = 2132017370;
        public static int CardViewStyle = 2132017575;
        public static int ShapeAppearanceOverlay_MaterialCardView_Cut = 2132017775;
        public static int Theme_FlightTracker = 2132017953;
        public static int Theme_MyApplicationMap = 2132018034;

        private style() {}
    }

    public static final class styleable {
        public static int AMImageView_imageStyle = 0;
        public static int AMLayout_layoutStyle = 0;
        public static int AMTextView_style = 0;
        public static int AMTextView_underlined = 1;
        public static int CustomText_customFont = 0;
        public static int Styled_styledButton = 0;
        public static int Styled_styledView = 1;
        public static int[] AMImageView = {R.attr.imageStyle};
        public static int[] AMLayout = {R.attr.layoutStyle};
        public static int[] AMTextView = {R.attr.style, R.attr.underlined};
        public static int[] CustomText = {R.attr.customFont};
        public static int[] Styled = {R.attr.styledButton, R.attr.styledView};

        private styleable() {}
    }
}
