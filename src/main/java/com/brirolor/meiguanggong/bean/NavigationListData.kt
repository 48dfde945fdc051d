/*
 * A class that declares no properties or members at all.
 */
package com.brirolor.meiguanggong.bean

class NavigationListData
