/*
 * A class that holds no properties and declares no methods.
 */
package com.brirolor.meiguanggong.bean

class UNServiceAPIPropertyPaySign
