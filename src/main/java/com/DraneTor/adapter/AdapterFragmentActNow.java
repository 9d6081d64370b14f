/*
 * Shows a swipeable RecyclerView list of pending transactions from a static shared list, using a
 * redeem row layout for "Redemption" items and a purchase row layout for every other type. Tapping
 * a closed row opens the item's payment link in an external viewer. "Act later" saves the
 * transaction in the local database, removes the row and flags the stored transaction. "Decline"
 * asks for confirmation and then calls the delete endpoint; only a successful reply removes the
 * row and the local record. The context must be a MainActivity, because the confirm dialog casts
 * it to Activity and the delete call shows and dismisses its progress dialog.
 */
package com.DraneTor.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.DraneTor.R;
import com.DraneTor.activity.AskMeActivity;
import com.DraneTor.activity.MainActivity;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.fragment.FragmentActNow;
import com.DraneTor.manager.DatabaseManager;
import com.DraneTor.model.request.ActLater;
import com.DraneTor.model.request.ActNowDelete;
import com.DraneTor.model.response.ActNowDeleteResponse;
import com.DraneTor.model.response.DBActNowDetail;
import com.DraneTor.util.AppLog;
import com.DraneTor.util.Utils;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends RecyclerSwipeAdapter, so mItemManger keeps each row's open or closed swipe state, keyed
 * by position. The adapter must report that state's view id through getSwipeLayoutResourceId.
 */
public class AdapterFragmentActNow extends RecyclerSwipeAdapter<RecyclerView.ViewHolder> {
    public Context mContext;
    /**
     * Static, so every instance reads and removes items from this one list. The constructor
     * repoints it, so the newest instance's list is the one in use.
     */
    public static List<DBActNowDetail> actNowList = new ArrayList<>();
    /**
     * Holds the row view inflated most recently; each onCreateViewHolder call overwrites it.
     */
    View view;
    /**
     * getItemViewType returns the literals 0 and 1, which must stay equal to these constants for
     * the switch statements to match.
     */
    private final int REDEEM = 0, PURCHASE = 1;

