package com.zalrerio.zalrerio;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zalrerio.zalrerio.app";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 9812;
  public static final String VERSION_NAME = "1.3.2";
  public static final boolean IS_HERMES_ENABLED = true;
  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = false;
  public static final String CLIENT_ID = "";
  public static final String CLIENT_SECRET = "";
  public static final String ENVIRONMENT = "5";
  public static final String ENV_ID = "";
  public static final String PAYMENT_KEY = "";
  public static final String PRIRIMEX_BRAND_ID = "YOUR_PRIRIMEX_BRAND_ID";
  public static final String PRIRIMEX_PROJECT_ID = "";
  public static final String GOOGLE_PLACES_API_KEY = "";
  public static final String URL_ZALRERIO = "https://www.airline.example/";
  public static final String URL_TMX = "content.loyalty.example";
  public static final String KEY_TMX = "";
  public static final String APPTENTIVE_KEY_ANDROID = "";
  public static final String APPTENTIVE_SIGNATURE_ANDROID = "";
  public static final String APPTENTIVE_KEY_IOS = "";
  public static final String APPTENTIVE_SIGNATURE_IOS = "";
  public static final String MARKETING_CLOUD_MID = "";
  public static final String MARKETING_CLOUD_APPLICATION_ID = "";
  public static final String MARKETING_CLOUD_ACCESS_TOKEN = "";
  public static final String MARKETING_CLOUD_SERVER_URL = "";
  public static final String MARKETING_CLOUD_SENDER_ID = "";
  public static final String MARKETING_CLOUD_PERSONALIZATION_USER_IOS = "";
  public static final String MARKETING_CLOUD_PERSONALIZATION_PASSWORD_IOS = "";
  public static final String MARKETING_CLOUD_PERSONALIZATION_USER_ANDROID = "";
  public static final String MARKETING_CLOUD_PERSONALIZATION_PASSWORD_ANDROID = "";
}
