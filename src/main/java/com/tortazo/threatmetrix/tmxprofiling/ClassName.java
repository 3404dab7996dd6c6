package com.tortazo.threatmetrix.tmxprofiling;

/** Framework classes looked up by name. */
public class ClassName {
    public static final String WINDOW_MANAGER = "android.view.WindowManager";

    private ClassName() {
    }
}
