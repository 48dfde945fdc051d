/*
 * Declares an empty class with no fields or methods.
 */
package com.brirolor.meiguanggong.bean

class RedConfigBean
