/*
 * Starts the problem-report flow by reading shop, branch and ref_use from the intent extras and
 * fetching the shop's questions with GetShopQuestion, then listing each question's title. Tapping
 * a row opens IssueboxDetailActivity for a result, passing that question and the same three ids. A
 * RESULT_OK that comes back closes this screen as well, whether the detail screen sent it or the
 * send screen forwarded it. Screen labels come from the DisplayLang object that ObjectCacher holds
 * under "displaylang_instance".
 */
package com.elvalia.cmall.app.report_problem;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elvalia.cmall.BaseActivity;
import com.elvalia.cmall.R;
import com.elvalia.cmall.common.GlobalVar;
import com.elvalia.cmall.common.model.DisplayLang;
import com.elvalia.cmall.common.model.Instant9Account;
import com.elvalia.cmall.common.model.ShopQuestion;
import com.elvalia.cmall.common.service.web.GetShopQuestion;
import com.elvalia.cmall.util.ObjectCacher;

import java.util.ArrayList;

public class IssueboxActivity extends BaseActivity {

	/**
	 * This default instance is replaced in onCreate by the cached one before any label is read.
	 */
	DisplayLang displayLang = new DisplayLang();

	ListView               lvQuestion;
	TextView               tvHeader;
	Button btSend;
	String shopId;
	String mBranchId;
	String refUse;
	
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.issue_box);
		displayLang = (DisplayLang) ObjectCacher.get("displaylang_instance", false);

		// The starting intent must carry extras, because getExtras returns null without them and
		// the next line would then throw.
		Bundle bundle = getIntent().getExtras();
		mBranchId = bundle.getString("branch_id");
		shopId = bundle.getString("shop_id");
		refUse = bundle.getString("ref_use");
		layoutQuestion = (LinearLayout) findViewById(R.id.layoutQuestion);
		lvQuestion = (ListView) findViewById(R.id.lvQuestion);
		tvHeader = (TextView) findViewById(R.id.tvHeader);
		btSend = (Button) findViewById(R.id.btSend);

		tvHeader.setText(displayLang.getIssuePage().getHeader_txt());
		btSend.setText(displayLang.getIssuePage().getSubmit_bt());

		GetShopQuestion service = new GetShopQuestion();
		service.start(Instant9Account.getAccount(), shopId, mBranchId, GlobalVar.getLocation(),
				new GetShopQuestion.GetShopQuestionServiceListner() {

					@Override
					public void onResponse(final boolean success, final ShopQuestion shopQuestion) {

						// The list is filled only when the call succeeds and returns at least one
						// question; in any other case the list view stays empty and nothing can be
						// tapped.
						if (success && shopQuestion != null && shopQuestion.getQuestionsList() != null
								&& shopQuestion.getQuestionsList().size() > 0) {
							ArrayList<String> questionHeader = new ArrayList<String>();
							for (int i = 0; i < shopQuestion.getQuestionsList().size(); i++) {
								if (shopQuestion.getQuestionsList().get(i).getQuestiontitle() != null
										&& !shopQuestion.getQuestionsList().get(i).getQuestiontitle().isEmpty()) {
									questionHeader.add(shopQuestion.getQuestionsList().get(i).getQuestiontitle());
								}
							}
							// The adapter gets the full list, including questions with empty
							// titles, so a row position is the same index the click handler uses
							// to read the question.
							QuestionAdapter adapter = new QuestionAdapter(shopQuestion.getQuestionsList());
							lvQuestion.setAdapter(adapter);
							lvQuestion.setOnItemClickListener(new AdapterView.OnItemClickListener() {

								@Override
								public void onItemClick(final AdapterView<?> parent, final View view,
										final int position, final long id) {
									Intent i = new Intent(IssueboxActivity.this, IssueboxDetailActivity.class);
									// Questions is Serializable. The detail screen reads it back
									// with getSerializable("question").
									i.putExtra("question", shopQuestion.getQuestionsList().get(position));
									i.putExtra("branch_id", mBranchId);
									i.putExtra("shop_id", shopId);
									i.putExtra("ref_use", refUse);
									// Request code 0 is not checked in onActivityResult; only the
									// result code decides what happens.
									startActivityForResult(i, 0);
								}

							});
						}
					}
				});

	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// RESULT_OK arrives either from IssueboxDetailActivity's setResult or from
		// IssueboxSendActivity through FLAG_ACTIVITY_FORWARD_RESULT. Any other result, such as the
		// back key, leaves this list open.
		if (resultCode == RESULT_OK) {
			finish();
		}
	}

	/**
	 * getItem returns null and getItemId returns 0 for every row, which is why the click handler
	 * reads the question from the list by its position and not from the adapter.
	 */
	public class QuestionAdapter extends BaseAdapter {

		private LayoutInflater		inflater	= null;
		ArrayList<ShopQuestion.Questions>    data;

		public QuestionAdapter(final ArrayList<ShopQuestion.Questions> data) {
			this.data = data;
			inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(final int position) {
			return null;
		}

		@Override
		public long getItemId(final int position) {
			return 0;
		}

		@Override
		public View getView(final int position, final View convertView, final ViewGroup parent) {
			View vi = convertView;
			ViewHolder holder;
			// A recycled row keeps its ViewHolder in its tag, so findViewById runs only once per
			// inflated row view.
			if (convertView == null) {
				vi = inflater.inflate(R.layout.item_list_question, null);
				holder = new ViewHolder();

				holder.tvQuestionTitle = (TextView) vi.findViewById(R.id.tvQuestionTitle);

				vi.setTag(holder);
			} else {
				holder = (ViewHolder) vi.getTag();
			}
			holder.tvQuestionTitle.setText(data.get(position).getQuestiontitle());

			return vi;
		}

		class ViewHolder {

			TextView tvQuestionTitle;

		}

	}

	private LinearLayout layoutQuestion;
	/**
	 * Has the signature that an android:onClick attribute requires: public, void, and a single
	 * View parameter.
	 */
	public void closeClicked(View v){
		finish();
	}
	
	@Override
	protected boolean useToolbar() {
		return false;
	}
}
