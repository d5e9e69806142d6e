/*
 * Turns an alarm broadcast into a status-bar notification. The text comes from the intent's
 * "alarm_message" extra, and tapping the notification opens DreamDiaryActivity in a fresh task.
 * Any exception while building or posting it is caught and shown as a short toast, so it never
 * propagates out of onReceive.
 */
package com.Personal.Love.Life.Diary.App;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.Toast;

public class AlarmReceiver extends BroadcastReceiver {

    NotificationManager notificationManager;

    @Override public void onReceive(Context context, Intent intent)
    {
        Log.v("Unity", "USAOOOO U ALARM MANAGER!");

        try {
            // If the intent carries no extras this throws and control jumps to the catch below. A
            // missing key only leaves the notification text null.
            String message = intent.getExtras().getString("alarm_message");

            CharSequence from = "Dream Diary With A Secret Lock Password";

            Intent resultIntent = new Intent(context, DreamDiaryActivity.class);
            // NEW_TASK together with CLEAR_TASK makes a tap replace any existing task of the app
            // rather than stacking another activity on it.
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Request code 0 with FLAG_UPDATE_CURRENT means every alarm reuses one PendingIntent,
            // updated in place.
            PendingIntent resultPendingIntent  = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationManager mNM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder builder = null;

            // Lollipop and newer use the dedicated notification icon
            int smallIconID = -1;
            // The two icon ids are picked by platform level, so both drawables must exist.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) smallIconID = R.drawable.notification_icon;
            else smallIconID = R.drawable.app_icon;

            // Auto-cancel removes the notification once it is tapped.
            builder = new NotificationCompat.Builder(context)
                    .setSmallIcon(smallIconID)
                    .setContentTitle(from).setContentText(message)
                    .setDefaults(Notification.DEFAULT_ALL).setAutoCancel(true);


            builder.setContentIntent(resultPendingIntent);
            // A fixed id means a newer alarm replaces a notification still showing from an earlier
            // one instead of adding a second.
            mNM.notify(1250, builder.build());
        }
        catch (Exception e){
            Toast.makeText(context,"There was an error somewhere, but we still received an alarm", Toast.LENGTH_SHORT).show();
            e.printStackTrace();

        }
    }
}
