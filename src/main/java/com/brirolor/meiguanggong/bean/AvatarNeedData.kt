/*
 * Immutable face picture, file name, extension and user id, compared fieldwise.
 */
package com.brirolor.meiguanggong.bean

data class AvatarNeedData(
    val facePic: String,
    val fileName: String,
    val fileExtension: String,
    val userId: String
)
