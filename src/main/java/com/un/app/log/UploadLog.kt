/*
 * Zips files from app-private storage into the cache dir and sends them as a multipart upload
 * whose filePath part is "crash" or "log". uploadCrashFile installs a crash handler that writes
 * each uncaught exception's stack trace to files/crash before passing it on. It then uploads the
 * reports already present on an IO thread. uploadLogObserved zips files/xlog the same way and
 * reports success through LiveData.
 */
package com.un.app.log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.un.base.network.http.BaseRequest
import com.un.base.network.http.BaseResult
import com.un.mvvm.http.call
import com.un.utils_.ContextUtils
import com.un.utils_.ThreadManager
import com.un.utils_.XLogUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Sends the app's log files (files/xlog) and the crash reports of earlier runs (files/crash) to
 * the server, zipped.
 */
object UploadLog {
    private const val TAG = "UploadLog"

    interface UploadLogApi {
        @Multipart
        @POST("/encryptBack/ws/apptool/mpfile/upload")
        fun zipFileUpload(@Part("filePath") filePath: RequestBody, @Part file: MultipartBody.Part): Call<BaseResult<String>>
    }

    /**
     * The service is created on the first access of api, which happens inside the first upload.
     */
    private val api by lazy { BaseRequest.fetchServiceWithToken(c = UploadLogApi::class.java) }

    private fun dir(name: String) = File(ContextUtils.getContext().filesDir, name)

    /**
     * From now on a crash writes its stack trace to files/crash; the reports left by earlier runs
     * are uploaded as name.zip and deleted once the server has them.
     */
    fun uploadCrashFile(name: String) {
        val crashDir = dir("crash")
        // The handler already in place is kept, so each crash is still passed on after its report
        // is written. Calling this twice chains two writers, and each crash is saved twice.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            crashDir.mkdirs()
            File(crashDir, "${System.currentTimeMillis()}.log").writeText(e.stackTraceToString())
            previous?.uncaughtException(thread, e)
        }
        // The directory is listed before any crash of this run can be written, so only earlier
        // runs' reports are taken.
        val reports = crashDir.listFiles()?.toList().orEmpty()
        if (reports.isEmpty()) return
        ThreadManager.getIo().execute {
            // Only the listed files are deleted, so a report written during the upload survives.
            // The files are removed only when upload returns true.
            if (upload("crash", name, reports)) reports.forEach { it.delete() }
        }
    }

    /** Uploads the log files as userId-time.zip; the LiveData answers whether it worked. */
    fun uploadLogObserved(userId: String): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        ThreadManager.getIo().execute {
            // A missing or empty xlog dir gives an empty list, which still produces an empty zip
            // and an upload.
            result.postValue(upload("log", "$userId-${System.currentTimeMillis()}", dir("xlog").listFiles()?.toList().orEmpty()))
        }
        return result
    }

    /**
     * Any exception while zipping, building the part or making the call ends in false. The zip in
     * cacheDir is deleted only on success, so a failed one stays until the same name is written
     * again.
     */
    private fun upload(path: String, name: String, files: List<File>): Boolean = try {
        val zip = File(ContextUtils.getContext().cacheDir, "$name.zip")
        ZipOutputStream(zip.outputStream()).use { out ->
            files.forEach { f ->
                out.putNextEntry(ZipEntry(f.name))
                // Each file is streamed into an entry named by its bare file name; closeEntry ends
                // that entry before the next one starts.
                f.inputStream().use { it.copyTo(out) }
                out.closeEntry()
            }
        }
        val part = MultipartBody.Part.createFormData("file", zip.name, zip.asRequestBody("application/zip".toMediaTypeOrNull()))
        call(api.zipFileUpload(path.toRequestBody("text/plain".toMediaTypeOrNull()), part))
        zip.delete()
        true
    } catch (e: Exception) {
        XLogUtils.e("upload $name failed", e, TAG)
        false
    }
}
