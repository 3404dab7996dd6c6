package com.quadazo;

public final class R {
  private R() {}

  public static final class color {
    public static int color_black = 2131099795;

    public static int color_white = 2131099808;

    private color() {}
  }

  public static final class drawable {
    public static int background_icon = 2131230964;

    public static int ic_shortcut_book_flight = 2131231231;

    public static int ic_shortcut_check_in = 2131231232;

    public static int ic_shortcut_flight_traker = 2131231233;

    public static int ic_shortcut_my_tryps = 2131231234;

    public static int legacy_book_flight = 2131231268;

    public static int legacy_check_in = 2131231269;

    public static int legacy_flight_traker = 2131231270;

    public static int legacy_my_tryps = 2131231271;

    private drawable() {}
  }

  public static final class mipmap {
    public static int adaptive_book_flight = 2131755008;

    public static int adaptive_check_in = 2131755009;

    public static int adaptive_flight_traker = 2131755010;

    public static int adaptive_my_tryps = 2131755011;

    private mipmap() {}
  }

  public static final class string {
    public static int authorityBuild = 2131951706;

    public static int shortcut_book_flight = 2131952133;

    public static int shortcut_check_in = 2131952134;

    public static int shortcut_flight_tracker = 2131952135;

    public static int shortcut_my_trips = 2131952136;

    private string() {}
  }
}
