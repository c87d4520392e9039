/*
 * Turns a broadcast carrying a JSON push payload into a system notification. onReceive acts only
 * on the custom UPDATE_STATUS action, reads the payload string from the extras, and takes link,
 * title and message from it. The link decides what a tap opens: the match screen with an id cut
 * from the link, or the general notification screen. Every step after parsing runs inside one try
 * block, so a missing field ends the call with no notification.
 */
package com.velbetix.openplayer.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.avos.avoscloud.AVOSCloud;
import com.velbetix.foundationmoudle.utils.LogUtil;
import com.velbetix.foundationmoudle.utils.StringUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.match.MatchActivity;
import com.velbetix.openplayer.activity.notification.NotificationActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class LeanCloudReceiver extends BroadcastReceiver
{
    private static final String TAG = "LeanCloudReceiver";

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Broadcasts with any other action fall through and do nothing.
        if (intent != null && intent.getAction().equals("com.openplay.UPDATE_STATUS"))
        {
            LogUtil.info(TAG, "Get Broadcat");
            Bundle bundle = intent.getExtras();

            if (bundle != null)
            {
                String rawMsg = bundle.getString("com.avos.avoscloud.Data");
                LogUtil.info(TAG, rawMsg);
                JSONObject jsonObject = null;

                try
                {
                    jsonObject = new JSONObject(rawMsg);
                    // getString throws JSONException when link, title or message is missing, which
                    // jumps straight to the catch, so a payload lacking any of them posts nothing.
                    String link = jsonObject.getString("link");
                    PendingIntent resultPendingIntent = null;
                    // The text StringUtil.substringBetween finds between "[" and "(" must be
                    // non-empty and equal "match" ignoring case; the id passed to the match screen
                    // is then the text it finds between "(" and ")".
                    if (!TextUtils.isEmpty(link) && !TextUtils.isEmpty(StringUtil.substringBetween(link, "[", "(")) && StringUtil.substringBetween(link, "[", "(").equalsIgnoreCase("match"))
                    {
                        Intent matchIntent = new Intent(AVOSCloud.applicationContext, MatchActivity.class);
                        matchIntent.putExtra("match_id", StringUtil.substringBetween(link,"(", ")"));
                        // A time-based request code gives each match push its own PendingIntent
                        // and extras; other pushes share request code 0.
                        resultPendingIntent =
                            PendingIntent.getActivity(
                                AVOSCloud.applicationContext, (int)(System.currentTimeMillis()), matchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    else
                    {
                        Intent notifyIntent = new Intent(AVOSCloud.applicationContext, NotificationActivity.class);
                        resultPendingIntent =
                            PendingIntent.getActivity(
                                AVOSCloud.applicationContext, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    // The message field fills both the body text and the ticker.
                    NotificationCompat.Builder mBuilder =
                        new NotificationCompat.Builder(AVOSCloud.applicationContext)
                            .setSmallIcon(R.drawable.ic_notification_logo_45)
                            .setWhen(System.currentTimeMillis())
                            .setContentTitle(jsonObject.getString("title"))
                            .setContentText(jsonObject.getString("message"))
                            .setTicker(jsonObject.getString("message"));

                    mBuilder.setContentIntent(resultPendingIntent);

                    // Tapping the notification both fires the content intent and removes the
                    // notification.
                    mBuilder.setAutoCancel(true);

                    // A time-based id makes each push a separate notification instead of replacing
                    // the previous one; two pushes in the same millisecond share an id, and the
                    // second replaces the first.
                    int mId = (int)(System.currentTimeMillis());
                    NotificationManager mNotificationManager =
                        (NotificationManager)AVOSCloud.applicationContext.getSystemService(
                            Context.NOTIFICATION_SERVICE);
                    mNotificationManager.notify(mId, mBuilder.build());
                }
                catch (JSONException e)
                {
                    // Parse and field errors are only printed, and the broadcast is otherwise
                    // dropped.
                    e.printStackTrace();
                }
            }
        }
    }
}
