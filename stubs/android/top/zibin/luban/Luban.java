package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Luban image compression library (top.zibin:Luban), which no registry serves.
 * Compresses images the way Luban does in spirit: files up to ignoreBy KB, and files that are not
 * decodable images, are returned as they are; larger images are scaled down by a power of two until
 * the long side is at most 1280 px and written as JPEG (quality 60) into the target directory.
 */
public class Luban {
    private static final int MAX_SIDE = 1280;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreByKb = 100;
        private String targetDir;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(List<String> list) {
            for (String p : list) {
                if (p != null) paths.add(p);
            }
            return this;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        public Builder ignoreBy(int sizeKb) {
            this.ignoreByKb = sizeKb;
            return this;
        }

        public Builder setTargetDir(String dir) {
            this.targetDir = dir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Compresses every loaded image on the calling thread. */
        public List<File> get() throws IOException {
            List<File> result = new ArrayList<>();
            for (String p : paths) {
                result.add(compress(new File(p)));
            }
            return result;
        }

        /** Compresses on a background thread, reporting each image to the listener on the main thread. */
        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            final OnCompressListener l = listener;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (String p : paths) {
                        final String path = p;
                        if (l != null) main.post(new Runnable() { public void run() { l.onStart(); } });
                        try {
                            final File out = compress(new File(path));
                            if (l != null) main.post(new Runnable() { public void run() { l.onSuccess(out); } });
                        } catch (final IOException e) {
                            if (l != null) main.post(new Runnable() { public void run() { l.onError(e); } });
                        }
                    }
                }
            }).start();
        }

        private File compress(File source) throws IOException {
            if (source.length() <= ignoreByKb * 1024L) return source;
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return source;
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2;
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), opts);
            if (bitmap == null) return source;
            File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
            if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
            try (FileOutputStream fos = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            } finally {
                bitmap.recycle();
            }
            return out;
        }
    }
}
