package com.brirolor.meiguanggong.pages.main2.spread

/**
 * One entry of the home header extension (weather) answer of /encrypt/head/v2.
 */
class ExtensionData
