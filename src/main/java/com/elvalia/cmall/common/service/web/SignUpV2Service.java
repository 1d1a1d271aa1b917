/*
 * Sends a sign-up request for an account's email to a remote XML service and reports the parsed
 * outcome to a listener. start builds the query, and the anonymous HttpRequestListener parses the
 * trimmed reply in onCompletedInBackground, storing fields that onCompleted reads later. The
 * background callback must therefore have run for a success to be reported. A parsed reply is also
 * cached through GlobalVar and copied by parseXml into the shared Instant9Account account, merged
 * with cached name, image and token values.
 */
package com.elvalia.cmall.common.service.web;

import android.annotation.SuppressLint;

import com.elvalia.cmall.common.GlobalVar;
import com.elvalia.cmall.common.model.Account;
import com.elvalia.cmall.common.model.HttpParameters;
import com.elvalia.cmall.common.model.Instant9Account;
import com.elvalia.cmall.common.service.HttpRequest;
import com.elvalia.cmall.common.service.HttpRequestListener;
import com.elvalia.cmall.common.service.XMLHelper;

import org.w3c.dom.Element;

public class SignUpV2Service {
	/**
	 * Callers receive either onResponse, where isValid is true only when the reply's result
	 * element is "1", or onFailure, which comes from BaseInterface.
	 */
	public interface SignUpV2ServiceListner extends BaseInterface {
		public void onResponse(boolean isSuccess, boolean isValid, String message, String version, String resultSignUp);

	}

	/**
	 * Sends os "android" and ver "2" along with the email, language and country, and delivers
	 * results only through the listener callbacks.
	 */
	@SuppressLint("DefaultLocale")
	public void start(Account account, SignUpV2ServiceListner listener, String lang, String country) {
		HttpParameters params = new HttpParameters();
		params.addParam("email", account.getEmail());
		params.addParam("lang", lang);
		params.addParam("country", country);

		params.addParam("os", "android");
		params.addParam("ver", "2");

		// The request path is "signup.php" followed by however HttpParameters renders itself as
		// text.
		HttpRequest.request("https://api.service-host.example/cm_service/", "signup.php" + params,
				new HttpRequestListener() {

					// These fields of the anonymous listener carry the parsed values from the
					// background callback to onCompleted.
					Element rootElement;
					boolean isSuccess;
					boolean isValid;
					String message;
					// Set only after a reply yields a root element, so it tells a readable reply
					// apart from a transport success alone.
					boolean isCompleted;
					String version;
					String resultSignUp;

					@Override
					public void onCompletedInBackground(boolean isSuccess, String response) {
						if (isSuccess) {
							response = response.trim();
							rootElement = XMLHelper.getRootElement(response);
							if (rootElement != null) {
								GlobalVar.setCacherLogin(response);
								resultSignUp = XMLHelper.getTextFromChild(rootElement, "result");
								// A result of "1" marks a valid sign-up; any other value, such as
								// "0", leaves isValid false while the call still counts as a
								// success.
								isValid = XMLHelper.getTextFromChild(rootElement, "result").equals("1");
								message = XMLHelper.getTextFromChild(rootElement, "message");
								version = XMLHelper.getTextFromChild(rootElement, "version");
								SignUpV2Service.parseXml(response);
								isCompleted = true;
							}
						}
					}

					@Override
					public void onCompleted(boolean isSuccess, String response) {
						// A transport failure or a reply with no root element leads to onFailure
						// rather than onResponse, and nothing is called without a listener.
						if (isSuccess && isCompleted && listener != null) {
							if (listener != null) {
								listener.onResponse(isSuccess && isCompleted, isValid, message,version, resultSignUp);
							}
						} else if (listener != null) {
							listener.onFailure();
						}
					}
				});
	}

	/**
	 * Fills the shared account from the child elements of a reply string, and can be given any
	 * reply with the same element names.
	 */
	public static void parseXml(String response) {
		Element rootElement = XMLHelper.getRootElement(response);
		int credit = 0;
		try {
			// Every exception is swallowed here, so a missing or non-numeric credit leaves 0: "12"
			// gives 12, while "abc" gives 0.
			credit = Integer.valueOf(XMLHelper.getTextFromChild(rootElement, "credit"));
		} catch (Exception e) {
		}
		String in9Id = XMLHelper.getTextFromChild(rootElement, "in9_id");
		String fb_id = XMLHelper.getTextFromChild(rootElement, "fbid");
		String email = XMLHelper.getTextFromChild(rootElement, "fbid");
		String version = XMLHelper.getTextFromChild(rootElement, "version");
		
		Account account = Instant9Account.getAccount();
		account.setIn9Id(in9Id);
		account.setFbId(fb_id);
		account.setCredit(credit);
		account.setUsername(GlobalVar.getCacherUsername());
		account.setPassword(XMLHelper.getTextFromChild(rootElement, "pass"));
		account.setBirthday(XMLHelper.getTextFromChild(rootElement, "bdate"));
		account.setNation(XMLHelper.getTextFromChild(rootElement, "nation"));
		account.setEmail(XMLHelper.getTextFromChild(rootElement, "email"));
		account.setGender(XMLHelper.getTextFromChild(rootElement, "gender"));
		account.setPhone(XMLHelper.getTextFromChild(rootElement, "tel"));
		// Cached name, image and token replace the account's values only when they are non-empty,
		// so an empty cache keeps what the account already holds.
		if (!GlobalVar.getCacherName().equals("")) {
			account.setName(GlobalVar.getCacherName());
		}

		if (!GlobalVar.getCacherImageGooglePlus().equals("")) {
			account.setImageUrl(GlobalVar.getCacherImageGooglePlus());
		}

		if (!GlobalVar.getCacherTokenId().equals("")) {
			account.setTokenId(GlobalVar.getCacherTokenId());
		}
	}
}
