/*
 * Empty class: it declares no properties and no members.
 */
package com.brirolor.meiguanggong.bean

class FixUploadBean
