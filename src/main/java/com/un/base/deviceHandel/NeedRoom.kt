package com.un.base.deviceHandel

/** The room an open-door request is for: the same six fields as the app's UNAccessRoom. */
typealias NeedRoom = com.brirolor.meiguanggong.database.entity.UNAccessRoom
