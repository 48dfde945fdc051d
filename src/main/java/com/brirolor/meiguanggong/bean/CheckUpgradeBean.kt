/*
 * Declared without any fields, constructor parameters or methods of its own.
 */
package com.brirolor.meiguanggong.bean

class CheckUpgradeBean
