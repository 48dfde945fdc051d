package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.widget.Toast;

import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Stand-in for the Matisse media picker library (com.zhihu.android:matisse), which no registry serves.
 * The picker: lets the user choose images or videos (per SelectionSpec) with the system's
 * content picker, keeps at most maxSelectable items that pass the filters, copies each into the
 * cache so it has a file path, and returns the uris and paths.
 */
public class MatisseActivity extends Activity {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        SelectionSpec spec = SelectionSpec.getInstance();
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType(spec.onlyShowVideos() ? "video/*" : "image/*");
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, spec.maxSelectable > 1);
        try {
            startActivityForResult(pick, REQUEST_PICK);
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) return;
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        SelectionSpec spec = SelectionSpec.getInstance();
        ArrayList<Uri> picked = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) picked.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            picked.add(data.getData());
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        for (Uri uri : picked) {
            // Extra picks are dropped after selection rather than blocked in the picker. With max
            // 3 and five picks where the second fails a filter, picks 1, 3 and 4 are kept.
            if (uris.size() >= spec.maxSelectable) break;
            Item item = toItem(uri);
            IncapableCause cause = null;
            for (Filter f : spec.filters) {
                cause = f.filter(this, item);
                if (cause != null) break;
            }
            if (cause != null) {
                Toast.makeText(this, cause.message, Toast.LENGTH_SHORT).show();
                continue;
            }
            // The returned path is a copy in the cache, except for file uris, rather than the
            // media's own file.
            String path = copyToCache(uri);
            if (path == null) continue;
            uris.add(uri);
            paths.add(path);
        }
        Intent result = new Intent();
        result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, uris);
        result.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths);
        setResult(RESULT_OK, result);
        finish();
    }

    private Item toItem(Uri uri) {
        String mime = getContentResolver().getType(uri);
        long size = 0;
        try (Cursor c = getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            if (c != null && c.moveToFirst()) size = c.getLong(0);
        } catch (Exception ignored) {
        }
        long duration = 0;
        if (com.zhihu.matisse.MimeType.isVideo(mime)) {
            MediaMetadataRetriever r = new MediaMetadataRetriever();
            try {
                r.setDataSource(this, uri);
                String d = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (d != null) duration = Long.parseLong(d);
            } catch (Exception ignored) {
            } finally {
                try { r.release(); } catch (Exception ignored) { }
            }
        }
        return new Item(uri, mime, size, duration);
    }

    private String copyToCache(Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        File dir = new File(getCacheDir(), "matisse");
        if (!dir.exists() && !dir.mkdirs()) return null;
        String name = uri.getLastPathSegment() == null ? "item" : new File(uri.getLastPathSegment()).getName();
        File out = new File(dir, System.currentTimeMillis() + "_" + name);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
