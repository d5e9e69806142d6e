/*
 * Asks the media scanner to index one file by absolute path, with no MIME type or callback.
 */
package com.Personal.Love.Life.Diary.App;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

public class SingleMediaScanner {

    public SingleMediaScanner(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}
