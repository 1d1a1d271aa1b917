/*
 * Dialog without a title that edits one field of the current account. The fragment tag picks the
 * field: email, birthday, name, gender, nation or phone. onCreateView calls the matching init
 * method, which sets the localized labels, shows a text field or spinner and sets the OK handler.
 * Each OK handler writes the value into the Account object and calls updateProfile, which sends
 * the account and dismisses the dialog when the result code is "1". A Skip link counts skips per
 * field in GlobalVar and is hidden once that count reaches four.
 */
package com.elvalia.cmall.app.profile;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.elvalia.cmall.R;
import com.elvalia.cmall.common.GlobalVar;
import com.elvalia.cmall.common.model.Account;
import com.elvalia.cmall.common.model.DisplayLang;
import com.elvalia.cmall.common.model.Instant9Account;
import com.elvalia.cmall.common.model.Nation;
import com.elvalia.cmall.common.service.web.GetNationService;
import com.elvalia.cmall.common.service.web.UpdateProfileService;
import com.elvalia.cmall.customview.DatePickerDialogClass;
import com.elvalia.cmall.util.GetLanguage;
import com.elvalia.cmall.util.ObjectCacher;
import com.elvalia.cmall.util.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ProfileDialogFragment extends DialogFragment {

    private EditText etData;
    private TextView tvSkip;
    private Button btnOk;
    private Context context;
    private Account account;
    private TextView tvTopic;
    private TextView tvTitle;
    /**
     * Adapter for the gender spinner. Its rows are the Gender constants.
     */
    ArrayAdapter<Gender> mGenderAdapter;
    /**
     * Nations from the latest response. Their indexes match the spinner rows.
     */
    ArrayList<Nation> nation;
    /**
     * Fragment tag that selects which field the dialog edits.
     */
    String tag = "";
    /**
     * GlobalVar key for this field's skip count, for example "EDIT_EMAILSKIP".
     */
    String tagSkip = "";

    public ProfileDialogFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Request a window without the title
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.fragment_dialog_profile, container, false);
        // Get field from view
        v.findViewById(R.id.text);
        etData = (EditText) v.findViewById(R.id.et_email);
        tvTopic = (TextView) v.findViewById(R.id.tv_topic);
        tvTitle = (TextView) v.findViewById(R.id.tv_title);
        tvSkip = (TextView) v.findViewById(R.id.tv_skip);
        btnOk = (Button) v.findViewById(R.id.btn_ok);
        // The OK handlers change this object directly before it is sent.
        this.account = Instant9Account.getAccount();
        // Back and outside taps cannot close the dialog. Only Skip or a successful update
        // dismisses it.
        this.setCancelable(false);
        tag = getTag();
        tagSkip = tag + "SKIP";

        // A tag matching none of these sets up no field and no OK handler, which leaves only Skip.
        if (tag.equals("EDIT_EMAIL")) {
            initUpdateEmail();
        } else if (tag.equals("EDIT_BIRTHDAY")) {
            initUpdateBirthday();
        } else if (tag.equals("EDIT_NAME")) {
            initUpdateName();
        } else if (tag.equals("EDIT_GENDER")) {
            initGender(v);
        } else if (tag.equals("EDIT_NATION")) {
            initNation(v);
        } else if (tag.equals("EDIT_TEL")) {
            initUpdatPhone();
        }

        // With counts 0 to 3 the link shows. After the fourth skip the count is 4, and the link is
        // hidden the next time this field's dialog opens.
        if (GlobalVar.getPhoneCountSkip(tagSkip) >= 4) {
            tvSkip.setVisibility(View.GONE);
        } else {
            tvSkip.setVisibility(View.VISIBLE);
        }

        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = GlobalVar.getPhoneCountSkip(tagSkip);
                // The pre-increment stores count + 1, so skipping from 2 stores 3.
                GlobalVar.setPhoneCountSkip(tagSkip, ++count);

                dismiss();
            }
        });

        // Runs after the init methods, so it overrides the topic that initLangEmail and
        // initLangName set.
        tvTopic.setText(GetLanguage.getLang().getSignupPage().getContent_txt4());

        return v;
    }

    private void initUpdateEmail() {
        initLangEmail();

        etData.setText(this.account.getEmail());
        etData.setVisibility(View.VISIBLE);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only input sends nothing. The stored value is trimmed.
                if(!etData.getText().toString().trim().isEmpty()) {
                    account.setEmail(etData.getText().toString().trim());
                    updateProfile();
                }
            }
        });
    }

    private void initUpdateName(){
        initLangName();
        etData.setText(this.account.getName());
        etData.setVisibility(View.VISIBLE);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!etData.getText().toString().trim().isEmpty()) {
                    account.setName(etData.getText().toString().trim());
                    updateProfile();
                }
            }
        });
    }

    private void initUpdateBirthday() {
        initLangBirthday();
        // The field acts as a button that opens the date picker instead of taking typed text.
        etData.setClickable(true);
        etData.setVisibility(View.VISIBLE);
        etData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialogClass dialogFragment = new DatePickerDialogClass();

                Bundle bundle = new Bundle();
                dialogFragment.setArguments(bundle);
                dialogFragment.show(getFragmentManager(), "Date Picker Dialog");
                dialogFragment.setOnDateSetListener(new DatePickerDialogClass.OnDateSetListener() {
                    @Override
                    public void onDateSet(int year, int month, int day,String date) {
                        String bhdFormat = "dd-MM-yyyy";
                        SimpleDateFormat sdf = new SimpleDateFormat(bhdFormat,Locale.US);
                        // A picked date is shown and sent at once, without pressing OK, using the
                        // picker's string unchanged.
                        etData.setText(date);
                        account.setBirthday(etData.getText().toString());
                        updateProfile();
                    }
                });
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no date picked the field is empty and nothing is sent.
                if(!etData.getText().toString().trim().isEmpty()) {
                    account.setBirthday(etData.getText().toString());
                    updateProfile();
                }

            }
        });
    }

    private void initGender(View v){
        initLangGender();
        DisplayLang displayLang = (DisplayLang) ObjectCacher.get("displaylang_instance", false);
        RelativeLayout rlSpinner = (RelativeLayout) v.findViewById(R.id.layout_spinner);
        final Spinner spGender = (Spinner) v.findViewById(R.id.spinner);
        rlSpinner.setVisibility(View.VISIBLE);

        // Gender labels arrive as one "#"-separated string. Pieces 1 and 2 become the male and
        // female labels, and piece 0 is ignored. "x#M#F" gives "M" and "F". With fewer than three
        // pieces, or no string, the default labels stay.
        String gender = displayLang.getSignupPage().getGender_txtbox();
        if (gender != null && !gender.equals("")){
            String[] genderLabels = gender.split("#");
            if (genderLabels != null && genderLabels.length > 2){
                // Enum constants are shared, so the new labels apply to every later use of Gender
                // in the process.
                Gender.MALE.name = genderLabels[1];
                Gender.FEMALE.name = genderLabels[2];
            }
        }

        ArrayList<Gender> genderList = new ArrayList<>();
        genderList.add(Gender.MALE);
        genderList.add(Gender.FEMALE);
        // The spinner shows each constant through Gender.toString, which returns its label.
        mGenderAdapter = new ArrayAdapter<Gender>(getActivity(), R.layout.register_spinner_item, genderList);
        mGenderAdapter.setDropDownViewResource(R.layout.register_spinner_dropdown_item);
        spGender.setAdapter(mGenderAdapter);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends the numeric code as text: "0" for male, "1" for female.
                account.setGender(mGenderAdapter.getItem(spGender.getSelectedItemPosition()).value.toString());
                updateProfile();
            }
        });

    }

    private void initNation(View v){
        initLangNation();
        RelativeLayout rlSpinner = (RelativeLayout) v.findViewById(R.id.layout_spinner);
        final Spinner spNation = (Spinner) v.findViewById(R.id.spinner);
        rlSpinner.setVisibility(View.VISIBLE);
        nation = new ArrayList<>();

        GetNationService service = new GetNationService();
        service.start(new GetNationService.GetNationServiceListner() {
            @Override
            public void onResponse(boolean success, ArrayList<Nation> nations) {
                // A failed request brings no list, and a dialog closed meanwhile has no activity.
                if (!success || getActivity() == null) {
                    return;
                }
                ArrayList<String> nationList = new ArrayList<>();
                ArrayAdapter nationAdpter;
                int defaultItem = 0;
                nation = nations;
                nationList.clear();
                // Builds the spinner labels in response order, which keeps them aligned with the
                // nation list.
                for (int i=0 ; i<nations.size() ; i++){
                    nationList.add(nations.get(i).getName());

                    // Compares the trimmed account nation with each id, ignoring case. If several
                    // match, the last one is selected. If none match, the first row stays
                    // selected.
                    if (account.getNation().trim().toLowerCase().equals(nations.get(i).getId().toLowerCase())) {
                        defaultItem = i;
                    }
                }
                nationAdpter = new ArrayAdapter<String>(getActivity(), R.layout.register_spinner_item, nationList);
                nationAdpter.setDropDownViewResource(R.layout.register_spinner_dropdown_item);
                spNation.setAdapter(nationAdpter);
                // Preselects the account's current nation, so OK without a change sends the same
                // id back.
                spNation.setSelection(defaultItem);
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the id of the selected nation, not its name. Spinner position and list
                // index line up because both come from the same response in the same order.
                // Before the list has come nothing is selected and nothing is sent.
                if (spNation.getSelectedItemPosition() >= 0) {
                    account.setNation(nation.get(spNation.getSelectedItemPosition()).getId());
                    updateProfile();
                }
            }
        });
    }

    private void initLangEmail() {
        // The initLang methods read texts from the cache. If nothing is cached, the layout's own
        // labels stay.
        DisplayLang displayLang = (DisplayLang) ObjectCacher.get("displaylang_instance", false);
        if (displayLang != null) {
            etData.setHint(displayLang.getSignupPage().getContent_txt5());
            btnOk.setText(displayLang.getSignupPage().getConfirm_bt());
            tvTitle.setText(displayLang.getSignupPage().getContent_txt5());
            tvTopic.setText(displayLang.getSignupPage().getContent_txt4());
        }
    }

    private void initLangName() {
        DisplayLang displayLang = (DisplayLang) ObjectCacher.get("displaylang_instance", false);
        if (displayLang != null) {
            btnOk.setText(displayLang.getSignupPage().getConfirm_bt());
            tvTitle.setText(displayLang.getSignupPage().getNickname_txtbox());
            // Both title and topic get the nickname text. The later topic assignment in
            // onCreateView replaces this topic.
            tvTopic.setText(displayLang.getSignupPage().getNickname_txtbox());
        }
    }

    private void initLangBirthday() {
        DisplayLang displayLang = (DisplayLang) ObjectCacher.get("displaylang_instance", false);
        if (displayLang != null) {
            btnOk.setText(displayLang.getSignupPage().getConfirm_bt());
            tvTitle.setText(displayLang.getProfilePage().getContent_txt2());
            etData.setHint(displayLang.getProfilePage().getContent_txt2());
        }
    }

    private void initLangGender() {
        DisplayLang displayLang = (DisplayLang) ObjectCacher.get("displaylang_instance", false);
        if (displayLang != null) {
            btnOk.setText(displayLang.getSignupPage().getConfirm_bt());
            tvTitle.setText(displayLang.getProfilePage().getContent_txt3());
        }
    }

    private void initLangNation() {
        DisplayLang displayLang = (DisplayLang) ObjectCacher.get("displaylang_instance", false);
        if (displayLang != null) {
            btnOk.setText(displayLang.getSignupPage().getConfirm_bt());
            tvTitle.setText(displayLang.getProfilePage().getContent_txt4());
        }
    }

    /**
     * Sets only the button text. initUpdatPhone sets the phone dialog's title and hint from
     * GetLanguage.getLang().
     */
    private void initLangPhone() {
        DisplayLang displayLang = (DisplayLang) ObjectCacher.get("displaylang_instance", false);
        if (displayLang != null) {
            btnOk.setText(displayLang.getSignupPage().getConfirm_bt());
        }
    }



    private void initUpdatPhone(){
        initLangPhone();
        etData.setText(this.account.getPhone());
        // Opens the phone keypad instead of the text keyboard.
        etData.setInputType(InputType.TYPE_CLASS_PHONE);
        etData.setHint(GetLanguage.getLang().getAnswerPage().getContent_txt3());
        tvTitle.setText(GetLanguage.getLang().getAnswerPage().getContent_txt3());
        etData.setVisibility(View.VISIBLE);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(!etData.getText().toString().trim().isEmpty()) {
                   account.setPhone(etData.getText().toString().trim());
                   updateProfile();
               }
            }
        });
    }

    /**
     * Sends the whole account object. On failure the dialog stays open, and the edited value
     * remains in the account object.
     */
    private void updateProfile() {
        UpdateProfileService service = new UpdateProfileService();
        service.start(account, new UpdateProfileService.UpdateProfileServiceListner() {
            @Override
            public void onResponse(boolean success,String resultCode,String message) {
                if(success) {

                    // A gender edit also calls the no-argument setFirstEditProfile, in addition to
                    // the per-tag call that every field makes.
                    if (tag.equals("EDIT_GENDER")) {
                        GlobalVar.setFirstEditProfile();
                    }
                    GlobalVar.setFirstEditProfile(tag);
                    // A success with any other result code leaves the dialog open.
                    if (resultCode.equals("1")) {
                        dismiss();
                        Util.reloadCredit();
                    }

                }
            }
        });
    }
    /**
     * Each constant pairs a display label with a fixed numeric code. The label can be replaced at
     * run time, but the code cannot.
     */
    private enum Gender{

        MALE("Male", 0),
        FEMALE("Female", 1);

        private String name;
        private final Integer value;

        Gender(String name, int val) {
            this.name = name;
            this.value = val;
        }

        public String toString() {
            return this.name;
        }
    }
}
