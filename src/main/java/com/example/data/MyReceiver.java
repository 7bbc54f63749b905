/*
 * Posts a notification each time this receiver gets a broadcast. onReceive passes the context to
 * notificationMessage, which builds the notification from resource strings (app name as title,
 * plus text and ticker), the current time and the default notification sound. Tapping it opens
 * MainActivity through a pending intent.
 */
package com.example.data;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import biceps.exercises.R;

import com.valdafen.dailyabexercise.MainActivity;

public class MyReceiver extends BroadcastReceiver {

    private void notificationMessage(Context context){
        
    	NotificationManager notificationManager = (NotificationManager)
        context.getSystemService(Context.NOTIFICATION_SERVICE);

    Intent myIntent = new Intent(context, MainActivity.class); 
    
    // Request code 0 and no flags are used, so tapping the notification just launches
    // MainActivity.
    PendingIntent pendingIntent= PendingIntent.getActivity(context,
    0,myIntent,
    0);
    
    String ticker = context.getResources().getString(R.string.ticker_text_notification);
    long timenow = System.currentTimeMillis();
    
    String contentTitle = context.getResources().getString(R.string.app_name);
    String contentText = context.getResources().getString(R.string.content_text_notification);
    Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    
    NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

    Notification notification = builder.setContentTitle(contentTitle)
        .setContentText(contentText) 
        .setSmallIcon(R.drawable.icon)
        .setTicker(ticker) 
        .setWhen(timenow)
        .setContentIntent(pendingIntent)
        .setSound(soundUri)
        .build();

    // Unique by ID
    int notificationID = 0;
    // A fixed ID of 0 makes each new notification replace the previous one rather than stack
    // beside it.
    notificationManager.notify(notificationID, notification);
}

@Override
public void onReceive(Context context, Intent intent) {
   notificationMessage(context);
}
}
