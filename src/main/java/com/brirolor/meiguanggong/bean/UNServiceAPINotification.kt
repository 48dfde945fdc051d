/*
 * A class declared without any properties or member functions.
 */
package com.brirolor.meiguanggong.bean

class UNServiceAPINotification
