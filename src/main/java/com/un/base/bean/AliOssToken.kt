/*
 * Holds an OSS credential (key pair, security token, expiration, bucket and endpoint), each mapped
 * by Gson from the JSON field of the same name.
 */
package com.un.base.bean

import com.google.gson.annotations.SerializedName

data class AliOssToken(
    @SerializedName (value = "accessKeyId") val accessKeyId:String,
    @SerializedName (value = "accessKeySecret") val accessKeySecret:String,
    @SerializedName (value = "securityToken") val securityToken:String,
    @SerializedName (value = "expiration") val expiration:String,
    @SerializedName (value = "bucketName") val bucketName:String,
    @SerializedName (value = "endpoint") val endpoint:String
)
