/*
 * Shows one question's choices through an ItemChoice view, then passes the user's selection on to
 * IssueboxSendActivity. A question of type "1" hides the send button. A type "3" question with
 * numchoice "0" skips this screen: clickToSend starts the send screen with
 * FLAG_ACTIVITY_FORWARD_RESULT and this activity finishes, so the send screen's result reaches
 * IssueboxActivity directly. In every other case the send screen is started for a result, and a
 * RESULT_OK is passed back up before this screen closes.
 */
package com.elvalia.cmall.app.report_problem;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elvalia.cmall.BaseActivity;
import com.elvalia.cmall.R;
import com.elvalia.cmall.common.model.DisplayLang;
import com.elvalia.cmall.common.model.ShopQuestion;
import com.elvalia.cmall.util.ObjectCacher;

public class IssueboxDetailActivity extends BaseActivity implements View.OnClickListener {

	DisplayLang displayLang = new DisplayLang();

	ShopQuestion.Questions              question;
	/**
	 * Built only when a question arrived in the extras, and null otherwise, which onClick checks
	 * before sending.
	 */
	ItemChoice             item;
	private LinearLayout    layoutQuestion;
	private Button          btSend;
	String mBranchId;
	String shopId;
	String refUse;
	
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.issue_box_detail);
		displayLang = (DisplayLang) ObjectCacher.get("displaylang_instance", false);
		
		Bundle bundle = getIntent().getExtras();
		// getSerializable returns null when "question" is missing, and that leads to the
		// disabled-button branch below.
		question = (ShopQuestion.Questions) bundle.getSerializable("question");
		mBranchId = bundle.getString("branch_id");
		shopId = bundle.getString("shop_id");
		refUse = bundle.getString("ref_use");
		
		layoutQuestion = (LinearLayout) findViewById(R.id.layoutQuestion);
		btSend = (Button) findViewById(R.id.btSend);
		btSend.setOnClickListener(this);
		if (question != null) {
			item = new ItemChoice(this);
			item.setLayoutContent(question);
			layoutQuestion.addView(item);

			btSend.setEnabled(true);

			if (question != null) {
				// A null type or numchoice would throw here or in goesStraightToSend, since equals
				// is called on the question's own values.
				if (question.getType().equals("1")) {
					btSend.setVisibility(View.GONE);
				} else if (goesStraightToSend()) {
					// Question without choices: go straight to the send screen
					clickToSend();
					// This activity finishes right away, so clickToSend has the send screen's
					// result delivered to the question list instead.
					finish();
				}
			}
		} else {
			btSend.setEnabled(false);
		}
		// Runs in every branch, including just after finish() in the skip case, because finish
		// only schedules the close and does not return from onCreate.
		setDisplayLang();
	}

	@Override
	public void onClick(final View v) {
		if (v.equals(btSend)) {
			// Sending needs a selection whose first choice exists and has a non-empty id; an empty
			// choices list, for example, shows the "please select" toast instead.
			if (item != null && item.getSelectChoice().getChoicesList() != null
					&& item.getSelectChoice().getChoicesList().size() > 0
					&& item.getSelectChoice().getChoicesList().get(0) != null
					&& !item.getSelectChoice().getChoicesList().get(0).getId().equals("")) {
				Intent i = new Intent(IssueboxDetailActivity.this, IssueboxSendActivity.class);
				i.putExtra("question", question);
				i.putExtra("branch_id", mBranchId);
				i.putExtra("shop_id", shopId);
				i.putExtra("ref_use", refUse);
				i.putExtra("itemChoice", item.getSelectChoice());
				startActivityForResult(i, 0);
			} else {
				Toast.makeText(IssueboxDetailActivity.this, getString(R.string.text_please_select), Toast.LENGTH_LONG)
				.show();
			}
		}

	}

	/**
	 * A type "3" question without choices skips this screen and goes straight to the send screen.
	 */
	private boolean goesStraightToSend() {
		// Example: numchoice "0" with type "3" gives true, while numchoice "0" with type "2", or
		// numchoice "2" with type "3", gives false.
		return question.getNumchoice().equals("0") && question.getType().equals("3");
	}

	/**
	 * Builds the same intent as onClick but does not check the selection first.
	 */
	public void clickToSend() {
		Intent i = new Intent(IssueboxDetailActivity.this, IssueboxSendActivity.class);
		i.putExtra("question", question);
		i.putExtra("branch_id", mBranchId);
		i.putExtra("shop_id",shopId);
		i.putExtra("ref_use", refUse);
		i.putExtra("itemChoice", item.getSelectChoice());
		// FLAG_ACTIVITY_FORWARD_RESULT cannot be combined with startActivityForResult, so the
		// forwarding path uses startActivity and leaves the result to the activity that started
		// this one.
		if (goesStraightToSend()) {
			startActivity(i.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
		} else {
			startActivityForResult(i, 0);
		}
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// Passing RESULT_OK up lets IssueboxActivity close as well, so a finished report leaves
		// the whole flow.
		if (resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}

	}

	private void setDisplayLang() {
		TextView txtHeader = (TextView) findViewById(R.id.txtHeader);
		TextView txtSelectTopic = (TextView) findViewById(R.id.txtSelectTopic);
		// This local variable finds the same view as the btSend field; it is used only for its
		// label.
		Button btSend = (Button) findViewById(R.id.btSend);


		txtHeader.setText(displayLang.getIssuePage1().getHeader_txt());
		txtSelectTopic.setText(displayLang.getIssuePage1().getContent_txt1());
		btSend.setText(displayLang.getIssuePage1().getSubmit_bt());
	}

	@Override
	protected boolean useToolbar() {
		return false;
	}
}
