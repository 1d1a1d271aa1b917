/*
 * Shows one survey question and records the answer the user gives, choosing the input widget from
 * the question's type and choice count. setLayoutContent must run first: type "1" fills a list
 * where one tap records the choice and calls the host activity's clickToSend; type "2" builds one
 * checkbox per choice and folds the ticked ids into a single choice; type "3" with no choices
 * shows a text box. getSelectChoice later reads the shared questionType and selectChoice fields,
 * plus the text box for type "3", and packs the answer into a new Questions holding one Choices.
 */
package com.elvalia.cmall.app.report_problem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elvalia.cmall.R;
import com.elvalia.cmall.common.model.ShopQuestion;
import com.elvalia.cmall.common.model.ShopQuestion.Choices;
import com.elvalia.cmall.common.model.ShopQuestion.Questions;
import com.elvalia.cmall.util.Display;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The inflated item_issuebox layout is the only direct child, and the four views below are looked
 * up from it once, in the constructor.
 */
public class ItemChoice extends LinearLayout implements Serializable {
	private LayoutInflater layoutInflater;
	private LinearLayout layout;
	private TextView tvQuestionTitle;
	private ListView spChoice;
	private LinearLayout layoutCheckBox;
	private EditText etChoiceType3;
	
	/**
	 * Stays null until setLayoutContent or a list tap assigns it, and getSelectChoice reads its
	 * type first, so that method needs one of those to have run.
	 */
	private Questions questionType;
	/**
	 * The answer getSelectChoice returns: the tapped choice for type "1", a combined choice for
	 * type "2", or one rebuilt from the text box for type "3".
	 */
	private Choices selectChoice;
	

	// // type-2 ////
	private ArrayList<String> selectType2List = new ArrayList<String>();
	/**
	 * Ticked choices in the order they were ticked; this order sets the order of ids in the
	 * combined type-2 id.
	 */
	private ArrayList<Choices> selectType2 = new ArrayList<Choices>();
	/**
	 * Kept for building checkboxes and the adapter, and cast to IssueboxDetailActivity on a type-1
	 * tap, so it must be that activity when type "1" is used.
	 */
	private Context context;

	@SuppressLint("NewApi")
	public ItemChoice(Context context) {
		super(context);
		this.context = context;
		layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout = (LinearLayout) layoutInflater.inflate(R.layout.item_issuebox, null);
		addView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		tvQuestionTitle = (TextView) layout.findViewById(R.id.tvQuestionTitle);
		spChoice = (ListView) layout.findViewById(R.id.spChoice);
		layoutCheckBox = (LinearLayout) layout.findViewById(R.id.layoutCheckBox);
		etChoiceType3 = (EditText) layout.findViewById(R.id.etChoiceType3);

	}

