/*
 * An immutable value pairing Base64 file content with its file name and extension.
 */
package com.brirolor.meiguanggong.bean

data class UploadHouseholdFaceData(val base64: String, val fileName: String, val fileExtension: String)
