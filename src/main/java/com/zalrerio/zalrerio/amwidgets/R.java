package com.zalrerio.zalrerio.amwidgets;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static int appWidgetInnerRadius = 2130968642;
        public static int appWidgetPadding = 2130968643;
        public static int appWidgetRadius = 2130968644;
    }

    public static final class color {
        private color() {
        }

        public static int am_status_canceled = 2131099683;
        public static int am_status_default = 2131099684;
        public static int am_status_delay = 2131099685;
        public static int am_status_on_time = 2131099687;
        public static int bg_basic = 2131099733;
        public static int bg_basic_n = 2131099734;
        public static int bg_classic = 2131099736;
        public static int bg_color_boarding_pass = 2131099738;
        public static int bg_color_button = 2131099739;
        public static int bg_color_declarado = 2131099740;
        public static int bg_color_priority = 2131099741;
        public static int bg_color_sky_clear = 2131099742;
        public static int bg_color_sky_cleared = 2131099743;
        public static int bg_color_text_link = 2131099744;
        public static int bg_color_tsa = 2131099745;
        public static int bg_color_tsa_pre = 2131099746;
        public static int bg_disabled = 2131099748;
        public static int bg_flight_status = 2131099749;
        public static int bg_non_revenue = 2131099753;
        public static int bg_plus = 2131099754;
        public static int bg_premier = 2131099755;
        public static int bg_premier_light = 2131099756;
        public static int bg_spinner_pill = 2131099757;
        public static int bg_spinner_pill_selected = 2131099758;
        public static int black = 2131099760;
        public static int black_layer = 2131099762;
        public static int blue_background = 2131099764;
        public static int blue_cta = 2131099765;
        public static int blue_primary = 2131099766;
        public static int blue_secondary = 2131099767;
        public static int color_line_collapse = 2131099799;
        public static int color_pill = 2131099800;
        public static int color_pill_black = 2131099801;
        public static int gray_flight_details = 2131099885;

        public static int gray_text = 2131099886;

        public static int green = 2131099887;

        public static int icons_flight_status = 2131099893;

        public static int light_blue_200 = 2131099895;

        public static int light_blue_50 = 2131099896;

        public static int light_blue_600 = 2131099897;

        public static int light_blue_900 = 2131099898;
        public static int line_divider = 2131099903;
        public static int red = 2131100604;

        public static int seek_bar_background = 2131100611;

        public static int seek_bar_progress = 2131100612;

        public static int seek_bar_secondary_progress = 2131100613;
        public static int square_blur = 2131100615;

        public static int text_color_label_data = 2131100628;

        public static int text_color_primary = 2131100629;
        public static int text_disable_color = 2131100631;

        public static int text_primary_flight_status = 2131100632;

        public static int text_secondary_flight_status = 2131100633;
        public static int white = 2131100637;

        public static int widget_primary_container = 2131100638;

        public static int widget_secondary_container = 2131100639;
        public static int yellow = 2131100640;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int alpha_unknown = 2131165267;

        public static int bg_blur = 2131165389;

        public static int bottom_margin_flight_status_widget_elements = 2131165390;
        public static int btn_text_flight_status_bold = 2131165403;
        public static int btn_text_flight_status_bold_max = 2131165404;
        public static int full_widget_margin_end_elements = 2131165511;
        public static int horizontal_padding_widget_elements = 2131165519;
        public static int margin_end_elements = 2131165911;
        public static int margin_horizontal_items = 2131165912;
        public static int seek_bar_thickness = 2131166239;
        public static int seek_bar_thumb_size = 2131166240;
        public static int seekbar_height = 2131166241;
        public static int step_size_1 = 2131166242;
        public static int step_size_2 = 2131166243;
        public static int test_release = 2131166245;
        public static int text_bold_size = 2131166246;
        public static int text_bold_size_max = 2131166247;
        public static int text_content_flight = 2131166248;
        public static int text_content_flight_max = 2131166249;
        public static int text_content_flight_min = 2131166250;
        public static int text_destination_qr = 2131166251;
        public static int text_destination_qr_max = 2131166252;
        public static int text_destination_qr_min = 2131166253;
        public static int text_name_user = 2131166254;
        public static int text_name_user_max = 2131166255;
        public static int text_name_user_min = 2131166256;
        public static int text_status_size = 2131166257;
        public static int text_status_size_max = 2131166258;

        public static int text_title_flight = 2131166259;

        public static int text_title_flight_max = 2131166260;
        public static int text_title_flight_min = 2131166261;

        public static int top_margin_flight_status_widget_elements = 2131166271;
        public static int top_padding_flight_status_widget_elements = 2131166272;
        public static int top_padding_widget_elements = 2131166273;
        public static int top_padding_widget_inner_elements = 2131166274;
        public static int tv_flight_status_text_s0 = 2131166275;
        public static int tv_flight_status_text_s0_max = 2131166276;
        public static int tv_flight_status_text_s1 = 2131166277;
        public static int tv_flight_status_text_s2 = 2131166278;

        public static int tv_flight_status_text_s2_max = 2131166279;

        public static int tv_flight_status_text_s3 = 2131166280;

        public static int tv_text_badge_size = 2131166281;
        public static int tv_text_badge_size_max = 2131166282;
        public static int tv_text_city = 2131166283;

        public static int tv_text_city_max = 2131166284;
        public static int tv_text_city_min = 2131166285;

        public static int tv_text_date_time = 2131166286;
        public static int tv_text_date_time_max = 2131166287;
        public static int tv_text_date_time_min = 2131166288;
        public static int tv_text_flight_status_bold = 2131166289;
        public static int tv_text_flight_status_bold_large = 2131166290;
        public static int tv_text_flight_status_bold_large_max = 2131166291;
        public static int tv_text_flight_status_bold_max = 2131166292;
        public static int tv_text_label_boarding_pass = 2131166293;
        public static int tv_text_label_boarding_pass_max = 2131166294;
        public static int tv_text_medium_size = 2131166295;
        public static int tv_text_medium_size_max = 2131166296;
        public static int tv_text_normal_size = 2131166297;
        public static int tv_text_padding = 2131166298;
        public static int tv_text_status = 2131166299;
        public static int tv_text_sub_ext = 2131166300;
        public static int tv_text_time = 2131166301;
        public static int tv_text_time_max = 2131166302;
        public static int tv_text_time_min = 2131166303;
        public static int tv_time2_size = 2131166304;
        public static int tv_time2_size_max = 2131166305;
        public static int tv_time_size = 2131166306;
        public static int tv_time_size_max = 2131166307;
        public static int vertical_padding_widget_elements = 2131166308;
        public static int widget_cell_height = 2131166309;
        public static int widget_cell_height_v2 = 2131166310;
        public static int widget_cell_width = 2131166311;
        public static int widget_cell_width_v2 = 2131166312;
        public static int widget_height = 2131166313;
        public static int widget_large_height = 2131166314;
        public static int widget_margin = 2131166315;
        public static int widget_medium_height = 2131166316;
        public static int widget_small_height = 2131166317;

    }

    public static final class drawable {
        private drawable() {
        }

        public static int app_flight_status_boarding_pass_widget_background = 2131230872;
        public static int app_flight_status_empty_widget_background = 2131230873;
        public static int app_flight_status_widget_background = 2131230874;
        public static int app_widget_background = 2131230875;
        public static int app_widget_inner_view_background = 2131230876;
        public static int background_pill = 2131230965;
        public static int background_qr = 2131230966;
        public static int background_qr_1 = 2131230967;
        public static int baseline_arrow_right_alt_24 = 2131230968;
        public static int bg_boarding_pass_basic = 2131230969;
        public static int bg_boarding_pass_bottom_v2 = 2131230970;
        public static int bg_boarding_pass_classic = 2131230971;
        public static int bg_boarding_pass_non_revenue = 2131230972;
        public static int bg_boarding_pass_plus = 2131230973;
        public static int bg_boarding_pass_premier = 2131230974;
        public static int bg_boarding_pass_v2 = 2131230975;
        public static int bg_button_pill = 2131230979;
        public static int bg_circle = 2131230980;
        public static int bg_label_sky = 2131230982;
        public static int bg_label_sky_rounded = 2131230983;
        public static int bg_label_tsa = 2131230984;
        public static int bg_label_tsa_rounded = 2131230985;
        public static int bg_main_radius = 2131230986;
        public static int bg_preview_boarding_pass = 2131230987;
        public static int bg_seat = 2131230988;
        public static int bg_seat_amplus = 2131230989;
        public static int bg_seat_basic = 2131230990;
        public static int bg_seat_classic = 2131230991;
        public static int bg_seat_disabled = 2131230992;
        public static int bg_seat_non_revenue = 2131230993;
        public static int bg_seat_premier = 2131230994;
        public static int bg_seat_premier_light = 2131230995;
        public static int bg_spinner_bp = 2131230996;
        public static int btn_no_acitivity_bg = 2131231002;
        public static int corners_image = 2131231030;
        public static int dotted_line = 2131231038;
        public static int ic_zalrerio_text = 2131231139;
        public static int ic_airplane = 2131231140;
        public static int ic_airplane_default = 2131231141;
        public static int ic_airplane_v2 = 2131231143;
        public static int ic_am_logo = 2131231144;
        public static int ic_arrow_left_widgetsv2 = 2131231149;
        public static int ic_arrow_right_widgetsv2 = 2131231151;
        public static int ic_back_chevron = 2131231153;
        public static int ic_boarding_pass_two_columns = 2131231156;
        public static int ic_boarding_pass_two_columns_png = 2131231157;
        public static int ic_boarding_pass_v2 = 2131231158;
        public static int ic_boarding_pass_v2_png = 2131231159;
        public static int ic_caballero_dark = 2131231161;
        public static int ic_caballero_new = 2131231162;

        public static int ic_chevron = 2131231169;
        public static int ic_close = 2131231172;

        public static int ic_declarado = 2131231175;
        public static int ic_empty = 2131231178;

        public static int ic_flight_land = 2131231183;
        public static int ic_flight_land_cancel = 2131231184;

        public static int ic_flight_land_default = 2131231185;

        public static int ic_flight_land_delay = 2131231186;

        public static int ic_flight_land_on_time = 2131231187;
        public static int ic_icon_ae_sky_team = 2131231188;
        public static int ic_icon_ae_sky_team_white = 2131231189;

        public static int ic_logo_am_circle = 2131231192;
        public static int ic_logo_large = 2131231193;

        public static int ic_next_chevron = 2131231204;

        public static int ic_person = 2131231207;
        public static int ic_person_cancel = 2131231208;

        public static int ic_person_default = 2131231209;

        public static int ic_person_delay = 2131231210;

        public static int ic_person_on_time = 2131231211;

        public static int ic_qr_code = 2131231213;
        public static int ic_qr_code_32dp = 2131231214;

        public static int ic_qr_small = 2131231215;

        public static int ic_refresh = 2131231216;
        public static int ic_refresh_v2 = 2131231217;

        public static int ic_remove_pin = 2131231220;
        public static int ic_remove_pin_top = 2131231221;

        public static int ic_seat = 2131231223;
        public static int ic_seat_amplus = 2131231224;
        public static int ic_seat_basic = 2131231225;
        public static int ic_seat_classic = 2131231226;
        public static int ic_seat_premier = 2131231227;
        public static int ic_seat_premier_light = 2131231228;
        public static int ic_seat_premier_one = 2131231229;

        public static int ic_sky_cleared = 2131231235;
        public static int ic_sky_priority = 2131231236;
        public static int ic_sky_priority_bg = 2131231237;

        public static int ic_sky_priority_small = 2131231238;

        public static int ic_skyteam = 2131231239;

        public static int ic_test_qr_big = 2131231243;

        public static int ic_tsa = 2131231244;
        public static int ic_tsa_pre = 2131231245;

        public static int icon_qr_code = 2131231249;

        public static int img_preview_widget = 2131231256;

        public static int indicator_active = 2131231260;

        public static int indicator_inactive = 2131231261;

        public static int ios_airplane_1 = 2131231262;

        public static int item_pagination_selected = 2131231263;
        public static int item_pagination_unselected = 2131231264;

        public static int oval = 2131231397;

        public static int preview_flight_status = 2131231401;

        public static int seek_bar = 2131231406;
        public static int seek_bar_connexion = 2131231407;

        public static int seek_bar_line = 2131231408;

        public static int solid_line = 2131231411;

        public static int spinner_select = 2131231417;

        public static int spinner_select_text_color = 2131231418;

        public static int square_green = 2131231422;
        public static int square_grey = 2131231423;
        public static int square_red = 2131231424;
        public static int square_underline = 2131231425;

        public static int square_unknown = 2131231426;
        public static int square_yellow = 2131231427;

        public static int widget_no_activity_background = 2131231444;
        public static int widget_no_activity_background_small = 2131231445;
        // Named by the code but not generated: added for the flight-status widgets.
        public static int square = 2131232768;
    }

    public static final class font {

        private font() {
        }

        public static int garnett_regular = 2131296257;
        public static int garnett_regular_italic = 2131296258;

        public static int garnett_semibold = 2131296259;
        public static int garnett_semibold_italic = 2131296260;
    }

    public static final class id {
        private id() {
        }

        public static int bgRoot = 2131362019;

        public static int bottomSheetLayout = 2131362025;

        public static int btnBack = 2131362036;

        public static int btnDeclarado = 2131362039;

        public static int btnNext = 2131362041;

        public static int btnPrevious = 2131362044;

        public static int btnPriority = 2131362045;

        public static int btnSkyCleared = 2131362047;

        public static int btnTsaPre = 2131362048;

        public static int btn_search = 2131362053;
        public static int btn_search_small = 2131362054;

        public static int current_pagination = 2131362100;

        public static int dimBackground = 2131362126;

        public static int guideline = 2131362269;

        public static int guideline1 = 2131362270;

        public static int guideline2 = 2131362271;

        public static int guidelineCity01 = 2131362272;

        public static int guidelineCity02 = 2131362273;
        public static int guidelineM1 = 2131362274;

        public static int guidelineM2 = 2131362275;

        public static int header_no_activity = 2131362279;

        public static int ic_amex = 2131362289;

        public static int icon_air = 2131362293;

        public static int icon_arrived = 2131362294;

        public static int icon_boarding = 2131362295;

        public static int icon_cancel = 2131362296;
        public static int icon_connection = 2131362297;

        public static int img_wallapaper_big = 2131362305;
        public static int img_wallapaper_small = 2131362306;

        public static int imvClose = 2131362310;

        public static int imvFlight = 2131362311;

        public static int imvLogo = 2131362314;
        public static int imvLogoBP = 2131362315;
        public static int imvLogoM = 2131362316;
        public static int imvLogoSkyTeam = 2131362317;
        public static int imvLogoText = 2131362318;

        public static int imvQR = 2131362319;
        public static int imvRemovePinTop = 2131362320;
        public static int imvSky = 2131362321;

        public static int imvTsa = 2131362323;
        public static int imvTurnLeft = 2131362324;
        public static int imvTurnRight = 2131362325;
        public static int imv_qr_code = 2131362326;
        public static int imv_qr_code_no_arrows = 2131362327;
        public static int imv_refresh = 2131362328;
        public static int imv_refresh_no_activity = 2131362329;

        public static int iv_seat = 2131362348;

        public static int iv_seekbar = 2131362349;

        public static int iv_status = 2131362350;

        public static int layout_departure_time_estimated = 2131362363;

        public static int layout_origin_departure_time = 2131362364;

        public static int layout_root = 2131362365;

        public static int line_left_air = 2131362372;

        public static int line_left_arrived = 2131362373;
        public static int line_left_connection = 2131362374;
        public static int line_right_air = 2131362375;
        public static int line_right_boarding = 2131362376;

        public static int line_right_cancel = 2131362377;
        public static int line_right_connection = 2131362378;
        public static int ly22 = 2131362386;
        public static int lyCityQR = 2131362387;
        public static int lyCitys = 2131362388;
        public static int lyCitysNew = 2131362389;
        public static int lyHeader = 2131362391;
        public static int lyIndicator = 2131362392;

        public static int lyLogo = 2131362394;

        public static int lyMain = 2131362395;

        public static int lyQR = 2131362396;
        public static int ly_activity_container = 2131362400;

        public static int ly_arrival_time = 2131362401;
        public static int ly_arrival_time_estimated = 2131362402;
        public static int ly_boarding_pass = 2131362403;
        public static int ly_buttons_container = 2131362404;
        public static int ly_container_extra_info = 2131362405;
        public static int ly_data = 2131362406;
        public static int ly_end = 2131362407;
        public static int ly_extra_info_container = 2131362408;
        public static int ly_flight_status = 2131362409;
        public static int ly_flight_status_second_container = 2131362410;
        public static int ly_flight_status_third_container = 2131362411;
        public static int ly_footer = 2131362412;
        public static int ly_header = 2131362413;
        public static int ly_header_boarding_pass = 2131362414;
        public static int ly_imvTurnLeft = 2131362415;
        public static int ly_imvTurnRight = 2131362416;
        public static int ly_info_seat = 2131362417;
        public static int ly_line_divider = 2131362418;
        public static int ly_main = 2131362419;
        public static int ly_name_boarding_pass = 2131362420;
        public static int ly_navigation_arrows = 2131362421;
        public static int ly_navigation_no_arrows = 2131362422;
        public static int ly_no_activity_container = 2131362423;
        public static int ly_no_activity_second_container_lg = 2131362424;
        public static int ly_no_activity_second_container_sm = 2131362425;
        public static int ly_pagination = 2131362426;
        public static int ly_priority = 2131362427;
        public static int ly_root = 2131362428;
        public static int ly_row_boarding_pass = 2131362429;
        public static int ly_row_date = 2131362430;
        public static int ly_row_fare = 2131362431;
        public static int ly_row_gate = 2131362432;
        public static int ly_row_group = 2131362433;
        public static int ly_row_qr_code = 2131362434;
        public static int ly_row_seat = 2131362435;
        public static int ly_row_time = 2131362436;
        public static int ly_row_zone = 2131362437;
        public static int ly_seat = 2131362438;
        public static int ly_start = 2131362439;
        public static int ly_status = 2131362440;
        public static int ly_tags = 2131362441;

        public static int lytFlightInfo = 2131362442;

        public static int lytSky = 2131362443;
        public static int lytTsa = 2131362444;
        public static int nestedScrollView = 2131362568;
        public static int recyclerPasajeros = 2131362654;
        public static int rv_boarding_pass = 2131362676;
        public static int rv_pagination = 2131362677;

        public static int sb_Airplane = 2131362682;

        public static int sb_empty = 2131362683;
        public static int sb_empty_1 = 2131362684;
        public static int sb_person = 2131362685;

        public static int sb_person_connexion = 2131362686;
        public static int spinnerIata = 2131362730;

        public static int standard_bottom_sheet = 2131362742;

        public static int stepper_item_container = 2131362751;

        public static int stepper_item_in_air = 2131362752;

        public static int stepper_item_in_arrived = 2131362753;

        public static int stepper_item_in_boarding = 2131362754;
        public static int stepper_item_in_cancel = 2131362755;
        public static int stepper_item_in_connection = 2131362756;

        public static int textView = 2131362789;

        public static int title = 2131362811;

        public static int tvArrival = 2131362834;

        public static int tvBoarding = 2131362836;
        public static int tvBoardingLabel = 2131362837;
        public static int tvConfirm = 2131362840;
        public static int tvConfirmLabel = 2131362841;

        public static int tvDate = 2131362842;
        public static int tvDateLabel = 2131362843;
        public static int tvDeparture = 2131362844;

        public static int tvDestination = 2131362846;

        public static int tvEmpty = 2131362849;

        public static int tvFare = 2131362852;
        public static int tvFareLabel = 2131362853;
        public static int tvFlight = 2131362854;

        public static int tvFlightLabel = 2131362856;
        public static int tvGate = 2131362857;
        public static int tvGateLabel = 2131362859;
        public static int tvGroup = 2131362861;
        public static int tvGroupLabel = 2131362862;
        public static int tvHour = 2131362863;
        public static int tvNFlight = 2131362867;
        public static int tvNamePass = 2131362868;
        public static int tvNamePass2 = 2131362869;

        public static int tvNameUser = 2131362871;

        public static int tvNoAvailable = 2131362872;

        public static int tvRemovePinTop = 2131362881;
        public static int tvSeat = 2131362882;
        public static int tvSeatLabel = 2131362883;

        public static int tvTime = 2131362895;
        public static int tvTimeLabel = 2131362896;
        public static int tvZone = 2131362901;
        public static int tvZoneLabel = 2131362902;
        public static int tv_arrival_date = 2131362903;
        public static int tv_arrival_iata = 2131362904;
        public static int tv_arrival_seat = 2131362905;
        public static int tv_arrival_seat_blur = 2131362906;
        public static int tv_arrival_seat_label = 2131362907;

        public static int tv_arrival_seat_label_blur = 2131362908;
        public static int tv_arrival_time = 2131362909;
        public static int tv_arrival_time_estimated = 2131362910;
        public static int tv_boarding_pass = 2131362911;
        public static int tv_bp_no_arrows = 2131362912;
        public static int tv_cancelled_details = 2131362913;
        public static int tv_departureIata = 2131362914;
        public static int tv_departure_date = 2131362915;
        public static int tv_departure_seat = 2131362916;
        public static int tv_departure_seat_blur = 2131362917;
        public static int tv_departure_seat_label = 2131362918;
        public static int tv_departure_seat_label_blur = 2131362919;
        public static int tv_departure_time = 2131362920;
        public static int tv_departure_time_estimated = 2131362921;
        public static int tv_flight_info = 2131362922;
        public static int tv_flight_info_blur = 2131362923;
        public static int tv_flight_number = 2131362924;
        public static int tv_status = 2131362925;
        public static int tv_status_blur = 2131362926;
        public static int tv_title = 2131362927;
        public static int tv_view_bp = 2131362928;

        public static int viewCollapse = 2131362944;
        public static int widget_text = 2131362972;
        // Named by the code but not generated: added for the flight-status widgets.
        public static int btn_add_trip = 2131363840;
        public static int destination_arrival_time_label = 2131363841;
        public static int ly_delay_view = 2131363842;
        public static int ly_no_flight_container = 2131363843;
        public static int ly_widget_container = 2131363844;
        public static int origin_arrival_time_label = 2131363845;
        public static int originally_destination_arrival_time = 2131363846;
        public static int tv_arrival_terminal = 2131363847;
        public static int tv_delay = 2131363848;
        public static int tv_departure_terminal = 2131363849;
        public static int tv_seat = 2131363850;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_qrviewer = 2131558432;
        public static int activity_qrviewer_v1_2 = 2131558433;
        public static int activity_qrviewer_v2 = 2131558434;
        public static int activity_qrviewer_v3 = 2131558435;
        public static int appwidget_boarding_pass_layout = 2131558475;
        public static int appwidget_flight_status_layout = 2131558476;
        public static int appwidget_flight_status_new_1x5 = 2131558477;
        public static int appwidget_flight_status_new_2x5 = 2131558478;
        public static int appwidget_flight_status_new_empty_1x5 = 2131558479;
        public static int appwidget_flight_status_new_empty_2x5 = 2131558480;
        public static int appwidget_flight_status_unknown_1x5 = 2131558481;
        public static int appwidget_flight_status_unknown_2x5 = 2131558482;
        public static int appwidget_flight_status_v2_1x5 = 2131558483;
        public static int appwidget_flight_status_v2_2x5 = 2131558484;
        public static int appwidget_re_size_widget_1x5 = 2131558485;
        public static int appwidget_re_size_widget_2x5 = 2131558486;
        public static int appwidget_re_size_widget_default = 2131558487;
        public static int floating_view = 2131558528;
        public static int full_seekbar_line_widget = 2131558534;
        public static int item_boarding_pass = 2131558538;
        public static int item_boarding_pass_test = 2131558539;
        public static int item_pagination_boarding_pass = 2131558540;
        public static int item_segment = 2131558541;

        public static int item_spinner = 2131558542;
        public static int item_spinner_pill = 2131558543;

        public static int layout_widget_flight_progress = 2131558548;

        public static int new_app_widget = 2131558624;

        public static int widget_boarding_pass_2columns = 2131558657;
        public static int widget_boarding_pass_v2 = 2131558658;

        public static int widget_boarding_pass_v2_mini = 2131558659;
        // Named by the code but not generated: added for the flight-status widgets.
        public static int a_m_app_widget = 2131560448;
    }

    public static final class string {
        private string() {
        }

        public static int add_widget = 2131951669;

        public static int app_widget_description = 2131951680;


        public static int appwidget_text = 2131951699;

        public static int arrival = 2131951700;

        public static int arrived = 2131951703;

        public static int arrives_at = 2131951704;

        public static int arrives_in = 2131951705;

        public static int authorityBuild = 2131951706;

        public static int back_to_zalrerio_app = 2131951708;

        public static int boarding_pass = 2131951711;

        public static int boarding_pass_boarding = 2131951712;

        public static int boarding_pass_date = 2131951713;

        public static int boarding_pass_departure = 2131951714;

        public static int boarding_pass_fare = 2131951715;

        public static int boarding_pass_gate = 2131951716;

        public static int boarding_pass_group = 2131951717;

        public static int boarding_pass_seat = 2131951718;

        public static int boarding_pass_time = 2131951719;

        public static int boarding_pass_widget_description = 2131951720;

        public static int boarding_pass_zone = 2131951721;

        public static int boards = 2131951724;

        public static int boards_ends = 2131951725;

        public static int boards_in = 2131951726;

        public static int btn_no_activity = 2131951733;

        public static int departing_in = 2131951814;

        public static int departs_from = 2131951815;

        public static int departure = 2131951816;

        public static int descrip_notifications_service = 2131951817;

        public static int description_image_qr_big = 2131951818;

        public static int description_image_tsa = 2131951819;

        public static int description_logo_icon = 2131951820;

        public static int description_logo_large = 2131951821;

        public static int description_remove_pin = 2131951822;

        public static int fare_famly_amplus = 2131951889;

        public static int fare_famly_amplus_flex = 2131951890;

        public static int fare_famly_premier = 2131951891;

        public static int fare_famly_premier_flex = 2131951892;

        public static int fare_famly_premier_light = 2131951893;

        public static int fare_famly_premier_light_flex = 2131951894;

        public static int fare_famly_premier_one = 2131951895;

        public static int fare_famly_premier_one_flex = 2131951896;

        public static int fare_famly_seat = 2131951897;

        public static int fligh_status_canceled = 2131951910;

        public static int fligh_status_canceled_connection = 2131951911;

        public static int fligh_status_delayed = 2131951912;

        public static int fligh_status_on_time = 2131951913;

        public static int fligh_status_unknown = 2131951914;

        public static int gate = 2131951916;

        public static int icon_qr = 2131951934;

        public static int next_flight_boards_in = 2131952070;

        public static int open_app = 2131952071;

        public static int remove_pin = 2131952106;

        public static int seat = 2131952131;

        public static int seat_default = 2131952132;

        public static int terminal = 2131952154;

        public static int text_dummy_hour = 2131952155;

        public static int text_empty = 2131952156;

        public static int title_notifications_service = 2131952164;

        public static int tv_arrival_code_text = 2131952167;

        public static int tv_arrival_date_text = 2131952168;

        public static int tv_arrival_hour_text = 2131952169;

        public static int tv_arrival_seat = 2131952170;

        public static int tv_arrival_seat_label = 2131952171;

        public static int tv_departure_code_text = 2131952172;

        public static int tv_departure_hour_text = 2131952173;

        public static int tv_departure_seat = 2131952174;

        public static int tv_departure_seat_label = 2131952175;

        public static int tv_flight_info = 2131952176;

        public static int tv_no_activity = 2131952177;

        public static int tv_no_flight_scheduled = 2131952178;
        public static int tv_seat_text = 2131952179;
        public static int tv_status_text = 2131952180;

        public static int walk_to = 2131952193;
        public static int welcome_to = 2131952197;

    }

    public static final class style {
        private style() {
        }

        public static int AppTheme_AppCompactWidgetContainer = 2132017169;
        public static int AppTheme_AppCompactWidgetContainerParent = 2132017170;
        public static int AppTheme_AppWidgetContainer = 2132017171;
        public static int AppTheme_AppWidgetContainerParent = 2132017172;
        public static int AppTheme_AppWidgetText = 2132017173;
        public static int Theme_AmWidgetsExample_AppWidgetContainer = 2132017917;

        public static int Theme_AmWidgetsExample_AppWidgetContainerParent = 2132017918;

        public static int Theme_Transparent = 2132018039;

        public static int Widget_AmWidgetsExample_AppCompactWidget_Container = 2132018154;

        public static int Widget_AmWidgetsExample_AppWidget_Container = 2132018155;

        public static int Widget_AmWidgetsExample_AppWidget_InnerView = 2132018156;

        public static int Widget_AmWidgetsExample_AppWidget_TextView = 2132018157;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] AppWidgetAttrs = {2130968642, 2130968643, 2130968644};
        public static int AppWidgetAttrs_appWidgetInnerRadius = 0;
        public static int AppWidgetAttrs_appWidgetPadding = 1;
        public static int AppWidgetAttrs_appWidgetRadius = 2;
    }

    public static final class xml {
        private xml() {
        }

        public static int boarding_pass_2columns = 2132148224;
        public static int boarding_pass_widget_info = 2132148225;
        public static int boarding_pass_widget_v2 = 2132148226;

        public static int flight_status_app_widget_info = 2132148228;

        public static int flight_status_new_widget = 2132148229;
        public static int flight_status_v2_widget_v2 = 2132148230;

        public static int re_size_widget = 2132148237;
    }
}
