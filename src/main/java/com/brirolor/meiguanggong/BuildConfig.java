package com.brirolor.meiguanggong;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zh.chengguanjia";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "PRO";
  public static final int VERSION_CODE = 209;
  public static final String VERSION_NAME = "2.0.9";
  public static final String API_AD_HOST = "https://eng.service.example";
  public static final String API_HOST = "https://app.service.example";
  public static final String API_AD_HOSE = "https://eng.service.example";
  public static final String GUIDING_HELP = "https://guide.service.example";
  public static final String WEB_URL = "https://app.service.example/";
  public static final String apkAssembleTime = "22-4-29 12:38:28";
  public static final Boolean CAN_SWITCH_URL = false;
  public static final String Bugly = "YOUR_BUGLY_APP_ID";
  public static final String repositoryVersion = "3eb4a70d8861a4d064f910670d6804826dbc4759 ref |> 增加添加房间 developer Fri Apr 29 12:25:22 2022 +0800";
  public static final Boolean openHideKuang = BuildConfig.CAN_SWITCH_URL;
}
