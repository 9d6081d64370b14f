/*
 * Lists year pairs as selectable rows and turns a tap into a report date range. The row at size
 * minus two starts highlighted. A tap moves the highlight to the tapped row, rebinds every row,
 * and calls MainActivity.callReport with April 1 of the first year and March 31 of the following
 * year. The context must therefore be a MainActivity. The adapter also has helpers that create,
 * show and dismiss a CustomProgressDialog kept in the public progressDialog field.
 */
package com.DraneTor.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.DraneTor.R;
import com.DraneTor.activity.MainActivity;
import com.DraneTor.callback.OnTaskCompletionListener;
import com.DraneTor.customview.CustomProgressDialog;
import com.DraneTor.model.request.CalenderYearList;
import com.DraneTor.model.request.EmailAssetTrans;
import com.DraneTor.model.response.GetTokenResponse;

import java.util.List;

import retrofit2.Call;

public class ReportCalenderYearAdapter extends RecyclerView.Adapter<ReportCalenderYearAdapter.ViewHolder>implements OnTaskCompletionListener {
    private Context context;
    Activity activity;
    private List<CalenderYearList> listItems;
    public CustomProgressDialog progressDialog;
    public OnTaskCompletionListener taskCompletionListener;
    private EmailAssetTrans emailAssetTrans;
    boolean firstTime = true;
    Dialog dialog;
    Call<GetTokenResponse> getTokenCallback;
    int statusCode;
    GetTokenResponse getTokenResponse;
    private int selectedPos ;

    public ReportCalenderYearAdapter(List<CalenderYearList> listItems, Context context, Activity activity, Dialog dialog) {
        this.listItems = listItems;
        this.context = context;
        this.activity=activity;
        this.dialog = dialog;
        // Starts with the second-to-last row selected: with 5 years, index 3 is highlighted. With
        // fewer than two items the value is negative and matches no row.
        this.selectedPos=listItems.size()-2;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView firstYear;
        public TextView SecondYear;
        public CardView cardView;

        public ViewHolder(View view) {
            super(view);
            firstYear = view.findViewById(R.id.firstyearID);
            SecondYear = view.findViewById(R.id.secondyearID);
            cardView = view.findViewById(R.id.cardView);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_calender_year, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position)  {

        final CalenderYearList listItem = listItems.get(position);

        // The trailing hyphen is part of the first year's displayed text, and the click handler
        // below depends on it.
        holder.firstYear.setText(listItem.getFirstYear()+"-");
        holder.SecondYear.setText(listItem.getSecondYear());

        // Both branches set a color because a recycled holder keeps the background of its previous
        // row.
        if(selectedPos==position){
            holder.cardView.setBackgroundColor(Color.parseColor("#e7eecc"));
        }else {
            holder.cardView.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(v.getId()==holder.cardView.getId()){
                    // first year text already ends with "-", so this yields yyyy-04-01
                    String startDate = holder.firstYear.getText()+"04-01";
                    String checkEndDate=holder.firstYear.getText()+"";
                    // Removes the last six characters, "-04-01", leaving only the year. For
                    // example, "2019-04-01" becomes "2019", so endDateNew is 2020 and endDate is
                    // "2020-03-31". parseInt throws if the first year text is not a plain integer.
                    String startDateSubs=startDate.substring(0,startDate.length()-3-3);
                    Log.d("REPORT", "onClick:##### "+startDateSubs);
                    int endDateNew=Integer.parseInt(startDateSubs)+1;
                    String endDate=endDateNew+"-03-31";
                    Log.d("REPORT", "onClick:@@@@@@@ "+startDateSubs);

                    // getLayoutPosition gives the row's position at tap time. notifyDataSetChanged
                    // then rebinds all rows, so the old highlight turns white and the new one gets
                    // colored.
                    selectedPos =holder.getLayoutPosition();
                    notifyDataSetChanged();

                    ((MainActivity)context).callReport(startDate,endDate);


                }

            }
        });
    }


    /**
     * Creates a new dialog on each call, replacing any reference already in progressDialog, and
     * shows it as non-cancelable using the given context and modName.
     */
    public void showProgressDialog(Context context, String modName, String message) {

        progressDialog = new CustomProgressDialog(context);
        progressDialog.CreateDialog(context, modName);

        if (!progressDialog.isShowing()) {
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * Only a showing dialog is dismissed and then cleared, so a second call does nothing.
     * Exceptions from dismiss are printed and swallowed.
     */
    public void dismissProgressDialog(){
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // listItems must be non-null; the constructor already reads its size.
        return listItems.size();
    }

    @Override
    public void taskComplete(boolean result, String apiTag, Object obj) {

    }
}
