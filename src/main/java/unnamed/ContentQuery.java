/*
 * Defines one operation: querying data at a Uri and returning a Cursor.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

/**
 * 查询数据
 */
public interface ContentQuery {

    Cursor query(Uri uri);
}
