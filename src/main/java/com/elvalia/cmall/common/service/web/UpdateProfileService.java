/*
 * Sends the profile fields of an Account, plus the app's language and country, to a remote
 * profile-change endpoint and reports its XML reply to a listener. The anonymous listener parses
 * result and message in the background callback and keeps them in fields. onCompleted then
 * forwards those fields together with a combined success flag.
 */
package com.elvalia.cmall.common.service.web;

import android.annotation.SuppressLint;

import com.elvalia.cmall.common.GlobalVar;
import com.elvalia.cmall.common.model.Account;
import com.elvalia.cmall.common.model.HttpParameters;
import com.elvalia.cmall.common.service.HttpRequest;
import com.elvalia.cmall.common.service.HttpRequestListener;
import com.elvalia.cmall.common.service.XMLHelper;

import org.w3c.dom.Element;

public class UpdateProfileService
{
	public interface UpdateProfileServiceListner
	{
		public void onResponse(boolean isSuccess, String resultCode, String message);
	}
	
	@SuppressLint("DefaultLocale")
	public void start(Account account, UpdateProfileServiceListner listener)
	{
		// Every value comes straight from the account getters, so the account must already hold
		// the edited profile before start is called.
		HttpParameters params = new HttpParameters();
		params.addParam("fbid", account.getFbId());
		params.addParam("name", account.getName());
		params.addParam("bdate", account.getBirthday());
		params.addParam("gender", account.getGender());
		params.addParam("nation", account.getNation());
		params.addParam("lang", GlobalVar.getLanguage());
		params.addParam("country", GlobalVar.getCountry());
		params.addParam("email", account.getEmail());
		params.addParam("tel", account.getPhone());
		
		HttpRequest.request("https://api.service-host.example/cm_service/", "changeProfile.php" + params, new HttpRequestListener()
		{
			String resultCode;
			String message;
			boolean isCompleted;
			boolean isSuccess;
			
			@Override
			public void onCompletedInBackground(boolean isSuccess, String response)
			{
				if (isSuccess)
				{
					response = response.trim();
					Element rootElement = XMLHelper.getRootElement(response);
					if (rootElement != null)
					{
						resultCode = XMLHelper.getTextFromChild(rootElement, "result");
						// The this. prefix is needed because the parameter isSuccess shadows the
						// field.
						this.isSuccess = XMLHelper.getTextFromChild(rootElement, "result").equals("1");
						message = XMLHelper.getTextFromChild(rootElement, "message");
						isCompleted = true;
					}
				}
			}
			
			
			@Override
			public void onCompleted(boolean isSuccess, String response)
			{
				// Called on every outcome: the flag is true only when the transport succeeded and
				// a root element was found, and resultCode and message stay null on failure, so
				// callers should check the flag first.
				if(listener != null)
					listener.onResponse(isSuccess && isCompleted, resultCode, message);
			}
		});
	}
}
