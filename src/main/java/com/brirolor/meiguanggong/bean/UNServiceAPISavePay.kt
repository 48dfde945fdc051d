/*
 * Declares an empty class with no properties or members.
 */
package com.brirolor.meiguanggong.bean

class UNServiceAPISavePay
