/*
 * Handles picking photos and videos for the app. Each entry point first configures the Matisse
 * selection spec, then requests camera and storage permissions through grantor, passing a callback
 * class that receives the chosen paths or URIs. Photo paths can be compressed with Luban into an
 * "AddPhotosZip" cache directory. Results come back either as lambdas or through a MyLiveData
 * returned at once and filled later, so observers see nothing until selection and compression
 * finish.
 */
package com.un.base.utils

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.github.dfqin.grantor.PermissionsUtil
import com.un.base.R
import com.un.utils_.ContextUtils
import com.un.utils_.FileUtil
import com.un.utils_.MyLiveData
import com.un.utils_.ThreadManager
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import java.io.File
import top.zibin.luban.Luban
import unnamed.cameraPermissions
import unnamed.storagePermissions

object TakePhotoUtil {

    /**
     * filePath is the picked video; coverPath is the compressed cover image. height and width are
     * raw metadata strings and may be null.
     */
    data class VideoInfo(val filePath: String
                         , val coverPath: String?,val height:String?,val width:String?)

    /**
     * 压缩照片到指定目录
     */
    fun compressToDir( liveData: MyLiveData<List<File>>,filePathList: List<String>, file: File) {
        /**
         * Luban's get() compresses synchronously on the calling thread, so it must run off the
         * main thread, as zipFilesToLiveData does. ignoreBy(100) leaves files under 100 KB
         * uncompressed.
         */
        liveData.value = Luban.with(ContextUtils.getContext()).load(filePathList).ignoreBy(100).setTargetDir(file.absolutePath).get()
    }

    /**
     * 配置 Matisse
     */
     fun configureMatisse(activity: FragmentActivity, set: Set<MimeType>, maxSize: Int) {
        val gridExpectedSize = activity.resources.getDimensionPixelSize(R.dimen.grid_expected_size)
        // Sets countable, image-only, portrait, no-preview selection with camera capture enabled.
        // CaptureStrategy stores captured shots through the given file provider authority under
        // the "AddPhotos" subdirectory.
        Matisse.from(activity)
                .choose(set)
                .countable(true)
                .showSingleMediaType(true)
                .maxSelectable(maxSize)
                .gridExpectedSize(gridExpectedSize)
                .restrictOrientation(SCREEN_ORIENTATION_PORTRAIT)
                .imageEngine(GlideEngine())
                .showPreview(false)
                .capture(true)
                .captureStrategy(CaptureStrategy(true, "com.brirolor.meiguanggong.fileprovider", "AddPhotos"))
    }

    /**
     * 压缩文件
     */
    fun zipFiles(activity: FragmentActivity, list: List<String>, function: (File) -> Unit) {
        // The directory is created if absent because Luban writes its output files into it.
        val cacheFile = File(FileUtil.fetchRootCacheDir(activity) + File.separator + "AddPhotosZip/")
        if (!cacheFile.exists()) {
            cacheFile.mkdirs()
        }
        // launch() compresses asynchronously, and CompressListener receives the results together
        // with function and activity.
        Luban.with(activity)
                .load(list)
                .ignoreBy(100)
                .setTargetDir(cacheFile.absolutePath)
                .setCompressListener(CompressListener(function,activity))
                .launch()
    }

    /**
     * 压缩文件以流 livedata 返回
     */
    fun zipFilesToLiveData(activity: FragmentActivity, list: List<String>, data: MyLiveData<List<File>>) {
        val cacheFile = File(FileUtil.fetchRootCacheDir(activity) + File.separator + "AddPhotosZip/")
        if (!cacheFile.exists()) {
            cacheFile.mkdirs()
        }
        // Runs the blocking compression on the IO pool so the caller's thread is not held.
        ThreadManager.getIo().execute {
            compressToDir(data,list, cacheFile)
        }
    }

    /**
     * 获取所选相片的保存路径
     */
    fun takePhoto(activity: FragmentActivity,maxSize: Int,imageFile:(List<String>)->Unit){
        val set = MimeType.ofImage()
        configureMatisse(activity, set, maxSize)
        // The camera and storage permission arrays are spread into one vararg request.
        PermissionsUtil.requestPermission(activity, PermissionCallback(activity,imageFile)
                , *cameraPermissions, *storagePermissions)
    }

    /**
     * 获取所选相片的 Uri
     */
    fun takePhotoUri(activity: FragmentActivity,maxSize: Int,imageFile:(List<Uri>)->Unit){
        val set = MimeType.ofImage()
        configureMatisse(activity, set, maxSize)
        PermissionsUtil.requestPermission(activity, UriPermissionCallback(activity,imageFile)
                , *cameraPermissions, *storagePermissions)
    }

    /**
     * 获取压缩后后相片的的保存路径
     */

    fun takePhotoZIP(activity: FragmentActivity, selectPhotoMaxSize: Int, imageFile: (File) -> Unit) {
        // The path callback is wrapped in ZipResultListener, which receives the selected paths
        // instead of the caller.
        takePhoto(activity,selectPhotoMaxSize,ZipResultListener(activity,imageFile))
    }

    /**
     * 压缩所选相片并以 LiveData 返回
     */
    fun takePhotoZIP(activity: FragmentActivity,selectPhotoMaxSize:Int): LiveData<List<File>> {
        // Returns the LiveData straight away; FileListLiveDataListener fills it after selection.
        val data =  MyLiveData<List<File>>()
        takePhoto(activity,selectPhotoMaxSize,FileListLiveDataListener(activity,data))
        return data
    }

    /**
     * 选择视频
     */
    fun takeVideo(activity: FragmentActivity, selectPhotoMaxSize: Int, filterVideoDuration: Long, videoFile: (List<String>) -> Unit) {
        // Unlike photo selection, capture is not enabled here, and videos are filtered by
        // VideoDurationFilter with filterVideoDuration.
        val gridExpectedSize = activity.resources.getDimensionPixelSize(R.dimen.grid_expected_size)
        Matisse.from(activity)
                .choose(MimeType.ofVideo())
                .countable(true)
                .showSingleMediaType(true)
                .maxSelectable(selectPhotoMaxSize)
                .gridExpectedSize(gridExpectedSize)
                .restrictOrientation(SCREEN_ORIENTATION_PORTRAIT)
                .addFilter(VideoDurationFilter(filterVideoDuration))
                .imageEngine(GlideEngine())
                .showPreview(false)
                .captureStrategy(CaptureStrategy(true, "com.brirolor.meiguanggong.fileprovider", "AddPhotos"))

        PermissionsUtil.requestPermission(activity, VideoPermissionCallback(activity,videoFile)
                , *cameraPermissions, *storagePermissions)
    }

    /**
     * 获取所选视频的信息
     */

    fun takeVideo(activity: FragmentActivity, selectPhotoMaxSize: Int,filterVideoDuration:Long): LiveData<List<VideoInfo>> {
        val data =  MyLiveData<List<VideoInfo>>()
        // VideoInfoLoader is itself a (List<String>) -> Unit, so it is passed directly as the path
        // callback.
        takeVideo(activity,selectPhotoMaxSize,filterVideoDuration,VideoInfoLoader(data))
        return data
    }


}
