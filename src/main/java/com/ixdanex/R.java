package com.ixdanex;

public final class R {
  private R() {}

  public static final class color {
    public static int background_gray = 2131099729;

    public static int base_blue = 2131099732;

    public static int blue = 2131099763;

    public static int color_bg_btn_cancel = 2131099793;

    public static int color_bg_primary = 2131099794;

    public static int color_progress_scan_nfc = 2131099803;

    public static int color_stroke_btn_cancel = 2131099804;

    public static int color_text_primary = 2131099805;

    public static int color_theme_dark = 2131099806;

    public static int color_theme_light = 2131099807;

    public static int guide_green_line = 2131099889;

    public static int text_color_blue = 2131100627;

    public static int text_color_primary = 2131100629;

    private color() {}
  }

  public static final class dimen {
    public static int subtitle_scan_nfc_16sp = 2131166244;

    public static int text_title_scan_nfc = 2131166262;

    private dimen() {}
  }

  public static final class drawable {
    public static int bg_button_cancel = 2131230976;

    public static int ic_back = 2131231152;

    public static int ic_error_alert = 2131231179;

    public static int ic_flash_off = 2131231180;

    public static int ic_flash_on = 2131231181;

    public static int ic_flash_switch = 2131231182;

    public static int ic_info = 2131231190;

    public static int ic_next = 2131231203;

    public static int ic_photo_camera = 2131231212;

    public static int ic_success_scan = 2131231240;

    public static int imv_scan_nfc_begin = 2131231257;

    public static int imv_scan_nfc_scanning = 2131231258;

    public static int mrz_outline = 2131231340;

    public static int passport_outline = 2131231399;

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
    public static int animationView = 2131361892;

    public static int bgScanNfc = 2131362020;

    public static int btnCancel = 2131362037;

    public static int btnSettings = 2131362046;

    public static int btn_back = 2131362049;

    public static int btn_flash = 2131362050;

    public static int btn_info = 2131362051;

    public static int btn_manually = 2131362052;

    public static int footer = 2131362250;

    public static int guideline = 2131362269;

    public static int header = 2131362278;

    public static int imvAnimate = 2131362308;

    public static int imvSuccessOrError = 2131362322;

    public static int progressBar = 2131362645;

    public static int tvSubTitle = 2131362886;

    public static int tvTitle = 2131362898;

    public static int txt_manually = 2131362929;

    public static int txt_suggest = 2131362930;

    public static int txt_suggest2 = 2131362931;

    public static int viewBottom = 2131362942;

    public static int viewEnd = 2131362945;

    public static int viewLeft = 2131362948;

    public static int viewMRZ = 2131362949;

    public static int viewPassport = 2131362950;

    public static int viewTop = 2131362953;

    public static int view_finder = 2131362955;

    public static int warningMessage = 2131362967;

    private id() {}
  }

  public static final class integer {
    public static int preview_opacity = 2131427406;

    private integer() {}
  }

  public static final class layout {
    public static int camera_ui_container = 2131558491;

    public static int dialog_warning_permissions = 2131558511;

    public static int fragment_scan = 2131558533;

    public static int view_scan_nfc = 2131558656;

    private layout() {}
  }

  public static final class raw {
    public static int countries = 2131886082;

    public static int lottie_1_test = 2131886085;

    public static int lottie_2_test = 2131886086;

    public static int test_light = 2131886093;

    private raw() {}
  }

  public static final class string {
    public static int align_passport = 2131951675;

    public static int document = 2131951823;

    public static int enter_manually = 2131951824;

    public static int high_brightness = 2131951930;

    public static int image_animation = 2131951936;

    public static int image_success = 2131951938;

    public static int low_light = 2131951942;

    public static int passport = 2131952075;

    public static int remain_still = 2131952105;

    public static int scan_nfc_cancel = 2131952112;

    public static int scan_nfc_error_connection_lost = 2131952113;

    public static int scan_nfc_error_scanned = 2131952114;

    public static int scan_nfc_error_scanned_des = 2131952115;

    public static int scan_nfc_ready_to_scan = 2131952116;

    public static int scan_nfc_ready_to_scan_des = 2131952117;

    public static int scan_nfc_scanned = 2131952118;

    public static int scan_nfc_scanned_des = 2131952119;

    public static int scan_nfc_scanning = 2131952120;

    public static int scan_nfc_scanning_des = 2131952121;

    public static int scan_passport = 2131952122;

    public static int visa = 2131952192;

    public static int warning_btn_cancel = 2131952194;

    public static int warning_btn_settings = 2131952195;

    public static int warning_message = 2131952196;

    private string() {}
  }

  public static final class xml {
    public static int nfc_type = 2132148235;

    private xml() {}
  }
}
