/*
 * Exposes network and upload work to the UI. Each public method creates a MyLiveData, starts a
 * launchIo block and returns the LiveData at once, so its value arrives only when the block
 * assigns it. Images are compressed into a cache folder before upload, plain paths are uploaded as
 * they are, and videos are uploaded together with a captured frame.
 */
package com.un.base.vm

import android.app.Application
import android.media.MediaMetadataRetriever
import androidx.lifecycle.LiveData
import com.un.base.bean.UNAPIDisBannerList
import com.un.base.config.userConfig
import com.un.base.network.http.baseApiService
import com.un.base.utils.FileUpload
import com.un.mvvm.http.call
import com.un.mvvm.ui.ErrorInfoBean
import com.un.mvvm.ui.viewModel.BaseViewModel
import com.un.mvvm.ui.viewModel.ViewModelException
import com.un.utils_.FileUtil
import com.un.utils_.MyLiveData
import java.io.File
import java.io.IOException
import org.jsoup.Jsoup
import top.zibin.luban.Luban

class FileUploadViewModel(val app: Application) : BaseViewModel(app) {
    fun getTitle(url: String): LiveData<String> = MyLiveData<String>().also {
        launchIo {
            try {
                val doc = Jsoup.connect(url).get()
                // The title is set only on success; on any exception the stack trace is printed
                // and the LiveData never gets a value.
                it.value = doc.title()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    //获取轮播图信息
    fun signBanner(): LiveData<List<UNAPIDisBannerList?>?> = MyLiveData<List<UNAPIDisBannerList?>?>().also { live->
        launchIo {
            live.value = call(baseApiService.signBanner())
        }
    }

    fun uploadImage(vararg images: String?): LiveData<List<String?>?> = MyLiveData<List<String?>?>().also { live->
        launchIo(isRepoiryException = true) {
            // Compressed copies go into an "uploadImage" folder under the app's root cache dir,
            // which is created on first use.
            val uploadDir = File(FileUtil.fetchRootCacheDir(app), "uploadImage")
            if (!uploadDir.exists()) {
                uploadDir.mkdirs()
            }

            try {
                // With Luban, ignoreBy(100) leaves files under 100 KB uncompressed; each resulting
                // file is then uploaded and the upload results form the published list.
                live.value = Luban.with(app)
                .load(images.asList()).ignoreBy(100).setTargetDir(
                    uploadDir.absolutePath
                ).get().map {file->
                    FileUpload.uploadFile(file)
                }
            }catch (e:IOException){
                // Only IOException is mapped to this error; other exceptions pass on to launchIo
                // unchanged.
                throw ViewModelException(ErrorInfoBean("文件处理失败","file:-100"))
            }
        }
    }

    fun uploadUri(vararg uris : String?): LiveData<List<String?>?> = MyLiveData<List<String?>?>().also { live ->
        launchIo (isRepoiryException = true){
            live.value = uris.map {
                // Each string is taken as a file system path and uploaded without compression.
                FileUpload.uploadFile(File(it))
            }
        }
    }

    fun uploadVideo(vararg videos : String?):LiveData<List<VideoData?>?> = MyLiveData<List<VideoData?>?>().also { live ->
        launchIo (isRepoiryException = true){
            live.value = videos.map {
                val video = File(it)
                val uploadVideo = FileUpload.uploadFile(video)
                val retriever = MediaMetadataRetriever()
                // The screenshot is a frame picked by MediaMetadataRetriever, encoded as bytes and
                // uploaded under a name made of the video file name, current milliseconds and user
                // id, e.g. clip.mp4_<millis>_<id>.jpeg.
                val uploadScreenshot = try {
                    retriever.setDataSource(it)
                    val bytes = FileUtil.bitmap2Bytes(retriever.frameAtTime)
                    FileUpload.uploadFile(bytes, "${video.name}_${System.currentTimeMillis()}_${userConfig.userId}.jpeg")
                }finally {
                    // Released in finally so the retriever is freed even when reading the frame or
                    // uploading fails.
                    retriever.release()
                }
                VideoData(uploadVideo,uploadScreenshot)
            }
        }
    }
    data class VideoData(val path:String,val screenshot:String?)

}
