/*
 * Declares a class with no members, so instances carry no data.
 */
package com.brirolor.meiguanggong.bean

class UNServiceAddFamilyLimitBean
