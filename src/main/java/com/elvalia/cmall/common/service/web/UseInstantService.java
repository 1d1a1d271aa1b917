/*
 * Submits a use request for an instant item at a branch, with ratings, payment type and a
 * reference, and returns the server's message, confirmation reference and barcode. The reply goes
 * through XMLHelper.fixXMLTag before it is parsed in the background callback. onCompleted reports
 * only after that parsing has produced a root element.
 */
package com.elvalia.cmall.common.service.web;

import com.elvalia.cmall.common.GlobalVar;
import com.elvalia.cmall.common.model.HttpParameters;
import com.elvalia.cmall.common.model.Payment;
import com.elvalia.cmall.common.service.HttpRequest;
import com.elvalia.cmall.common.service.HttpRequestListener;
import com.elvalia.cmall.common.service.XMLHelper;

import org.w3c.dom.Element;

public class UseInstantService
{
	public interface UseInstantServiceListner
	{
		public void onResponse(boolean isSuccess, String message, String refConfirmUse, String barcode);
	}
	
	/**
	 * rateProduct and rateService are converted with toString, so they must be non-null, and
	 * paymentType supplies its request value through getVal.
	 */
	public void start(String fbId, String instantId, String branchId, boolean isRatingLast, 
			Integer rateProduct, Integer rateService, String refUse, Payment.Type paymentType, UseInstantServiceListner listener)
	{
		HttpParameters params = new HttpParameters();
		params.addParam("fbid", fbId);
		params.addParam("instantid", instantId);
		params.addParam("branchID", branchId);
		// isRatingLast is sent as rateType "1" when true and "0" when false.
		params.addParam("rateType", isRatingLast ? "1" : "0");
		params.addParam("rateProduct", rateProduct.toString());
		params.addParam("rateService", rateService.toString());
		params.addParam("payby", paymentType.getVal());
		params.addParam("refUse", refUse);
		params.addParam("os", "android");
		params.addParam("lang", GlobalVar.getLanguage());
		params.addParam("country", GlobalVar.getCountry());
		
		HttpRequest.request("https://api.service-host.example/cm_service/", "useInstant.php" + params, new HttpRequestListener()
		{
			String message;
			String barcode;
			String refConfirmUse;
			boolean isCompleted;
			boolean isSuccess;
			
			@Override
			public void onCompletedInBackground(boolean isSuccess, String response)
			{
				if (isSuccess)
				{
					Element rootElement = XMLHelper.getRootElement(XMLHelper.fixXMLTag(response));
					if (rootElement != null)
					{
						// The field records whether result is "1", and this value, rather than the
						// transport flag, is the one passed to the listener.
						this.isSuccess = XMLHelper.getTextFromChild(rootElement, "result").equals("1");
						message = XMLHelper.getTextFromChild(rootElement, "message");
						barcode = XMLHelper.getTextFromChild(rootElement, "barcode");
						refConfirmUse = XMLHelper.getTextFromChild(rootElement, "ref_confirm_use");
						isCompleted = true;
					}
				}
			}
			
			@Override
			public void onCompleted(boolean isSuccess, String response)
			{
				// On a transport failure or an unparsable reply the listener is not called at all,
				// so callers get no callback in those cases.
				if (isSuccess && isCompleted && listener != null)
				{
					listener.onResponse(this.isSuccess, message, refConfirmUse, barcode);
				}
			}
		});	
	}
}
