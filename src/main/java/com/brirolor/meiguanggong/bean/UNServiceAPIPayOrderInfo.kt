/*
 * Declares an empty class with no fields of its own.
 */
package com.brirolor.meiguanggong.bean

class UNServiceAPIPayOrderInfo
