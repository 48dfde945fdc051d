/*
 * Stream helpers that wrap streams as readers or writers and read or write whole text, closing the
 * stream afterwards wherever use is called.
 */
package com.un.utils_

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.Reader
import java.io.Writer

fun Reader.readLines(block: (String) -> Unit) {
    BufferedReader(this).use { br ->
        while (true) {
            // A null line means end of stream and breaks out of the loop.
            block(br.readLine() ?: break)
        }
    }
}

fun InputStream.toReadString(): String = this.toReader().use { it.readText() }
fun InputStream.toReader(): Reader = InputStreamReader(this)
fun OutputStream.toWriter(): Writer = OutputStreamWriter(this)
fun OutputStream.toWriterString(vararg s: String) = this.toWriter().use {
    for (a in s) {
        it.write(a)
    }
}
