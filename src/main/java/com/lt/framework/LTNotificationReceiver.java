/*
 * Builds a notification whose title is the app-name string and whose text is the broadcast's
 * "content" extra; tapping it opens the app's launch activity. Every post uses notification id 0,
 * so a newer one replaces the last.
 */
package com.lt.framework;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.lta.hsahc.R;

/**本地通知，LTUnityCallNative.addLocalNotication设置的闹钟到时后发出通知 */
public class LTNotificationReceiver extends BroadcastReceiver {

    private static final String CHANNEL_ID = "lt_local_notification";

    @Override
    public void onReceive(Context context, Intent intent) {
        String title = context.getString(R.string.app_name);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // Android O and later show a notification only on a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists only updates it, so repeating this on
            // every broadcast adds no duplicate channels.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        //点击通知打开游戏
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras on each post.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setSmallIcon(R.drawable.app_icon)
                .setContentTitle(title)
                .setContentText(intent.getStringExtra("content"))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        manager.notify(0, builder.build());
    }
}
