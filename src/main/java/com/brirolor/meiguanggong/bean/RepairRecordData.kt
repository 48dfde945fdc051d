package com.brirolor.meiguanggong.bean

/** One repair record of a house: its position (id and name), creation time and status (1 or 2). */
class RepairRecordData(
    var createTime: String? = null,
    var status: Int = 0,
    var positionId: String? = null,
    var positionName: String? = null
)
