package com.dalvavo;

/**
 * This class contains the resource IDs.
 * The IDs are used to reference the resources in code.
 */
public final class R {
    private R() {
    }

    /**
     * This class contains color resource IDs.
     */
    public static final class color {
        public static int bg_color = 2131099737;
        public static int bg_lottie = 2131099752;
        public static int blue_background = 2131099764;
        public static int white = 2131100637;

        private color() {
        }
    }

    /**
     * This class contains drawable resource IDs.
     */
    public static final class drawable {
        public static int zalrerio_logo_dark_new = 2131230868;
        public static int zalrerio_logo_new = 2131230869;
        public static int compat_splash_screen_dark_new = 2131231028;
        public static int compat_splash_screen_new = 2131231029;
        public static int estela = 2131231043;
        public static int estela_dark = 2131231044;

        private drawable() {
        }
    }

    /**
     * This class contains ID resource IDs.
     */
    public static final class id {
        public static int animationView = 2131361892;

        private id() {
        }
    }

    /**
     * This class contains layout resource IDs.
     */
    public static final class layout {
        public static int activity_initial_loader = 2131558429;
        public static int activity_initial_loader_90 = 2131558430;

        private layout() {
        }
    }

    /**
     * This class contains raw resource IDs.
     */
    public static final class raw {
        public static int am_loader = 2131886080;
        public static int am_loaderq = 2131886081;
        public static int years90 = 2131886094;

        private raw() {
        }
    }

    /**
     * This class contains style resource IDs.
     */
    public static final class style {
        public static int AMTheme = 2132017152;
        public static int AppTheme = 2132017168;

        private style() {
        }
    }
}
