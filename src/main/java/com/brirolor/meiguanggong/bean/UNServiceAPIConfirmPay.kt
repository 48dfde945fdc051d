/*
 * Declares an empty class; instances carry no data at all.
 */
package com.brirolor.meiguanggong.bean

class UNServiceAPIConfirmPay
