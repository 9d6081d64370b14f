/*
 * Shows a list of contacts as RecyclerView rows, each with a name and the first number from that
 * contact's number list. A tap opens a detail screen when the row's number is valid.
 * onBindViewHolder fills a ContactViewHolder and attaches a click handler to it. The handler opens
 * a progress dialog through showProgressDialog and checks the displayed number with isValid. It
 * then either starts SingleContactActivity or shows an invalid-number dialog. The progressDialog
 * field is shared between these steps and holds the dialog created most recently.
 */
package com.DraneTor.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.DraneTor.R;
import com.DraneTor.activity.SingleContactActivity;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.customview.CustomProgressDialog;
import com.DraneTor.model.request.ContactVO;
import com.DraneTor.model.request.MultipleContact;
import com.DraneTor.util.Utils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AllContactsAdapter extends RecyclerView.Adapter<AllContactsAdapter.ContactViewHolder> {
    public List<ContactVO> contactVOList;
    public Context mContext;
    public CustomProgressDialog progressDialog;

    public AllContactsAdapter(List<ContactVO> contactVOList, Context mContext) {
        this.contactVOList = contactVOList;
        this.mContext = mContext;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.single_contact, null);
        return new ContactViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder contactViewHolder, int i) {
        final ContactVO contactVO = contactVOList.get(i);
        contactViewHolder.tvContactName.setText(contactVO.getContactName());
        // The number is taken from the first entry of the contact's list. If that list is null or
        // empty, this line throws and the row shows an empty number instead of failing the bind.
        try {
            contactViewHolder.tvPhoneNumber.setText(contactVO.getMultipleContactList().get(0).getMultipleContacts());
        } catch (Exception e) {
            contactViewHolder.tvPhoneNumber.setText("");
            e.printStackTrace();
        }
        contactViewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    showProgressDialog(mContext, "Loading...", "");
                    // Every non-word character and every whitespace character is removed before
                    // validation. For example, "+91 98765-43210" becomes "919876543210", which
                    // isValid accepts through its "91" prefix branch.
                    String replaceNoInString = contactViewHolder.tvPhoneNumber.getText().toString().replaceAll("[\\W\\s]", "");
                    // The full number list is stored in the application singleton before
                    // validation, so it is replaced even when the number is then rejected.
                    OFAApplication.getInstance().setMultipleContacts(contactVO.getMultipleContactList());
                    if (isValid(replaceNoInString)) {
                        try {

                            Intent intent = new Intent(mContext, SingleContactActivity.class);
                            intent.putExtra("KEY_NAME", contactVO.getContactName());
                            // KEY_NUMBER is added only when the first entry's number is non-null,
                            // while KEY_NAME is always sent.
                            if (contactVO.getMultipleContactList().get(0).getMultipleContacts() != null)
                                intent.putExtra("KEY_NUMBER", contactVO.getMultipleContactList().get(0).getMultipleContacts());
                            mContext.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The progress dialog opened at the start of the click is dismissed in
                        // both branches: after the launch here, or after the invalid-number dialog
                        // is shown.
                        progressDialog.dismiss();
                    } else {
                        // The listener passed here has an empty body, so closing the
                        // invalid-number dialog triggers nothing further.
                        Utils.showValidDialogForInvalidContact((Activity) mContext, mContext.getResources().getString(R.string.msg_invalidNumber), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });
                        progressDialog.dismiss();
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return contactVOList.size();
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        ImageView ivContactImage;
        TextView tvContactName;
        TextView tvPhoneNumber;
        LinearLayout linearLayout;

        public ContactViewHolder(View view) {
            super(view);
            ivContactImage = (ImageView) view.findViewById(R.id.ivContactImage);
            tvContactName = (TextView) view.findViewById(R.id.tvContactName);
            tvPhoneNumber = (TextView) view.findViewById(R.id.tvPhoneNumber);
            linearLayout = (LinearLayout) view.findViewById(R.id.linear_main_layout);
        }
    }

    /**
     * Each call builds a new non-cancelable CustomProgressDialog and stores it in progressDialog,
     * replacing any earlier one. Any exception is printed and swallowed.
     */
    public void showProgressDialog(Context context, String title, String message) {
        try {
            progressDialog = new CustomProgressDialog(context);
            progressDialog.CreateDialog(context, title);
            if (!progressDialog.isShowing()) {
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Accepts ten digits that start with 7, 8 or 9. These may be preceded by a single "0", or by
     * "91", which may itself follow "+" or up to two zeros and may be followed by a hyphen with
     * optional spaces. For example, "09876543210" matches through the "0" branch, while
     * "6876543210" fails on its first digit. The group comparison requires the match to cover the
     * whole input.
     */
    public static boolean isValid(String number) {
        Pattern p = Pattern.compile("^(?:(?:\\+|0{0,2})91(\\s*[\\-]\\s*)?|[0]?)?[789]\\d{9}$");
        Matcher m = p.matcher(number);
        return (m.find() && m.group().equals(number));
    }

}
