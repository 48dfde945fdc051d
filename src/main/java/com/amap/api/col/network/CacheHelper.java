/*
 * Stores report payloads as entries in a DiskLruCache directory and later uploads them in one
 * batch. writeCacheEntry encrypts a payload and adds it as a new entry only when no file for that
 * name exists yet. When strategy.c() allows it, syncCache opens the same directory and lets
 * readCacheEntries gather entry bytes into conf.buffer while recording their names. It then posts
 * the batch as a ZipRequest to uploadUrl, and a response whose code is 1 removes the sent entries
 * or deletes the whole cache. Both paths open the cache with the same cacheDir, version and
 * maxSize from ReportConfig.
 */
package com.amap.api.col.network;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONObject;
import com.jakewharton.disklrucache.DiskLruCache;

/**
 * 缓存相关的辅助方法
 */
public final class CacheHelper {

    /**
     * 删除指定的缓存条目并关闭缓存
     */
    @SuppressWarnings("resource")
    public static void removeEntries(DiskLruCache cache, List<String> entries) {
        // Removes each named entry in list order, then closes the cache, so the handle cannot be
        // used after this call. Any failure, including a null list, is logged, and the remaining
        // removals and the close are skipped.
        DiskLruCache cache_local = cache;
        if (cache_local != null) {
            try {
                List<String> entries_local = entries;
                for (String str : entries_local) {
                    cache_local.remove(str);
                }
                cache_local.close();
            } catch (Throwable thr) {
                ErrorLogger.log(thr, "ofm", "dlo");
            }
        }
    }

    /**
     * 判断缓存文件是否存在
     */
    public static boolean cacheExists(String file, String name) {
        try {
            // Looks on disk for the file holding value index 0 of the entry, named as the key plus
            // ".0", without opening the cache.
            File file2 = new File(file, name + ".0");
            return file2.exists();
        } catch (Throwable thr) {
            ErrorLogger.log(thr, "leg", "fet");
        }
        return false;
    }

    /**
     * 读取每一个缓存值到指定buffer
     */
    public static byte[] readCacheEntries(DiskLruCache cache, ReportConfig conf, List<String> entries) {
        byte[] data_local = null;
        DiskLruCache cache_local = cache;
        List<String> entries_local = entries;
        ReportConfig config_local = conf;
        try {
            // Entries are found by listing the directory, so they are taken in the order File.list
            // returns, which is not specified.
            File dir = cache_local.getDirectory();
            if ((dir != null) && dir.exists()) {
                String[] subFiles = dir.list();
                int dataLen = 0;
                int fileCount = subFiles.length;
                for (int i = 0; i < fileCount; i++) {
                    String name = subFiles[i];
                    String entryName = null;
                    // Only names containing ".0" are taken, and the key is the text before the
                    // first dot, so "abc.0" yields "abc".
                    if (name.contains(".0")) {
                        String[] tmp = name.split("\\.");
                        entryName = tmp[0];
                        // 1. 读取每一条缓存实体并加入缓冲区
                        // 2. 累积批量数据
                        // 3. 超过最大数目时停止
                        data_local = CacheEntryReader.read(cache_local, entryName);
                        // The running total includes the entry just read before the limit check,
                        // so an entry that would push the total past strategy.b() stays in the
                        // cache for a later upload. For example, with a limit of 100 and entries
                        // of 60 and 50 bytes, the first is buffered and the second ends the loop
                        // at a total of 110.
                        dataLen += data_local.length;
                        // An entry is recorded, and so deleted after the upload, only once its
                        // bytes are in the buffer.
                        if (dataLen > config_local.strategy.b()) {
                            break;
                        } else {
                            config_local.buffer.append(data_local);
                            entries_local.add(entryName);
                        }
                    }
                }
                // Returns null when no entry was read, and otherwise the bytes accumulated in
                // conf.buffer.
                if (dataLen <= 0) {
                    return null;
                } else {
                    return config_local.buffer.getBytes();
                }
            }
        } catch (Throwable thr) {
            // Any failure, such as a directory whose listing is null, yields an empty array rather
            // than null, and syncCache treats both the same.
            ErrorLogger.log(thr, "leg", "gCo");
            return new byte[0];
        }
        return new byte[0];
    }

