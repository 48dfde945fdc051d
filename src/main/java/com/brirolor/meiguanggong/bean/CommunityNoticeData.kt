package com.brirolor.meiguanggong.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson leaves keys missing from the JSON at these initializers.
 */
class CommunityNoticeData : Serializable {
    /**
     * id : 当前公告ID
     * coId : 社区ID
     * content : 公告内容
     * title : 公告标题
     * picture : 公告图片
     * startTime : 有效期开始时间
     * endTime : 有效期结束时间
     */
    @SerializedName("id")
    var id: String? = null

    @SerializedName("coId")
    var coId: String? = null

    @SerializedName("content")
    var content: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("picture")
    var picture: String? = null

    /**
     * A missing startTime or endTime reads as -1, not 0.
     */
    @SerializedName("startTime")
    var startTime = -1L

    @SerializedName("endTime")
    var endTime = -1L
}
