/*
 * Fetches all images on external storage through ProviderCompat's delegate rather than a
 * ContentResolver. Rows are filtered by the inherited selectionStr and ordered by modification
 * date, newest first.
 */
package cn.cytenix.replugin.compat;

import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import cn.cytenix.ui.SelectImageView;

import provider.ProviderCompat;

public class SelectImageViewRePlugin extends SelectImageView {

    public Cursor getQueryCursor()
    {
        ProviderCompat instance = ProviderCompat.getInstance();
        Uri externalContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String str = super.selectionStr;

        Cursor query = null;
        // From API 16 onward, the seven-argument overload is called with a null final argument;
        // older versions use the six-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {
            // A null projection returns every column, and a null selectionArgs means selectionStr
            // must not contain placeholders.
            query = instance.delegate.query(this, externalContentUri, (String[])null, str, null, "date_modified desc", null);
        }
        else
        {
            query = instance.delegate.query(this, externalContentUri, (String[])null, str, null, "date_modified desc");
        }
        return query;
    }
}
