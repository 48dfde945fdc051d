/*
 * Copies logcat output into three rotating files, which keeps disk use near three times the
 * per-file limit. Callers take the shared instance, call initSavePath and then executeCmds.
 * executeCmds starts a logcat process, and a background thread appends its lines to the current
 * file and checks for rotation after each write. The current file index is saved in appConfig, so
 * a later run resumes on the same file. The pause, resume and terminal calls flip a paused flag
 * that the loop reads, and closeAsync releases the streams on another thread.
 */
package com.brirolor.meiguanggong.log

import com.un.base.config.appConfig
import com.un.utils_.XLogUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

/**
 * 文件日志，超过指定文件大小，自动清除上一次的日志
 */
class LogFile private constructor() {

    /**
     * Append stream on the file chosen by logIndex; rotateIfFull replaces it and closeAsync closes
     * it.
     */
    private var outputStream: FileOutputStream? = null
    /**
     * The three ring files stay null until initSavePath sets them, and executeCmds refuses to run
     * until then.
     */
    private var headFile: File? = null
    private var midFile: File? = null
    private var endFile: File? = null

    //是否暂停记录
    private var paused: Boolean = false

    //是否正在记录
    var isLogging = false

    //现在操作的log索引
    private var logIndex = Head_File_Index

    /**
     * Standard output of the logcat process; startWriting wraps it in the reader fields below.
     */
    private var inputStream: InputStream? = null
    private var inputStreamReader: InputStreamReader? = null
    private var reader: BufferedReader? = null

    companion object {
        //每个文件7M
        const val Max_Byte_Container = 7 * 1024 * 1024
        const val Head_Path = "LogFileHead.log"
        const val Mid_Path = "LogFileMid.log"
        const val End_Path = "LogFileEnd.log"
        const val Head_File_Index = 0
        const val Mid_File_Index = 1
        const val End_File_Index = 2
        /**
         * One shared instance, created under a lock on first access.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LogFile()
        }
    }

    /**
     * Files are created only when missing, so existing logs are appended to. Once all three are
     * set, calls with another directory change nothing.
     */
    fun initSavePath(fileDir: String): LogFile {
        if (headFile == null || midFile == null || endFile == null) {
            headFile = File(fileDir, Head_Path)
            midFile = File(fileDir, Mid_Path)
            endFile = File(fileDir, End_Path)
            (headFile!!).let {
                if (!it.exists()) it.createNewFile()
            }
            (midFile!!).let {
                if (!it.exists()) it.createNewFile()
            }
            (endFile!!).let {
                if (!it.exists()) it.createNewFile()
            }
        }
        return this
    }

    fun pauseLogRecord() {
        paused = true
    }

    fun resumeLogRecord() {
        paused = false
    }

    fun terminalLogRecord() {
        paused = true
        // The loop stops before its next read, and closeAsync then closes the streams.
        closeAsync()
    }

    /**
     * Files rotate head, then mid, then end, then head again. Each switch empties the file that
     * follows the new one, which holds the oldest lines. Example: head reaches 7 MiB while index
     * 0, so writing moves to mid and end is truncated, leaving head as older and mid as newer.
     */
    private fun rotateIfFull() {
        if (headFile!!.length() >= Max_Byte_Container && logIndex == Head_File_Index) {
            //当通道 0 log满时，切换至通道 1 记录
            logIndex = Mid_File_Index
            // The index is saved so startWriting resumes on this file after a restart.
            appConfig.logIndex = logIndex
            //删除原来的log数据
            endFile!!.delete()
            endFile!!.createNewFile()
            outputStream!!.close()
            outputStream = FileOutputStream(midFile!!, true)
        } else if (midFile!!.length() >= Max_Byte_Container && logIndex == Mid_File_Index) {
            //当通道 1 log满时，切换至通道 2 记录
            logIndex = End_File_Index
            appConfig.logIndex = logIndex
            //删除原来的log数据
            headFile!!.delete()
            headFile!!.createNewFile()
            outputStream!!.close()
            outputStream = FileOutputStream(endFile!!, true)
        } else if (endFile!!.length() >= Max_Byte_Container && logIndex == End_File_Index) {
            //当通道 2 log满时，切换至通道 0 记录
            logIndex = Head_File_Index
            appConfig.logIndex = logIndex
            //删除原来的log数据
            midFile!!.delete()
            midFile!!.createNewFile()
            outputStream!!.close()
            outputStream = FileOutputStream(headFile!!, true)
        }
    }

    /**
     * "threadtime" prefixes each line with date, time, pid and tid, and "*:D" keeps every tag at
     * Debug level and above. The call returns at once if a session is already running.
     */
    fun executeCmds(pid: Int = -1, logMode:String="threadtime", filterMode:String="*:D") {
        if (headFile == null || endFile == null || midFile == null) {
            throw IllegalArgumentException("LogFile headFile or endFile or midFile is not init")
        }
        if (isLogging) return
        val cmdStringBuilder = StringBuilder()
        cmdStringBuilder.append("logcat -v $logMode $filterMode")

        if (pid != -1) {
            /**
             * 过滤当前进程内容 类似于 logcat -v threadtime | find "pid"
             * find是在windows系统查看是否有某字符串  类似linux系统的grep命令
             */
            cmdStringBuilder.append(" | grep \"$pid\" ")
        }
        XLogUtils.d("cmdStringBuilder = $cmdStringBuilder")
        try {
            // Runtime.exec(String) splits the command on spaces and cannot run a pipe, so the grep
            // form goes through "sh -c". grep matches the pid anywhere in a line, not only in the
            // pid column.
            inputStream = if (pid != -1) {
                Runtime.getRuntime().exec(arrayOf("sh", "-c", cmdStringBuilder.toString())).inputStream
            } else {
                Runtime.getRuntime().exec(cmdStringBuilder.toString()).inputStream
            }
            startWriting()
        } catch (e: IOException) {
            XLogUtils.e("executeCmds IOException", e)
            isLogging = false
        }
    }

    private fun startWriting() {
        if (isLogging) {
            return
        } else {
            isLogging = true
        }

        Thread(Runnable {
            try {
                // Resumes on the saved index; any value outside 0 to 2 falls back to the head
                // file.
                logIndex = appConfig.logIndex
                val innerFile = when (logIndex) {
                    Head_File_Index -> headFile
                    Mid_File_Index -> midFile
                    End_File_Index -> endFile
                    else -> headFile
                }
                outputStream = FileOutputStream(innerFile!!, true)
                inputStreamReader = InputStreamReader(inputStream)
                reader = BufferedReader(inputStreamReader, 512)
                var line: String?
                XLogUtils.d("isTerminalRecord=$paused")
                while (!paused) {
                    // readLine returns null when logcat's output ends, which also ends the loop.
                    line = reader!!.readLine() ?: break
                    // readLine strips the line terminator, so it is appended again here.
                    line += System.getProperty("line.separator")
                    outputStream!!.write(line.toByteArray())
                    //检测文件是否过大
                    rotateIfFull()
                }
                XLogUtils.d("LogFile Looping Over")
                closeAsync()
            } catch (e: Exception) {
                XLogUtils.e("writeLog Exception", e)
                closeAsync()
            }
        }).start()
    }

    private fun closeAsync() {
        Thread(Runnable {
            reader?.close()
            inputStreamReader?.close()
            inputStream?.close()
            outputStream?.close()
            // isLogging is cleared only after the streams close, so executeCmds returns early
            // until then. Clearing paused lets the next session record right away.
            isLogging = false
            paused = false
        }).start()
    }
}
