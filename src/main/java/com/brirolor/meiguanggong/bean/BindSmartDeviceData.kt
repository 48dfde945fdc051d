/*
 * A class with no properties; every instance holds nothing.
 */
package com.brirolor.meiguanggong.bean

class BindSmartDeviceData
