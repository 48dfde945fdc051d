/*
 * Empty class with no properties or members of its own.
 */
package com.brirolor.meiguanggong.bean

class ToPayConfirmData
