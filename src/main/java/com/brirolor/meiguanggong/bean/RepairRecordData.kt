package com.brirolor.meiguanggong.bean

class RepairRecordData
