package com.brirolor.meiguanggong.bean

class TokenNeedData
