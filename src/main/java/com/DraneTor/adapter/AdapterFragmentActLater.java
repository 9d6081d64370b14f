/*
 * Feeds a swipeable RecyclerView with deferred transaction entries held in a static list of
 * ActLater objects. Each entry's type picks one of two row layouts, and binding fills the row from
 * the entry's ActionableResponseListObject model. Binding also hides the ask-later controls and
 * sets up a right-edge pull-out swipe. Tapping a closed row opens the model's payment link in a
 * viewer. Declining, once confirmed, removes the row: locally when the register id is zero,
 * otherwise through a server call that then deletes local rows. All row state goes through the
 * shared list and the inherited mItemManger, and the context must be a MainActivity.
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
import com.DraneTor.activity.MainActivity;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.manager.DatabaseManager;
import com.DraneTor.model.request.ActLater;
import com.DraneTor.model.request.ActNowDelete;
import com.DraneTor.model.response.ActNowDeleteResponse;
import com.DraneTor.model.response.ActionableResponseListObject;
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
 * Adapter whose bind methods keep the swipe item manager, the database and the static list in step
 * whenever a row is removed.
 */
public class AdapterFragmentActLater extends RecyclerSwipeAdapter<RecyclerView.ViewHolder> {
    /**
     * View type codes that getItemViewType returns and onCreateViewHolder switches on. The value 2
     * is never produced, because any entry type other than 0 or 1 maps to PURCHASE.
     */
    public static final int REDEEM = 0;
    public static final int SWITCH = 1;
    public static final int PURCHASE = 3;

    /**
     * Static, so every adapter instance shares one list. The constructor points it at the caller's
     * list, and every read and removal goes through it.
     */
    public static List<ActLater> actLaterList = new ArrayList<>();
    /**
     * Cast to Activity for the confirm dialog and to MainActivity for the progress dialog, so it
     * must be a MainActivity at run time.
     */
    public Context mContext;
    /**
     * Holds the row view most recently inflated; onCreateViewHolder only uses it as a local step.
     */
    View view;

    /**
     * Stores the context and makes the given list reference the shared static list, so later
     * removals act on the caller's list object. A null list gives getItemCount zero.
     */
    public AdapterFragmentActLater(Context mContext, List<ActLater> actNowList) {
        System.out.println(">>>>>>>>>>>>>>ADP.FrgmntLater<<<<<<<<<<<<<<<<<<<");
        this.mContext = mContext;
        this.actLaterList = actNowList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case REDEEM:
                view = inflater.inflate(R.layout.row_fragment_act_now_reedem, parent, false);
                viewHolder = new SimpleViewHolderRedeem(view);
                break;
            case SWITCH:
                view = inflater.inflate(R.layout.row_fragment_act_now_purchase, parent, false);
                viewHolder = new SimpleViewHolderPurchase(view);
                break;
            case PURCHASE:
                view = inflater.inflate(R.layout.row_fragment_act_now_purchase, parent, false);
                viewHolder = new SimpleViewHolderPurchase(view);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatches on the holder's view type, so each cast matches the holder class that
        // onCreateViewHolder built for that type.
        switch (viewHolder.getItemViewType()) {
            case REDEEM:
                configureViewHolderRedeem((SimpleViewHolderRedeem) viewHolder, position);
                break;
            case SWITCH:
                configureViewHolderSwitch((SimpleViewHolderPurchase) viewHolder, position);
                break;
            case PURCHASE:
                configureViewHolderPurchase((SimpleViewHolderPurchase) viewHolder, position);
                break;
        }
    }

