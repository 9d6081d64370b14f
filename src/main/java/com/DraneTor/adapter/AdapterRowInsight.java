/*
 * Shows insight links (video, blog or pdf) in a popup list, with a title and thumbnail taken from
 * each linked page. Binding sets the text and icon, and for non-pdf rows it starts an imglinks
 * task. That task fetches the page with Jsoup in the background, then loads the thumbnail with
 * Glide on the UI thread. A click reports a view count when hosted by MainActivity, dismisses the
 * shared popup, and then opens the web view or starts a pdf download in the host activity.
 */
package com.DraneTor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.DraneTor.R;
import com.DraneTor.activity.MainActivity;
import com.DraneTor.activity.OfaRecommendationDetailActivity;
import com.DraneTor.activity.WebViewActivity;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.model.InsightModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.URL;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class AdapterRowInsight extends RecyclerView.Adapter {
    List<InsightModel> arr;
    Context context;
    /**
     * This is the popup that holds this list; every row click dismisses it before navigating.
     */
    PopupWindow mpopup;

    public AdapterRowInsight(List<InsightModel> arr, Context context, PopupWindow mpopup) {
        this.arr = arr;
        this.context = context;
        this.mpopup = mpopup;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_insight_pop, parent, false);

        return new AdapterRowInsightHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final AdapterRowInsightHolder itemHolder = (AdapterRowInsightHolder) holder;
        itemHolder.insightModels = arr.get(position);
        // The first and last rows hide their divider view. getItemViewType gives each position its
        // own type, so this GONE state is never carried onto a holder bound at another position.
        if (position == 0 || position == arr.size() - 1) {
            itemHolder.view.setVisibility(View.GONE);
        }
        // An isViewed of "0" shows the row in bold and any other value in normal weight; a null
        // isViewed throws here.
        if (itemHolder.insightModels.getIsViewed().equalsIgnoreCase("0"))
            itemHolder.insight_text.setTypeface(null, Typeface.BOLD);
        else
            itemHolder.insight_text.setTypeface(null, Typeface.NORMAL);

        itemHolder.insight_text.setText(itemHolder.insightModels.getUrl());
        // A pdf row gets a fixed icon and no page fetch. Every other type starts a background
        // task, so the row first shows the raw URL as its text and the page title replaces it
        // later.
        if (itemHolder.insightModels.getType().equalsIgnoreCase("pdf")) {
            itemHolder.insight_img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_picture_as_pdf_black_24dp));
        } else {
            new imglinks(itemHolder.insightModels.getUrl(), itemHolder.insight_img, itemHolder.insight_text, itemHolder.insightModels.getType()).execute("");
        }
        itemHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view count is only reported when the context is MainActivity; in other hosts
                // the click skips the report and still navigates.
                if (context instanceof MainActivity) {
                    ((MainActivity) context).apiInsightCount("" + itemHolder.insightModels.getKnowledgeBoxID(), itemHolder.insightModels.getFlag()
                            , "" + OFAApplication.getInstance().getContactId(), "" + OFAApplication.getInstance().getUserId_2());
                }
                mpopup.dismiss();
                if (itemHolder.insightModels.getType().equalsIgnoreCase("video")) {
                    openWebPage(itemHolder.insightModels.getUrl(), "video");

                } else if (itemHolder.insightModels.getType().equalsIgnoreCase("blog")) {

                    openWebPage(itemHolder.insightModels.getUrl(), "blog");

                } else if (itemHolder.insightModels.getType().equalsIgnoreCase("pdf")) {
                    // The download is handed to whichever of the two activities hosts the adapter;
                    // in any other context a pdf click only dismisses the popup.
                    if (context instanceof MainActivity) {
                        ((MainActivity) context).DownloadFile(fileName(itemHolder.insightModels.getUrl()), itemHolder.insightModels.getUrl());
                    } else if (context instanceof OfaRecommendationDetailActivity) {
                        ((OfaRecommendationDetailActivity) context).DownloadFile(fileName(itemHolder.insightModels.getUrl()), itemHolder.insightModels.getUrl());
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so a RecyclerView bound to a null list shows no rows.
        return arr == null ? 0 : arr.size();
    }

    class AdapterRowInsightHolder extends RecyclerView.ViewHolder {
        CircleImageView insight_img;
        TextView insight_text;
        LinearLayout linearLayout;
        InsightModel insightModels;
        View view;

        public AdapterRowInsightHolder(View view) {
            super(view);
            insight_img = (CircleImageView) view.findViewById(R.id.insight_img);
            insight_text = (TextView) view.findViewById(R.id.insight_text);
            linearLayout = view.findViewById(R.id.poplinearlayout);
            this.view = view.findViewById(R.id.view_popup);
        }
    }

    public void openWebPage(String url, String title) {
        Uri webpage = Uri.parse(url);
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            webpage = Uri.parse("http://" + url);
        }

        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", webpage.toString());
        intent.putExtra("title", title);
        context.startActivity(intent);

    }

    private String getYouTubeId(String youTubeUrl) {
        String videoId = "error";
        String pattern = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(youTubeUrl);
        if (matcher.find()) {
            videoId = matcher.group();
            return videoId;
        }
        return videoId;
    }

    String fileName(String url) {

        // The name stays "PDF" when the URL is malformed or the substring below throws.
        String fileName = "PDF";
        try {
            // throws on a malformed URL, leaving the default name
            new URL(url);

            // last path segment, from its start up to and including its last dot
            StringBuilder builder = new StringBuilder(url);
            builder = builder.reverse();
            String ques_mark = builder.substring(builder.indexOf("."), builder.indexOf("/"));
            ques_mark = new StringBuilder(ques_mark).reverse().toString();


            fileName = ques_mark;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileName;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so holders are never reused
        // across positions.
        return position;
    }

    /**
     * Fetches one row's page and fills that row's title and thumbnail. The task holds the row's
     * views directly, and imgUrl and titleString pass from doInBackground to onPostExecute through
     * fields.
     */
    class imglinks extends AsyncTask<String, Void, String> {

        String webUrl;
        ImageView imageView;
        TextView textView;
        String type;
        String imgUrl;
        String titleString;

        imglinks(String webUrl, ImageView imageView, TextView textView, String type) {
            this.webUrl = webUrl;
            this.imageView = imageView;
            this.textView = textView;
            this.type = type;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... paramars) {
            Document doc = null;
            try {
                // A failed fetch leaves doc null, so no image or title is found and the title
                // falls back to the URL.
                doc = Jsoup.connect(webUrl).get();
            } catch (Exception e) {
                e.printStackTrace();
            }

            Elements media = null;
            Elements title = null;
            if (doc != null) {
                media = doc.getElementsByTag("img");
                title = doc.getElementsByTag("title");
            }
            Element src = null;
            Element title1 = null;

            // media and title are always set together, so this picks the first img and the first
            // title element only when a page was parsed.
            if (media != null && title != null) {
                src = media.first();
                title1 = title.first();
            }
            if (src != null) {
                imgUrl = src.absUrl("src");
            }
            // For video rows the page image is replaced by a YouTube thumbnail built from the
            // parsed id. When no id is found, the id part of the URL is "error".
            if (type.equalsIgnoreCase("video")) {
                imgUrl = "http://img.youtube.com/vi/" + getYouTubeId(webUrl) + "/default.jpg";
            }

            if (title1 != null) {
                titleString = title1.text();
            } else {
                // Without a title element the row shows the link itself.
                titleString = webUrl;
            }

            return imgUrl;
        }

        @Override
        protected void onPostExecute(String s) {
            // This runs on the UI thread, and it reads the fields that doInBackground set rather
            // than the passed result.
            textView.setText(titleString);

            Glide
                    .with(context).load(imgUrl).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE)

                    .into(new BitmapImageViewTarget(imageView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            imageView.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            // On a failed load the row shows the app logo on a blue circle
                            // background instead of an empty image.
                            super.onLoadFailed(e, errorDrawable);

                            imageView.setBackground(context.getResources().getDrawable(R.drawable.circle_blue));

                            // place the default image in the ImageView
                            imageView.setImageResource(R.drawable.ofa_logo);

                        }
                    });

        }
    }
}