	public void setLayoutContent(final Questions data) {
		tvQuestionTitle.setText(data.getQuestiontitle());
		// parseInt throws NumberFormatException when numchoice is not numeric; a positive count
		// with a null or empty list falls through to the else branch.
		if (Integer.parseInt(data.getNumchoice()) > 0 && data.getChoicesList() != null && data.getChoicesList().size() > 0) {
			
			if (data.getType().equals("1")) {// -- TYPE -- 1 --
				spChoice.setVisibility(View.VISIBLE);
				layoutCheckBox.setVisibility(View.GONE);
				etChoiceType3.setVisibility(View.GONE);
				
				
				int choiceSize = data.getChoicesList().size();
				final ArrayList<Choices> txtChoiceList = new ArrayList<ShopQuestion.Choices>();

				// Choices with a null or empty title are dropped, so list positions index
				// txtChoiceList and not the question's full list; with titles "A", "", "C", a tap
				// on position 1 picks "C".
				for (int i = 0; i < choiceSize; i++) {
					if (data.getChoicesList().get(i).getChoicetitle() != null && !data.getChoicesList().get(i).getChoicetitle().isEmpty()) {
						txtChoiceList.add(data.getChoicesList().get(i));
					}
				}
				
				IssueDetailAdapter choiceAdpter = new IssueDetailAdapter(txtChoiceList);
				spChoice.setAdapter(choiceAdpter);

				spChoice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						questionType = new ShopQuestion().new Questions();
						questionType = data;
						selectChoice = new ShopQuestion().new Choices();
						// position comes from the adapter built on the filtered list, so it
						// indexes txtChoiceList.
						selectChoice = txtChoiceList.get(position);
						((IssueboxDetailActivity)context).clickToSend();
						
						
					}
				});
			} // -- END -- TYPE -- 1 --
			else if (data.getType().equals("2")) {// -- TYPE -- 2 --
				spChoice.setVisibility(View.GONE);
				layoutCheckBox.setVisibility(View.VISIBLE);
				etChoiceType3.setVisibility(View.GONE);

				
				// For type "2" the question is recorded up front, so getSelectChoice can run
				// before any box is ticked.
				questionType = new ShopQuestion().new Questions();
				questionType = data;
				int choiceSize = data.getChoicesList().size();
				
				
				for (int i = 0; i < choiceSize; i++) {
					if (data.getChoicesList().get(i).getChoicetitle() != null && !data.getChoicesList().get(i).getChoicetitle().isEmpty()) {
						// index is the position in the full choices list, since untitled choices
						// are skipped without a box.
						final int index = i;
						final CheckBox cb = new CheckBox(context);
						cb.setTextColor(Color.BLACK);
						cb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
						cb.setText(data.getChoicesList().get(i).getChoicetitle());

						LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						layoutParams.setMargins((int) Display.convertDpToPixel(20, context), 0, 0, 0);

						LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						layoutParams1.setMargins(0, (int) Display.convertDpToPixel(10, context), 0, 0);

						LinearLayout ll = new LinearLayout(context);
						ll.setOrientation(LinearLayout.VERTICAL);
						ll.setGravity(Gravity.CENTER_VERTICAL);
						ll.setPadding((int) Display.convertDpToPixel(20, context), 0, 0, 0);
						ll.addView(cb, layoutParams);

						// Each box sits in its own vertical wrapper with a 20dp left padding and a
						// 20dp left margin, and the wrappers are stacked with a 10dp top margin.
						layoutCheckBox.addView(ll, layoutParams1);
						
						
						cb.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
									String title = String.valueOf(data.getChoicesList().get(index).getId());
									// A click flips membership: ids 4 and 7 ticked give "4|7", and
									// unticking 4 leaves "7".
									if (selectType2List.contains(title)) {
										selectType2List.remove(title);
										selectType2.remove(data.getChoicesList().get(index));
									} else {
										selectType2List.add(title);
										selectType2.add(data.getChoicesList().get(index));
									}
									String type2Id = "";
									// The ids are joined with "|", as lists of ids are sent elsewhere.
									for (int m = 0; m < selectType2.size(); m++) {
										type2Id = type2Id + (m > 0 ? "|" : "") + selectType2.get(m).getId();
									}
									// A fresh Choices is built on each click with an empty title
									// and the joined ids as its id; unticking every box leaves an
									// id of "".
									selectChoice = new ShopQuestion().new Choices();
									selectChoice.setChoicetitle("");
									selectChoice.setId(type2Id);
							}
						});
					}

				} // -- END LOOP -- FOR -- TYPE 2 --

			} // -- END -- TYPE 2 --

		} else { // -- InValid NumChoice --

			// Reached when numchoice is zero or no choices exist; a "0" count with a type other
			// than "3" leaves every view's visibility as the layout set it.
			if (data.getNumchoice().equals("0")) {
				if (data.getType().equals("3")) {
					spChoice.setVisibility(View.GONE);
					layoutCheckBox.setVisibility(View.GONE);
					etChoiceType3.setVisibility(View.VISIBLE);
					questionType = new ShopQuestion().new Questions();
					questionType = data;
				}

			} else {
				// A nonzero count with no usable choices hides all three inputs and records no
				// question.
				spChoice.setVisibility(View.GONE);
				layoutCheckBox.setVisibility(View.GONE);
				etChoiceType3.setVisibility(View.GONE);
			}

		} // -- END InValid NumChoice --

	}

	public Questions getSelectChoice() {
		Questions q = new ShopQuestion().new Questions();
		Choices c = new ShopQuestion().new Choices();

		// For type "3" the typed text becomes the choice id, read at call time, so text changed
		// after setLayoutContent is included.
		if (questionType.getType().equals("3")) {
			selectChoice = new ShopQuestion().new Choices();
			selectChoice.setChoicetitle("");
			selectChoice.setId(etChoiceType3.getText().toString());
		}
		// Holds whatever selectChoice is, null if no choice has been made yet.
		c = selectChoice;

		// Only the id, count, title and type are copied; the returned question lists the single
		// selected choice, not the original choices.
		q.setId(questionType.getId());
		q.setNumchoice(questionType.getNumchoice());
		q.setQuestiontitle(questionType.getQuestiontitle());
		q.setType(questionType.getType());

		ArrayList<Choices> choiceList = new ArrayList<Choices>();
		choiceList.add(c);

		q.setChoicesList(choiceList);
		return q;
	}
	
	/**
	 * Feeds the type-1 list from the filtered choices, showing each choice title in an
	 * item_list_question row.
	 */
	public class IssueDetailAdapter extends BaseAdapter {
		private LayoutInflater inflater = null;
		ArrayList<Choices> data;

		public IssueDetailAdapter(ArrayList<Choices> data) {
			this.data = data;
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View vi = convertView;
			ViewHolder holder;
			// Rows are recycled: a new row is inflated and given a ViewHolder only when no
			// convertView is passed, otherwise the holder stored in its tag is reused.
			if (convertView == null) {
				vi = inflater.inflate(R.layout.item_list_question, null);
				holder = new ViewHolder();
				holder.tvQuestionTitle = (TextView) vi.findViewById(R.id.tvQuestionTitle);
				vi.setTag(holder);
			} else {
				holder = (ViewHolder) vi.getTag();
			}
			holder.tvQuestionTitle.setText(data.get(position).getChoicetitle());
			return vi;
		}

		class ViewHolder {
			TextView tvQuestionTitle;
		}
	}
}
