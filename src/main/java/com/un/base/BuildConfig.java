package com.un.base;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  /** The native com.un.encrypt library is not part of this build, so the Java AES/RSA path is used. */
  public static final boolean IS_ENCRYPTION_NATIVE = false;
}
