/*
 * Loads the device's contacts that have at least one phone number and shows them in a RecyclerView
 * through AllContactsAdapter. onCreateView inflates the layout, sets up the toolbar, then calls
 * checkPermissions. That method either asks for READ_CONTACTS or calls getAllContacts at once. The
 * permission callback calls getAllContacts only when the request was granted.
 * getAllContacts reads contacts sorted by display name, queries each contact's phone rows, strips
 * punctuation and spaces from the numbers and drops repeats before creating the adapter. onResume
 * closes the adapter's progress dialog if it is still showing.
 */
package com.DraneTor.fragment;

import android.app.Fragment;
import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.DraneTor.R;
import com.DraneTor.adapter.AllContactsAdapter;
import com.DraneTor.model.request.ContactVO;
import com.DraneTor.model.request.MultipleContact;

import java.util.ArrayList;
import java.util.List;

public class FragmentAllContacts extends Fragment {

    RecyclerView rvContacts;
    View view;
    /**
     * Shared across loop iterations in getAllContacts; after loading it holds the last normalised
     * number that was read.
     */
    String phoneNumber;
    RelativeLayout recyclerview_relative;
    /**
     * Stays null until getAllContacts finds at least one contact row, which is why onResume checks
     * it before touching its dialog.
     */
    AllContactsAdapter contactAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_all_contacts, container, false);
        rvContacts = view.findViewById(R.id.rvContacts);
        recyclerview_relative =  view.findViewById(R.id.recyclerview_relative);

        setUpToolBar();
        checkPermissions();
        return view;
    }

    @Override
    public void onResume(){
        super.onResume();
        if(contactAdapter!=null && contactAdapter.progressDialog!=null && contactAdapter.progressDialog.isShowing()){
            contactAdapter.progressDialog.dismiss();
        }
    }
    public void checkPermissions() {
        // From API 23 READ_CONTACTS is granted at runtime, so it must be checked; on older
        // versions the install-time grant lets contacts load directly.
        if (Build.VERSION.SDK_INT >= 23)
        {
            if (getActivity().checkSelfPermission("android.permission.READ_CONTACTS") != PackageManager.PERMISSION_GRANTED) {
                // The result arrives in onRequestPermissionsResult, which loads contacts only
                // when the permission is granted.
                requestPermissions(new String[]{"android.permission.READ_CONTACTS"}, 123);
            } else
            {
                getAllContacts();
            }
        }else {
            getAllContacts();
        }
    }

    private void setUpToolBar() {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.back_button);

            toolbar.setTitle(" Select a Contact");
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);


            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Back navigation is followed by finish(), so the toolbar arrow closes the
                    // host activity rather than only popping this fragment.
                    getActivity().onBackPressed();
                    getActivity().finish();
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getAllContacts();
        }
    }

    public void getAllContacts(){
        List<ContactVO> contactsList = new ArrayList<>();
        ContentResolver contentResolver = getActivity().getContentResolver();
        // A null projection returns all columns. Sorting ascending by DISPLAY_NAME hands the
        // adapter an alphabetical list. Any exception from here on is caught below and printed,
        // leaving the RecyclerView without an adapter.
        Cursor cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, ContactsContract.Contacts.DISPLAY_NAME + " ASC");
        try {
            // With zero rows no adapter is created and contactAdapter stays null.
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {

                    // only contacts that have at least one phone number
                    if (Integer.parseInt(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
                        // The contact _ID is the selection argument that limits the phone query to
                        // this contact's numbers.
                        String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                        String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        ContactVO contactVO = new ContactVO();
                        contactVO.setContactName(name);
                        Cursor phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                        List<MultipleContact> multipleContact = new ArrayList<>();
                        while (phoneCursor.moveToNext()) {
                            phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            // Removes every non-word character and whitespace, so "+1 (555)
                            // 123-4567" becomes "15551234567". Numbers that differ only in
                            // formatting become equal before the duplicate check.
                            phoneNumber = phoneNumber.replaceAll("[\\W\\s]","");
                            MultipleContact multipleContact1 = new MultipleContact();
                            multipleContact1.setMultipleContacts(phoneNumber);
                            multipleContact.add(multipleContact1);
                        }
                        try {
                            // keep only the first occurrence of each number
                            List<MultipleContact> multipleContact2 = new ArrayList<>();
                            // Each entry is compared with all earlier ones, which is quadratic in
                            // the number of phones per contact. For example, "555-1234", "5551234"
                            // and "555 9999" normalise to two distinct numbers, so two entries are
                            // kept.
                            for (int i = 0; i < multipleContact.size(); i++) {
                                boolean duplicate = false;
                                for (int j = 0; j < i; j++) {
                                    if ((multipleContact.get(i).getMultipleContacts().equals(multipleContact.get(j).getMultipleContacts()))) {
                                        duplicate = true;
                                    }
                                }
                                if (!duplicate) {
                                    multipleContact2.add(multipleContact.get(i));
                                }
                            }
                            contactVO.setMultipleContactList(multipleContact2);
                            // The phone cursor is closed only when this block completes; if the
                            // block throws, the contact is still added below without a number
                            // list.
                            phoneCursor.close();
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        contactsList.add(contactVO);
                    }
                }
                // The adapter is built once all rows are read. It is kept in a field so onResume
                // can reach its progress dialog.
                contactAdapter = new AllContactsAdapter(contactsList, getActivity());
                rvContacts.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
                rvContacts.setAdapter(contactAdapter);
            }
        }catch (Exception e){
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
