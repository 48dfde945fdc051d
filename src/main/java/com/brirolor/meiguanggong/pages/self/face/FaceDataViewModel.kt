/*
 * Loads, uploads and deletes the current user's face data through serviceApi. Each method starts a
 * background job with launchIo and returns a fresh LiveData that the caller observes for the
 * outcome. Every request uses userConfig.userId, and the `!!` on it throws if it is null. The only
 * shared state is unServiceFaceFamily, which fetchFamilyData fills before its LiveData reports
 * true. The upload path reads an image file whole into memory, Base64-encodes it and sends it with
 * fixed JPEG file metadata.
 */
package com.brirolor.meiguanggong.pages.self.face

import android.app.Application
import android.util.Base64
import androidx.lifecycle.LiveData
import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.base.http.serviceApi
import com.brirolor.meiguanggong.bean.AvatarNeedData
import com.brirolor.meiguanggong.bean.UNServiceFaceFamily
import com.un.base.config.userConfig
import com.un.base.utils.resString
import com.un.mvvm.http.call
import com.un.mvvm.ui.viewModel.BaseViewModel
import com.un.mvvm.ui.viewModel.MyMutableLiveData
import com.un.utils_.CacheData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream

class FaceDataViewModel(app: Application) : BaseViewModel(app) {

    /**
     * Stays null until fetchFamilyData finds a cached or fetched value; within the same job, a
     * cached copy may then be replaced by the server copy.
     */
    var unServiceFaceFamily: UNServiceFaceFamily? = null

    fun fetchFamilyData(): LiveData<Boolean> {
        val result = MyMutableLiveData<Boolean>()
        launchIo(isLoading = true) {
            // 先用缓存数据，再用服务器数据刷新
            CacheData.readData(
                "familyFaceCache",
                UNServiceFaceFamily::class.java
            )?.let { unServiceFaceFamily = it }
            val family = call(serviceApi.fetchFamiliesFaceData(userConfig.userId!!))
            // The server result replaces the field only when saveDataCheck returns true; otherwise
            // the cached value read above stays in place.
            if (CacheData.saveDataCheck("familyFaceCache", family)) {
                unServiceFaceFamily = family
            }
            result.value = true
        }
        return result
    }

    /**
     * 将头像图片以 Base64 编码上传到服务器
     * @param avatarPath 原始头像图片路径
     */

    fun saveFaceImg(avatarPath: String, isFromFamily: Boolean = false): LiveData<String> {
        val result = MyMutableLiveData<String>()
        launchIo(isLoading = true) {

            loading.message = resString(R.string.upload_avatar)
            val file = File(avatarPath)
            // 不做过多处理，文件不存在，创建一个空文件
            if (!file.exists()) file.createNewFile()
            val fis = FileInputStream(file)
            val bis = BufferedInputStream(fis)
            val baos = ByteArrayOutputStream()
            var bytes = 0
            val buffer = ByteArray(1024)
            // Reads in 1024-byte chunks, so a 3000-byte file takes reads of 1024, 1024 and 952
            // bytes before -1 ends the loop; `use` closes the buffered stream afterwards.
            bis.use {
                while (bis.read(buffer).also { bytes = it } != -1) {
                    baos.write(buffer, 0, bytes)
                }
            }
            // NO_WRAP keeps the encoding on one line with no line breaks; 3000 bytes become 4000
            // Base64 characters, and an empty file gives an empty string.
            val avatarPathBase64 = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP)
            val need = AvatarNeedData(
                facePic = avatarPathBase64,
                fileName = "avatar.jpg",
                fileExtension = "image/jpeg",
                userId = userConfig.userId!!
            )
            result.value = call(serviceApi.uploadUserAvatar(need))
        }
        return result
    }

    fun closeFeeling(): LiveData<Boolean> {
        val result = MyMutableLiveData<Boolean>()
        // If launchIo invokes this handler, observers receive false instead of true.
        launchIo(errorHandler = { _, _ -> result.postValue(false) }) {
            call(serviceApi.closeNoFeelingOpen(userConfig.userId!!))
            result.value = true
        }
        return result
    }

    fun openFeeling(): LiveData<Boolean> {
        val result = MyMutableLiveData<Boolean>()
        launchIo(errorHandler = { _, _ -> result.postValue(false) }) {
            call(serviceApi.openNoFeelingOpen(userConfig.userId!!))
            result.value = true
        }
        return result
    }

    fun deleteFaceImg(): LiveData<Boolean> {
        val result = MyMutableLiveData<Boolean>()
        launchIo() {
            call(
                serviceApi.deleteFacePhoto(
                    ("{\"hId\":\"${userConfig.userId!!}\",\"faceUrl\":\"${userConfig.faceUrl?:"face-error"}\"}")
                        .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                )
            )
            result.value = true
        }
        return result
    }
}
