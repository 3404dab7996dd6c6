package com.zalrerio.zalrerio;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int am_blue = 2131099682;

    public static int amx_chat_color_background = 2131099688;

    public static int amx_color_background = 2131099689;

    public static int amx_color_background_attachment = 2131099690;

    public static int amx_color_background_save = 2131099691;

    public static int amx_color_background_send = 2131099692;

    public static int amx_color_primary = 2131099693;

    public static int amx_input_border_color = 2131099694;

    public static int ic_launcher_background = 2131099892;
  }

  public static final class drawable {
    private drawable() {}

    public static int __libs_amlibcomponents_src_images_confirmationerroricon = 2131230765;

    public static int __libs_amlibcomponents_src_images_confirmationiconsmall = 2131230766;

    public static int __node_modules_reactnavigation_elements_src_assets_backicon = 2131230767;

    public static int __node_modules_reactnavigation_elements_src_assets_backiconmask = 2131230768;

    public static int _ammobileappflighttracker_src_assets_share_preview = 2131230769;

    public static int _ammobileappmytrips_src_assets_friendsandfamily_bag = 2131230770;

    public static int _ammobileappmytrips_src_assets_friendsandfamily_e190 = 2131230771;

    public static int _ammobileappmytrips_src_assets_friendsandfamily_maletasombra = 2131230772;

    public static int _ammobileappmytrips_src_assets_friendsandfamily_redeembag = 2131230773;

    public static int _ammobileappmytrips_src_assets_friendsandfamily_seatbenefit = 2131230774;

    public static int _ammobileappmytrips_src_assets_friendsandfamily_zone2 = 2131230775;

    public static int _ammobileappmytrips_src_assets_mealpreselect_food = 2131230776;

    public static int _ammobileappprofile_src_assets_amx_box_ca = 2131230777;

    public static int _ammobileappprofile_src_assets_amx_box_clasico = 2131230778;

    public static int _ammobileappprofile_src_assets_amx_box_oro = 2131230779;

    public static int _ammobileappprofile_src_assets_amx_box_plata = 2131230780;

    public static int _ammobileappprofile_src_assets_amx_box_platino = 2131230781;

    public static int _ammobileappprofile_src_assets_amx_box_titanio = 2131230782;

    public static int _ammobileappprofile_src_assets_amxgld_new = 2131230783;

    public static int _ammobileappprofile_src_assets_amxgrn_new = 2131230784;

    public static int _ammobileappprofile_src_assets_amxplt_new = 2131230785;

    public static int _ammobileappprofile_src_assets_seclas_2 = 2131230786;

    public static int _ammobileappprofile_src_assets_seifnt_2 = 2131230787;

    public static int _ammobileappprofile_src_assets_seplat_2 = 2131230788;

    public static int assets_images_airplanes_th_flighstatus_788 = 2131230897;

    public static int assets_images_airplanes_th_flighstatus_789 = 2131230898;

    public static int assets_images_airplanes_th_flighstatus_7m7_7s8 = 2131230899;

    public static int assets_images_airplanes_th_flighstatus_7m8 = 2131230900;

    public static int assets_images_airplanes_th_flighstatus_7m9 = 2131230901;

    public static int assets_images_airplanes_th_flighstatus_e90 = 2131230902;

    public static int assets_images_anniversary_90yearscarddark = 2131230903;

    public static int assets_images_anniversary_90yearscardlight = 2131230904;

    public static int assets_images_anniversary_90yrsbanner = 2131230905;

    public static int assets_images_booking_bookingimage = 2131230906;

    public static int assets_images_booking_hertzimage = 2131230907;

    public static int assets_images_booking_searchheader = 2131230908;

    public static int assets_images_camera_icon_alert = 2131230909;

    public static int assets_images_camera_icon_back = 2131230910;

    public static int assets_images_camera_icon_flash_off = 2131230911;

    public static int assets_images_camera_icon_flash_on = 2131230912;

    public static int assets_images_camera_icon_info = 2131230913;

    public static int assets_images_cartraffic = 2131230914;

    public static int assets_images_cartraffic_dark = 2131230915;

    public static int assets_images_defaultimage = 2131230916;

    public static int assets_images_flighttracker_empty_png = 2131230917;

    public static int assets_images_flighttracker_operatingcarriers_aerolineasargentinas = 2131230918;

    public static int assets_images_flighttracker_operatingcarriers_zalrerio = 2131230919;

    public static int assets_images_flighttracker_operatingcarriers_aireuropa = 2131230920;

    public static int assets_images_flighttracker_operatingcarriers_airfrance = 2131230921;

    public static int assets_images_flighttracker_operatingcarriers_chinaairlines = 2131230922;

    public static int assets_images_flighttracker_operatingcarriers_chinaeasternairlines = 2131230923;

    public static int assets_images_flighttracker_operatingcarriers_deltaairlines = 2131230924;

    public static int assets_images_flighttracker_operatingcarriers_garudaindonesia = 2131230925;

    public static int assets_images_flighttracker_operatingcarriers_klm = 2131230926;

    public static int assets_images_flighttracker_operatingcarriers_koreanair = 2131230927;

    public static int assets_images_flighttracker_operatingcarriers_latam_airlines_tail = 2131230928;

    public static int assets_images_flighttracker_operatingcarriers_ly = 2131230929;

    public static int assets_images_flighttracker_operatingcarriers_middleeastairlines = 2131230930;

    public static int assets_images_flighttracker_operatingcarriers_saudiarabianairlines = 2131230931;

    public static int assets_images_flighttracker_operatingcarriers_tailsaz = 2131230932;

    public static int assets_images_flighttracker_operatingcarriers_tailsg3 = 2131230933;

    public static int assets_images_flighttracker_operatingcarriers_tailsqa = 2131230934;

    public static int assets_images_flighttracker_operatingcarriers_tailssa = 2131230935;

    public static int assets_images_flighttracker_operatingcarriers_tarom = 2131230936;

    public static int assets_images_flighttracker_operatingcarriers_vietnamairlines = 2131230937;

    public static int assets_images_flighttracker_operatingcarriers_virginatlantic = 2131230938;

    public static int assets_images_flighttracker_operatingcarriers_xiamenairlines = 2131230939;

    public static int assets_images_home_header90aniversary = 2131230940;

    public static int assets_images_linkout = 2131230941;

    public static int assets_images_linkout_dark = 2131230942;

    public static int assets_images_onboarding_boardingpasses = 2131230943;

    public static int assets_images_onboarding_flightstatuscard = 2131230944;

    public static int assets_images_onboarding_redeemrewards = 2131230945;

    public static int assets_images_onboarding_welcomeonboarding = 2131230946;

    public static int assets_images_profile_scanhelp = 2131230947;

    public static int assets_images_promoscredits = 2131230948;

    public static int assets_images_seatmap_am_plus_seat_header = 2131230949;

    public static int assets_images_seatmap_exit_seat_header = 2131230950;

    public static int assets_images_seatmap_exitleft = 2131230951;

    public static int assets_images_seatmap_exitright = 2131230952;

    public static int assets_images_seatmap_preferred_seat_header = 2131230953;

    public static int assets_images_seatmap_premier_seat_header = 2131230954;

    public static int assets_images_seatmap_tourist_seat_header = 2131230955;

    public static int assets_images_standbyupgradeerror = 2131230956;

    public static int assets_images_vouchers_foodvoucher = 2131230957;

    public static int assets_images_wazeicon = 2131230958;

    public static int ic_notification = 2131231205;

    public static int outline_not_interested = 2131231394;

    public static int outline_notifications_active = 2131231395;

    public static int outline_notifications_off = 2131231396;

    public static int plus_circle = 2131231400;

    public static int rn_edit_text_material = 2131231404;

    public static int share = 2131231409;

    public static int share_image = 2131231410;

    public static int splash = 2131231419;

    public static int splash_screen = 2131231420;

    public static int splash_screen_logo = 2131231421;

    public static int src_abtcomponents_utils_assets_darkpassport = 2131231428;

    public static int src_abtcomponents_utils_assets_lightpassport = 2131231429;

    public static int src_abtcomponents_utils_assets_ubericon = 2131231430;

    public static int star_circle = 2131231432;

    public static int star_inside_circle = 2131231434;

    public static int trash = 2131231442;
  }

  public static final class font {
    private font() {}

    public static int garnett = 2131296256;
  }

  public static final class integer {
    private integer() {}

    public static int react_native_dev_server_port = 2131427407;

    public static int react_native_inspector_proxy_port = 2131427408;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131755012;

    public static int ic_launcher_foreground = 2131755013;

    public static int ic_launcher_round = 2131755014;
  }

  public static final class string {
    private string() {}

    public static int APPTENTIVE_KEY_ANDROID = 2131951616;

    public static int APPTENTIVE_KEY_IOS = 2131951617;

    public static int APPTENTIVE_SIGNATURE_ANDROID = 2131951618;

    public static int APPTENTIVE_SIGNATURE_IOS = 2131951619;

    public static int CLIENT_ID = 2131951620;

    public static int CLIENT_SECRET = 2131951621;

    public static int ENVIRONMENT = 2131951622;

    public static int ENV_ID = 2131951623;

    public static int GOOGLE_PLACES_API_KEY = 2131951624;

    public static int KEY_TMX = 2131951625;

    public static int MARKETING_CLOUD_ACCESS_TOKEN = 2131951626;

    public static int MARKETING_CLOUD_APPLICATION_ID = 2131951627;

    public static int MARKETING_CLOUD_MID = 2131951628;

    public static int MARKETING_CLOUD_PERSONALIZATION_PASSWORD_ANDROID = 2131951629;

    public static int MARKETING_CLOUD_PERSONALIZATION_PASSWORD_IOS = 2131951630;

    public static int MARKETING_CLOUD_PERSONALIZATION_USER_ANDROID = 2131951631;

    public static int MARKETING_CLOUD_PERSONALIZATION_USER_IOS = 2131951632;

    public static int MARKETING_CLOUD_SENDER_ID = 2131951633;

    public static int MARKETING_CLOUD_SERVER_URL = 2131951634;

    public static int PAYMENT_KEY = 2131951635;

    public static int PRIRIMEX_BRAND_ID = 2131951636;

    public static int PRIRIMEX_PROJECT_ID = 2131951637;

    public static int URL_ZALRERIO = 2131951638;

    public static int URL_TMX = 2131951639;

    public static int app_initial_name = 2131951678;

    public static int app_name = 2131951679;

    public static int build_config_package = 2131951736;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2131951781;

    public static int facebook_app_id = 2131951885;

    public static int gcm_defaultSenderId = 2131951917;

    public static int google_api_key = 2131951922;

    public static int google_app_id = 2131951923;

    public static int google_crash_reporting_api_key = 2131951924;

    public static int google_maps_key = 2131951925;

    public static int google_storage_bucket = 2131951926;

    public static int project_id = 2131952092;
  }

  public static final class style {
    private style() {}

    public static int AMTheme_Shell = 2132017153;

    public static int AlertDialogCustom = 2132017156;

    public static int AppTheme = 2132017168;

    public static int ApptentiveThemeOverride = 2132017290;

    public static int Apptentive_Widget_MessageCenter_Profile_Toolbar = 2132017241;

    public static int Apptentive_Widget_MessageCenter_Text = 2132017245;

    public static int Apptentive_Widget_MessageCenter_Text_Greeting_Title = 2132017252;

    public static int Apptentive_Widget_MessageCenter_Toolbar = 2132017266;

    public static int SplashTheme = 2132017790;
  }

  public static final class xml {
    private xml() {}

    public static int network_security_config = 2132148233;

    public static int network_security_config_mad = 2132148234;
  }
}
