/*
 * Declares an empty class with nothing but inherited members.
 */
package com.brirolor.meiguanggong.bean

class NickNameData
