/*
 * Turns a local image file into a Base64 string and posts it to the service API as the user's
 * avatar, an employee face or a family member's face. Each upload reads the whole file through a
 * 1024-byte buffer, encodes it without line breaks, and sends it as avatar.jpg with type
 * image/jpeg. The LiveData methods start their work in launchIo and return a fresh
 * MyMutableLiveData at once. That LiveData gets a value only after the request completes.
 * uploadFamilyFace chains two requests: the blocking uploadAvatar, then addFamilyFace with the URL
 * it returns.
 */
package com.brirolor.meiguanggong.pages.self.face

import android.app.Application
import androidx.lifecycle.LiveData
import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.base.http.getServiceApi
import com.brirolor.meiguanggong.bean.AddFamilyNeedData
import com.brirolor.meiguanggong.bean.AvatarNeedData
import com.brirolor.meiguanggong.bean.UploadHouseholdFaceData
import com.un.base.config.getUserConfig
import com.un.base.utils.resString
import com.un.mvvm.http.call
import com.un.mvvm.ui.ErrorInfoBean
import com.un.mvvm.ui.viewModel.BaseViewModel
import com.un.mvvm.ui.viewModel.MyMutableLiveData
import com.un.mvvm.ui.viewModel.ViewModelException
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream

class FaceDetectViewModel(app: Application) : BaseViewModel(app) {
    /*上传头像*/
    @Throws(Exception::class)
    fun uploadAvatar(avatarPath: String): String {
        val filePath = avatarPath
        val imgBase64String = getFileBase64String(filePath)
        val userId = getUserConfig().userId!!
        val requestBody = AvatarNeedData(
            imgBase64String,
            "avatar.jpg",
            "image/jpeg",
            "fa${userId}"
        )
        val httpResultResp = getServiceApi().uploadUserAvatar(requestBody)
        return call(httpResultResp)
    }

    //获取图片转换成base64
    fun getFileBase64String(avatarPath: String): String {
        val file = File(avatarPath)
        // A missing path is created as an empty file, which then encodes to an empty string
        // instead of failing.
        if (!file.exists()) {
            file.createNewFile()
        }
        val ins = FileInputStream(file)
        val bis = BufferedInputStream(ins)
        val baos = ByteArrayOutputStream()
        val buf = ByteArray(1024)
        var len = -1
        bis.use {
            // read returns the number of bytes filled, or -1 at end of file; use closes the
            // buffered stream and, with it, the file stream.
            while (bis.read(buf).also { len = it } != -1) {
                baos.write(buf, 0, len)
            }
        }
        return android.util.Base64.encodeToString(
            baos.toByteArray(),
            android.util.Base64.NO_WRAP
        )
    }

    //上传员工照片
    fun uploadEmployeeFace(avatarPath: String): LiveData<String> {
        val rec = MyMutableLiveData<String>()
        launchIo(usingLoading = true) {
            loading.setMessage(resString(R.string.upload_avatar))
            val file = File(avatarPath)
            // Unlike the other paths, a missing path or a directory is rejected here with a
            // ViewModelException carrying a message.
            if (!(file.exists() && file.isFile)) {
                throw ViewModelException(ErrorInfoBean("文件不存在"))
            }
            val ins = FileInputStream(file)
            val bis = BufferedInputStream(ins)
            val baos = ByteArrayOutputStream()
            val buf = ByteArray(1024)
            var len = -1
            bis.use {
                while (bis.read(buf).also { len = it } != -1) {
                    baos.write(buf, 0, len)
                }
            }
            val imgBase64String = android.util.Base64.encodeToString(
                baos.toByteArray(),
                android.util.Base64.NO_WRAP
            )
            val requestBody = UploadHouseholdFaceData(
                imgBase64String,
                "avatar.jpg",
                "image/jpeg"
            )
            val httpResultResp = getServiceApi().uploadHouseholdFace(requestBody)
            val url = call(httpResultResp)
            rec.value = url
        }
        return rec
    }

    fun uploadFamilyFace(filePath: String, name: String): LiveData<Boolean> {
        val rec = MyMutableLiveData<Boolean>()
        // A failure in either request goes to ErrorResultHandler, which is given rec.
        launchIo(usingLoading = true, errorHandle = ErrorResultHandler(rec)) {
            val url = uploadAvatar(filePath)
            val requestBody = AddFamilyNeedData(
                url,
                getUserConfig().userId!!,
                0,
                name
            )
            val httpResp = getServiceApi().addFamilyFace(requestBody)
            // The returned value is discarded; true is posted only if call returns normally.
            call(httpResp)
            rec.value = true
        }
        return rec
    }

    fun uploadSelfFace(avatarPath: String): LiveData<Boolean> {
        val rec = MyMutableLiveData<Boolean>()
        // DisplayErrorHandler only logs the exception, and nothing here posts false to rec when
        // the upload fails.
        launchIo(usingLoading = false, errorHandle = DisplayErrorHandler) {
            var filePath: String = avatarPath
            loading.setMessage(resString(R.string.upload_avatar))
            val file = File(filePath)
            if (!file.exists()) {
                file.createNewFile()
            }
            val ins = FileInputStream(file)
            val bis = BufferedInputStream(ins)
            val baos = ByteArrayOutputStream()
            val buf = ByteArray(1024)
            var len = -1
            bis.use {
                while (bis.read(buf).also { len = it } != -1) {
                    baos.write(buf, 0, len)
                }
            }
            val imgBase64String = android.util.Base64.encodeToString(
                baos.toByteArray(),
                android.util.Base64.NO_WRAP
            )
            // Unlike uploadAvatar, the id is sent without the fa prefix.
            val userId = getUserConfig().userId!!
            val requestBody = AvatarNeedData(
                imgBase64String,
                "avatar.jpg",
                "image/jpeg",
                userId
            )
            val httpResultResp = getServiceApi().uploadUserAvatar(requestBody)
            val imgUrl = call(httpResultResp)
            // The new URL is stored in the user config before true is posted, so observers that
            // read faceUrl see the new value.
            getUserConfig().faceUrl = imgUrl
            rec.value = true
        }
        return rec
    }
}
