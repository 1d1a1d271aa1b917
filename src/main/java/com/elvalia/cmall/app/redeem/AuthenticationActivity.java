/*
 * Four-digit passcode screen that checks keypad input against the confirm code passed in the
 * intent and opens RedeemLandingActivity on a match. The shop and rate type come from ObjectCacher
 * and are put back there, along with this activity, before the landing screen starts. Each keypad
 * button carries its digit as its view tag. onButtonClicked appends that digit and fills the
 * matching dots. Once four characters have been entered, it either succeeds or resets.
 */
package com.elvalia.cmall.app.redeem;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elvalia.cmall.BaseActivity;
import com.elvalia.cmall.R;
import com.elvalia.cmall.common.model.Shop;
import com.elvalia.cmall.common.service.web.RateService;
import com.elvalia.cmall.util.GetLanguage;
import com.elvalia.cmall.util.ObjectCacher;

public class AuthenticationActivity extends BaseActivity {
    /**
     * Digits entered so far. It is reset to empty on a mismatch but stays full after a match, so
     * later taps are ignored.
     */
    private String inputKey = "";
    /**
     * Replaced in onCreate by the confirm_code extra, which the four entered characters must equal
     * exactly.
     */
    private String accuiredKey = "";
    private Shop mShop;
    private RateService.Type rateType;
    private String codeId;
    /**
     * One dot per digit position; the index equals the position of the digit in inputKey.
     */
    private TextView[] keyCodeTexts = new TextView[4];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getIntent().getExtras();
        mShop = (Shop) ObjectCacher.get("shop_instance");
        rateType = (RateService.Type) ObjectCacher.get("rate_type");
        codeId = b.getString("code_id");
        accuiredKey = b.getString("confirm_code");
        setContentView(R.layout.authentication);
        keyCodeTexts[0] = (TextView) findViewById(R.id.key_code_1);
        keyCodeTexts[1] = (TextView) findViewById(R.id.key_code_2);
        keyCodeTexts[2] = (TextView) findViewById(R.id.key_code_3);
        keyCodeTexts[3] = (TextView) findViewById(R.id.key_code_4);
        TextView textView1 = (TextView) findViewById(R.id.textView1);
        textView1.setText(GetLanguage.getLang().getCodePage().getContent_txt1());
    }


    private void onSuccess() {
        Intent intent = new Intent(this, RedeemLandingActivity.class);
        intent.putExtra("shop_instance", mShop);
        ObjectCacher.put("shop_instance", mShop);
        ObjectCacher.put("rate_type", rateType);
        ObjectCacher.put("activity_instance", this);
        intent.putExtra("code_id", codeId);
        startActivity(intent);
    }

    private void onFailed() {
        reset();
    }

    /**
     * Example: taps on buttons tagged 5, 0, 2 and 7 build "5027", and only a confirm code of
     * exactly "5027" leads to onSuccess. Taps made once four characters are present are dropped by
     * the outer check.
     */
    public void onButtonClicked(View view) {
        if (inputKey.length() < 4) {
            ImageButton keyText = (ImageButton) view;
            String input = (String) keyText.getTag();
            inputKey += input;

            refreshKey();

            if (inputKey.length() == 4) {
                if (inputKey.equals(accuiredKey)) {
                    onSuccess();
                } else {
                    onFailed();
                }
            }
        }
    }

    /**
     * Needed because refreshKey only paints dots up to the current length and never clears them;
     * this repaints all four as empty.
     */
    private void reset() {
        inputKey = "";
        for (int i = 0, size = keyCodeTexts.length; i < size; i++) {
            keyCodeTexts[i].setBackgroundResource(R.drawable.ic_passcode_fill_white);
        }
    }

    private void refreshKey() {
        for (int i = 0, size = inputKey.length(); i < size; i++) {
            keyCodeTexts[i].setBackgroundResource(R.drawable.ic_passcode_fill_asterisk);
        }
    }

    @Override
    protected boolean useToolbar() {
        return false;
    }
}
