/*
 * Posts a new user review as a multipart form and turns the XML reply into a UserReview holding
 * the new review's id and up to three image paths. The anonymous listener parses on the worker
 * thread and then passes the result to an AnsUserReviewServiceListner on the handler thread.
 */
package com.elvalia.cmall.common.service.web;

import com.elvalia.cmall.common.GlobalVar;
import com.elvalia.cmall.common.model.Account;
import com.elvalia.cmall.common.model.UserReview;
import com.elvalia.cmall.common.service.HttpRequest;
import com.elvalia.cmall.common.service.HttpRequestListener;
import com.elvalia.cmall.common.service.Instant9Service;
import com.elvalia.cmall.common.service.XMLHelper;
import com.elvalia.cmall.util.Logger;

import java.util.HashMap;

import org.w3c.dom.Element;

public class AddUserReview {

	public void start(Account account,String shopid,String branchid,String title,String detail,AnsUserReviewServiceListner listener){
    	HashMap<String, String> map = new HashMap<String, String>();
    	map.put("fbid", account.getFbId());
    	map.put("cusid", account.getIn9Id());
    	
    	map.put("shopid", shopid);
    	map.put("branchid", branchid);
    	map.put("title", title);
    	map.put("detail", detail);
    	
    	map.put("lang", GlobalVar.getLanguage());
    	map.put("country", GlobalVar.getCountry());
    	
    	map.put("os", "android");
    	
    	// A non-null values map makes HttpRequest send these fields as a multipart POST.
    	HttpRequest.request(Instant9Service.BASE_URL, "addUReview.php", map,new HttpRequestListener(){
			 UserReview userReview;
			 boolean isCompleted;
			@Override
			public void onCompletedInBackground(boolean success, String result) {
				if(success){
					String xml = result.trim();
					Logger.logInfo(xml);
					Element root = XMLHelper.getRootElement(xml);
					
				    if(root!=null){
				    	userReview = new UserReview();
				    	// Takes the first ureview element anywhere under the root; the reply is
				    	// expected to contain one.
				    	Element ureview = (Element)root.getElementsByTagName("ureview").item(0);
				    	
				    	userReview.setId(ureview.getAttribute("id"));
				    	userReview.setImage1(XMLHelper.getTextFromChild(ureview, "image1"));
				    	userReview.setImage2(XMLHelper.getTextFromChild(ureview, "image2"));
				    	userReview.setImage3(XMLHelper.getTextFromChild(ureview, "image3"));
				    	
						// Set only after a root element has parsed, so onCompleted reports failure
						// for an unparseable reply even when HTTP succeeded.
						isCompleted = true;
				    }
				}
			}

			@Override
			public void onCompleted(boolean success, String response) {
				if(listener!=null){
					// When the reported flag is false, nothing was parsed and userReview is null.
					listener.onResponse(success&&isCompleted, userReview);
				}
			}
    	});
	}
	
	public interface AnsUserReviewServiceListner {
		public void onResponse(boolean success,UserReview userReview);
	}
}
