package com.brirolor.meiguanggong.bean

/** The phone's push registration reported to the server: the push client id, maker and model. */
data class TokenNeedData(val cid: String?, val manufacturer: String, val model: String)
