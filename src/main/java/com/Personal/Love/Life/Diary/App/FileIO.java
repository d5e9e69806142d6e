/*
 * Abstracts file access: it opens input streams for bundled assets or named files, output streams
 * by name or full path, and tests for or returns a File by name.
 */
package com.Personal.Love.Life.Diary.App;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface FileIO {
    public InputStream readAsset(String fileName) throws IOException;

    public InputStream readFile(String fileName) throws IOException;

    public OutputStream writeFileFullPath(String fileName) throws IOException;

    public OutputStream writeFile(String fileName) throws IOException;

    public boolean fileExsist(String name);

    public File returnFile(String name);
}
