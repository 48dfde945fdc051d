/*
 * An empty class: no properties, constructor parameters or methods.
 */
package com.brirolor.meiguanggong.bean

class OnLineStatusData
