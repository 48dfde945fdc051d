/*
 * Registers a person to a room on the server, saves the resulting family record in the local
 * database, and uploads an avatar file. submitAddUser builds a nested parameter map, posts it,
 * reads the record back by mobile, converts it together with the room item, inserts it, and then
 * flags insertSuccess. uploadFiles sends the file as multipart and publishes the server's reply to
 * imageUrl. Both run through launchIo with the loading indicator shown.
 */
package com.brirolor.meiguanggong.pages.roomSetting

import android.app.Application
import android.text.TextUtils
import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.base.http.getServiceApi
import com.brirolor.meiguanggong.database.database.DatabaseUtil
import com.brirolor.meiguanggong.database.entity.UNAccessRoom
import com.brirolor.meiguanggong.request.DataConversion.UNServiceDataConversion
import com.un.base.utils.resString
import com.un.mvvm.http.call
import com.un.mvvm.ui.viewModel.BaseViewModel
import com.un.utils_.MyLiveData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class SettingAddPersonViewModel(val app: Application) : BaseViewModel(app) {

    fun submitAddUser(
        item: UNAccessRoom,
        name: String,
        mobile: String,
        headImage: String,
        identifyType: Int,
        sexType: Int,
        identifyCode: String? = null
    ) {
        launchIo(isLoading = true) {
            // A null or empty creator falls back to the new person's name, so the `!!` below
            // cannot fail.
            val fCreator = if (TextUtils.isEmpty(item.creator)) name else item.creator
            // Missing start and end times fall back to an epoch string, so the map always carries
            // a time value.
            val endTime =
                if (TextUtils.isEmpty(item.endTime)) "1970-01-01 00:00:00" else item.endTime
            val startTime =
                if (TextUtils.isEmpty(item.startTime)) "1970-01-01 00:00:00" else item.startTime
            // hashMapOf keeps the last value for a repeated key, so rhIshouseholder is sent as
            // identifyType rather than 0.
            val roomHouseItem = hashMapOf(
                "rhApptalkable" to 1,
                "creator" to fCreator!!,
                "rhIsaudited" to 1,
                "rhIshouseholder" to 0,
                "rhIsshowmkj" to 1,
                "rhIsvideocall" to 1,
                "rhPhonetalkable" to 1,
                "rhPowerendtime" to endTime!!,
                "rhPowerstarttime" to startTime!!,
                "rhRId" to item.roomID!!,
                "rhIshouseholder" to identifyType
            )
            val roomHouse = ArrayList<Any?>().apply {
                add(roomHouseItem)
            }
            val paramsDict = HashMap<String, Any?>().apply {
                put("csId", item.unitID!!)
                put("hCreator", fCreator)
                put("hGender", 0)
                put("hMobile", mobile)
                put("hHeadimage", headImage)
                put("hName", name)
                put("hRegmethod", 2)
                put("roomHouse", roomHouse)
                put("hIdentityno", mobile)
                put("hIdentitytype", 99)
                if (identifyCode != null) {
                    put("hIdentityno", identifyCode)
                    put("hGender", sexType)
                }
            }
            // The calls run in sequence inside the coroutine, so the local insert and
            // insertSuccess are reached only after both server calls return.
            getServiceApi().addRoomHouse(paramsDict as Map<String, Any>).call()
            val comResult = getServiceApi().queryRoomHouse(mobile).call()
            val dataConversion = UNServiceDataConversion()
            val familyItem = dataConversion.conversionFamilyItem(item, comResult)
            DatabaseUtil.database.getAccessFamilyDao().insert(familyItem)
            insertSuccess.value = true
        }
    }

    val imageUrl = MyLiveData<String>()
    fun uploadFiles(zipFile: File, zipPath: String) {
        launchIo(isLoading = true) {
            loading.message = resString(R.string.upload_avatar)
            val payload = zipFile.asRequestBody("image/*".toMediaTypeOrNull())
            val multipartBody = MultipartBody.Part.createFormData(
                "file",
                zipFile.name, payload
            )
            val body = zipPath.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val it = getServiceApi().zipFileUpload(body, multipartBody).call()
            imageUrl.value = it
        }
    }

    /**
     * Set to true only after the family record has been inserted locally.
     */
    var insertSuccess = MyLiveData<Boolean>()
}
