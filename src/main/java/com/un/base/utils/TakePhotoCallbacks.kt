/*
 * Links the permission library, the Matisse picker and Luban compression. Each permission callback
 * opens the picker once access is granted and passes on the selection as paths or Uris. The list
 * listeners pass picked paths to TakePhotoUtil for compression, and CompressListener delivers each
 * compressed file. A denied permission does nothing, so callers then get no callback at all.
 * VideoDurationFilter rejects overly long videos inside the picker itself.
 */
package com.un.base.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.github.dfqin.grantor.PermissionListener
import com.un.mvvm.ui.util.startActivity
import com.un.utils_.MyLiveData
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.IncapableCause
import com.zhihu.matisse.internal.entity.Item
import com.zhihu.matisse.ui.MatisseActivity
import java.io.File
import top.zibin.luban.OnCompressListener

/** 打开已配置好的 Matisse 选择页，选择完成后把结果交给 onResult */
private fun FragmentActivity.openMatisse(onResult: (Intent) -> Unit) {
    // Only an OK result with data is delivered; a cancelled picker reports nothing.
    startActivity(Intent(this, MatisseActivity::class.java)) { resultCode, data ->
        if (resultCode == Activity.RESULT_OK && data != null) onResult(data)
    }
}

/** 权限通过后选择相片，返回所选相片的路径 */
class PermissionCallback(val activity: FragmentActivity, val imageFile: (List<String>) -> Unit) : PermissionListener {
    override fun permissionGranted(permission: Array<String>) {
        // Path results suit callers that read files directly, while the Uri variant below uses
        // obtainResult.
        activity.openMatisse { imageFile(Matisse.obtainPathResult(it)) }
    }

    override fun permissionDenied(permission: Array<String>) {
    }
}

/** 权限通过后选择相片，返回所选相片的 Uri */
class UriPermissionCallback(val activity: FragmentActivity, val imageFile: (List<Uri>) -> Unit) : PermissionListener {
    override fun permissionGranted(permission: Array<String>) {
        activity.openMatisse { imageFile(Matisse.obtainResult(it)) }
    }

    override fun permissionDenied(permission: Array<String>) {
    }
}

/** 权限通过后选择视频，返回所选视频的路径 */
class VideoPermissionCallback(val activity: FragmentActivity, val videoFile: (List<String>) -> Unit) : PermissionListener {
    override fun permissionGranted(permission: Array<String>) {
        activity.openMatisse { videoFile(Matisse.obtainPathResult(it)) }
    }

    override fun permissionDenied(permission: Array<String>) {
    }
}

/** 把所选相片逐张压缩，每张压缩后的文件交给 imageFile */
class ZipResultListener(val activity: FragmentActivity, val imageFile: (File) -> Unit) : (List<String>) -> Unit {
    /**
     * Has the (List<String>) -> Unit shape of the path callbacks, so it can be passed as their
     * result handler.
     */
    override fun invoke(list: List<String>) {
        TakePhotoUtil.zipFiles(activity, list, imageFile)
    }
}

/** 把所选相片压缩后以 LiveData 返回 */
class FileListLiveDataListener(val activity: FragmentActivity, val data: MyLiveData<List<File>>) : (List<String>) -> Unit {
    override fun invoke(list: List<String>) {
        TakePhotoUtil.zipFilesToLiveData(activity, list, data)
    }
}

/** Luban 压缩回调：每张压缩完成的文件交给 function */
class CompressListener(val function: (File) -> Unit, val activity: FragmentActivity) : OnCompressListener {
    override fun onStart() {
    }

    override fun onSuccess(file: File) {
        function(file)
    }

    override fun onError(e: Throwable) {
        // A failed compression is only logged; function is not called for that file.
        e.printStackTrace()
    }
}

/** 过滤时长超过 maxDuration 毫秒的视频 */
class VideoDurationFilter(private val maxDuration: Long) : Filter() {
    override fun filter(context: Context, item: Item): IncapableCause? {
        if (item.isVideo && item.duration > maxDuration) {
            // maxDuration is in milliseconds but shown in whole seconds: 15500 shows as 15.
            return IncapableCause("请选择${maxDuration / 1000}秒以内的视频")
        }
        // null lets Matisse accept the item.
        return null
    }
}
