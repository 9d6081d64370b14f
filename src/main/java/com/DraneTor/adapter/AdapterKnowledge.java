/*
 * Shows knowledge-box entries in a RecyclerView, with a favourites toggle, a title search and
 * per-row icons for video, blog and pdf links. The list passed to setListKnowledgeResponse stays
 * as the source, and filteredList is what is shown. animateTo changes the shown list with single
 * remove, insert and move notifications, and the filter and favourites toggle rebuild the shown
 * list from the source. Binding a row turns its links into InsightModel lists by type. Tapping an
 * icon opens one link directly or opens a popup when there are several. Tapping the star flips the
 * entry's flag, stores it in the database and redraws that row.
 */
package com.DraneTor.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.DraneTor.R;
import com.DraneTor.activity.MainActivity;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.manager.DatabaseManager;
import com.DraneTor.model.InsightModel;
import com.DraneTor.model.response.KnowledgeBoxRes;
import com.DraneTor.util.AppLog;
import com.DraneTor.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AdapterKnowledge extends RecyclerView.Adapter {
    /**
     * Read only when row views are created.
     */
    public boolean isList = true;
    /**
     * Decides what the next toggleFavorite call does: true keeps only favourites, false shows
     * everything. It starts true, so the first call narrows the list to favourites.
     */
    public boolean isFavorite = true;
    private Activity activity;
    Typeface face;
    private List<KnowledgeBoxRes.ResponseListObjectBean> listKnowledgeResponse;
    private List<KnowledgeBoxRes.ResponseListObjectBean> filteredList;
    /**
     * True when the most recent filter pass matched at least one entry. It is written on the
     * filter's worker thread.
     */
    public boolean isRecordAva;
    /**
     * Created on first use by getFilter and reused afterwards.
     */
    private ComplexFilter mComplexFilter;

    public AdapterKnowledge(Activity activity) {
        this.activity = activity;
        // Starts empty so getItemCount returns 0 until data arrives.
        filteredList = new ArrayList<>();
    }

    /**
     * Keeps the caller's list as the source and morphs the shown rows toward it. A null list
     * leaves the current rows on screen, and later filter and favourite passes then have no source
     * to read.
     */
    public void setListKnowledgeResponse(List<KnowledgeBoxRes.ResponseListObjectBean> listKnowledgeResponse) {
        this.listKnowledgeResponse = listKnowledgeResponse;
        if (listKnowledgeResponse != null)
            animateTo(listKnowledgeResponse);
    }

    /**
     * Example: source entries flagged "1", "0" and null. The first call shows only the first
     * entry, and the next call shows all three. With no source list nothing happens and isFavorite
     * does not flip.
     */
    public void toggleFavorite() {
        if (listKnowledgeResponse != null) {
            filteredList.clear();
            if (isFavorite) {
                for (KnowledgeBoxRes.ResponseListObjectBean knowledgeModel : listKnowledgeResponse) {
                    // Empty or null flags are skipped, and only "1" in any case counts as a
                    // favourite.
                    if (!TextUtils.isEmpty(knowledgeModel.getFavFlag())) {
                        if (knowledgeModel.getFavFlag().equalsIgnoreCase("1")) {
                            filteredList.add(knowledgeModel);
                        }
                    }
                }
            } else {
                filteredList.addAll(listKnowledgeResponse);
            }
            // A full refresh is used here instead of the item animations that animateTo produces.
            notifyDataSetChanged();
            // Flipped after rebuilding, so the flag always describes the next call, not the
            // current view.
            isFavorite = !isFavorite;
        }
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v;
        if (isList)
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_knowlegebox_list, viewGroup, false);
        else
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_knowlegebox_list, viewGroup, false);

        return new ItemHolder(v);
    }

    /**
     * Caches a row's views and reuses per-type link lists across binds. The icons' drawables from
     * the layout are kept so a recycled row can switch back from the highlighted drawable.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        CustomTextView txtTitle;
        ImageView imgFav,video_list_image,blog_list_image,pdf_list_image;
        Drawable videoIcon, blogIcon, pdfIcon;
        List<InsightModel> url;
        List<InsightModel> urlVideo,urlBlog,urlPdf;

        public ItemHolder(View rowView) {
            super(rowView);
            txtTitle = rowView.findViewById(R.id.row_knowledge_txtTitle);
            imgFav = rowView.findViewById(R.id.row_knowledge_imgFav);
            video_list_image = rowView.findViewById(R.id.video_list_image);
            blog_list_image = rowView.findViewById(R.id.blog_list_image);
            pdf_list_image = rowView.findViewById(R.id.pdf_list_image);
            // Captured once, when the holder is created, before binding can replace the images.
            videoIcon = video_list_image.getDrawable();
            blogIcon = blog_list_image.getDrawable();
            pdfIcon = pdf_list_image.getDrawable();
            url = new ArrayList<>();
            urlVideo = new ArrayList<>();
            urlBlog = new ArrayList<>();
            urlPdf = new ArrayList<>();
        }
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final ItemHolder itemHolder = (ItemHolder) viewHolder;
        final KnowledgeBoxRes.ResponseListObjectBean knowledgeModel = filteredList.get(position);

        final String favFlag = knowledgeModel.getFavFlag();

        // Holders are recycled, so the lists are emptied before each bind. Otherwise links from
        // the row shown earlier would pile onto this one.
        itemHolder.url.clear();

        itemHolder.urlVideo.clear();
        itemHolder.urlBlog.clear();
        itemHolder.urlPdf.clear();

        // A filled star appears only for "1" in any case. Null, empty or any other value gives an
        // outline.
        if (!TextUtils.isEmpty(favFlag)) {
            if (favFlag.equalsIgnoreCase("1")) {
                itemHolder.imgFav.setImageResource(R.drawable.star_filled);
            } else {
                itemHolder.imgFav.setImageResource(R.drawable.star_outline);
            }
        } else {
            itemHolder.imgFav.setImageResource(R.drawable.star_outline);
        }

        // A null or empty title falls back to the scheme name. The popup and the filter handle
        // titles their own way.
        if (!TextUtils.isEmpty(knowledgeModel.getTitle())) {
            itemHolder.txtTitle.setText(knowledgeModel.getTitle());
        } else {
            itemHolder.txtTitle.setText(knowledgeModel.getSchemeName());
        }

        // isviewedAny: at least one link of any type has been viewed
        boolean isviewedAny = false,isviewedVideo = false,isviewedBlog = false,isviewedPdf = false;

        // The URL info and its three arrays must be non-null, and each isViewed must be non-null,
        // because it is the receiver of equalsIgnoreCase. Any value other than "0" counts as
        // viewed, for both the whole row and this link type.
        for (KnowledgeBoxRes.ResponseListObjectBean.UrlInfoListBean.VideoURLArrayBean videoURLArrayBean: knowledgeModel.getUrlInfoList().getVideoURLArray()) {
            InsightModel insightModel = new InsightModel();
            insightModel.setType("video");
            insightModel.setUrl(videoURLArrayBean.getUrl());
            insightModel.setFlag("IN");
            if (!videoURLArrayBean.getIsViewed().equalsIgnoreCase("0")){
                isviewedAny = true;
                isviewedVideo = true;
            }
            insightModel.setIsViewed(videoURLArrayBean.getIsViewed());
            // The numeric id is turned into text by concatenation, for example 42 becomes "42".
            insightModel.setKnowledgeBoxID(videoURLArrayBean.getUrlId()+"");
            itemHolder.urlVideo.add(insightModel);
        }

        // Same conversion as for video, with type "blog"; here the viewed check comes before the
        // flag is set, with no change in result.
        for (KnowledgeBoxRes.ResponseListObjectBean.UrlInfoListBean.BlogURLArrayBean blogURLArrayBean: knowledgeModel.getUrlInfoList().getBlogURLArray()) {
            InsightModel insightModel = new InsightModel();
            insightModel.setType("blog");
            insightModel.setUrl(blogURLArrayBean.getUrl());
            if (!blogURLArrayBean.getIsViewed().equalsIgnoreCase("0")){
                isviewedAny = true;
                isviewedBlog = true;
            }
            insightModel.setFlag("IN");
            insightModel.setKnowledgeBoxID(blogURLArrayBean.getUrlId()+"");
            insightModel.setIsViewed(blogURLArrayBean.getIsViewed());
            itemHolder.urlBlog.add(insightModel);
        }

        // Same conversion again for pdf links.
        for (KnowledgeBoxRes.ResponseListObjectBean.UrlInfoListBean.PdfURLArrayBean pdfURLArrayBean: knowledgeModel.getUrlInfoList().getPdfURLArray()) {
            InsightModel insightModel = new InsightModel();
            insightModel.setType("pdf");
            insightModel.setUrl(pdfURLArrayBean.getUrl());
            insightModel.setFlag("IN");
            if (!pdfURLArrayBean.getIsViewed().equalsIgnoreCase("0")){
                isviewedAny = true;
                isviewedPdf = true;
            }
            insightModel.setKnowledgeBoxID(pdfURLArrayBean.getUrlId()+"");
            insightModel.setIsViewed(pdfURLArrayBean.getIsViewed());
            itemHolder.urlPdf.add(insightModel);
        }

        // Unread rows are bold: the title turns normal once any link of any type has been viewed.
        if (isviewedAny){
            itemHolder.txtTitle.setTypeface(null, Typeface.NORMAL);
        }else {
            itemHolder.txtTitle.setTypeface(null, Typeface.BOLD);
        }
        // Each viewed type swaps in a white icon. The else branches restore the layout's original
        // drawable, which a recycled holder needs after showing a viewed row.
        if (isviewedVideo){
            itemHolder.video_list_image.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_video_library_white_24dp));
        } else {
            itemHolder.video_list_image.setImageDrawable(itemHolder.videoIcon);
        }

        if (isviewedBlog){
            itemHolder.blog_list_image.setImageDrawable(activity.getResources().getDrawable(R.drawable.blog_white));

        } else {
            itemHolder.blog_list_image.setImageDrawable(itemHolder.blogIcon);
        }

        if (isviewedPdf){
            itemHolder.pdf_list_image.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_picture_as_pdf_white_24dp));
        } else {
            itemHolder.pdf_list_image.setImageDrawable(itemHolder.pdfIcon);
        }

        if (itemHolder.urlVideo != null){
            System.out.println("Title"+knowledgeModel.getTitle()+"videoURL size"+itemHolder.urlVideo.size());
        }

        if (itemHolder.urlBlog != null){
            System.out.println("Title"+knowledgeModel.getTitle()+"blogURL size"+itemHolder.urlBlog.size());
        }

        if (itemHolder.urlPdf != null){
            System.out.println("Title"+knowledgeModel.getTitle()+"pdfURL size"+itemHolder.urlPdf.size());
        }

        // A type with no links hides its icon, and a gone view gets no clicks, so the handlers
        // below mostly run with at least one link.
        if (itemHolder.urlVideo.size() <= 0){
            itemHolder.video_list_image.setVisibility(View.GONE);
        } else {
            itemHolder.video_list_image.setVisibility(View.VISIBLE);
        }

        if (itemHolder.urlBlog.size() <= 0){
            itemHolder.blog_list_image.setVisibility(View.GONE);
        } else {
            itemHolder.blog_list_image.setVisibility(View.VISIBLE);
        }

        if (itemHolder.urlPdf.size() <= 0){
            itemHolder.pdf_list_image.setVisibility(View.GONE);
        } else {
            itemHolder.pdf_list_image.setVisibility(View.VISIBLE);
        }

        // The handler reads the holder's lists when tapped, and every bind replaces the handler,
        // so a tap uses the links of the row currently bound.
        itemHolder.video_list_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemHolder.urlVideo.size() > 0) {
                    // More than one link opens the chooser popup, and exactly one is opened
                    // directly.
                    if (itemHolder.urlVideo.size() > 1) {
                       popUp(knowledgeModel, itemHolder.urlVideo);
                    } else {
                        if (itemHolder.urlVideo.get(0).getType().equalsIgnoreCase("video")){
                            // The activity must be a MainActivity, or the cast throws. After
                            // opening, the view is reported with the link id, "IN" and the app's
                            // contact and user ids.
                            Utils.openWebPage(itemHolder.urlVideo.get(0).getUrl(),activity,itemHolder.txtTitle.getText().toString());
                            ((MainActivity) activity).apiInsightCount("" + itemHolder.urlVideo.get(0).getKnowledgeBoxID(),"IN",OFAApplication.getInstance().getContactId() + "", OFAApplication.getInstance().getUserId_2() + "");
                        }
                        else if (itemHolder.urlVideo.get(0).getType().equalsIgnoreCase("blog")){
                            Utils.openWebPage(itemHolder.urlVideo.get(0).getUrl(),activity,itemHolder.txtTitle.getText().toString());
                            ((MainActivity) activity).apiInsightCount("" + itemHolder.urlVideo.get(0).getKnowledgeBoxID(),"IN",OFAApplication.getInstance().getContactId() + "", OFAApplication.getInstance().getUserId_2() + "");
                        }
                        else if (itemHolder.urlVideo.get(0).getType().equalsIgnoreCase("pdf")){
                            ((MainActivity) activity).DownloadFile(knowledgeModel.getSchemeName(), itemHolder.urlVideo.get(0).getUrl());
                            ((MainActivity) activity).apiInsightCount("" + itemHolder.urlVideo.get(0).getKnowledgeBoxID(),"IN",OFAApplication.getInstance().getContactId() + "", OFAApplication.getInstance().getUserId_2() + "");
                        }
                    }

                }
            }
        });

        // Same dispatch as the video handler, except that the insight count is reported after a
        // single-link tap whichever type branch ran.
        itemHolder.blog_list_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemHolder.urlBlog.size() > 0) {
                    if (itemHolder.urlBlog.size() > 1) {
                        popUp(knowledgeModel, itemHolder.urlBlog);
                    } else {
                        if (itemHolder.urlBlog.get(0).getType().equalsIgnoreCase("video")){
                            Utils.openWebPage(itemHolder.urlBlog.get(0).getUrl(),activity,itemHolder.txtTitle.getText().toString());
                        }
                        else if (itemHolder.urlBlog.get(0).getType().equalsIgnoreCase("blog")){
                            Utils.openWebPage(itemHolder.urlBlog.get(0).getUrl(),activity,itemHolder.txtTitle.getText().toString());
                        }
                        else if (itemHolder.urlBlog.get(0).getType().equalsIgnoreCase("pdf")){
                            ((MainActivity) activity).DownloadFile(knowledgeModel.getSchemeName(), itemHolder.urlBlog.get(0).getUrl());
                        }
                        ((MainActivity) activity).apiInsightCount("" + itemHolder.urlBlog.get(0).getKnowledgeBoxID(),"IN",OFAApplication.getInstance().getContactId() + "", OFAApplication.getInstance().getUserId_2() + "");
                    }
                }
            }
        });

        // Same dispatch for pdf links, again reporting the count after any single-link tap.
        itemHolder.pdf_list_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemHolder.urlPdf.size() > 0) {
                    if (itemHolder.urlPdf.size() > 1) {
                        popUp(knowledgeModel, itemHolder.urlPdf);
                    } else {
                        if (itemHolder.urlPdf.get(0).getType().equalsIgnoreCase("video")){
                            Utils.openWebPage(itemHolder.urlPdf.get(0).getUrl(),activity,itemHolder.txtTitle.getText().toString());
                        }
                        else if (itemHolder.urlPdf.get(0).getType().equalsIgnoreCase("blog")){
                            Utils.openWebPage(itemHolder.urlPdf.get(0).getUrl(),activity,itemHolder.txtTitle.getText().toString());
                        }
                        else if (itemHolder.urlPdf.get(0).getType().equalsIgnoreCase("pdf")){
                            ((MainActivity) activity).DownloadFile(knowledgeModel.getSchemeName(), itemHolder.urlPdf.get(0).getUrl());
                        }
                        ((MainActivity) activity).apiInsightCount("" + itemHolder.urlPdf.get(0).getKnowledgeBoxID(),"IN",OFAApplication.getInstance().getContactId() + "", OFAApplication.getInstance().getUserId_2() + "");
                    }
                }
            }
        });

        // favFlag was captured at bind time, and notifyItemChanged rebinds and captures the new
        // value, so repeated taps alternate between "1" and "0". The model object is the one held
        // in the source list, so toggleFavorite sees the change.
        itemHolder.imgFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(favFlag)) {
                    if (favFlag.equalsIgnoreCase("1")) {
                        knowledgeModel.setFavFlag("0");
                    } else {
                        knowledgeModel.setFavFlag("1");
                    }
                } else {
                    knowledgeModel.setFavFlag("1");
                }
                DatabaseManager.getInstance(activity).updateKnowledgeBox(knowledgeModel);
                // The live adapter position is used, not the bound one, because later inserts,
                // removals or moves may have shifted the row. NO_POSITION means the row is no
                // longer in the adapter.
                int currentPosition = itemHolder.getAdapterPosition();
                if (currentPosition != RecyclerView.NO_POSITION) {
                    notifyItemChanged(currentPosition);
                }
            }
        });
    }

    /**
     * Returns the text after "youtu.be/", "watch?v=", "/videos/" or "embed/", up to the first '#',
     * '&' or '?'. For example ".../watch?v=abc123&t=5" gives "abc123". With no match it returns
     * "error". The dot in "youtu.be" is a regex wildcard.
     */
    private String getYouTubeId (String youTubeUrl) {
        String pattern = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(youTubeUrl);
        if(matcher.find()){
            return matcher.group();
        } else{
            return "error";
        }
    }

    @Override
    public int getItemCount() {
        System.out.println("size of list in knowledge adapter" + filteredList.size());
        // Counts shown rows, not source rows.
        return filteredList == null ? 0 : filteredList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every position is its own view type, so a holder is reused only for the same position.
     * onCreateViewHolder ignores the type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * One filter instance is shared, so its results flow through the same publishResults path each
     * time.
     */
    public Filter getFilter() {
        if (mComplexFilter == null) {
            mComplexFilter = new ComplexFilter();
        }
        return mComplexFilter;
    }

    public class ComplexFilter extends Filter {
        /**
         * Runs on a worker thread and reads the source list without copying it. A null constraint
         * would throw at toString. Example: "gold" matches the title "Gold Fund" ignoring case,
         * and an empty constraint matches every entry.
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            List<KnowledgeBoxRes.ResponseListObjectBean> filteredValues = new ArrayList<>();
            if (listKnowledgeResponse != null) {
                for (KnowledgeBoxRes.ResponseListObjectBean knowledgeModel : listKnowledgeResponse) {
                    // Entries with a null or empty title are matched on their scheme name instead,
                    // which must then be non-null.
                    if (knowledgeModel.getTitle() != null && knowledgeModel.getTitle().length() != 0) {
                        // startsWith adds nothing, since any prefix match is also caught by
                        // contains.
                        if (knowledgeModel.getTitle().toLowerCase().contains(constraint.toString().toLowerCase()) ||
                                knowledgeModel.getTitle().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                            filteredValues.add(knowledgeModel);
                        }
                    } else {
                        if (knowledgeModel.getSchemeName().toLowerCase().contains(constraint.toString().toLowerCase()) ||
                                knowledgeModel.getSchemeName().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                            filteredValues.add(knowledgeModel);
                        }
                    }
                }
            }
            filterResults.count = filteredValues.size();
            filterResults.values = filteredValues;
            AppLog.i("performFiltering " + filterResults.count);
            // Written here, on the worker thread, before the results reach the UI thread.
            isRecordAva = filterResults.count > 0;
            return filterResults;
        }

        /**
         * Runs on the UI thread and morphs the shown list to the matches.
         */
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            AppLog.i("publishResults " + results.count);
            if (results.values != null) {
                animateTo((List<KnowledgeBoxRes.ResponseListObjectBean>) results.values);
                // For an empty constraint a full refresh is issued on top of the item animations.
                if (TextUtils.isEmpty(constraint)) {
                    notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Each of the next three helpers edits filteredList and sends the matching fine-grained
     * notification, so the RecyclerView's idea of positions stays in step.
     */
    public KnowledgeBoxRes.ResponseListObjectBean removeItem(int position) {
        KnowledgeBoxRes.ResponseListObjectBean model = filteredList.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    public void addItem(int position, KnowledgeBoxRes.ResponseListObjectBean model) {
        filteredList.add(position, model);
        notifyItemInserted(position);
    }


    /**
     * Removing first shifts later items left, and the insert then happens in that shortened list.
     * For example, moving 0 to 1 in [A,C,D] gives [C,A,D].
     */
    public void moveItem(int fromPosition, int toPosition) {
        final KnowledgeBoxRes.ResponseListObjectBean model = filteredList.remove(fromPosition);
        filteredList.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }


    /**
     * The order matters. Removals leave only entries that are in the new list, additions insert at
     * their target index, and moves fix what is left. Example: shown [A,B,C], new [C,A,D]. Removal
     * gives [A,C], addition puts D at 2 to give [A,C,D], and the move pass moves A from 0 to 1,
     * giving [C,A,D]. Entries are compared with the bean's equals.
     */
    public void animateTo(List<KnowledgeBoxRes.ResponseListObjectBean> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    private void applyAndAnimateRemovals(List<KnowledgeBoxRes.ResponseListObjectBean> newModels) {
        // Walks backwards so removing index i does not shift indexes not yet visited.
        for (int i = filteredList.size() - 1; i >= 0; i--) {
            final KnowledgeBoxRes.ResponseListObjectBean model = filteredList.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(List<KnowledgeBoxRes.ResponseListObjectBean> newModels) {
        // Inserting at i is always in range: after removals, every earlier new entry is already
        // present, so the shown list holds at least i items.
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final KnowledgeBoxRes.ResponseListObjectBean model = newModels.get(i);
            if (!filteredList.contains(model)) {
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<KnowledgeBoxRes.ResponseListObjectBean> newModels) {
        // Walks from the end, placing each target position in turn, so moves toward the front do
        // not disturb slots already settled.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final KnowledgeBoxRes.ResponseListObjectBean model = newModels.get(toPosition);
            final int fromPosition = filteredList.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    /**
     * Opens a full-screen, focusable popup listing the given links through AdapterRowInsight,
     * which also receives the popup. It closes from the close button or an outside touch.
     */
    public void popUp(KnowledgeBoxRes.ResponseListObjectBean responseData, List<InsightModel> urllist) {

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.layout_insight_dialog, null);
        final PopupWindow mpopup = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);               // Creation of popup
        mpopup.setBackgroundDrawable(new BitmapDrawable());    // Set to support interactive PopupWindow
        mpopup.setAnimationStyle(android.R.style.Animation_Translucent);
        mpopup.setFocusable(true);
        mpopup.setTouchable(true);
        mpopup.setOutsideTouchable(true);

        RecyclerView rv_recycler = layout.findViewById(R.id.insight_recycler);

        TextView tv_insight_name = layout.findViewById(R.id.insight_title);
        ImageView close_btn = layout.findViewById(R.id.close_button);

        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mpopup.dismiss();
            }
        });

        // Uses the raw title, without the scheme-name fallback used on the row.
        tv_insight_name.setText(responseData.getTitle());
        rv_recycler.setLayoutManager(new LinearLayoutManager(activity));
        AdapterRowInsight adapterRowInsight = new AdapterRowInsight(urllist, activity, mpopup);
        rv_recycler.setAdapter(adapterRowInsight);




        // Centred with no offset; the inflated popup layout serves as the parent view for
        // placement.
        mpopup.showAtLocation(layout, Gravity.CENTER, 0, 0);

    }
}
