/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * Reads a trace file line by line; at the end of the file readLine throws EOFException (the
 * caller's loop ends on it).
 */
package com.amap.api.col.network;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public final class TraceLineReader {
    private final BufferedReader reader;

    public TraceLineReader(InputStream in, Charset charset) {
        reader = new BufferedReader(new InputStreamReader(in, charset));
    }

    public String readLine() throws IOException {
        String line = reader.readLine();
        if (line == null) throw new EOFException();
        return line;
    }

    public void close() throws IOException {
        reader.close();
    }
}
