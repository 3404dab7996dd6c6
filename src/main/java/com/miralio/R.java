package com.miralio;

/**
 * This class contains the resource identifiers for various application resources.
 */
public final class R {

    /**
     * This class contains the resource identifiers for drawable resources.
     */
    public static final class drawable {
        /**
         * The resource identifier for the share image.
         */
        public static int share_image = 2131231410;

        // Private constructor to prevent instantiation of this class.
        private drawable() {
        }
    }

    /**
     * This class contains the resource identifiers for string resources.
     */
    public static final class string {
        /**
         * The resource identifier for the authority string.
         */
        public static int authorityBuild = 2131951706;

        /**
         * The resource identifier for the string used to choose an app.
         */
        public static int choose_app_title = 2131951777;

        // Private constructor to prevent instantiation of this class.
        private string() {
        }
    }

    /**
     * This class contains the resource identifiers for XML resources.
     */
    public static final class xml {
        /**
         * The resource identifier for the XML file with the file provider paths.
         */
        public static int file_provider_paths = 2132148227;

        // Private constructor to prevent instantiation of this class.
        private xml() {
        }
    }

    // Private constructor to prevent instantiation of this class.
    private R() {
    }
}
