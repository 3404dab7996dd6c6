package com.dalmelor;

public final class R {
  private R() {}

  public static final class color {
    public static int background_gray = 0x7f060051;

    public static int blue = 0x7f060073;

    public static int text_color_blue = 0x7f0603d3;

    public static int text_color_primary = 0x7f0603d5;

    private color() {}
  }

  public static final class drawable {
    public static int ic_brightness = 0x7f0801b8;

    private drawable() {}
  }

  public static final class font {
    public static int garnett_regular = 0x7f090001;

    public static int garnett_regular_italic = 0x7f090002;

    public static int garnett_semibold = 0x7f090003;

    public static int garnett_semibold_italic = 0x7f090004;

    private font() {}
  }

  public static final class id {
    public static int btnCancel = 0x7f0a00f5;

    public static int btnOk = 0x7f0a00fa;

    public static int permissionMessage = 0x7f0a033f;

    private id() {}
  }

  public static final class layout {
    public static int dialog_warning_permissions_brightness = 0x7f0d0070;

    private layout() {}
  }

  public static final class string {
    public static int accept = 0x7f130033;

    public static int app_name = 0x7f13003f;

    public static int deny = 0x7f1300c5;

    public static int warning_message = 0x7f130244;

    private string() {}
  }
}
