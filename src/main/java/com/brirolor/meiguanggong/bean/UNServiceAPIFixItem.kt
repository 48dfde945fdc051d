/*
 * Declares a class with no properties, constructor or methods.
 */
package com.brirolor.meiguanggong.bean

class UNServiceAPIFixItem
