/*
 * A class declared with no properties, so instances hold nothing.
 */
package com.brirolor.meiguanggong.bean

class SavePropertyPayData
