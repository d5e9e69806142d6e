/*
 * Robolectric tests of alarm notifications, the launch activities hosting the Unity view, saving a
 * picture through ShareTask, and AndroidFileIO round trips, with messages to Unity checked through
 * the stub's log lines.
 */
package com.Personal.Love.Life.Diary.App;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.os.Looper;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.*;

@RunWith(RobolectricTestRunner.class)
public class DreamDiaryTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * True only if some line under tag Unity equals message exactly; the stub logs sends as
     * object.method: message, so SavingDone checks name both the object and the path.
     */
    private boolean unityLogged(String message) {
        return ShadowLog.getLogsForTag("Unity").stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void alarmPostsOneNotificationThatOpensTheDiary() {
        ShadowNotificationManager manager = shadowOf(app.getSystemService(NotificationManager.class));
        app.sendBroadcast(new Intent(app, AlarmReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        // A broadcast without the alarm_message extra is expected to show this toast and post no
        // notification.
        assertEquals("There was an error somewhere, but we still received an alarm", ShadowToast.getTextOfLatestToast());
        assertEquals(0, manager.size());
        // Two alarms in a row must leave one notification, id 1250, showing the second text, so
        // each alarm replaces the previous one.
        for (String text : new String[]{"First alarm", "Second alarm"})
            app.sendBroadcast(new Intent(app, AlarmReceiver.class).putExtra("alarm_message", text));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, manager.size());
        Notification notification = manager.getNotification(1250);
        assertEquals("Dream Diary With A Secret Lock Password", shadowOf(notification).getContentTitle());
        assertEquals("Second alarm", shadowOf(notification).getContentText());
        assertEquals(R.drawable.notification_icon, notification.getSmallIcon().getResId());
        assertEquals(Notification.FLAG_AUTO_CANCEL, notification.flags & Notification.FLAG_AUTO_CANCEL);
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(DreamDiaryActivity.class.getName(), opened.getComponent().getClassName());
        // Tapping must start DreamDiaryActivity as a fresh task, with exactly these two flags and
        // no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, opened.getFlags());
    }

    @Test
    public void launcherAndDeprecatedActivityShowTheUnityPlayer() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Covers the activity the manifest launches and the deprecated one; asSubclass throws
        // unless each extends DreamDiaryActivity, and each must register as the instance and fill
        // the screen with UnityPlayer.
        for (String name : new String[]{launch.getComponent().getClassName(), DreamDiaryNativeActivity.class.getName()}) {
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(DreamDiaryActivity.class)).setup().get();
            assertSame(activity, DreamDiaryActivity.getInstance());
            assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof UnityPlayer);
        }
        assertTrue(unityLogged("DreamDiaryNativeActivity has been deprecated, please update your AndroidManifest to use DreamDiaryActivity instead"));
    }

    private void save(DreamDiaryActivity activity, String path) {
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        // A 3 by 2 JPEG is handed in, so PNG bytes on disk show the picture was re-encoded rather
        // than copied.
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, picture);
        activity.SaveImage(picture.toByteArray(), path);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void savingAPictureWritesAPngAndScansIt() throws Exception {
        // Runs AsyncTask work inline on the caller, so the file, the log line and the scan all
        // exist when save returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        DreamDiaryActivity activity = Robolectric.buildActivity(DreamDiaryActivity.class).setup().get();
        String path = activity.getFilesDir() + "/3.png";
        save(activity, path);
        // 0x89 is the first byte of the PNG signature.
        assertEquals(0x89, new FileInputStream(path).read());
        assertEquals(3, BitmapFactory.decodeFile(path).getWidth());
        assertTrue(unityLogged("Main Camera.SavingDone: " + path));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));
        // Both targets fail: the first treats the saved file as a folder, and /dev/full opens but
        // rejects every write; a new ShareTask reusing the stored bitmap and path must yield
        // false, and SavingDone must not be logged.
        for (String failed : new String[]{path + "/1.png", "/dev/full"}) {
            save(activity, failed);
            assertFalse(new ShareTask(activity).execute().get());
            assertFalse(unityLogged("Main Camera.SavingDone: " + failed));
        }
    }

    @Test
    public void filesWrittenByNameReadBack() throws Exception {
        FileIO files = new AndroidFileIO(app);
        // writeFile and fileExsist both resolve the name in the private files folder, so the file
        // appears only after the write.
        assertFalse(files.fileExsist("diary.txt"));
        files.writeFile("diary.txt").write('d');
        assertTrue(files.fileExsist("diary.txt"));
        assertEquals('d', files.readFile("diary.txt").read());
    }
}
