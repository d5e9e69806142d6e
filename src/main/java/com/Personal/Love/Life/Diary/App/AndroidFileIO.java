/*
 * Serves the FileIO calls from an Android Context: assets come from the APK, bare names resolve in
 * the app's private files folder, and the full-path and returnFile variants use the name as a
 * filesystem path as given.
 */
package com.Personal.Love.Life.Diary.App;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AndroidFileIO implements FileIO {

    Context context;

    public AndroidFileIO(Context context) {
        this.context = context;
    }

    @Override
    public InputStream readAsset(String fileName) throws IOException {
        return context.getAssets().open(fileName);
    }

    @Override
    public InputStream readFile(String fileName) throws IOException {
        return context.openFileInput(fileName);
    }

    @Override
    public OutputStream writeFileFullPath(String fileName) throws IOException {
        return new FileOutputStream(fileName);
    }

    @Override
    public OutputStream writeFile(String fileName) throws IOException {
        // MODE_PRIVATE truncates an existing file instead of appending to it.
        return context.openFileOutput(fileName, Context.MODE_PRIVATE);
    }

    @Override
    public boolean fileExsist(String name) {
        return context.getFileStreamPath(name).exists();
    }

    @Override
    public File returnFile(String name) {
        // Unlike fileExsist, the name is not resolved against the private files folder.
        return new File(name);
    }
}
