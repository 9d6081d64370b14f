/*
 * Lists transact schemes in cards, with search and animated list updates. The adapter keeps the
 * full source list and a separate filtered copy, and every row, count and edit uses the filtered
 * copy. getFilter returns a name filter that rebuilds the filtered copy from the source. animateTo
 * instead moves the filtered copy to match a new list step by step, so the RecyclerView can
 * animate the removals, insertions and moves. Card taps go to the hosting Activity through
 * SchemeItemClickListener.
 */
package com.DraneTor.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.DraneTor.R;
import com.DraneTor.callback.SchemeItemClickListener;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.model.response.TransactSchemeResponse;
import com.DraneTor.util.Sorting;
import com.DraneTor.util.Utils;
import com.github.amlcurran.showcaseview.ShowcaseView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SchemeListAdapter extends RecyclerView.Adapter<SchemeListAdapter.ViewHolder> {

    /**
     * This copy is what the RecyclerView displays. removeItem, addItem, moveItem and
     * publishResults change only this list, never mDataset.
     */
    private List<TransactSchemeResponse.ResponseListObjectBean> mFilteredList = new ArrayList<>();
    /**
     * The unfiltered source list. Each filter pass reads from it, so clearing the search brings
     * back every scheme.
     */
    private List<TransactSchemeResponse.ResponseListObjectBean> mDataset;
    private ComplexFilter mComplexFilter;
    private Activity mContext;
    private ShowcaseView showcaseView;
    private int counter = 0;
    private SchemeItemClickListener schemeItemClickListener;


    public SchemeListAdapter(Activity mcontxt, List<TransactSchemeResponse.ResponseListObjectBean> mDataset) {
        this.mDataset = mDataset;
        this.mContext = mcontxt;
        // The Activity passed in must implement SchemeItemClickListener, or this cast throws
        // ClassCastException when the adapter is constructed.
        schemeItemClickListener = (SchemeItemClickListener) mcontxt;
        this.mFilteredList = new ArrayList<>(mDataset);
    }


    /*  *
     * Provide a reference to the views for each data item
     * Complex data items may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder*/

    public class ViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        CustomTextView txtSchemeName,txtNav,txtNavDate,txtCategory,txtGainLoss;

        public ViewHolder(View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.cardView);
            txtSchemeName = itemView.findViewById(R.id.txtSchemeName);
            txtNav = itemView.findViewById(R.id.txtNav);
            txtNavDate = itemView.findViewById(R.id.txtNavDate);
            txtCategory = itemView.findViewById(R.id.txtCategory);
            txtGainLoss = itemView.findViewById(R.id.txtGainLoss);

            Log.i("MyRecyclerViewAdapter", "Adding Listener");

        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public SchemeListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_scheme_list, parent, false);
        SchemeListAdapter.ViewHolder vh = new SchemeListAdapter.ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final SchemeListAdapter.ViewHolder holder, final int position) {
        try {
            // Rows read from the filtered list, so positions match what getItemCount reports.
            final TransactSchemeResponse.ResponseListObjectBean schemeResponseListObject = mFilteredList.get(position);

            holder.txtSchemeName.setText(schemeResponseListObject.getSchemeName());
            holder.txtNav.setText(schemeResponseListObject.getNav()+"");

            if(schemeResponseListObject.getNavDate()!=null) {
                // The NAV date arrives as "dd/MM/yyyy HH:mm:ss" and is shown as "MMM dd, yyyy". A
                // null date shows blank text, so a recycled row does not keep the previous row's
                // date.
                String date = Utils.convertDateFormat("dd/MM/yyyy HH:mm:ss","MMM dd, yyyy",schemeResponseListObject.getNavDate());
                holder.txtNavDate.setText(date);
            } else {
                holder.txtNavDate.setText("");
            }

            holder.txtCategory.setText(schemeResponseListObject.getCategory());

            // Zero and negative returns get the down icon and positive returns the up icon. The
            // text always shows the absolute value, so -4.5 shows "4.5%" with the down icon.
            if (schemeResponseListObject.getThreeYearsReturns() <= 0) {
                holder.txtGainLoss.setText(Math.abs(schemeResponseListObject.getThreeYearsReturns()) + "%");
                holder.txtGainLoss.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.down_icon), null, null, null);
            } else {
                holder.txtGainLoss.setText(Math.abs(schemeResponseListObject.getThreeYearsReturns()) + "%");
                holder.txtGainLoss.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.up_icon), null, null, null);
            }

            // The listener is set again on every bind so that it captures this row's current bean
            // rather than one from a recycled row.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    schemeItemClickListener.onItemClick(schemeResponseListObject, holder.cardView);
                }
            });

        } catch (Exception e) {
            // Any failure while binding is logged and skipped. The row then keeps whatever text
            // was set before the failure.
            e.printStackTrace();
            Utils.addExceptionLog(SchemeListAdapter.class.getSimpleName(),e, null);
        }
    }

    @Override
    public int getItemCount() {
        return mFilteredList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public Filter getFilter() {

        ComplexFilter filter;

        // The filter is created on first use and the same instance is reused, so repeated searches
        // share one Filter.
        if (mComplexFilter == null) {
            filter = new ComplexFilter();
            mComplexFilter = filter;
        } else {
            filter = mComplexFilter;
        }

        return filter;
    }


    public class ComplexFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {

            FilterResults filterResults = new FilterResults();

            if (charSequence == null || charSequence.length() == 0) {
                filterResults.count = mDataset.size();
                filterResults.values = new ArrayList<>(mDataset);

            } else {
                List<TransactSchemeResponse.ResponseListObjectBean> filterResultsData = new ArrayList<>();

                for (TransactSchemeResponse.ResponseListObjectBean data : mDataset) {
                    if (data.getSchemeName().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        filterResultsData.add(data);
                    }
                }

                filterResults.count = filterResultsData.size();
                filterResults.values = filterResultsData;
            }

            return filterResults;


        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

            // This runs on the UI thread. It replaces the filtered list with the result list and
            // redraws everything, without per-item animation.
            mFilteredList = (List<TransactSchemeResponse.ResponseListObjectBean>) filterResults.values;

            notifyDataSetChanged();

        }
    }



    /**
     * Each edit helper changes the filtered list and then sends the matching fine-grained
     * notification, so the change is animated.
     */
    public TransactSchemeResponse.ResponseListObjectBean removeItem(int position) {
        final TransactSchemeResponse.ResponseListObjectBean model = mFilteredList.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    public void addItem(int position, TransactSchemeResponse.ResponseListObjectBean model) {
        mFilteredList.add(position, model);
        notifyItemInserted(position);
    }

    public void moveItem(int fromPosition, int toPosition) {
        final TransactSchemeResponse.ResponseListObjectBean model = mFilteredList.remove(fromPosition);
        mFilteredList.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    public void animateTo(List<TransactSchemeResponse.ResponseListObjectBean> models) {
        // This sorts the caller's list in place by name. The three steps must run in this order:
        // removals first, so additions can insert at their final indexes, then moves. For example,
        // current [A,B,C] and new [A,C,D]: B is removed at 1, giving [A,C], then D is added at 2,
        // giving [A,C,D], and no moves are needed.
        Collections.sort(models, Sorting.COMPARE_BY_NAME);
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    private void applyAndAnimateRemovals(List<TransactSchemeResponse.ResponseListObjectBean> newModels) {
        // The loop walks backward so that removing index i does not shift the indexes still to be
        // checked.
        for (int i = mFilteredList.size() - 1; i >= 0; i--) {
            final TransactSchemeResponse.ResponseListObjectBean model = mFilteredList.get(i);
            // The presence checks here and below use the bean's equals method, so equal but
            // distinct objects count as the same item.
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(List<TransactSchemeResponse.ResponseListObjectBean> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final TransactSchemeResponse.ResponseListObjectBean model = newModels.get(i);
            if (!mFilteredList.contains(model)) {
                // By this point the list holds only items also in newModels, so inserting at i
                // places the new item at its target index.
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<TransactSchemeResponse.ResponseListObjectBean> newModels) {
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final TransactSchemeResponse.ResponseListObjectBean model = newModels.get(toPosition);
            // A model already at its target index is left alone. Walking from the end fixes the
            // tail first.
            final int fromPosition = mFilteredList.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

}
