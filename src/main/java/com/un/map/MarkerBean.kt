package com.un.map

/** 地图上要标记的位置（H5 传入的 JSON） */
data class MarkerBean(
    val lat: String? = null,
    val lng: String? = null,
    val title: String? = null,
    val content: String? = null
)
