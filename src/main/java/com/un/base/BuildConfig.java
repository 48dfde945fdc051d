package com.un.base;

/**
 * Build settings of the com.un.base library, in place of the generated file of its own Gradle
 * module. IS_ENCRYPTION_NATIVE: whether request encryption goes through the com.un.encrypt core
 * rather than the Kotlin AES/RSA path.
 */
public final class BuildConfig {
    public static final boolean IS_ENCRYPTION_NATIVE = false;
}
