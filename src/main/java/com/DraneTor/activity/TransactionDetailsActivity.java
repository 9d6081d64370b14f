/*
 * Details of one order from the partner's online transaction list: the row's
 * PartnerTransactionListResponse item arrives as the "MyClass" extra, and "NseBse" ("0" NSE, "1"
 * BSE) tells whether the investor is named by IIN or by UCC. Each detail is one label/value row.
 */
package com.DraneTor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.DraneTor.R;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.model.response.PartnerTransactionListResponse;

/**
 * No request is made here; every value comes from the intent extras.
 */
public class TransactionDetailsActivity extends BaseActivity {

    private LinearLayout layoutDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_details);
        OFAApplication.getInstance().setIsAppBackground(false);
        setUpToolBar();
        layoutDetails = findViewById(R.id.layoutTransactionDetails);

        PartnerTransactionListResponse.ResponseListObjectBean transaction =
                (PartnerTransactionListResponse.ResponseListObjectBean) getIntent().getSerializableExtra("MyClass");
        // Without the "MyClass" extra the screen shows only its toolbar.
        if (transaction != null) {
            // Only the exact string "1" selects BSE; any other value, and a missing extra (null),
            // shows the IIN row.
            showDetails(transaction, "1".equals(getIntent().getStringExtra("NseBse")));
        }
    }

    private void setUpToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back_button);
        toolbar.setTitle(R.string.title_transaction_details);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * The amount follows the list row: the SIP amount, else the child amount, else the units or
     * amount asked for; "All" units when the whole holding was ordered.
     */
    private void showDetails(PartnerTransactionListResponse.ResponseListObjectBean transaction, boolean isBse) {
        // Rows appear in the order addRow is called, so this sequence is the order on screen.
        addRow("Client", transaction.getPartyName());
        addRow("Scheme", transaction.getChildProductName());
        addRow("Transaction", transaction.getTransactionType());
        addRow("Status", transaction.getStatusText());
        addRow("Date", transaction.getCreatedDate());
        addRow("Folio", transaction.getFolio());
        String amount;
        // The checks run in this order, so the first that holds wins: with no all-units flag and a
        // zero SIP amount, a child amount of 2500 takes the third branch.
        if (transaction.getIsAllUnits() != 0) {
            amount = "All";
        } else if (transaction.getSipAmount() > 0) {
            amount = getString(R.string.rupee) + transaction.getSipAmount();
        } else if (transaction.getChildAmount() > 0) {
            amount = getString(R.string.rupee) + transaction.getChildAmount();
        } else {
            // No rupee sign here, since this value may be a count of units rather than an amount.
            amount = "" + transaction.getNoOfUnitsOrAmount();
        }
        addRow("Amount", amount);
        // The SIP dates appear only when the SIP amount is positive, the same test as the amount
        // branch above.
        if (transaction.getSipAmount() > 0) {
            addRow("SIP start date", transaction.getSipStartDate());
            addRow("SIP end date", transaction.getSipEndDate());
        }
        addRow("Transaction no.", transaction.getTrxnNo());
        // Exactly one of the UCC and IIN rows is added, chosen by the engine flag.
        if (isBse) {
            addRow("UCC", transaction.getUcc());
        } else {
            addRow("IIN", transaction.getIin());
        }
        addRow("ARN", transaction.getArn());
        addRow("EUIN", transaction.getEuin());
    }

    /**
     * The row is inflated against the container without attaching it, so the container's layout
     * parameters apply, and it is then appended at the end.
     */
    private void addRow(String label, String value) {
        View row = getLayoutInflater().inflate(R.layout.row_transaction_detail, layoutDetails, false);
        ((CustomTextView) row.findViewById(R.id.txtDetailLabel)).setText(label);
        ((CustomTextView) row.findViewById(R.id.txtDetailValue)).setText(value != null ? value : "");
        // A null value is shown as an empty string, so each label still has a row.
        layoutDetails.addView(row);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }
}
