/*
 * Fills its screen with the Unity player and takes save requests from Unity: the image is decoded
 * and stored with its path in public fields, a ShareTask on this activity is started, and
 * SavingDone reports the path back.
 */
package com.Personal.Love.Life.Diary.App;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

public class DreamDiaryActivity extends Activity {

    private static DreamDiaryActivity instance;

    public String persistentDataPath;

    public Bitmap bitmap;

    public static DreamDiaryActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set on every creation and never cleared, so getInstance returns the most recently
        // created activity, or null before the first.
        instance = this;
        setContentView(new UnityPlayer(this));
    }

    // Unity calls this with a picture's encoded bytes and the complete path to save it at.
    public void SaveImage(byte[] bytes, String path) {
        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        persistentDataPath = path;
        new ShareTask(this).execute();
    }

    public void SavingDone() {
        UnityPlayer.UnitySendMessage("Main Camera", "SavingDone", persistentDataPath);
    }
}
