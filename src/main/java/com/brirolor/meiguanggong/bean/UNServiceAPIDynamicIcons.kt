/*
 * A class with nothing declared beyond what every class inherits.
 */
package com.brirolor.meiguanggong.bean

class UNServiceAPIDynamicIcons
