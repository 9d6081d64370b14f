package com.DraneTor.adapter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Html;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.DraneTor.R;
import com.DraneTor.activity.InboxActivity;
import com.DraneTor.activity.InboxDetailActivity;
import com.DraneTor.callback.InboxMessageCount;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.manager.DatabaseManager;
import com.DraneTor.model.response.DBInboxDetail;
import com.DraneTor.model.response.InboxDeleteResponse;
import com.DraneTor.util.Utils;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

public class InboxAdapter extends RecyclerSwipeAdapter<InboxAdapter.SimpleViewHolder> {
    public Activity mContext;
    public InboxMessageCount inboxMessageCount;
    public static List<DBInboxDetail> inboxList = new ArrayList<>();
    public static ArrayList<DBInboxDetail> inboxListAll;
    String reasonCode;
    private Call<InboxDeleteResponse> inboxDeleteResponseCall;
    Date msgDate;

    public InboxAdapter(Activity activity, List<DBInboxDetail> inboxModelList, InboxMessageCount inboxMessageCount) {
        this.mContext = activity;
        inboxList.clear();
        inboxList = inboxModelList;
        inboxListAll = new ArrayList<>();
        inboxListAll.clear();
        inboxListAll.addAll(inboxModelList);
        this.inboxMessageCount = inboxMessageCount;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_inbox_item, parent, false);
        return new SimpleViewHolder(itemView);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @SuppressLint("RecyclerView")
    @TargetApi(23)
    @Override
    public void onBindViewHolder(final SimpleViewHolder viewHolder, final int position) {

        DBInboxDetail inboxListObject = inboxList.get(position);
        if (inboxList.size() > 0) {

            if (inboxListObject.getReadFlag().equalsIgnoreCase("false")) {

                viewHolder.inboxTitleTxtvw.setText(inboxListObject.getGetInboxDetailResponseListObject().getEmailSubjectText().trim());
                viewHolder.inboxDescTxtvw.setText(Html.fromHtml(inboxListObject.getGetInboxDetailResponseListObject().getEmailSMSBodyText().trim()));

                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                try {
                    msgDate = format.parse(inboxListObject.getGetInboxDetailResponseListObject().getNotifydatetime().trim());
                } catch (ParseException e) {
                    msgDate = null;
                    e.printStackTrace();
                }
                viewHolder.inboxTimeTxtvw.setText(getRelativeDateTime(msgDate));
                viewHolder.unreadTxtvw.setText(mContext.getResources().getString(R.string.inbox_read));
                viewHolder.inboxDescTxtvw.setTextColor(mContext.getResources().getColor(R.color.unread_desc_color));
                viewHolder.inboxTitleTxtvw.setTypeface(Typeface.createFromAsset(mContext.getAssets(), mContext.getResources().getString(R.string.FONT_PROXIMANOVASEMIBOLD)));

            } else {

                viewHolder.inboxTitleTxtvw.setText(inboxListObject.getGetInboxDetailResponseListObject().getEmailSubjectText().trim());
                viewHolder.inboxDescTxtvw.setText(Html.fromHtml(inboxListObject.getGetInboxDetailResponseListObject().getEmailSMSBodyText().trim()));

                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                try {
                    msgDate = format.parse(inboxListObject.getGetInboxDetailResponseListObject().getNotifydatetime().trim());
                } catch (ParseException e) {
                    msgDate = null;
                    e.printStackTrace();
                }
                viewHolder.inboxTimeTxtvw.setText(getRelativeDateTime(msgDate));
                viewHolder.unreadTxtvw.setText(mContext.getResources().getString(R.string.inbox_unread));
                viewHolder.inboxDescTxtvw.setTextColor(mContext.getResources().getColor(R.color.read_desc_color));
                viewHolder.inboxTitleTxtvw.setTypeface(Typeface.createFromAsset(mContext.getAssets(), mContext.getResources().getString(R.string.FONT_PROXIMANOVAREGULAR)));
            }

            viewHolder.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);

            if (position % 2 == 0)
                viewHolder.swipeLayout.setLeftSwipeEnabled(true);
            else
                viewHolder.swipeLayout.setLeftSwipeEnabled(false);

            viewHolder.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, viewHolder.swipeLayout.findViewById(R.id.bottom_wrapper));
            viewHolder.swipeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SwipeLayout swipeLayout = (SwipeLayout) view;
                    if (swipeLayout.getOpenStatus() == SwipeLayout.Status.Close) {

                    }
                }
            });

            viewHolder.swipeLayout.getSurfaceView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inboxListObject.setReadFlag("true");

                    notifyItemChanged(position);

                    Intent inboxDetailIntent = new Intent(mContext, InboxDetailActivity.class);
                    inboxDetailIntent.putExtra("BodyText", inboxListObject.getGetInboxDetailResponseListObject().getEmailSMSBodyText().trim());
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                    try {
                        msgDate = format.parse(inboxListObject.getGetInboxDetailResponseListObject().getNotifydatetime().trim());
                    } catch (ParseException e) {
                        msgDate = null;
                        e.printStackTrace();
                    }
                    inboxDetailIntent.putExtra("BodyDate", getRelativeDateTime(msgDate));
                    inboxDetailIntent.putExtra("notifyQueueId", inboxListObject.getGetInboxDetailResponseListObject().getNotifyQueueID());
                    inboxDetailIntent.putExtra("notifyPartyId", inboxListObject.getGetInboxDetailResponseListObject().getNotifyPartyID());
                    mContext.startActivityForResult(inboxDetailIntent, 1);
                    mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);

                }
            });

            viewHolder.unreadTxtvw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (viewHolder.unreadTxtvw.getText().equals("READ")) {

                        viewHolder.unreadTxtvw.setText(mContext.getResources().getString(R.string.inbox_unread));
                        viewHolder.inboxDescTxtvw.setTextColor(mContext.getResources().getColor(R.color.read_desc_color));
                        viewHolder.inboxTitleTxtvw.setTypeface(Typeface.createFromAsset(mContext.getAssets(), mContext.getResources().getString(R.string.FONT_PROXIMANOVAREGULAR)));
                        DatabaseManager.getInstance(mContext).updateInboxListData(inboxListObject.getGetInboxDetailResponseListObject().getNotifyQueueID(), inboxListObject.getGetInboxDetailResponseListObject().getNotifyPartyID(), "true", "false");

                        ArrayList<Long> inboxList = new ArrayList<>();
                        inboxList.add(inboxListObject.getGetInboxDetailResponseListObject().getNotifyQueueID());
                        inboxMessageCount.inboxReadMsgCall(inboxList,false);

                        DatabaseManager.getInstance(mContext).updateInboxListData(inboxListObject.getGetInboxDetailResponseListObject().getNotifyQueueID(), inboxListObject.getGetInboxDetailResponseListObject().getNotifyPartyID(), "true", "false");

                        inboxMessageCount.notifyToolbar();

                    } else if (viewHolder.unreadTxtvw.getText().equals("UNREAD")) {

                        viewHolder.unreadTxtvw.setText(mContext.getResources().getString(R.string.inbox_read));
                        viewHolder.inboxDescTxtvw.setTextColor(mContext.getResources().getColor(R.color.unread_desc_color));
                        viewHolder.inboxTitleTxtvw.setTypeface(Typeface.createFromAsset(mContext.getAssets(), mContext.getResources().getString(R.string.FONT_PROXIMANOVASEMIBOLD)));
                        DatabaseManager.getInstance(mContext).updateInboxListData(inboxListObject.getGetInboxDetailResponseListObject().getNotifyQueueID(), inboxListObject.getGetInboxDetailResponseListObject().getNotifyPartyID(), "false", "false");

                        DatabaseManager.getInstance(mContext).updateInboxListData(inboxListObject.getGetInboxDetailResponseListObject().getNotifyQueueID(), inboxListObject.getGetInboxDetailResponseListObject().getNotifyPartyID(), "false", "false");
                        inboxMessageCount.notifyToolbar();
                    }
                    viewHolder.swipeLayout.close();
                }
            });

            viewHolder.deleteTxtvw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Utils.showConfirmDialog(mContext, "Are you sure you want to delete this message?", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (Utils.isNetworkAvailable()) {

                                viewHolder.swipeLayout.close();
                                mItemManger.removeShownLayouts(viewHolder.swipeLayout);

                                inboxList.remove(position);
                                inboxListAll.remove(inboxListObject);
                                notifyItemRemoved(position);
                                notifyItemRangeChanged(position, inboxList.size());
                                notifyItemRangeChanged(position, inboxListAll.size());
                                mItemManger.closeAllItems();

                                ArrayList<Long> inboxList = new ArrayList<>();
                                inboxList.add(inboxListObject.getGetInboxDetailResponseListObject().getNotifyQueueID());

                                inboxMessageCount.inboxDeleteMsgCall(inboxList,false);
                                DatabaseManager.getInstance(mContext).updateInboxListData(inboxListObject.getGetInboxDetailResponseListObject().getNotifyQueueID(), inboxListObject.getGetInboxDetailResponseListObject().getNotifyPartyID(), "true", "false");

                                inboxMessageCount.notifyToolbar();

                            } else {
                                viewHolder.swipeLayout.close();
                                mItemManger.removeShownLayouts(viewHolder.swipeLayout);

                                inboxList.remove(position);
                                inboxListAll.remove(inboxListObject);
                                notifyItemRemoved(position);
                                notifyItemRangeChanged(position, inboxList.size());
                                notifyItemRangeChanged(position, inboxListAll.size());

                                DatabaseManager.getInstance(mContext).updateInboxListData(inboxListObject.getGetInboxDetailResponseListObject().getNotifyQueueID(), inboxListObject.getGetInboxDetailResponseListObject().getNotifyPartyID(), "false", "true");

                                mItemManger.closeAllItems();
                                Toast.makeText(mContext, "Ping deleted successfully", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            viewHolder.swipeLayout.close();
                        }
                    });

                }
            });

            // mItemManger is member in RecyclerSwipeAdapter Class
            mItemManger.bindView(viewHolder.itemView, position);
        }else {
            ((InboxActivity) mContext).tvEmptyView.setVisibility(View.VISIBLE);
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return inboxList.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        CustomTextView inboxTitleTxtvw, inboxTimeTxtvw, inboxDescTxtvw, deleteTxtvw, unreadTxtvw;
        SwipeLayout swipeLayout;

        public SimpleViewHolder(View view) {
            super(view);
            swipeLayout = (SwipeLayout) view.findViewById(R.id.swipe);
            inboxTitleTxtvw = (CustomTextView) view.findViewById(R.id.inboxTitleTxtvw);
            inboxTimeTxtvw = (CustomTextView) view.findViewById(R.id.inboxTimeTxtvw);
            inboxDescTxtvw = (CustomTextView) view.findViewById(R.id.inboxDescTxtvw);
            deleteTxtvw = (CustomTextView) view.findViewById(R.id.deleteTxtvw);
            unreadTxtvw = (CustomTextView) view.findViewById(R.id.unreadTxtvw);
        }
    }

    public void filter(String text) {

        if (text.isEmpty()) {
            inboxList.clear();
            inboxList.addAll(inboxListAll);
            InboxActivity.searchFlag = false;

        } else {
            ArrayList<DBInboxDetail> inboxListWithName = new ArrayList<>();
            Log.i("text filter", "========" + text);
            text = text.toLowerCase();
            for (DBInboxDetail dbInboxDetail : inboxListAll) {
                if (dbInboxDetail.getGetInboxDetailResponseListObject().getEmailSubjectText().toLowerCase().contains(text) || dbInboxDetail.getGetInboxDetailResponseListObject().getEmailSMSBodyText().toLowerCase().contains(text)) {
                    inboxListWithName.add(dbInboxDetail);
                }
            }
            InboxActivity.searchFlag = true;
            inboxList.clear();
            inboxList.addAll(inboxListWithName);
        }
        notifyDataSetChanged();
    }

    @SuppressLint("SimpleDateFormat")
    private String getRelativeDateTime(Date msgTime) {
        if (msgTime == null) {
            return "";
        }
        Calendar msgDate = Calendar.getInstance();
        msgDate.setTime(msgTime);
        long time = msgDate.getTimeInMillis();

        if (msgDate.get(Calendar.YEAR) != Calendar.getInstance().get(Calendar.YEAR)) {
            // Gets a SimpleDateFormat object.
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy h:mm a");
            // Gets a string representation of the date.
            return format.format(msgDate.getTime());
        }

        CharSequence relativeText;
        relativeText = DateUtils.getRelativeDateTimeString(mContext, time, DateUtils.MINUTE_IN_MILLIS,
                DateUtils.WEEK_IN_MILLIS, DateUtils.FORMAT_ABBREV_MONTH);
        return (String) relativeText;
    }

    //To convert timestamp to Date
    private String getRelativeDateTime(long time) {
        Calendar msgDate = Calendar.getInstance();
        msgDate.setTimeInMillis(time);
        Date date = new Date(time);
        return getRelativeDateTime(date);
    }

}
