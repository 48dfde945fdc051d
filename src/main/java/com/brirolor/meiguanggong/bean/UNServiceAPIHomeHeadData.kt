/*
 * Empty class: nothing is declared, so instances hold no data.
 */
package com.brirolor.meiguanggong.bean

class UNServiceAPIHomeHeadData
