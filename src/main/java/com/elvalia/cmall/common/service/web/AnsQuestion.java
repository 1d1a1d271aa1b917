/*
 * Submits one answer to a shop question as a GET request, with all parameters carried in the
 * service path built from HttpParameters, and reads back a result code and a message. The listener
 * gets two flags: whether the call and parse completed, and whether the server's result was "1".
 */
package com.elvalia.cmall.common.service.web;

import com.elvalia.cmall.common.GlobalVar;
import com.elvalia.cmall.common.model.Account;
import com.elvalia.cmall.common.model.HttpParameters;
import com.elvalia.cmall.common.model.ShopQuestion;
import com.elvalia.cmall.common.service.HttpRequest;
import com.elvalia.cmall.common.service.HttpRequestListener;
import com.elvalia.cmall.common.service.Instant9Service;
import com.elvalia.cmall.common.service.XMLHelper;

import org.w3c.dom.Element;

public class AnsQuestion {

	public void start(Account account, String shopid, String branchid,
			String ref_use, ShopQuestion.Questions itemChoice, String freetext, String tel,
			AnsQuestionServiceListner listener) {
		HttpParameters p = new HttpParameters();
		p.addParam("fbid", account.getFbId());

		p.addParam("shopid", shopid);
		p.addParam("branchid", branchid);
		p.addParam("ref_use", ref_use);

		// A null itemChoice sends no question fields. Types "1", "2" and "3" all send the question
		// id, its type and only the first choice's id, and any other type sends none of them.
		if (itemChoice != null) {
			if (itemChoice.getType().equals("1")) {
				p.addParam("questionid[]", itemChoice.getId());
				p.addParam("type[]", itemChoice.getType());
				p.addParam("choiceid[]", itemChoice.getChoicesList().get(0)
						.getId());
			} else if (itemChoice.getType().equals("2")) {
				p.addParam("questionid[]", itemChoice.getId());
				p.addParam("type[]", itemChoice.getType());
				p.addParam("choiceid[]", itemChoice.getChoicesList().get(0)
						.getId());
			} else if (itemChoice.getType().equals("3")) {
				p.addParam("questionid[]", itemChoice.getId());
				p.addParam("type[]", itemChoice.getType());
				p.addParam("choiceid[]", itemChoice.getChoicesList().get(0)
						.getId());
			}
		}

		p.addParam("freetext", freetext);

		p.addParam("name", account.getName());
		p.addParam("tel", tel);
		p.addParam("lang", GlobalVar.getLanguage());
		p.addParam("country", GlobalVar.getCountry());
		p.addParam("os", "android");

		// The parameters reach the server only as p's string form appended to the script name, and
		// because no values map is passed, HttpRequest issues a GET.
		HttpRequest.request(Instant9Service.BASE_URL, "ansQuestion.php" + p,
				new HttpRequestListener() {
					private boolean isCompleted, isSuccess;
					private String message, resultCode;
					public void onCompletedInBackground(boolean success,
							String result) {
						if (success) {
							String xml = result.trim();
							Element root = XMLHelper.getRootElement(xml);
							if (root != null) {
								this.resultCode = XMLHelper.getTextFromChild(
										root, "result");
								// isSuccess is true only for a result text of exactly "1"; a
								// missing result element yields an empty string and false.
								this.isSuccess = XMLHelper.getTextFromChild(
										root, "result").equals("1");
								this.message = XMLHelper.getTextFromChild(root,
										"message");
								this.isCompleted = true;
							}
						}
					}

					public void onCompleted(boolean success, String response) {

						if (listener != null) {
							// When the first flag is false, isSuccess is false and message and
							// resultCode are null.
							listener.onResponse(success && isCompleted,
									isSuccess, message, resultCode);
						}
					}
				});

	}

	public interface AnsQuestionServiceListner {
		public void onResponse(boolean success, boolean isSuccess,
				String message, String resultCode);
	}
}
