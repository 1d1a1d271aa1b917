/*
 * Reports to a remote service that a magazine was logged for a given user id and sends the app's
 * language, country and platform from GlobalVar. The background callback parses the XML result
 * code into fields, and onCompleted passes that code back to the listener.
 */
package com.elvalia.cmall.common.service.web;

import android.annotation.SuppressLint;

import com.elvalia.cmall.common.GlobalVar;
import com.elvalia.cmall.common.model.HttpParameters;
import com.elvalia.cmall.common.service.HttpRequest;
import com.elvalia.cmall.common.service.HttpRequestListener;
import com.elvalia.cmall.common.service.XMLHelper;

import org.w3c.dom.Element;

public class UpdateLogMagazine
{
	public interface UpdateProfileServiceListner
	{
		public void onResponse(boolean isSuccess, String resultCode);
	}
	
	@SuppressLint("DefaultLocale")
	public void start(String fb_id, String magid, UpdateProfileServiceListner listener)
	{
		HttpParameters params = new HttpParameters();
		params.addParam("fbid", fb_id);
		params.addParam("magid", magid);
		params.addParam("lang", GlobalVar.getLanguage());
		params.addParam("country", GlobalVar.getCountry());
		params.addParam("os", "android");
		
		HttpRequest.request("https://api.service-host.example/cm_service/", "logMag.php" + params, new HttpRequestListener()
		{
			String resultCode;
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
						// The this. prefix reaches the field, because the method parameter with
						// the same name shadows it.
						this.isSuccess = XMLHelper.getTextFromChild(rootElement, "result").equals("1");
						isCompleted = true;
					}
				}
			}
			
			
			@Override
			public void onCompleted(boolean isSuccess, String response)
			{
				// The listener is called on every outcome; its flag is true only when the
				// transport succeeded and a root element was parsed, and resultCode stays null
				// otherwise.
				if(listener != null)
					listener.onResponse(isSuccess && isCompleted, resultCode);
			}
		});
	}
}
