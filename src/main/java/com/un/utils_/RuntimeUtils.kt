/*
 * Runs shell commands by starting a process and writing the command text to its stdin, optionally
 * through the shared baseSh, then either collects its output or passes it on line by line.
 */
package com.un.utils_

import java.io.IOException
import kotlin.concurrent.thread

object RuntimeUtils{

    /**
     * Shared by both exec overloads; null or empty means cmd[0] itself is the process started.
     */
    var baseSh : String? = null

    // Without a base shell, cmd[0] is started and the remaining entries are written to its stdin;
    // with one, the base shell is started and every entry is written to its stdin.
    @Throws(IOException::class, InterruptedException::class)
    fun exec(cmd : Array<String>, isThrowError : Boolean = true) : String{
        val r : Process = if(baseSh.isNullOrEmpty()){
            Runtime.getRuntime().exec(cmd[0]).also {
                if(cmd.size >= 2){
                    // toWriterString closes stdin after writing, so the child sees end of input
                    // and can finish.
                    it.outputStream.toWriterString(*cmd.drop(1).toTypedArray())
                }
            }
        }else{
            Runtime.getRuntime().exec(baseSh).also {
                it.outputStream.toWriterString(*cmd)
            }
        }
        var err = ""
        // stderr is drained on its own thread while stdout is read here, so a full error pipe
        // cannot stall the child before stdout ends.
        val errReader = thread { err = try { r.errorStream.toReadString() } catch (e: IOException) { "" } }
        try {
            val out = r.inputStream.toReadString()
            errReader.join()
            return if(r.waitFor() == 0) out else if(isThrowError) throw RuntimeException(err)else err
        } finally {
            r.inputStream.close()
            r.errorStream.close()
            r.destroy()
        }
    }

    @Throws(IOException::class)
    fun exec(cmd : Array<String>, exeRunt : (String) -> Unit) : Process {
        val r : Process = if(baseSh.isNullOrEmpty()){
            Runtime.getRuntime().exec(cmd[0]).also {
                if(cmd.size >= 2){
                    it.outputStream.toWriterString(*cmd.drop(1).toTypedArray())
                }
            }
        }else{
            Runtime.getRuntime().exec(baseSh).also {
                it.outputStream.toWriterString(*cmd)
            }
        }
        // Blocks until stdout reaches its end, calling exeRunt for each line, before the process
        // is returned.
        r.inputStream.toReader().readLines {
            exeRunt(it)
        }
        return r
    }
}