    /**
     * 查询、新建、写入缓存数据
     */
    public static void writeCacheEntry(String name, byte[] data, ReportConfig conf)
            throws IOException, CertificateException, NoSuchAlgorithmException,
            IllegalBlockSizeException, BadPaddingException,
            NoSuchPaddingException, InvalidKeyException,
            InvalidKeySpecException {
        ReportConfig localConf = conf;
        DiskLruCache cache = null;
        OutputStream os = null;
        try {
            // The write is skipped entirely if the entry file already exists, so an earlier
            // payload under the same name is never overwritten.
            if (!cacheExists(localConf.cacheDir, name)) {
                File file = new File(localConf.cacheDir);
                if (!file.exists()) {
                    file.mkdirs();
                }
                cache = DiskLruCache.open(file, localConf.version, 1, localConf.maxSize);
                cache.setMaxSize(localConf.maxSize);
                // The stored bytes are the encryptor's output, not the raw payload passed in.
                data = localConf.encryptor.process(data);
                DiskLruCache.Editor editor = cache.edit(name);
                os = editor.newOutputStream(0);
                os.write(data);
                // commit publishes the value and flush writes the journal, both before the cache
                // is closed in the finally block.
                editor.commit();
                cache.flush();
            } else {
                return;
            }
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (Throwable thr) {
                    thr.printStackTrace();
                }
            }
            if (cache != null) {
                try {
                    cache.close();
                } catch (Throwable thr) {
                    thr.printStackTrace();
                }
            }
        }
    }

    /**
     * 上传缓存
     */
    @SuppressWarnings("resource")
    public static int syncCache(ReportConfig config) {
        DiskLruCache cache = null;
        List<String> cacheNames = null;
        byte[] cacheData = null;
        ReportConfig reportConf = config;
        try {
            // Nothing is read or uploaded unless strategy.c() returns true; otherwise the method
            // falls through and returns -1.
            if (reportConf.strategy.c()) {
                // 标记为上传中
                reportConf.strategy.a(true);
                cache = DiskLruCache.open(new File(reportConf.cacheDir),
                        reportConf.version, 1, reportConf.maxSize);
                cacheNames = new ArrayList<String>();
                cacheData = readCacheEntries(cache, reportConf,
                        cacheNames);
                // Returning here still runs the finally block, which closes the cache opened
                // above.
                if (cacheData == null || cacheData.length == 0) {
                    return -1;  //没有可以上传的数据
                }
                ZipRequest request = new ZipRequest(cacheData,
                        reportConf.uploadUrl);
                NetworkExecutor.getInstance();
                dg response = NetworkExecutor.execute(request);
                // A missing code, any code other than 1, or a body that is not valid JSON keeps
                // the entries on disk and returns -1 after the cache is closed.
                JSONObject body = new JSONObject(new String(response.a));
                // 判断返回码
                if (body.has("code") && body.getInt("code") == 1) {
                    // 删除上传成功的数据
                    ea strategy = reportConf.strategy;
                    if (strategy != null) {
                        strategy.a(cacheData.length);
                    }
                    // If strategy.b() is below Integer.MAX_VALUE, only the uploaded entries are
                    // removed, leaving any that did not fit in the batch; otherwise the whole
                    // cache is deleted.
                    int avaliableSpace = reportConf.strategy.b();
                    if (avaliableSpace < Integer.MAX_VALUE) {
                        removeEntries(cache, cacheNames);
                    } else {
                        try {
                            cache.delete();
                        } catch (Throwable thr) {
                            ErrorLogger.log(thr, "ofm", "dlo");
                        }
                    }
                    // 上传成功时缓存已在上面处理，不再关闭
                    cache = null;
                    // Success returns the number of uploaded bytes, which is positive here, while
                    // every failure path returns -1.
                    return cacheData.length;
                }
            }
        } catch (Throwable thr) {
            ErrorLogger.log(thr, "leg", "uts");
        } finally {
            if (cache != null) {
                try {
                    cache.close();
                } catch (Throwable thr) {
                    thr.printStackTrace();
                }
            }
        }
        return -1;  //上传没成功
    }

}
