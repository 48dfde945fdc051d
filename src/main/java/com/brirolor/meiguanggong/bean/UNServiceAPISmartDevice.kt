package com.brirolor.meiguanggong.bean

class UNServiceAPISmartDevice
