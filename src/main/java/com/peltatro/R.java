package com.peltatro;

public final class R {
  private R() {}

  public static final class color {
    public static int black = 0x7f060070;

    public static int button_primary_color = 0x7f060084;

    public static int button_primary_color_1 = 0x7f060085;

    public static int white = 0x7f0603dd;

    private color() {}
  }

  public static final class drawable {
    public static int circle = 0x7f08011f;

    public static int ic_notification_fill = 0x7f0801e6;

    private drawable() {}
  }

  public static final class id {
    public static int btnCancel = 0x7f0a00f5;

    public static int btnConfirm = 0x7f0a00f6;

    public static int constrainCard = 0x7f0a0127;

    public static int imvIcon = 0x7f0a0208;

    public static int tvMsj = 0x7f0a0432;

    public static int tvSubTitle = 0x7f0a0446;

    public static int tvTitle = 0x7f0a0452;

    private id() {}
  }

  public static final class layout {
    public static int dialog_component = 0x7f0d006e;

    private layout() {}
  }
}
