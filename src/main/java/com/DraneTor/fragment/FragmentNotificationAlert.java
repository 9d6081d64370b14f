/*
 * Fetches push-notification details for the current contact from the server and lists them in a
 * RecyclerView. The request is sent when the view is created and again on every swipe-to-refresh.
 * A successful, non-empty response gets a new adapter, and an empty one hides the list and shows
 * the no-record text. Any other response or a failure shows a reload message.
 */
package com.DraneTor.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.DraneTor.R;
import com.DraneTor.adapter.AdapterNotificationAlert;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.model.response.PushNotificationDetailResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentNotificationAlert extends Fragment {
    Context mContext;
    AdapterNotificationAlert adapterNotificationAlert;
    RecyclerView recyclerView;
    TextView noRecordfound;
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_alert, container, false);
        recyclerView = view.findViewById(R.id.recyclerViewAlert);
        noRecordfound = view.findViewById(R.id.noRecordfound);
        swipeRefreshLayout = view.findViewById(R.id.swipe);
        getPushNotificationDetails();


        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPushNotificationDetails();
                // The refresh spinner stops right after the asynchronous request is queued, not
                // when its response arrives.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        return view;
    }

    public void getPushNotificationDetails() {
        HashMap<String, String> map_query = new HashMap<String, String>();
        // The contact id is sent as its int value in decimal text.
        map_query.put("notifyPartyID", String.valueOf(OFAApplication.getInstance().getContactId().intValue()));
        map_query.put("lastSyncDateTime", "");

        // The fixed header arguments are passed unchanged with the current token; results arrive
        // in the callbacks below.
        ApiManager.getApiInstance().getPushNotificationDetails("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", map_query).enqueue(new Callback<PushNotificationDetailResponse>() {
            @Override
            @SuppressLint("StringFormatMatches")
            public void onResponse(Call<PushNotificationDetailResponse> call, Response<PushNotificationDetailResponse> response) {
                int code = response.code();

                PushNotificationDetailResponse responseBody = response.body();
                // Success requires HTTP 200, a body, and a status of "success" ignoring case.
                if (code == 200 && responseBody != null && responseBody.getStatus() != null && responseBody.getStatus().equalsIgnoreCase("success")) {
                    // On each successful refresh a new layout manager and adapter replace the old
                    // ones.
                    if (responseBody.getResponseListObject().size() != 0) {
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                        recyclerView.setLayoutManager(linearLayoutManager);
                        adapterNotificationAlert = new AdapterNotificationAlert(getActivity(), response.body().getResponseListObject());
                        recyclerView.setAdapter(adapterNotificationAlert);
                        recyclerView.setVisibility(View.VISIBLE);
                        noRecordfound.setVisibility(View.GONE);
                    }else
                    {
                        // An empty list hides the RecyclerView and shows the no-record text.
                        recyclerView.setVisibility(View.GONE);
                        noRecordfound.setVisibility(View.VISIBLE);
                    }

                } else
                {
                    // Shows the no-record text but leaves the list as it was.
                    noRecordfound.setVisibility(View.VISIBLE);
                    if (getContext() != null) {
                        Toast.makeText(getContext(), R.string.msg_reaload_dashboard, Toast.LENGTH_SHORT).show();
                    }
                }
            }
            @Override
            public void onFailure(Call<PushNotificationDetailResponse> call, Throwable t) {
                // On network failure only a toast is shown; the views are not changed.
                if (getContext() != null) {
                    Toast.makeText(getContext(), R.string.msg_reaload_dashboard, Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
}
