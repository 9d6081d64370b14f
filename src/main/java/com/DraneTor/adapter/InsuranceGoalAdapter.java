/*
 * Shows a list of GoalModel entries as editable rows labelled "Goal N" and writes whatever the
 * user types back into the matching model item. Tapping a row's delete layout removes that item
 * and refreshes the list, and pressing Enter in a row hides the soft keyboard. The list is kept in
 * a static field that the constructor assigns, so every instance shares it and other code can read
 * the edited values from it.
 */
package com.DraneTor.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.DraneTor.R;
import com.DraneTor.model.GoalModel;

import java.util.ArrayList;

public class InsuranceGoalAdapter extends RecyclerView.Adapter<InsuranceGoalAdapter.MyViewHolder> {

    private LayoutInflater inflater;
    /**
     * Static, so each new adapter replaces the list, and any code reading it statically sees the
     * latest adapter's items.
     */
    public static ArrayList<GoalModel> editModelArrayList;
    Context context;

    // constructor
    public InsuranceGoalAdapter(Context ctx, ArrayList<GoalModel> editModelArrayList) {
        inflater = LayoutInflater.from(ctx);
        this.editModelArrayList = editModelArrayList;
        this.context=ctx;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.goals_items, parent, false);
        MyViewHolder holder = new MyViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // setText fires the watcher attached in the holder, which writes this same value back into
        // the model item.
        holder.editText.setText(editModelArrayList.get(position).getEditTextValue());
        // The label is 1-based, so position 0 shows "Goal 1".
        holder.goalNum.setText("Goal "+(position+1));
        Log.d("print","yes");

        holder.removeGoalLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the position captured when this row was bound.
                editModelArrayList.remove(position);
                // Rebinds every row so the labels renumber; removing Goal 2 of 3 makes the old
                // Goal 3 show as "Goal 2".
                notifyDataSetChanged();

            }
        });


    }

    @Override
    public int getItemCount() {
        return editModelArrayList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        EditText editText;
        TextView goalNum;
        RelativeLayout removeGoalLay;

        MyViewHolder(View v) {
            super(v);
            editText = (EditText) v.findViewById(R.id.editid);
            goalNum = (TextView)  v.findViewById(R.id.goalTxt);
            removeGoalLay= (RelativeLayout) v.findViewById(R.id.deleteLay);

            // Attached once per holder, so it follows whichever item the holder is currently bound
            // to through getAdapterPosition.
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // no op
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Copies the whole current text, not just the changed range, into the model.
                    editModelArrayList.get(getAdapterPosition()).setEditTextValue(editText.getText().toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // no op
                }
            });

            editText.setOnKeyListener(new View.OnKeyListener() {

                int value = 0;
                String amount;

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Reacts only to key-down, so one Enter press is handled once and not again on
                    // key-up.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {

                        switch (keyCode) {
                            case KeyEvent.KEYCODE_ENTER:

                                InputMethodManager imm = (InputMethodManager)
                                        context.getSystemService(Context.INPUT_METHOD_SERVICE);
                                if (imm != null) {
                                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                                }
                                // Consuming Enter stops the EditText's default handling of that
                                // key.
                                return true;
                            default:
                                break;
                        }
                    }
                    // Every other key and action goes on to default handling.
                    return false;
                }
            });
        }
    }
}
