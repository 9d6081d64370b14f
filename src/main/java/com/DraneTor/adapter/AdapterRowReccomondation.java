/*
 * Shows recommendation links in the same popup row layout as the insights list, each with an icon
 * chosen by its type. Clicking a video row opens YoutubePlayerActivity with the URL, and clicking
 * a blog row opens it through Utils.openWebPage. Unlike the insights list, no page is fetched and
 * no view count is reported.
 */
package com.DraneTor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.DraneTor.R;
import com.DraneTor.activity.YoutubePlayerActivity;
import com.DraneTor.model.InsightModel;
import com.DraneTor.util.Utils;

import java.util.List;

public class AdapterRowReccomondation extends RecyclerView.Adapter {
    List<InsightModel> arr;
    Context context;

    public AdapterRowReccomondation(List<InsightModel> arr, Context context) {
        this.arr = arr;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_insight_pop, parent, false);

        return new AdapterRowReccomondationHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final AdapterRowReccomondationHolder itemHolder =(AdapterRowReccomondationHolder)holder;
        itemHolder.insightModels=arr.get(position);
        // The first and last rows hide their divider. Each position has its own view type, so this
        // setting never leaks onto holders bound at other positions.
        if(position==0 || position==arr.size()-1){
            itemHolder.view.setVisibility(View.GONE);
        }
        itemHolder.insight_text.setText(itemHolder.insightModels.getUrl());

        // The icon is chosen by a case-insensitive match on the type, and an unknown type falls
        // back to the app logo. A null type throws here and again on click.
        if (itemHolder.insightModels.getType().equalsIgnoreCase("video")) {
            itemHolder.insight_img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_video_library_black_24dp));
        } else if (itemHolder.insightModels.getType().equalsIgnoreCase("blog")) {
            itemHolder.insight_img.setImageDrawable(context.getResources().getDrawable(R.drawable.blog));
        } else if (itemHolder.insightModels.getType().equalsIgnoreCase("pdf")) {
            itemHolder.insight_img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_picture_as_pdf_black_24dp));
        } else {
            itemHolder.insight_img.setImageDrawable(context.getResources().getDrawable(R.drawable.ofa_logo));
        }

        itemHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The type is read from the holder when the click happens, so it uses the entry
                // bound to this holder at that time.
                if (itemHolder.insightModels.getType().equalsIgnoreCase("video")) {
                    Intent intent=new Intent(context, YoutubePlayerActivity.class);
                    intent.putExtra("videoUrl",itemHolder.insightModels.getUrl());
                    context.startActivity(intent);
                } else if (itemHolder.insightModels.getType().equalsIgnoreCase("blog")) {
                    // Blog links open with an empty title.
                    Utils.openWebPage(itemHolder.insightModels.getUrl(),context,"");
                } else if (itemHolder.insightModels.getType().equalsIgnoreCase("pdf")) {

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return arr == null ? 0 : arr.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so RecyclerView keeps a separate holder for each
        // row.
        return position;
    }

    class AdapterRowReccomondationHolder extends RecyclerView.ViewHolder {
        ImageView insight_img;
        TextView insight_text;
        LinearLayout linearLayout;
        InsightModel insightModels;
        View view;

        public AdapterRowReccomondationHolder(View view) {
            super(view);
            insight_img = (ImageView) view.findViewById(R.id.insight_img);
            insight_text = (TextView) view.findViewById(R.id.insight_text);
            linearLayout = view.findViewById(R.id.poplinearlayout);
            this.view=view.findViewById(R.id.view_popup);
        }
    }
}