    /**
     * Fills a redeem row and wires its tap, swipe and decline handlers. The position captured here
     * is the one the decline handlers later remove.
     */
    private void configureViewHolderRedeem(final SimpleViewHolderRedeem viewHolderRedeem, final int position) {
        final ActLater data = actLaterList.get(position);
        // The model is stored untyped on ActLater and cast here; a null model skips all binding
        // for the row.
        final ActionableResponseListObject item = (ActionableResponseListObject) data.getModel();
        if (item != null) {
            viewHolderRedeem.redeemSchemeNameTxtvw.setText(item.getProductName());
            // Prefixes the folio number with "Folio " for display.
            viewHolderRedeem.redeemFolioNoTxtvw.setText("Folio " + item.getFolioNo());
            viewHolderRedeem.personType.setText(item.getTrxnType());
            // Concatenating with an empty string turns the numeric amount into its default text
            // form.
            viewHolderRedeem.redeemAmtTxtvw.setText("" + (item.getAmount()));
            // In this list the ask-later layout and the ask-me text are hidden for every row.
            viewHolderRedeem.askLaterRedeemLayout.setVisibility(View.GONE);
            viewHolderRedeem.askmeRedeemTxtvw.setVisibility(View.GONE);
            viewHolderRedeem.redeemUnitTxtvw.setText("" + item.getNoOfUnitsOrAmount());
            viewHolderRedeem.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            // Left swipe is enabled only on even positions, e.g. position 2 yes and position 3 no,
            // while the drag on the right edge reveals the bottom_wrapper view.
            viewHolderRedeem.swipeLayout.setLeftSwipeEnabled(position % 2 == 0);
            viewHolderRedeem.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, viewHolderRedeem.swipeLayout.findViewById(R.id.bottom_wrapper));
            // Every callback in this listener is empty, so swipe events trigger no extra work
            // here.
            viewHolderRedeem.swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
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

            // Acts only when the row is fully closed, so a tap on a swiped-open row does not open
            // the link. It needs a non-null, non-empty payment link, which is parsed into a URI
            // and sent with ACTION_VIEW.
            viewHolderRedeem.swipeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SwipeLayout swipeLayout = (SwipeLayout) v;
                    if (swipeLayout.getOpenStatus() == SwipeLayout.Status.Close) {
                        if (item.getPaymentLink() != null && !item.getPaymentLink().equalsIgnoreCase("")) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getPaymentLink()));
                            mContext.startActivity(browserIntent);
                        }
                    }
                }
            });

            viewHolderRedeem.declineRedeemTxtvw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first listener runs on confirm and the second on cancel; cancel only
                    // closes the swipe.
                    Utils.showConfirmDialog((Activity) mContext, "Are you sure you want to delete this message?", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A non-zero online register id marks an entry that also exists on the
                            // server, so deletion goes through the API and needs a network. A zero
                            // id deletes the entry locally only.
                            if (item.getOnlineChildTrxnRegisterId() != 0) {

                                if (Utils.isNetworkAvailable()) {
                                    viewHolderRedeem.swipeLayout.close();
                                    // Passes null for the purchase holder and the redeem holder
                                    // second, so the response handler takes its redeem branch.
                                    actnowDeleteMsgCall(item.getOnlineChildTrxnRegisterId(),
                                            position,
                                            null,
                                            viewHolderRedeem);
                                } else {
                                    // Without a network nothing is deleted and the row stays open.
                                    Toast.makeText(mContext,
                                            mContext.getResources().getString(R.string.msg_internet_not_available),
                                            Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // Local delete, in this order: remove the database row by the
                                // ActLater id, close the swipe, drop the layout from the item
                                // manager, remove the entry from the list, then notify. The range
                                // notice rebinds the later rows so their handlers capture shifted
                                // positions; e.g. removing position 1 from four entries leaves
                                // three and refreshes positions 1 onward.
                                DatabaseManager.getInstance(mContext).deleteTrxnListDataActLater(data.getId());
                                viewHolderRedeem.swipeLayout.close();
                                mItemManger.removeShownLayouts(viewHolderRedeem.swipeLayout);
                                actLaterList.remove(position);
                                notifyItemRemoved(position);
                                notifyItemRangeChanged(position, actLaterList.size());
                                mItemManger.closeAllItems();
                            }
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            viewHolderRedeem.swipeLayout.close();

                        }
                    });

                }
            });

            // Lets the swipe item manager track the open or closed state of this position across
            // recycling.
            mItemManger.bindView(viewHolderRedeem.itemView, position);
        } else {
            // No text or listeners are set for a null model, only a log line.
            Log.i("no records", "=================");
        }
    }

    /**
     * Fills a switch row in the purchase layout. It sets no amount text and reads the NAV and
     * three-year return without a null check.
     */
    private void configureViewHolderSwitch(final SimpleViewHolderPurchase viewHolderPurchase, final int position) {
        final ActLater data = actLaterList.get(position);
        final ActionableResponseListObject switchList = (ActionableResponseListObject) data.getModel();
        if (switchList != null) {
            viewHolderPurchase.SchemeNameTxtvw.setText(switchList.getProductName());
            // The folio number put here is replaced by the transaction type further down, so the
            // type is what ends up shown.
            viewHolderPurchase.transactionTypeTxtvw.setText(switchList.getFolioNo());
            // The NAV is turned into a double and formatted by Utils.getThreeDecimalValue.
            viewHolderPurchase.navValueTxtvw.setText("" + Utils.getThreeDecimalValue(switchList.getNav().doubleValue()));
            if (switchList.getNavDate() != null) {
                // Reformats the NAV date from "dd/MM/yyyy HH:mm:ss" to "MMM dd, yyyy". When the
                // date is null the view keeps whatever text it already had.
                String theUpdateFormattedDate1 = Utils.convertDateFormat("dd/MM/yyyy HH:mm:ss", "MMM dd, yyyy", switchList.getNavDate());
                viewHolderPurchase.navDateTextvw.setText(theUpdateFormattedDate1);
            }
            viewHolderPurchase.personType.setText(switchList.getTrxnInitiatedBy());
            viewHolderPurchase.askLaterPurchaseLayout.setVisibility(View.GONE);
            viewHolderPurchase.askmePurchaseTxtvw.setVisibility(View.GONE);
            // Math.abs drops the sign, so a return of -4.5 shows as a positive figure; Utils.round
            // takes 2 as the places argument, and "%" is appended.
            viewHolderPurchase.returnsPercentValueTxt.setText(Utils.round(Math.abs(switchList.getThreeYearsReturns().doubleValue()), 2) + "%");
            viewHolderPurchase.transactionTypeTxtvw.setText(switchList.getTrxnType());
            viewHolderPurchase.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            // Same swipe setup as the redeem row: left swipe only on even positions, right-edge
            // drag reveals bottom_wrapper.
            viewHolderPurchase.swipeLayout.setLeftSwipeEnabled(position % 2 == 0);
            viewHolderPurchase.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, viewHolderPurchase.swipeLayout.findViewById(R.id.bottom_wrapper));

            // Opens the payment link only when the row is closed and the link is non-empty.
            viewHolderPurchase.swipeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SwipeLayout swipeLayout = (SwipeLayout) v;
                    if (swipeLayout.getOpenStatus() == SwipeLayout.Status.Close) {
                        if (switchList.getPaymentLink() != null && !switchList.getPaymentLink().equalsIgnoreCase("")) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(switchList.getPaymentLink()));
                            mContext.startActivity(browserIntent);
                        }
                    }
                }
            });
            // Decline flow matching the redeem row, but the purchase holder goes to the server
            // call.
            viewHolderPurchase.declinePurchaseTxtvw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.showConfirmDialog((Activity) mContext, "Are you sure you want to delete this message?", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (switchList.getOnlineChildTrxnRegisterId() != 0) {

                                if (Utils.isNetworkAvailable()) {
                                    viewHolderPurchase.swipeLayout.close();
                                    // The holder goes in the purchase slot with null for redeem,
                                    // so the response handler takes its purchase branch.
                                    actnowDeleteMsgCall(switchList.getOnlineChildTrxnRegisterId(),
                                            position,
                                            viewHolderPurchase,
                                            null);
                                } else {
                                    Toast.makeText(mContext,
                                            mContext.getResources().getString(R.string.msg_internet_not_available),
                                            Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // Local-only removal, used when the register id is zero; same
                                // order of steps as in the redeem row.
                                DatabaseManager.getInstance(mContext).deleteTrxnListDataActLater(data.getId());
                                viewHolderPurchase.swipeLayout.close();
                                mItemManger.removeShownLayouts(viewHolderPurchase.swipeLayout);
                                actLaterList.remove(position);
                                notifyItemRemoved(position);
                                notifyItemRangeChanged(position, actLaterList.size());
                                mItemManger.closeAllItems();
                            }
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            viewHolderPurchase.swipeLayout.close();

                        }
                    });
                }
            });
            // Registers the row with the swipe item manager for this position.
            mItemManger.bindView(viewHolderPurchase.itemView, position);
        }
    }

    /**
     * Fills a purchase row. Unlike the switch row it guards the NAV against null and also fills
     * the amount.
     */
    private void configureViewHolderPurchase(final SimpleViewHolderPurchase viewHolderPurchase, final int position) {
        final ActLater data = actLaterList.get(position);
        final ActionableResponseListObject purchase = (ActionableResponseListObject) data.getModel();
        if (purchase != null) {
            viewHolderPurchase.SchemeNameTxtvw.setText(purchase.getProductName());
            viewHolderPurchase.transactionTypeTxtvw.setText(purchase.getFolioNo());
            // A null NAV leaves the NAV text empty instead of formatting a value.
            viewHolderPurchase.navValueTxtvw.setText(purchase.getNav() != null ? "" + Utils.getThreeDecimalValue(purchase.getNav().doubleValue()) : "");
            if (purchase.getNavDate() != null) {
                String theUpdateFormattedDate = Utils.convertDateFormat("dd/MM/yyyy HH:mm:ss", "MMM dd, yyyy", purchase.getNavDate());
                viewHolderPurchase.navDateTextvw.setText(theUpdateFormattedDate);
            }
            viewHolderPurchase.personType.setText(purchase.getTrxnInitiatedBy());
            viewHolderPurchase.askLaterPurchaseLayout.setVisibility(View.GONE);
            viewHolderPurchase.askmePurchaseTxtvw.setVisibility(View.GONE);
            // A zero amount means a SIP entry, so the SIP amount is shown instead
            viewHolderPurchase.amountValueTxt.setText(""
                    + Utils.convertValueToDecimalPortfolio(""
                    + (purchase.getAmount().floatValue() == 0.0f ? purchase.getSipAmount() : purchase.getAmount())));
            // The return is shown unsigned through Math.abs, rounded by Utils.round with 2, plus
            // "%".
            viewHolderPurchase.returnsPercentValueTxt.setText(Utils.round(Math.abs(purchase.getThreeYearsReturns().doubleValue()), 2) + "%");
            // Overwrites the folio number set earlier, so the transaction type is shown.
            viewHolderPurchase.transactionTypeTxtvw.setText(purchase.getTrxnType());
            viewHolderPurchase.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            // Even positions allow left swipe; the right edge reveals bottom_wrapper.
            viewHolderPurchase.swipeLayout.setLeftSwipeEnabled(position % 2 == 0);
            viewHolderPurchase.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, viewHolderPurchase.swipeLayout.findViewById(R.id.bottom_wrapper));

            // Tap on a closed row opens a non-empty payment link through ACTION_VIEW.
            viewHolderPurchase.swipeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SwipeLayout swipeLayout = (SwipeLayout) v;
                    if (swipeLayout.getOpenStatus() == SwipeLayout.Status.Close) {
                        if (purchase.getPaymentLink() != null && !purchase.getPaymentLink().equalsIgnoreCase("")) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(purchase.getPaymentLink()));
                            mContext.startActivity(browserIntent);
                        }
                    }
                }
            });
            viewHolderPurchase.declinePurchaseTxtvw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.showConfirmDialog((Activity) mContext, "Are you sure you want to delete this message?", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Non-zero register id: the server call, gated on network. Zero:
                            // delete from the local act-later table only.
                            if (purchase.getOnlineChildTrxnRegisterId() != 0) {

                                if (Utils.isNetworkAvailable()) {
                                    viewHolderPurchase.swipeLayout.close();
                                    actnowDeleteMsgCall(purchase.getOnlineChildTrxnRegisterId(),
                                            position,
                                            viewHolderPurchase,
                                            null);
                                } else {
                                    Toast.makeText(mContext,
                                            mContext.getResources().getString(R.string.msg_internet_not_available),
                                            Toast.LENGTH_SHORT).show();
                                }
                            } else {

                                // Removes the database row first, then updates the swipe manager
                                // and list, then notifies removal and the shifted range.
                                DatabaseManager.getInstance(mContext).deleteTrxnListDataActLater(data.getId());
                                viewHolderPurchase.swipeLayout.close();
                                mItemManger.removeShownLayouts(viewHolderPurchase.swipeLayout);
                                actLaterList.remove(position);
                                notifyItemRemoved(position);
                                notifyItemRangeChanged(position, actLaterList.size());
                                mItemManger.closeAllItems();
                            }
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            viewHolderPurchase.swipeLayout.close();

                        }
                    });

                }
            });

            // Binds the swipe state for this position in the item manager.
            mItemManger.bindView(viewHolderPurchase.itemView, position);
        }

    }

    /**
     * Maps the entry type: 0 gives REDEEM, 1 gives SWITCH, and anything else, e.g. 2 or 7, gives
     * PURCHASE.
     */
    @Override
    public int getItemViewType(int position) {
        if (actLaterList.get(position).getType() == 0) {
            return REDEEM;
        } else if (actLaterList.get(position).getType() == 1) {
            return SWITCH;
        } else {
            return PURCHASE;
        }
    }

    @Override
    public int getItemCount() {
        // Guards against a null shared list.
        return actLaterList == null ? 0 : actLaterList.size();
    }

    /**
     * Holder used for both switch and purchase rows; it looks up each child view by id from the
     * purchase layout.
     */
    public static class SimpleViewHolderPurchase extends RecyclerView.ViewHolder {
        SwipeLayout swipeLayout;
        CustomTextView
                SchemeNameTxtvw, navValueTxtvw, navDateTextvw, returnsPercentValueTxt, personType;
        ImageView gainLossArrow;
        CustomTextView amountValueTxt, transactionTypeTxtvw, declinePurchaseTxtvw, askmePurchaseTxtvw, actLaterPurchaseTxtvw;
        LinearLayout askLaterPurchaseLayout;


        public SimpleViewHolderPurchase(View itemView) {
            super(itemView);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe);
            SchemeNameTxtvw = (CustomTextView) itemView.findViewById(R.id.SchemeNameTxtvw);
            navValueTxtvw = (CustomTextView) itemView.findViewById(R.id.navValueTxtvw);
            navDateTextvw = (CustomTextView) itemView.findViewById(R.id.navDateTextvw);
            returnsPercentValueTxt = (CustomTextView) itemView.findViewById(R.id.returnsPercentValueTxt);
            personType = (CustomTextView) itemView.findViewById(R.id.personType);
            gainLossArrow = (ImageView) itemView.findViewById(R.id.gainLossArrow);
            amountValueTxt = (CustomTextView) itemView.findViewById(R.id.amountValueTxt);
            transactionTypeTxtvw = (CustomTextView) itemView.findViewById(R.id.transactionTypeTxtvw);
            declinePurchaseTxtvw = (CustomTextView) itemView.findViewById(R.id.declinePurchaseTxtvw);
            askmePurchaseTxtvw = (CustomTextView) itemView.findViewById(R.id.askmePurchaseTxtvw);
            actLaterPurchaseTxtvw = (CustomTextView) itemView.findViewById(R.id.actLaterPurchaseTxtvw);
            askLaterPurchaseLayout = (LinearLayout) itemView.findViewById(R.id.askLaterPurchaseLayout);

        }
    }

    /**
     * Holder for redeem rows; it looks up each child view by id from the redeem layout.
     */
    public static class SimpleViewHolderRedeem extends RecyclerView.ViewHolder {
        SwipeLayout swipeLayout;
        CustomTextView redeemSchemeNameTxtvw, redeemFolioNoTxtvw, redeemAmtTxtvw, redeemUnitTxtvw, personType,
                declineRedeemTxtvw, askmeRedeemTxtvw, actLaterRedeemTxtvw;
        LinearLayout askLaterRedeemLayout;

        public SimpleViewHolderRedeem(View itemView) {
            super(itemView);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe);
            redeemSchemeNameTxtvw = (CustomTextView) itemView.findViewById(R.id.redeemSchemeNameTxtvw);
            redeemFolioNoTxtvw = (CustomTextView) itemView.findViewById(R.id.redeemFolioNoTxtvw);
            redeemAmtTxtvw = (CustomTextView) itemView.findViewById(R.id.redeemAmtTxtvw);
            redeemUnitTxtvw = (CustomTextView) itemView.findViewById(R.id.redeemUnitTxtvw);
            personType = (CustomTextView) itemView.findViewById(R.id.personType);
            declineRedeemTxtvw = (CustomTextView) itemView.findViewById(R.id.declineRedeemTxtvw);
            askmeRedeemTxtvw = (CustomTextView) itemView.findViewById(R.id.askmeRedeemTxtvw);
            actLaterRedeemTxtvw = (CustomTextView) itemView.findViewById(R.id.actLaterRedeemTxtvw);
            askLaterRedeemLayout = (LinearLayout) itemView.findViewById(R.id.askLaterRedeemLayout);

        }
    }

    /**
     * Returns the same id for every position, so the item manager finds each row's SwipeLayout
     * under R.id.swipe.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    /**
     * Deletes a server-side entry, then its local copies. It shows a progress dialog, builds the
     * request and enqueues it without blocking. Callers pass exactly one non-null holder, which
     * picks how the row is removed. The dialog is dismissed in both callbacks.
     */
    private void actnowDeleteMsgCall(final long onlineChildTrxnRegisterId, final int position,
                                     final SimpleViewHolderPurchase viewHolderPurchase,
                                     final SimpleViewHolderRedeem viewHolderRedeem) {
        ((MainActivity) mContext).showProgressDialog(mContext, "Decline the record..", "");
        ActNowDelete actNowDelete = new ActNowDelete();
        // The register id is sent as its decimal string.
        actNowDelete.setOnlineTrxnRegisterId("" + onlineChildTrxnRegisterId);
        // The action status id is a fixed number sent as a string.
        actNowDelete.setActionStatusId("" + 230243);
        // The arguments are a JSON content type, the token held by OFAApplication, and three fixed
        // strings passed as they are, along with the request body.
        Call<ActNowDeleteResponse> call = ApiManager.getApiInstance().deleteActNowTrxn(
                "application/json",
                OFAApplication.getInstance().getStrToken(),
                "31010",
                "00:0a:95:9d:68:16",
                "27827", actNowDelete);
        // Retrofit's enqueue runs the request in the background and delivers these callbacks on
        // the Android main thread, so views and toasts can be touched here.
        call.enqueue(new Callback<ActNowDeleteResponse>() {
            @Override
            public void onResponse(Call<ActNowDeleteResponse> call, Response<ActNowDeleteResponse> response) {
                ((MainActivity) mContext).dismissProgressDialog();
                int responseCode = response.code();
                ActNowDeleteResponse responseObject = response.body();
                // Success needs both HTTP 200 and a non-null body, and then a status matching
                // "Success" ignoring case.
                if (responseObject != null && responseCode == 200) {
                    if (responseObject.getStatus() != null && responseObject.getStatus().equalsIgnoreCase("Success")) {
                        // Deletes the act-now row by register id and the act-later row by the id
                        // of the entry at the captured position. This must happen before the list
                        // removal below, while that position still holds the entry.
                        DatabaseManager.getInstance(mContext).deleteTrxnListDataActNow(onlineChildTrxnRegisterId);
                        DatabaseManager.getInstance(mContext).deleteTrxnListDataActLater(actLaterList.get(position).getId());
                        // Both branches do the same list removal and notifications; only the
                        // holder whose swipe is closed differs.
                        if (viewHolderPurchase != null) {
                            viewHolderPurchase.swipeLayout.close();
                            mItemManger.removeShownLayouts(viewHolderPurchase.swipeLayout);
                            actLaterList.remove(position);
                            notifyItemRemoved(position);
                            notifyItemRangeChanged(position, actLaterList.size());
                            mItemManger.closeAllItems();
                            AppLog.i("Deleted Id : " + onlineChildTrxnRegisterId);
                            Toast.makeText(mContext, "Record has been successfully deleted.", Toast.LENGTH_SHORT).show();
                        } else if (viewHolderRedeem != null) {
                            viewHolderRedeem.swipeLayout.close();
                            mItemManger.removeShownLayouts(viewHolderRedeem.swipeLayout);
                            actLaterList.remove(position);
                            notifyItemRemoved(position);
                            notifyItemRangeChanged(position, actLaterList.size());
                            mItemManger.closeAllItems();
                            AppLog.i("Deleted Id : " + onlineChildTrxnRegisterId);
                            Toast.makeText(mContext, "Record has been successfully deleted.", Toast.LENGTH_SHORT).show();
                        }
                        // Returning skips the reload message, which serves every other outcome.
                        return;
                    }
                }
                // Reached on a non-200 code, a null body, or any other status; the row stays in
                // the list.
                Toast.makeText(mContext, mContext.getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<ActNowDeleteResponse> call, Throwable t) {
                ((MainActivity) mContext).dismissProgressDialog();
                Toast.makeText(mContext, mContext.getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
