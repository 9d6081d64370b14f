/*
 * Backs a chat-style list of DBGetChatDetail messages. Each message is drawn as a sent or received
 * bubble with its text, a relative timestamp and a circular avatar. The list field is read by
 * getCount, getItem and getView. addData and updateAdpaterDate change it and refresh the view,
 * while setList only replaces the reference. Avatar URLs are built from preference values read
 * once in the constructor. A SparseBooleanArray of selected positions, changed through
 * toggleSelection, selectView and removeSelection, gives selected sent rows a white background.
 */
package com.DraneTor.adapter;

import android.app.Activity;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.DraneTor.R;
import com.DraneTor.activity.AskMeActivity;
import com.DraneTor.application.OfaSharedPreferences;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.model.response.DBGetChatDetail;
import com.DraneTor.util.CircleTransform;
import com.DraneTor.util.Sorting;
import com.DraneTor.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class AskMeAdapter extends ArrayAdapter<DBGetChatDetail> {
    Activity activity;
    private ArrayList<DBGetChatDetail> list;
    private SparseBooleanArray mSelectedItemsIds;
    String baseUrl, userPhoto, adviserPhoto;

    public ArrayList<DBGetChatDetail> getList() {
        return list;
    }

    public void setList(ArrayList<DBGetChatDetail> list) {
        this.list = list;
    }

    public int getCount() {
        return list.size();
    }

    public AskMeAdapter(AskMeActivity act, ArrayList<DBGetChatDetail> list) {
        super(act, 0, list);
        activity = act;
        this.list = list;
        mSelectedItemsIds = new SparseBooleanArray();


        // A failure here is printed, and any of the three fields not yet assigned stays null.
        try {
            baseUrl = (String) OfaSharedPreferences.getObject("baseurl");
            userPhoto = (String) OfaSharedPreferences.getObject("userimage");
            adviserPhoto =  (String) OfaSharedPreferences.getObject("adviserimage");
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Searches linearly by message ID and returns the index of the first match. When no message
     * has that ID it returns 0, the same value as a match on the first row.
     */
    public int getItemAtPosition(int itemId) {
        for(int i=0;i<list.size();i++){
            if(list.get(i).getID() == itemId){
                return i;
            }
        }
        return 0;
    }

    /**
     * Despite its name, the parameter is compared with each message's ID. Every message with that
     * ID is replaced, and the view is refreshed after each replacement.
     */
    public void updateAdpaterDate(int position,DBGetChatDetail op){
        for(int i=0;i<list.size();i++){
            if(list.get(i).getID() == position){
                list.set(i, op);
                notifyDataSetChanged();
            }
        }
    }
    /**
     * Matches on the notification comment ID, not on getID.
     */
    public boolean isExists(int id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getNotificationCommentID() == id) {
                return true;
            }
        }
        return false;
    }
    /**
     * After appending, the whole list is re-sorted with Sorting.COMPARE_BY_TIME_ASC, so the new
     * message lands where that comparator puts it rather than at the end.
     */
    public void addData(DBGetChatDetail op){
        list.add(op);
        Collections.sort(list, Sorting.COMPARE_BY_TIME_ASC);
        notifyDataSetChanged();
    }

    /**
     * Every row reports the same ID, 0.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public DBGetChatDetail getItem(int position) {
        return list.get(position);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Both branches below overwrite mView with a freshly inflated layout, so a recycled
        // convertView is only returned when the owner check itself throws.
        View mView = convertView;
        ViewHolder viewHolder = new ViewHolder();
        try {
            try {
                // An owner of "1", compared ignoring case, selects the sent layout, and any other
                // string selects the received layout. A null owner throws here and is caught by
                // the outer handlers.
                if (list.get(position).getOwner().equalsIgnoreCase("1")) { // Sender raw
                    mView= View.inflate(activity, R.layout.raw_send_askme, null);
                    viewHolder.txtMsgSend = (CustomTextView) mView.findViewById(R.id.txtMsgSend);
                    viewHolder.txtTimeSend = (CustomTextView) mView.findViewById(R.id.txtTimeSend);
                    viewHolder.imgSend = (ImageView) mView.findViewById(R.id.imgSend);
                    viewHolder.imgStatus = (ImageView) mView.findViewById(R.id.imgStatus);
                    // A non-zero notification comment ID switches the status image to the
                    // sent_read drawable. With 0, the image from the layout is kept.
                    if (list.get(position).getNotificationCommentID() != 0){
                        viewHolder.imgStatus.setBackground(activity.getResources().getDrawable(R.drawable.sent_read));
                    }
                    try {
                        viewHolder.txtMsgSend.setText(list.get(position).getMessage().trim());
                        // The stored time must follow this millisecond pattern. If parsing fails,
                        // the relative time and the avatar are both skipped, because they come
                        // after it in the same try block.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                        Date value = formatter.parse(list.get(position).getTime());
                        viewHolder.txtTimeSend.setText(Utils.getRelativeDateTime(activity, value));
                        Glide.with(activity).load(baseUrl + userPhoto).transform(new CircleTransform(activity)).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(viewHolder.imgSend);

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    // Selection is keyed by list position, and only sent rows show the selected
                    // background.
                    if (getSelectedIds().get(position)) {
                        mView.setBackgroundColor(activity.getResources().getColor(R.color.white));
                    }
                }
                else {
                    mView = View.inflate(activity, R.layout.raw_recieve_askme, null);
                    viewHolder.txtMsgReceive = (CustomTextView) mView.findViewById(R.id.txtMsgReceive);
                    viewHolder.txtTimeReceive = (CustomTextView) mView.findViewById(R.id.txtTimeReceive);
                    viewHolder.imgRecieve = (ImageView) mView.findViewById(R.id.imgRecieve);
                    try {
                        viewHolder.txtMsgReceive.setText(list.get(position).getMessage().trim());
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                        Date value = formatter.parse(list.get(position).getTime());
                        viewHolder.txtTimeReceive.setText(Utils.getRelativeDateTime(activity, value));
                        Glide.with(activity).load(baseUrl + adviserPhoto).transform(new CircleTransform(activity)).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(viewHolder.imgRecieve);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }


        return mView;
    }

    class ViewHolder {
        CustomTextView txtMsgReceive, txtMsgSend, txtTimeReceive, txtTimeSend;
        ImageView imgRecieve, imgSend, imgStatus;
    }

    /**
     * Flips the flag for one position: an unselected position becomes selected, and a selected
     * position is removed.
     */
    public void toggleSelection(int position) {
        selectView(position, !mSelectedItemsIds.get(position));
    }

    /**
     * Replaces the array instead of clearing it, so an array obtained earlier from getSelectedIds
     * keeps its old entries.
     */
    public void removeSelection() {
        mSelectedItemsIds = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    //Toggle selection methods

    public void selectView(int position, boolean value) {
        // A false value deletes the key instead of storing false, so getSelectedCount equals the
        // number of selected positions. Every change refreshes the whole list.
        if (value)
            mSelectedItemsIds.put(position, value);
        else
            mSelectedItemsIds.delete(position);
        notifyDataSetChanged();
    }

    //Get total selected count
    public int getSelectedCount() {
        return mSelectedItemsIds.size();

       }

    //Return all selected ids

    public SparseBooleanArray getSelectedIds() {
        return mSelectedItemsIds;
    }

}
