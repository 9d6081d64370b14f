/*
 * Shows a list of push-notification entries, each row holding a date/time, title, body and an
 * optional image loaded through Glide. The constructor takes the entry list, and RecyclerView
 * drives the rest. onCreateViewHolder inflates a row and MyViewHolder looks up its four views
 * once. onBindViewHolder then copies the entry at that position into those views.
 */
package com.DraneTor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.DraneTor.R;
import com.DraneTor.model.response.PushNotificationDetailResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class AdapterNotificationAlert extends RecyclerView.Adapter<AdapterNotificationAlert.MyViewHolder> {
    Context context;
    /**
     * The adapter keeps this list as given and reads from it on every bind; getItemCount uses its
     * size, so it must not be null.
     */
    public List<PushNotificationDetailResponse.ResponseListObject> notificationDetailResponse;

    public AdapterNotificationAlert(Context context, List<PushNotificationDetailResponse.ResponseListObject> notificationDetailResponse) {
        this.context = context;
        this.notificationDetailResponse = notificationDetailResponse;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_alert_row_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try {
            // All four values come from the same entry at this position; a position past the list
            // end throws, and the catch below logs it.
            String date = notificationDetailResponse.get(position).getNotifydatetime();
            String notificationtitle = notificationDetailResponse.get(position).getNotifyTitle();
            String notificationbody = notificationDetailResponse.get(position).getNotifyBody();
            String imgUrl = notificationDetailResponse.get(position).getImageURL();


            // Holders are recycled, so both branches set the visibility; a row reused from an
            // entry with an image would otherwise keep its image view when the new entry has none.
            if (imgUrl == null || imgUrl.isEmpty()) {
                holder.branded_pings_list_image.setVisibility(View.GONE);
            } else {
                holder.branded_pings_list_image.setVisibility(View.VISIBLE);


            }
            holder.txtDateAndTime.setText(date);
            holder.txtTitle.setText(notificationtitle);
            holder.txtBody.setText(notificationbody);

             // Glide is called even when the URL is null or empty; in that case the image view is
             // already GONE, so whatever it loads is not shown.
             Glide.with(context).load(notificationDetailResponse.get(position).getImageURL())
                    .thumbnail(0.1f)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.branded_pings_list_image);
        } catch (Exception e) {
            // Any failure while binding only prints a stack trace, so the row keeps whatever
            // values were set before the exception.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return notificationDetailResponse.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView branded_pings_list_image;
        TextView txtDateAndTime, txtTitle, txtBody;

        public MyViewHolder(View view) {
            super(view);
            txtTitle = view.findViewById(R.id.notificationTitle);
            txtBody = view.findViewById(R.id.notificationBody);
            txtDateAndTime = view.findViewById(R.id.notificationDateTime);
            branded_pings_list_image = view.findViewById(R.id.branded_pings_list_image);
        }
    }
}
