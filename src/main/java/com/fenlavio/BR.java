/*
 * Integer ids for the bindable property names used by data binding, each a public static constant
 * numbered 0 through 19 in alphabetical order of name, so code can refer to a property by number.
 */
package com.fenlavio;

public class BR {
  /**
   * Id 0, named _all, comes first, ahead of the alphabetical run.
   */
  public static final int _all = 0;

  public static final int assets = 1;

  public static final int bottomSheetFull = 2;

  public static final int centered = 3;

  public static final int darkMode = 4;

  public static final int dataOk = 5;

  public static final int documentTypeMessage = 6;

  public static final int documentTypeTitle = 7;

  public static final int engineMessage = 8;

  public static final int engineState = 9;

  public static final int flashSupported = 10;

  public static final int flight = 11;

  public static final int isLargeFont = 12;

  public static final int resource = 13;

  public static final int textLeft = 14;

  public static final int textRight = 15;

  public static final int themeDark = 16;

  public static final int travelHistoryShowed = 17;

  public static final int viewModel = 18;

  public static final int visa = 19;
}
