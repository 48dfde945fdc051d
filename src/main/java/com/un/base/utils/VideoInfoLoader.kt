package com.un.base.utils

import android.media.MediaMetadataRetriever
import com.un.base.config.userConfig
import com.un.utils_.ContextUtils
import com.un.utils_.FileUtil
import com.un.utils_.MyLiveData
import com.un.utils_.ThreadManager
import java.io.File
import top.zibin.luban.Luban

/**
 * Turns selected video paths into VideoInfo values posted to the LiveData, doing the work on the
 * IO pool. For each path it reads a frame and the dimensions with MediaMetadataRetriever, saves
 * the frame as a JPEG in the root cache directory, and compresses it with Luban to get the cover
 * path.
 */
class VideoInfoLoader(val data: MyLiveData<List<TakePhotoUtil.VideoInfo>>) : (List<String>) -> Unit {
    companion object {
        private fun extractVideoInfo(data: MyLiveData<List<TakePhotoUtil.VideoInfo>>, it: List<String>) {
            // Paths are mapped in order. An exception on any one path aborts the whole map, so no
            // value is set.
            data.value = it.map {
                val mmr = MediaMetadataRetriever()
                val videoFile = File(it)
                try {
                    mmr.setDataSource(it)
                    val frameAtTime = mmr.frameAtTime
                    val height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                    val width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                    val byte2Bitmap = FileUtil.bitmap2Bytes(frameAtTime)
                    // The name is built from the video name, current millis and user ID, e.g.
                    // "clip.mp4_<millis>_<userId>.jpeg", so repeated covers do not overwrite each
                    // other.
                    val file = File(FileUtil.fetchRootCacheDir(ContextUtils.getContext()),
                            "${videoFile.name}_${System.currentTimeMillis()}_${userConfig.userId}.jpeg")
                    FileUtil.saveFile(file, byte2Bitmap)
                    // Only one file is loaded into Luban, so the first result is its compressed
                    // output.
                    TakePhotoUtil.VideoInfo(it, Luban.with(ContextUtils.getContext()).load(file.path).ignoreBy(100).get()[0].path, height, width)
                } finally {
                    // The retriever is released in finally so it is freed even when extraction or
                    // saving throws.
                    mmr.release()
                }

            }
        }
    }

    private fun loadVideoInfo(it: List<String>) {
        // Runs on the IO pool because retrieval, file writes and synchronous compression all
        // block.
        ThreadManager.getIo().execute {
            extractVideoInfo(data, it)
        }
    }

    override
    fun invoke(it: List<String>) {
        loadVideoInfo(it)
    }
}
