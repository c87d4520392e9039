/*
 * Binds a list of Notification objects to list rows and turns a row tap into a screen launch.
 * setData stores the caller's list and asks the list view to rebuild, and getCount treats a null
 * list as empty, so the adapter can be attached before any data arrives. getView reuses rows
 * through a ViewHolder kept in the view tag and binds a click listener that captures that row's
 * notification. open maps the redirect type to an Intent and starts it with REQUEST_NOTIFICATION,
 * so the hosting activity's onActivityResult can recognise the return.
 */
package com.velbetix.openplayer.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velbetix.foundationmoudle.utils.TimeUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.WebActivity;
import com.velbetix.openplayer.activity.competition.CompetitionActivity;
import com.velbetix.openplayer.activity.match.MatchActivity;
import com.velbetix.openplayer.activity.player.PlayerActivity;
import com.velbetix.openplayer.activity.team.TeamActivity;
import com.velbetix.openplayer.http.entity.Notification;
import com.velbetix.openplayer.http.entity.RedirectBean;

import java.util.List;

/**
 * Notification rows: logo, title, date and an unread dot. A tap opens what redirect points at,
 * like a home banner does, for result code 2 so the list can refresh afterwards.
 */
public class NotificationAdapter extends BaseAdapter {

    /**
     * Request code given to startActivityForResult; the hosting activity compares against it in
     * onActivityResult.
     */
    public static final int REQUEST_NOTIFICATION = 2;

    /**
     * Serves both as the Glide lifecycle owner and as the activity that starts target screens, so
     * their results come back to it.
     */
    private Activity activity;
    /**
     * The caller's own list: it changes the list and then calls notifyDataSetChanged.
     */
    private List<Notification> notifications;

    public NotificationAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the reference, not a copy, so the caller's later edits show on the next
     * notifyDataSetChanged; passing null shows no rows.
     */
    public void setData(List<Notification> notifications) {
        this.notifications = notifications;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Before setData the list is null; returning 0 means getView and getItem are never asked
        // for a position.
        return notifications == null ? 0 : notifications.size();
    }

    @Override
    public Object getItem(int position) {
        // No null check here; valid only for positions below getCount().
        return notifications.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflating with attachToRoot false takes layout params from the list without adding the
        // row; the holder saves the four lookups for reused rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
            holder = new ViewHolder();
            holder.logo = (ImageView) convertView.findViewById(R.id.iv_notification_logo);
            holder.title = (TextView) convertView.findViewById(R.id.tv_notification_title);
            holder.time = (TextView) convertView.findViewById(R.id.tv_notification_time);
            holder.unread = convertView.findViewById(R.id.v_notification_unread);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so the click listener below can capture this row's notification.
        final Notification notification = notifications.get(position);
        // Glide bound to the activity stops loads with it; on a reused ImageView it replaces the
        // earlier request, so an old logo doesn't land on a new row.
        Glide.with(activity).load(notification.logo_uri)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_blank_team)
                .into(holder.logo);
        holder.title.setText(notification.title);
        holder.time.setText(TimeUtil.toDateString(notification.created_at));
        // Set in both directions because a reused row may still carry the previous row's state;
        // GONE also frees the dot's space.
        holder.unread.setVisibility(notification.is_read ? View.GONE : View.VISIBLE);
        // A new listener on each bind, so a recycled row opens the notification it now shows
        // rather than the one it was created for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(notification);
            }
        });
        return convertView;
    }

    /**
     * redirect.type, ignoring case, picks the screen and redirect.uri is the id or the address.
     * A team notification also hands over what TeamActivity needs to answer an invitation: its
     * id, its verb as "type", and "invite_status" 0 while it is unread. Other types do nothing.
     */
    private void open(Notification notification) {
        RedirectBean redirect = notification.redirect;
        // A notification without redirect does nothing when tapped.
        if (redirect == null) {
            return;
        }
        Intent intent = null;
        if ("team".equalsIgnoreCase(redirect.type)) {
            // invite_status follows is_read: unread gives 0, read gives 1; player_join_team
            // carries redirect.text.
            intent = new Intent(activity, TeamActivity.class)
                    .putExtra("team_id", redirect.uri)
                    .putExtra("notification_id", notification.id)
                    .putExtra("type", notification.verb)
                    .putExtra("invite_status", notification.is_read ? 1 : 0)
                    .putExtra("player_join_team", redirect.text);
        } else if ("match".equalsIgnoreCase(redirect.type)) {
            intent = new Intent(activity, MatchActivity.class).putExtra("match_id", redirect.uri);
        } else if ("competition".equalsIgnoreCase(redirect.type)) {
            intent = new Intent(activity, CompetitionActivity.class).putExtra("competition_id", redirect.uri);
        } else if ("player".equalsIgnoreCase(redirect.type)) {
            intent = new Intent(activity, PlayerActivity.class).putExtra("player_id", redirect.uri);
        } else if ("url".equalsIgnoreCase(redirect.type)) {
            // These extras match what WebActivity reads: redirect_type "url" makes it load the
            // address, and the notification title becomes its title.
            intent = new Intent(activity, WebActivity.class)
                    .putExtra("redirect_type", "url")
                    .putExtra("notification_url", redirect.uri)
                    .putExtra("notification_title", notification.title);
        }
        // An unknown type leaves intent null, so the tap starts nothing.
        if (intent != null) {
            activity.startActivityForResult(intent, REQUEST_NOTIFICATION);
        }
    }

    private static class ViewHolder {
        private ImageView logo;
        private TextView title;
        private TextView time;
        private View unread;
    }
}
