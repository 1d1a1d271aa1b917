/*
 * The last step of the flow. It sends the chosen answer with AnsQuestion, together with the typed
 * free text and phone number, using the selection passed in under "itemChoice". On success it
 * swaps the form for a thank-you panel, then after 2000 ms sets RESULT_OK and finishes, which
 * closes the earlier screens through their onActivityResult. On failure it shows the returned
 * message in a toast. Both send buttons start the same request, and btSend1 appears only once the
 * phone field holds more than seven characters.
 */
package com.elvalia.cmall.app.report_problem;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.elvalia.cmall.BaseActivity;
import com.elvalia.cmall.R;
import com.elvalia.cmall.common.model.DisplayLang;
import com.elvalia.cmall.common.model.Instant9Account;
import com.elvalia.cmall.common.model.ShopQuestion;
import com.elvalia.cmall.common.service.web.AnsQuestion;
import com.elvalia.cmall.util.ObjectCacher;

public class IssueboxSendActivity extends BaseActivity implements View.OnClickListener {

	DisplayLang displayLang = new DisplayLang();

	ShopQuestion.Questions question;
	private Button btSend;
	private EditText etFreeText;
	private EditText etTel;
	TextView txtAdditional;
	TextView tvQuestionDetail;
	LinearLayout layoutThankyou;
	ScrollView scrollView;
	String mBranchId;
	String shopId;
	TextView tvQuestionTitle;
	/**
	 * The question object carrying the user's choice from the detail screen, sent to AnsQuestion
	 * as it is.
	 */
	ShopQuestion.Questions questionSelect;
	Button btSend1;
	String refUse;
	
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.issue_box_send);
		displayLang = (DisplayLang) ObjectCacher.get("displaylang_instance", false);

		Bundle bundle = getIntent().getExtras();
		question = (ShopQuestion.Questions) bundle.getSerializable("question");
		mBranchId = bundle.getString("branch_id");
		shopId = bundle.getString("shop_id");
		refUse = bundle.getString("ref_use");
		questionSelect = (ShopQuestion.Questions) bundle.getSerializable("itemChoice");
		btSend = (Button) findViewById(R.id.btSend);
		etFreeText = (EditText) findViewById(R.id.etFreeText);
		etTel = (EditText) findViewById(R.id.etTel);
		txtAdditional = (TextView) findViewById(R.id.txtAdditional);
		tvQuestionTitle = (TextView) findViewById(R.id.tvQuestionTitle);
		tvQuestionDetail = (TextView) findViewById(R.id.tvQuestionDetail);
		layoutThankyou = (LinearLayout) findViewById(R.id.layoutThankyou);
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		btSend1 = (Button) findViewById(R.id.btSend1);
		btSend.setOnClickListener(this);
		btSend1.setOnClickListener(this);
		txtAdditional.setText(displayLang.getAnswerPage().getHeader_txt1());
		tvQuestionTitle.setText(displayLang.getAnswerPage().getContent_txt1());
		tvQuestionDetail.setText(displayLang.getAnswerPage().getContent_txt2());
		etTel.setHint(displayLang.getAnswerPage().getContent_txt3());
		btSend.setText(displayLang.getAnswerPage().getSubmit_bt());
		btSend1.setText(displayLang.getAnswerPage().getSubmit_bt());
		etFreeText.setHint(displayLang.getAnswerPage().getHeader_txt2());

		// Show the second send button only once a phone number has been typed
		etTel.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
			}

			@Override
			public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
			}

			@Override
			public void afterTextChanged(final Editable s) {
				String tel = etTel.getText().toString();
				// Counts every character typed, spaces and dashes included. For example, "1234567"
				// (7 characters) keeps btSend1 hidden and "12345678" (8 characters) shows it; its
				// visibility before any typing comes from the layout.
				if (tel.length() > 7) {
					btSend1.setVisibility(View.VISIBLE);
				} else {
					btSend1.setVisibility(View.GONE);
				}
			}
		});
	}

	@Override
	public void onClick(final View v) {
		if (v.equals(btSend) || v.equals(btSend1)) {
			AnsQuestion service = new AnsQuestion();
			// The free text and the phone number are not checked here, so empty strings are sent
			// as they are.
			service.start(Instant9Account.getAccount(), shopId, mBranchId,refUse, questionSelect, etFreeText.getText().toString(), etTel
					.getText().toString(), new AnsQuestion.AnsQuestionServiceListner() {

						@Override
						public void onResponse(final boolean success, final boolean isSuccess, final String message,
								final String resultCode) {
							// The outcome shown depends only on isSuccess.
							if (isSuccess) {
								scrollView.setVisibility(View.GONE);
								layoutThankyou.setVisibility(View.VISIBLE);
								// The delay keeps the thank-you panel on screen for 2000 ms before
								// the result goes back and the screen closes.
								new Handler().postDelayed(new Runnable() {

									@Override
									public void run() {
										// IssueboxDetailActivity reads this result in
										// onActivityResult. When the result was forwarded,
										// IssueboxActivity reads it instead.
										setResult(RESULT_OK);
										finish();
									}
								}, 2000);
							} else {
								Toast.makeText(IssueboxSendActivity.this, message, Toast.LENGTH_LONG).show();
							}
						}
					});
		}
	}
	
	/**
	 * Closes without calling setResult, so the caller gets RESULT_CANCELED and the earlier screens
	 * stay open.
	 */
	public void closeClicked(View v){
		finish();
	}
	@Override
	protected boolean useToolbar() {
		return false;
	}
}
