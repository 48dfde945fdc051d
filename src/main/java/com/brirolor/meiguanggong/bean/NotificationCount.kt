/*
 * Two mutable counts, noticeCount and openDoorCount, each starting at zero.
 */
package com.brirolor.meiguanggong.bean

class NotificationCount {
    var noticeCount: Int = 0
    var openDoorCount: Int = 0
}
