/*
 * Declares a class without any properties, so it carries nothing.
 */
package com.brirolor.meiguanggong.bean

class OpenDoorData