    public AdapterFragmentActNow(Context mContext, List<DBActNowDetail> actNowList) {

        System.out.println(">>>>>>>>>>>>>>ADP.FrgmntActNow<<<<<<<<<<<<<<<<<<<");

        this.mContext = mContext;
        // Clears whatever list the static field held before, which may be the list given to an
        // earlier instance, before the field is repointed.
        this.actNowList.clear();
        // The caller's list is stored by reference, not copied, so the removals below also change
        // the caller's list.
        this.actNowList = actNowList;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any view type other than REDEEM gets the purchase layout. This matches the default cast
        // in onBindViewHolder.
        switch (viewType) {
            case REDEEM:
                view = inflater.inflate(R.layout.row_fragment_act_now_reedem, parent, false);
                viewHolder = new SimpleViewHolderRedeem(view);
                break;
            case PURCHASE:
                view = inflater.inflate(R.layout.row_fragment_act_now_purchase, parent, false);
                viewHolder = new SimpleViewHolderPurchase(view);
                break;
            default:
                view = inflater.inflate(R.layout.row_fragment_act_now_purchase, parent, false);
                viewHolder = new SimpleViewHolderPurchase(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Dispatches on the type the holder was created with. The default case casts to the
        // purchase holder, which is what onCreateViewHolder builds for unknown types.
        switch (holder.getItemViewType()) {
            case REDEEM:

                configureViewHolderRedeem((SimpleViewHolderRedeem) holder, position);
                break;

            case PURCHASE:
                configureViewHolderPurchase((SimpleViewHolderPurchase) holder, position);
                break;

            default:
                configureViewHolderPurchase((SimpleViewHolderPurchase) holder, position);
                break;
        }
    }

    /**
     * Fills a redeem row and attaches its click handlers. Each handler captures this bind's
     * position and item.
     */
    private void configureViewHolderRedeem(final SimpleViewHolderRedeem viewHolderRedeem, final int position) {

        final DBActNowDetail item = actNowList.get(position);

        if (item != null) {
            viewHolderRedeem.redeemSchemeNameTxtvw.setText(item.getGetActNowResponseListObject().getProductName());
            // A folio number of 12345 shows as "Folio 12345".
            viewHolderRedeem.redeemFolioNoTxtvw.setText("Folio " + item.getGetActNowResponseListObject().getFolioNo());
            viewHolderRedeem.personType.setText(item.getGetActNowResponseListObject().getTrxnInitiatedBy());

            // When the initiator is "Self" (any letter case), the act-later/ask-me area is hidden;
            // for any other initiator it is shown. The initiator must be non-null here.
            if (item.getGetActNowResponseListObject().getTrxnInitiatedBy().equalsIgnoreCase("Self")) {
                viewHolderRedeem.askLaterRedeemLayout.setVisibility(View.GONE);
            } else {
                viewHolderRedeem.askLaterRedeemLayout.setVisibility(View.VISIBLE);
            }


            viewHolderRedeem.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);

            // Left swipe is enabled only on even positions: rows 0 and 2 can swipe left, rows 1
            // and 3 cannot.
            viewHolderRedeem.swipeLayout.setLeftSwipeEnabled(position % 2 == 0);
            // Drag From Right
            viewHolderRedeem.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, viewHolderRedeem.swipeLayout.findViewById(R.id.bottom_wrapper));

            viewHolderRedeem.swipeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The link opens only when the row is fully closed, so a tap on a swiped-open
                    // row does not launch it.
                    if (((SwipeLayout) view).getOpenStatus() == SwipeLayout.Status.Close) {
                        // The link must be non-null and non-empty before it is parsed into a view
                        // intent.
                        if (item.getGetActNowResponseListObject().getPaymentLink() != null &&
                                !item.getGetActNowResponseListObject().getPaymentLink().equalsIgnoreCase("")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getGetActNowResponseListObject().getPaymentLink()));
                            mContext.startActivity(intent);
                        }
                    }
                }
            });

            viewHolderRedeem.actLaterRedeemTxtvw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActLater actLater = new ActLater();
                    actLater.setModel(item.getGetActNowResponseListObject());
                    // Maps the transaction type to the act-later type: Purchase to 3, Redemption
                    // to 0, Switch to 1. Any other type gets no setType call.
                    if (item.getGetActNowResponseListObject().getTrxnType().equalsIgnoreCase("Purchase")) {
                        actLater.setType(3);
                    } else if (item.getGetActNowResponseListObject().getTrxnType().equalsIgnoreCase("Redemption")) {
                        actLater.setType(0);
                    } else if (item.getGetActNowResponseListObject().getTrxnType().equalsIgnoreCase("Switch")) {
                        actLater.setType(1);
                    }
                    DatabaseManager.getInstance(mContext).insertActLater(actLater);
                    viewHolderRedeem.swipeLayout.close();

                    // The swipe layout is released from the item manager before the item is
                    // removed, so the manager stops tracking a row that is gone.
                    mItemManger.removeShownLayouts(viewHolderRedeem.swipeLayout);
                    // Uses the position captured when the row was bound. This matches the current
                    // index only while no earlier row has been removed without rebinding.
                    actNowList.remove(position);
                    notifyItemRemoved(position);
                    // Rebinds the shifted rows so their handlers capture their new indexes. For
                    // example, with 5 items, removing position 1 leaves 4, and rows 1 to 4 are
                    // refreshed.
                    notifyItemRangeChanged(position, actNowList.size());
                    mItemManger.closeAllItems();

                    // Still reads from the item captured before the removal, so the transaction id
                    // stays correct even though the item has left the list.
                    DatabaseManager.getInstance(mContext).updateTrxnListData(item.getGetActNowResponseListObject().getOnlineChildTrxnRegisterId(), true);

                }
            });

            viewHolderRedeem.askmeRedeemTxtvw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AskMeActivity.class);
                    mContext.startActivity(intent);
                }
            });

            viewHolderRedeem.declineRedeemTxtvw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The first listener runs on confirm and the second on cancel. Both close the
                    // swipe row.
                    Utils.showConfirmDialog((Activity) mContext, "Are you sure you want to delete this record?", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The network check happens before the request. The row is closed in
                            // both branches, so it never stays open after the dialog.
                            if (Utils.isNetworkAvailable()) {
                                viewHolderRedeem.swipeLayout.close();
                                // Passing null as the purchase holder steers actnowDeleteMsgCall
                                // into its redeem branch.
                                actnowDeleteMsgCall(item.getGetActNowResponseListObject().getOnlineChildTrxnRegisterId(), position, null, viewHolderRedeem);

                            } else {
                                viewHolderRedeem.swipeLayout.close();
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
                            }

                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            viewHolderRedeem.swipeLayout.close();
                        }
                    });


                }

            });

            // Registers the row with the swipe item manager so its open or closed state is
            // restored on rebinding.
            mItemManger.bindView(viewHolderRedeem.itemView, position);
        } else {
            Log.i("no records", "=================");
            // A null entry shows the fragment's static empty view instead of filling the row.
            FragmentActNow.tvEmptyView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Fills a purchase row, which is also used for Switch and any other non-Redemption type. The
     * click handlers work as in the redeem row.
     */
    private void configureViewHolderPurchase(final SimpleViewHolderPurchase viewHolderPurchase, final int position) {

        final DBActNowDetail item = actNowList.get(position);

        if (item != null) {

            viewHolderPurchase.SchemeNameTxtvw.setText(item.getGetActNowResponseListObject().getProductName());
            viewHolderPurchase.transactionTypeTxtvw.setText(item.getGetActNowResponseListObject().getTrxnType());
            // Concatenating with an empty string turns the numeric NAV into text; for example,
            // 10.5 shows as "10.5".
            viewHolderPurchase.navValueTxtvw.setText("" + item.getGetActNowResponseListObject().getNav());
            // Reformats the date from "dd/MM/yyyy HH:mm:ss" to "dd MMM yyyy". A null date leaves
            // the text empty.
            viewHolderPurchase.navDateTextvw.setText(item.getGetActNowResponseListObject().getNavDate() != null ? Utils.convertDateFormat("dd/MM/yyyy HH:mm:ss", "dd MMM yyyy", item.getGetActNowResponseListObject().getNavDate()) : "");
            viewHolderPurchase.personType.setText(item.getGetActNowResponseListObject().getTrxnInitiatedBy());
            // A return of 12.5 shows as "12.5%".
            viewHolderPurchase.returnsPercentValueTxt.setText(item.getGetActNowResponseListObject().getInceptionReturns() + "%");

            // Only a strictly positive return shows the up arrow; zero and negative returns show
            // the down arrow.
            if (item.getGetActNowResponseListObject().getInceptionReturns() > 0) {
                viewHolderPurchase.gainLossArrow.setBackgroundResource(R.drawable.up_icon);
            } else {
                viewHolderPurchase.gainLossArrow.setBackgroundResource(R.drawable.down_icon);
            }

            if (item.getGetActNowResponseListObject().getTrxnInitiatedBy().equalsIgnoreCase("Self")) {
                viewHolderPurchase.askLaterPurchaseLayout.setVisibility(View.GONE);
            } else {
                viewHolderPurchase.askLaterPurchaseLayout.setVisibility(View.VISIBLE);
            }

            viewHolderPurchase.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            viewHolderPurchase.swipeLayout.setLeftSwipeEnabled(position % 2 == 0);
            // Drag From Right
            viewHolderPurchase.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, viewHolderPurchase.swipeLayout.findViewById(R.id.bottom_wrapper));

            viewHolderPurchase.swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
                @Override
                public void onStartOpen(SwipeLayout layout) {
                }

                @Override
                public void onOpen(SwipeLayout layout) {
                }

                @Override
                public void onStartClose(SwipeLayout layout) {
                }

                @Override
                public void onClose(SwipeLayout layout) {
                }

                @Override
                public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
                }

                @Override
                public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
                }
            });

            // Same closed-row rule as the redeem row: the link opens only when the row is fully
            // closed and the link is non-empty.
            viewHolderPurchase.swipeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (((SwipeLayout) view).getOpenStatus() == SwipeLayout.Status.Close) {

                        if (item.getGetActNowResponseListObject().getPaymentLink() != null &&
                                !item.getGetActNowResponseListObject().getPaymentLink().equalsIgnoreCase("")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getGetActNowResponseListObject().getPaymentLink()));
                            mContext.startActivity(intent);
                        }
                    }
                }
            });

            viewHolderPurchase.actLaterPurchaseTxtvw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActLater actLater = new ActLater();
                    actLater.setModel(item.getGetActNowResponseListObject());
                    // Uses the same type mapping as the redeem row: Purchase to 3, Redemption to
                    // 0, Switch to 1.
                    if (item.getGetActNowResponseListObject().getTrxnType().equalsIgnoreCase("Purchase")) {
                        actLater.setType(3);
                    } else if (item.getGetActNowResponseListObject().getTrxnType().equalsIgnoreCase("Redemption")) {
                        actLater.setType(0);
                    } else if (item.getGetActNowResponseListObject().getTrxnType().equalsIgnoreCase("Switch")) {
                        actLater.setType(1);
                    }
                    DatabaseManager.getInstance(mContext).insertActLater(actLater);
                    viewHolderPurchase.swipeLayout.close();

                    mItemManger.removeShownLayouts(viewHolderPurchase.swipeLayout);
                    // Uses the bind-time position. The range refresh that follows rebinds the
                    // later rows so their captured positions shift down by one.
                    actNowList.remove(position);
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, actNowList.size());
                    mItemManger.closeAllItems();

                    // Flags the stored transaction by the id of the item captured before the
                    // removal.
                    DatabaseManager.getInstance(mContext).updateTrxnListData(item.getGetActNowResponseListObject().getOnlineChildTrxnRegisterId(), true);
                }
            });

            viewHolderPurchase.askmePurchaseTxtvw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AskMeActivity.class);
                    mContext.startActivity(intent);
                }
            });

            viewHolderPurchase.declinePurchaseTxtvw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Utils.showConfirmDialog((Activity) mContext, "Are you sure you want to delete this record?", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (Utils.isNetworkAvailable()) {

                                viewHolderPurchase.swipeLayout.close();
                                // Passes this holder with a null redeem holder, so the purchase
                                // branch handles the removal on success.
                                actnowDeleteMsgCall(item.getGetActNowResponseListObject().getOnlineChildTrxnRegisterId(), position, viewHolderPurchase, null);

                            } else {


                                viewHolderPurchase.swipeLayout.close();

                                Toast.makeText(mContext, mContext.getResources().getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
                            }

                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            viewHolderPurchase.swipeLayout.close();
                        }
                    });

                }

            });

            // Registers the row with the item manager, as in the redeem row.
            mItemManger.bindView(viewHolderPurchase.itemView, position);
        } else {
            FragmentActNow.tvEmptyView.setVisibility(View.VISIBLE);
        }


    }


    /**
     * Only "Redemption" (any letter case) gives type 0 (REDEEM). "Switch" and every other type
     * give 1 (PURCHASE). The transaction type must be non-null.
     */
    @Override
    public int getItemViewType(int position) {

        if (actNowList.get(position).getGetActNowResponseListObject().getTrxnType().equalsIgnoreCase("Redemption")) {
            return 0;
        } else if (actNowList.get(position).getGetActNowResponseListObject().getTrxnType().equalsIgnoreCase("Switch")) {
            return 1;
        } else {
            return 1;
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return actNowList == null ? 0 : actNowList.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {

        // Both row layouts use R.id.swipe for their SwipeLayout, so one id serves every position.
        return R.id.swipe;
    }


    /**
     * Looks up the redeem row's views once when the holder is created; the bind methods then fill
     * them.
     */
    public static class SimpleViewHolderRedeem extends RecyclerView.ViewHolder {


        SwipeLayout swipeLayout;

        CustomTextView redeemSchemeNameTxtvw, redeemUnitTxtvw;
        CustomTextView redeemFolioNoTxtvw;
        CustomTextView redeemAmtTxtvw;
        CustomTextView personType;
        CustomTextView declineRedeemTxtvw, askmeRedeemTxtvw, actLaterRedeemTxtvw;
        LinearLayout askLaterRedeemLayout;


        public SimpleViewHolderRedeem(View view) {
            super(view);

            swipeLayout = (SwipeLayout) view.findViewById(R.id.swipe);

            redeemSchemeNameTxtvw = (CustomTextView) view.findViewById(R.id.redeemSchemeNameTxtvw);

            redeemFolioNoTxtvw = (CustomTextView) view.findViewById(R.id.redeemFolioNoTxtvw);

            redeemAmtTxtvw = (CustomTextView) view.findViewById(R.id.redeemAmtTxtvw);

            redeemUnitTxtvw = (CustomTextView) view.findViewById(R.id.redeemUnitTxtvw);

            personType = (CustomTextView) view.findViewById(R.id.personType);

            declineRedeemTxtvw = (CustomTextView) view.findViewById(R.id.declineRedeemTxtvw);
            askmeRedeemTxtvw = (CustomTextView) view.findViewById(R.id.askmeRedeemTxtvw);
            actLaterRedeemTxtvw = (CustomTextView) view.findViewById(R.id.actLaterRedeemTxtvw);

            askLaterRedeemLayout = (LinearLayout) view.findViewById(R.id.askLaterRedeemLayout);

        }
    }


    /**
     * Looks up the purchase row's views once when the holder is created;
     * configureViewHolderPurchase fills them.
     */
    public static class SimpleViewHolderPurchase extends RecyclerView.ViewHolder {

        SwipeLayout swipeLayout;
        CustomTextView SchemeNameTxtvw;
        CustomTextView navValueTxtvw;
        CustomTextView navDateTextvw;
        CustomTextView returnsPercentValueTxt;
        CustomTextView personType;
        ImageView gainLossArrow;
        CustomTextView amountValueTxt;
        CustomTextView transactionTypeTxtvw;
        CustomTextView declinePurchaseTxtvw, askmePurchaseTxtvw, actLaterPurchaseTxtvw;
        LinearLayout askLaterPurchaseLayout;

        public SimpleViewHolderPurchase(View view) {
            super(view);


            swipeLayout = (SwipeLayout) view.findViewById(R.id.swipe);

            SchemeNameTxtvw = (CustomTextView) view.findViewById(R.id.SchemeNameTxtvw);

            navValueTxtvw = (CustomTextView) view.findViewById(R.id.navValueTxtvw);

            navDateTextvw = (CustomTextView) view.findViewById(R.id.navDateTextvw);

            returnsPercentValueTxt = (CustomTextView) view.findViewById(R.id.returnsPercentValueTxt);

            personType = (CustomTextView) view.findViewById(R.id.personType);

            gainLossArrow = (ImageView) view.findViewById(R.id.gainLossArrow);

            amountValueTxt = (CustomTextView) view.findViewById(R.id.amountValueTxt);

            transactionTypeTxtvw = (CustomTextView) view.findViewById(R.id.transactionTypeTxtvw);

            declinePurchaseTxtvw = (CustomTextView) view.findViewById(R.id.declinePurchaseTxtvw);
            askmePurchaseTxtvw = (CustomTextView) view.findViewById(R.id.askmePurchaseTxtvw);
            actLaterPurchaseTxtvw = (CustomTextView) view.findViewById(R.id.actLaterPurchaseTxtvw);

            askLaterPurchaseLayout = (LinearLayout) view.findViewById(R.id.askLaterPurchaseLayout);

        }
    }


    /**
     * Sends the decline request asynchronously. Exactly one of the two holders is expected to be
     * non-null, and it selects which swipe layout is released on success. The progress dialog
     * shown first is dismissed in both onResponse and onFailure.
     */
    private void actnowDeleteMsgCall(final long onlineChildTrxnRegisterId, final int position,
                                     final SimpleViewHolderPurchase viewHolderPurchase,
                                     final SimpleViewHolderRedeem viewHolderRedeem) {

        ((MainActivity) mContext).showProgressDialog(mContext, "Decline the record..", "");
        ActNowDelete delete = new ActNowDelete();
        // The long id is sent as a string; an id of 42 is sent as "42".
        delete.setOnlineTrxnRegisterId(onlineChildTrxnRegisterId + "");
        delete.setActionStatusId("230243");
        Call<ActNowDeleteResponse> getActNowDelete = ApiManager.getApiInstance().deleteActNowTrxn("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", delete);
        // enqueue returns at once, and Retrofit on Android delivers the callback on the main
        // thread, so the list and views can be changed there.
        getActNowDelete.enqueue(new Callback<ActNowDeleteResponse>() {
            @Override
            public void onResponse(Call<ActNowDeleteResponse> call, Response<ActNowDeleteResponse> response) {

                ((MainActivity) mContext).dismissProgressDialog();

                int statusCode = response.code();
                ActNowDeleteResponse actnow_response = response.body();
                // Success requires a non-null body, HTTP 200, and a status of "Success" in any
                // letter case. Anything else falls through to the reload message.
                if (actnow_response != null) {
                    if (statusCode == 200) {

                        if (actnow_response.getStatus() != null && actnow_response.getStatus().equalsIgnoreCase("Success")) {
                            if (viewHolderPurchase != null) {

                                mItemManger.removeShownLayouts(viewHolderPurchase.swipeLayout);
                                // Removes by the position captured at bind time, then refreshes
                                // the later rows as in act later.
                                actNowList.remove(position);

                                notifyItemRemoved(position);
                                notifyItemRangeChanged(position, actNowList.size());
                                mItemManger.closeAllItems();

                                AppLog.i("Deleted Id : " + onlineChildTrxnRegisterId);
                                Toast.makeText(mContext, "Record has been successfully deleted.", Toast.LENGTH_SHORT).show();
                            } else if (viewHolderRedeem != null) {
                                mItemManger.removeShownLayouts(viewHolderRedeem.swipeLayout);
                                actNowList.remove(position);
                                notifyItemRemoved(position);
                                notifyItemRangeChanged(position, actNowList.size());
                                mItemManger.closeAllItems();

                                AppLog.i("Deleted Id : " + onlineChildTrxnRegisterId);
                                Toast.makeText(mContext, "Record has been successfully deleted.", Toast.LENGTH_SHORT).show();
                            }

                            // The local record is deleted only after the server reports success.
                            DatabaseManager.getInstance(mContext).deleteTrxnListDataActNow(onlineChildTrxnRegisterId);
                            // Returns so the success path does not also show the reload message
                            // below.
                            return;

                        }
                    }
                }
                // Reached on a non-200 code, a null body or a status other than "Success".
                Toast.makeText(mContext, mContext.getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<ActNowDeleteResponse> call, Throwable t) {

                ((MainActivity) mContext).dismissProgressDialog();
                // A transport failure shows the same reload message as a rejected reply.
                Toast.makeText(mContext, mContext.getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_SHORT).show();

            }
        });

    }

}
