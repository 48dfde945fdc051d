/*
 * A class with no declared properties or members of its own.
 */
package com.brirolor.meiguanggong.bean

class OpenDoorDataStatus
