/*
 * Writes the activity's current bitmap as a PNG to the path the activity provides, off the UI
 * thread. It then signals the activity and triggers a media scan of the new file. Success or
 * failure is returned as a Boolean.
 */
package com.Personal.Love.Life.Diary.App;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;

public class ShareTask extends AsyncTask<Void,Void,Boolean>{

    Context context;

    public ShareTask(Context context){
        this.context=context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(Void... params) {

        Log.v("Unity","USAO u doInBackground");

        FileIO files = new AndroidFileIO(context);
        try{
            // Both the target path and the bitmap come from the activity singleton, so both must
            // be set before execute() is called.
            String name = DreamDiaryActivity.getInstance().persistentDataPath;
            Log.v("Unity","name ovde dole: " + name);
            OutputStream out = files.writeFileFullPath(name);
            try {
                // PNG ignores the quality argument. A false return is turned into an IOException
                // so it takes the same failure path as a write error.
                if (!DreamDiaryActivity.getInstance().bitmap.compress(Bitmap.CompressFormat.PNG, 100, out))
                    throw new IOException("compress failed");

                out.flush();
            } finally {
                // The stream is closed even when compress or flush throws.
                out.close();
            }

            // This is reached only after the file is fully written and closed, so the activity is
            // notified and the scan starts on a complete file.
            DreamDiaryActivity.getInstance().SavingDone();
            // Make the saved image visible to the media store
            new SingleMediaScanner(context,files.returnFile(name));
        }
        catch (IOException e){
            e.printStackTrace();
            // On failure SavingDone is not called and no scan happens.
            return false;
        }
        return  true;
    }

    @Override
    protected void onPostExecute(Boolean result) {

    }

    @Override
    protected void onCancelled() {
    }
}
