/*
 * Shows the signed-in account's credit, email and ID, puts a log-out item on the right of the host
 * toolbar and an account-settings item on its left, and embeds a HistoryFragment in the content1
 * container. onCreateView and onActivityResult run the same setup: labels, both toolbar items and
 * a fresh HistoryFragment. onActivityResult does so only after account settings return RESULT_OK.
 * Log-out clears the Account object returned by Instant9Account, the app's preferences and two
 * cached lists, then restarts at the splash screen in a cleared task. The host must be
 * MainActivity, because the toolbar calls go through that cast.
 */
package com.elvalia.cmall.app.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvalia.cmall.MainActivity;
import com.elvalia.cmall.R;
import com.elvalia.cmall.app.SplashScreenActivity;
import com.elvalia.cmall.common.GlobalVar;
import com.elvalia.cmall.common.model.Account;
import com.elvalia.cmall.common.model.Instant9Account;
import com.elvalia.cmall.databinding.FragmentProfileBinding;
import com.elvalia.cmall.util.GetLanguage;
import com.elvalia.cmall.util.ObjectCacher;
import com.elvalia.cmall.util.Utility;

public class ProfileFragment extends Fragment {
    FragmentProfileBinding profileBinding;
    /**
     * Set once in onCreateView; addMenuRight and addMenuLeft call through it, so they only work
     * after onCreateView has run.
     */
    MainActivity activity;

    /**
     * The arguments bundle is empty; everything displayed is read from Instant9Account when the
     * view is created.
     */
    public static ProfileFragment newInstance() {
        ProfileFragment fragment = new ProfileFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        profileBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        // Throws ClassCastException if the fragment is hosted by any activity other than
        // MainActivity.
        activity = (MainActivity) getActivity();
        Account account = Instant9Account.getAccount();
        profileBinding.tvCredit.setText(String.valueOf(account.getCredit()));
        profileBinding.tvEmail.setText(Utility.stringNotNull(account.getEmail()));
        profileBinding.tvCusId.setText("ID : "+account.getIn9Id());
        setDisplay();
        addMenuRight();
        addMenuLeft();
        // Replacing rather than adding means each run of this setup leaves exactly one
        // HistoryFragment in content1.
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.content1, HistoryFragment.newInstance());
        ft.commit();
        return profileBinding.getRoot();
    }

    private void setDisplay(){
        profileBinding.tvTitleCredit.setText(GetLanguage.getLang().getUseInstantPage().getContent_txt2());
    }

    public void addMenuRight() {
        // Inflated with a null parent, so the item's root layout attributes are not applied until
        // the toolbar adds it.
        LinearLayout itemLayout = (LinearLayout) ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_menu_text, null);
        TextView tv = (TextView) itemLayout.findViewById(R.id.tv_menu);
        tv.setText(GetLanguage.getLang().getProfilePage().getContent_txt6());
        activity.addToolbarRight(itemLayout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logOut();
            }
        });
    }

    /**
     * Resets fields on the shared account object, some to null and some to empty strings, so code
     * still holding that object sees a signed-out account.
     */
    private void logOut(){

        Account account = Instant9Account.getAccount();
        account.setTokenId(null);
        account.setUsername("");
        account.setPassword("");
        account.setName("");
        account.setEmail(null);
        account.setImageUrl("");
        account.setIn9Id("");
        account.setFbId(null);

        // Clears every key in GlobalVar's preferences, not only login data.
        GlobalVar.getInstance(getActivity()).getSharedPreferences().edit().clear().apply();
        ObjectCacher.put("group_list", null);
        ObjectCacher.put("place_list", null);

        // The default preferences are a separate store; only the registration ID is removed there,
        // and its other keys survive log-out.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor editor = pref.edit();
        editor.remove("pref_registration_id");
        editor.apply();
        Intent intent = new Intent(getActivity(),SplashScreenActivity.class);
        // NEW_TASK together with CLEAR_TASK drops the existing back stack, so Back cannot return
        // to signed-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
    }

    public void addMenuLeft() {
        LinearLayout itemLayout = (LinearLayout) ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_menu_text, null);
        TextView tv = (TextView) itemLayout.findViewById(R.id.tv_menu);
        tv.setText(GetLanguage.getLang().getProfilePage().getContent_txt5());

        activity.addToolbarLeft(itemLayout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AccountSettingActivity.class);
                // Request code 0 is never checked in onActivityResult, so any RESULT_OK result
                // delivered to this fragment triggers the refresh.
                startActivityForResult(intent, 0);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The credit, email and ID texts are not rewritten here; only the title, the toolbar items
        // and the history list are rebuilt.
        if (resultCode==Activity.RESULT_OK) {
            setDisplay();
            addMenuRight();
            addMenuLeft();
            FragmentManager fm = getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.content1, HistoryFragment.newInstance());
            ft.commit();
        }
    }


}
