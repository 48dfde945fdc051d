/*
 * Declares a class that has no properties or methods.
 */
package com.brirolor.meiguanggong.bean

class UNAPIServiceNewYearActivity
