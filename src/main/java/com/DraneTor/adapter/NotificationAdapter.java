/*
 * Binds inbox notifications to swipeable RecyclerView rows showing the subject, the HTML-rendered
 * body and a relative timestamp. Every bind also records the row's notify queue id in
 * notifyQueueIdArrayList, so that list holds each id bound so far. Tapping a row's surface opens
 * InboxDetailActivity with the message details for "Ping" notifications, and otherwise opens
 * AskMeActivity with all recorded queue ids. Both go through startActivityForResult with request
 * code 1 on the Activity given to the constructor. getRelativeDateTime turns parsed timestamps
 * into display text for both the row and the detail screen.
 */
package com.DraneTor.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.DraneTor.R;
import com.DraneTor.activity.AskMeActivity;
import com.DraneTor.activity.InboxDetailActivity;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.model.response.InboxResponseListObject;
import com.daimajia.swipe.SwipeLayout;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.SimpleViewHolder> {
    /**
     * Replaced by the constructor's list, so the caller's list object is what counts and binds
     * read.
     */
    public List<InboxResponseListObject> inboxList = new ArrayList<>();
    /**
     * Shared across binds: each bind overwrites it before reading it, so it holds only the last
     * parsed timestamp.
     */
    Date msgDate;
    /**
     * Queue ids of rows bound so far, without duplicates; this class only adds to it, so ids stay
     * after their rows scroll away.
     */
    public ArrayList<Long> notifyQueueIdArrayList = new ArrayList<>();

    public Activity mContext;


    public NotificationAdapter(Activity context, List<InboxResponseListObject> inboxList) {
        System.out.println(">>>>>>>>>>>>>>ADP.Notification<<<<<<<<<<<<<<<<<<<");
        this.mContext = context;
        this.inboxList.clear();
        this.inboxList = inboxList;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_inbox_item, parent, false);
        SimpleViewHolder viewHolder = new SimpleViewHolder(v);
        return viewHolder;
    }

    @Override
    @SuppressLint("RecyclerView")
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        InboxResponseListObject inboxResponseListObject = inboxList.get(position);
        holder.notificationTitleTxtvw.setText(inboxResponseListObject.getEmailSubjectText());

        // The body is parsed as HTML, so tags format the text rather than showing literally.
        holder.notificationDescTxtvw.setText(Html.fromHtml(inboxResponseListObject.getEmailSMSBodyText()));

        // contains on a list is a linear scan, so each bind costs time proportional to the number
        // of ids recorded so far.
        if (!notifyQueueIdArrayList.contains(inboxResponseListObject.getNotifyQueueID())) {
            notifyQueueIdArrayList.add(inboxResponseListObject.getNotifyQueueID());
        }

        // Timestamps must be day/month/year with 24-hour time and seconds; a string that fails to
        // parse leaves msgDate null, and the time view then shows empty text.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        try {
            msgDate = format.parse(inboxResponseListObject.getNotifydatetime());

        } catch (ParseException e) {
            msgDate = null;
            e.printStackTrace();
        }
        holder.notificationTimeTxtvw.setText(getRelativeDateTime(msgDate));

        // Only the swipe layout's surface view receives the tap.
        holder.swipeLayout.getSurfaceView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The type check ignores case, so "ping" and "PING" also open the detail screen.
                if (inboxResponseListObject.getNotifyType().equalsIgnoreCase("Ping")) {
                    Intent intent = new Intent(mContext, InboxDetailActivity.class);
                    intent.putExtra("BodyText", inboxResponseListObject.getEmailSMSBodyText().trim());

                    Date d = null;
                    try {
                        // The value is trimmed before parsing here but not in the bind; a failed
                        // parse leaves d null, and the detail date becomes empty text.
                        d = format.parse(inboxResponseListObject.getNotifydatetime().trim());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    intent.putExtra("BodyDate", getRelativeDateTime(d));
                    intent.putExtra("notifyQueueId", inboxResponseListObject.getNotifyQueueID());
                    intent.putExtra("notifyPartyId", inboxResponseListObject.getNotifyPartyID());

                    mContext.startActivityForResult(intent, 1);
                    mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                } else {

                    Intent intent = new Intent(mContext, AskMeActivity.class);
                    // Sends every recorded id as one string: the brackets are removed from the
                    // list's toString, so ids 5 and 9 become "5, 9".
                    intent.putExtra("notifyQueueId", notifyQueueIdArrayList.toString().replace("[", "").replace("]", ""));
                    mContext.startActivityForResult(intent, 1);
                    mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return inboxList.size();
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        SwipeLayout swipeLayout;
        CustomTextView notificationTitleTxtvw;
        CustomTextView notificationDescTxtvw;
        CustomTextView notificationTimeTxtvw;


        public SimpleViewHolder(View itemView) {
            super(itemView);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe);
            notificationTitleTxtvw = (CustomTextView) itemView.findViewById(R.id.inboxTitleTxtvw);
            notificationTimeTxtvw = (CustomTextView) itemView.findViewById(R.id.inboxTimeTxtvw);
            notificationDescTxtvw = (CustomTextView) itemView.findViewById(R.id.inboxDescTxtvw);
        }
    }

    //================relative date at inbox=====================================

    // relative span within the current year, full date otherwise
    @SuppressLint("SimpleDateFormat")
    private String getRelativeDateTime(Date msgDate) {
        String time;
        // A null date, which comes from a failed parse, gives an empty string.
        if (msgDate == null) {
            return "";
        }
        Calendar smsTime = Calendar.getInstance();
        smsTime.setTime(msgDate);
        int year = smsTime.get(Calendar.YEAR);
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // Within the current calendar year, the text comes from
        // DateUtils.getRelativeTimeSpanString measured against now, such as "2 hours ago"; dates
        // in other years get an absolute date with 12-hour time and an AM/PM marker.
        if (year == currentYear) {
            CharSequence relativeDate = DateUtils.getRelativeTimeSpanString(smsTime.getTimeInMillis());
            time = "" + relativeDate;
        } else {
            DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy h:mm a");
            String dateFormat = formatter.format(smsTime.getTime());
            time = dateFormat;
        }
        return time;
    }
}
