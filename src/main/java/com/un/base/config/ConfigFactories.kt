/*
 * Each class delegates its interface to an implementation that Config builds over ConfigMMKV
 * storage, with LiveDataConfigAnalysis answering the LiveData-returning methods.
 */
package com.un.base.config

import com.un.config.Config

class AppConfigFactory : AppConfig by Config(ConfigMMKV(), LiveDataConfigAnalysis()).create(AppConfig::class.java)

class TempAppConfigFactory : TempAppConfig by Config(ConfigMMKV(), LiveDataConfigAnalysis()).create(TempAppConfig::class.java)

class UserConfigFactory : UserConfig by Config(ConfigMMKV(), LiveDataConfigAnalysis()).create(UserConfig::class.java)

class PermsConfigFactory : PermsConfig by Config(ConfigMMKV(), LiveDataConfigAnalysis()).create(PermsConfig::class.java)
